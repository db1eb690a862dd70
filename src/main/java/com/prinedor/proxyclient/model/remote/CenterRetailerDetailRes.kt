/*
 * Pairs response metadata with a retailer detail payload.
 */
package com.prinedor.proxyclient.model.remote

data class CenterRetailerDetailRes(
    val meta: MetaResponse,
    val data: CenterRetailerDetail
    )

/**
 * Invoked as retailer.favorite().
 */
val favorite: CenterRelatedRetailer.() -> Boolean = {
    isFavorite
}
