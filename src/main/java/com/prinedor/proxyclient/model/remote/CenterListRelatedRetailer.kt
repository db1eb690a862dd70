/*
 * Response envelope that pairs metadata with a list of related retailers under data.
 */
package com.prinedor.proxyclient.model.remote

data class CenterListRelatedRetailer(
    val meta: MetaResponse,
    val data: List<CenterRelatedRetailer>
)
