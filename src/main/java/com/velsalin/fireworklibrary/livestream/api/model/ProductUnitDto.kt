/*
 * Holds one purchasable unit of a product as Gson reads it from JSON. Each field is bound to a
 * snake_case key by SerializedName, and the unit's options arrive nested as UnitOptionDto entries.
 */
package com.velsalin.fireworklibrary.livestream.api.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key id fills unitId. optionMap has no SerializedName, so Gson matches it by its own
 * property name.
 */
data class ProductUnitDto(
    @SerializedName("image_ext_id")
    val imageExtId: String? = null,
    @SerializedName("image_id")
    val imageId: Int = 0,
    @SerializedName("product_ext_id")
    val productExtId: String,
    @SerializedName("product_id")
    val productId: String,
    @SerializedName("unit_ext_id")
    val unitExtId: String,
    @SerializedName("id")
    val unitId: String,
    @SerializedName("unit_name")
    val unitName: String,
    @SerializedName("unit_position")
    val unitPosition: Int,
    @SerializedName("unit_price")
    val unitPrice: Double,
    @SerializedName("unit_price_string")
    val unitPriceString: String,
    @SerializedName("unit_url")
    val unitUrl: String,
    @SerializedName("unit_options_v2")
    val unitOptions: List<UnitOptionDto>,

    val optionMap: HashMap<String, String>,
)
