package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

data class TopBrand(
    @SerializedName("id") val id: String,
    @SerializedName("genericName") val genericName: String,
    @SerializedName("name") val name: String,
    @SerializedName("logo") val logo: String,
    @SerializedName("type") val type: String,
    @SerializedName("newStore") val newStore: Boolean,
    @SerializedName("custom") val custom: Boolean
) {
    var isFavorite: Boolean = false
}
