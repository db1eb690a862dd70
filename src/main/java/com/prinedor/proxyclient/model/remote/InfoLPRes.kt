/*
 * Wraps a CenterLoyaltyConfig payload with its meta block; Gson matches keys by property name.
 */
package com.prinedor.proxyclient.model.remote

data class InfoLPRes(
    val meta: MetaResponse,
    val data: CenterLoyaltyConfig
)
