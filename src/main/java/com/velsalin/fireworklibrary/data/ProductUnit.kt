/*
 * Describes one purchasable variant of a product. All fields are optional except position, which
 * defaults to zero.
 */
package com.velsalin.fireworklibrary.data

data class ProductUnit (
    val id: String? = null,
    val extId : String? = null,
    var name : String? = null,
    var price: Double? = null,
    var currencyCode: String? = null,
    var priceLiteral: String? = null,
    val position: Int = 0,
    val url: String? = null,
	val optionMap: HashMap<String, String>? = null
)
