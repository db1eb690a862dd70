/*
 * Describes one product image mapped by Gson from snake_case JSON keys, with its identifiers,
 * position and source.
 */
package com.velsalin.fireworklibrary.livestream.api.model

import com.google.gson.annotations.SerializedName

/**
 * unitIdentifiers is one optional string, while unitExtIds and unitIds are lists that default to
 * empty.
 */
data class ProductImageDto(
    @SerializedName("image_ext_id") val imageExtId: String,
    @SerializedName("id") val imageId: String,
    @SerializedName("image_position") val imagePosition: Int,
    @SerializedName("image_src") val imageSource: String,
    @SerializedName("unit_identifiers") val unitIdentifiers: String? = null,
    @SerializedName("unit_ext_ids") val unitExtIds: List<String> = emptyList(),
    @SerializedName("unit_ids") val unitIds: List<String> = emptyList()
)
