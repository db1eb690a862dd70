/*
 * Wraps a plain retailer list with response metadata, matched by property name.
 */
package com.prinedor.proxyclient.model.remote

import androidx.annotation.Keep

@Keep
data class CenterRetailersRes(
    val meta: MetaResponse,
    val data: List<CenterRetailer>
)
