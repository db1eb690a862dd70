/*
 * Holds one key/value pair from JSON; both sides are nullable, so either may be absent.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

data class KeyValue(
    @SerializedName("key")
    val key: String?,
    @SerializedName("value")
    val value: String?
)
