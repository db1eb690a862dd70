/*
 * Models a service category decoded by Gson, with a numeric code, a vip flag, item strings and a
 * count kept as a String.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

data class ServiceCategory(
    @SerializedName("id") val id: String,
    @SerializedName("code") val code: Int,
    @SerializedName("genericName") val genericName: String,
    @SerializedName("name") val name: String,
    @SerializedName("vip") val vip: Boolean,
    @SerializedName("items") val items: List<String>,
    @SerializedName("nbItems") val nbItems: String
) {
    /**
     * As a body property, data-class equals, hashCode and copy ignore it; it starts empty until a
     * caller assigns it.
     */
    var nestedServices: List<CenterService> = listOf()
}
