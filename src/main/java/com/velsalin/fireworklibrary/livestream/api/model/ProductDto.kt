/*
 * Holds one product as mapped by Gson from snake_case JSON keys through @SerializedName. It
 * combines the store and vendor that own the product, its currency and text, and nested payment
 * settings, images and units.
 */
package com.velsalin.fireworklibrary.livestream.api.model

import com.google.gson.annotations.SerializedName

/**
 * When built through the Kotlin constructor, omitted arguments fall back to USD with "$", null
 * text and empty lists. The ids, the store and vendor fields, and the name have no default and
 * must always be given.
 */
data class ProductDto(
    @SerializedName("business_store_id")
    val businessStoreId: Int,
    @SerializedName("business_store_name")
    val businessStoreName: String,
    @SerializedName("payment_settings")
    val paymentSettings: PaymentSettingDto? = null,
    @SerializedName("product_currency")
    val currency: String = "USD",
    @SerializedName("product_currency_symbol")
    val currencySymbol: String = "$",
    @SerializedName("product_description")
    val description: String? = null,
    @SerializedName("product_ext_id")
    val extId: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("product_name")
    val name: String,
    @SerializedName("product_images")
    val productImages: List<ProductImageDto> = emptyList(),
    @SerializedName("product_options")
    val productOptions: List<String> = emptyList(),
    @SerializedName("product_shipping")
    val productShipping: String? = null,
    @SerializedName("vendor_id")
    val vendorId: String,
    @SerializedName("vendor_name")
    val vendorName: String,
    @SerializedName("product_units")
    val productUnits: List<ProductUnitDto> = emptyList()
)
