/*
 * Describes one category parsed from JSON, each property filled from the key named in its
 * annotation.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

data class Category(
    @SerializedName("code")
    val code: Int,
    @SerializedName("genericName")
    val genericName: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("vip")
    val vip: Boolean
)
