/*
 * Gson model of a named feature with an active flag and optional KeyValue extras.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

data class Feature(
    @SerializedName("active")
    val  active: Boolean,
    @SerializedName("additionals")
    val  additionals: List<KeyValue>?,
    @SerializedName("name")
    val  name: String
)
