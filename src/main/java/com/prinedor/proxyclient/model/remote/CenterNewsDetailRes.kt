/*
 * Response envelope pairing MetaResponse with a single CenterNewsDetail payload.
 */
package com.prinedor.proxyclient.model.remote

data class CenterNewsDetailRes(
    val meta: MetaResponse,
    val data: CenterNewsDetail
)
