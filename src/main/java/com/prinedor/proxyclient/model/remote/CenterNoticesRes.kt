/*
 * Response with metadata and one CenterNotices object, not a list.
 */
package com.prinedor.proxyclient.model.remote

data class CenterNoticesRes(
    val meta: MetaResponse,
    val data: CenterNotices
)
