package com.prinedor.proxyclient.model.remote

/**
 * Pairs response metadata with the movie detail information it carries.
 */
data class CenterMovieDetail(
    val meta: MetaResponse,
    val data: CenterMovieDetailInformation
)
