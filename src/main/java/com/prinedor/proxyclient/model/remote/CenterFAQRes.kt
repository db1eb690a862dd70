/*
 * Pairs response metadata with the center FAQ payload as one response object.
 */
package com.prinedor.proxyclient.model.remote

data class CenterFAQRes(
    val meta: MetaResponse,
    val data: CenterFAQ
)
