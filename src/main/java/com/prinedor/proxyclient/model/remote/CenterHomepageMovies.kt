/*
 * Pairs response metadata with a list of movie records.
 */
package com.prinedor.proxyclient.model.remote

/**
 * With no annotations, Gson matches the JSON keys meta and data by property name.
 */
data class CenterHomepageMovies(
    val meta: MetaResponse,
    val data: List<CenterHomepageMovie>
)
