/*
 * Wraps full retailer data with response metadata, matched by property name.
 */
package com.prinedor.proxyclient.model.remote

import androidx.annotation.Keep

@Keep
data class CenterRetailerFullRes(
    val meta: MetaResponse,
    val data: CenterRetailerFullData
)
