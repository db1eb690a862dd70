/*
 * Pairs MetaResponse metadata with a list of CenterMovie entries.
 */
package com.prinedor.proxyclient.model.remote

data class CenterMovies(val meta: MetaResponse, val data: List<CenterMovie>)
