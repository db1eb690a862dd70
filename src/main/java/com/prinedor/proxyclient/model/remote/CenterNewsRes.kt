/*
 * Pairs response metadata with a CenterNews list; Gson matches property names.
 */
package com.prinedor.proxyclient.model.remote

data class CenterNewsRes(
    val meta: MetaResponse,
    val data: List<CenterNews>
)
