/*
 * Holds one purchased item: product, unit, a quantity defaulting to one, and an optional unit URL.
 */
package com.velsalin.fireworklibrary.baya

data class PurchasedProduct(val productId: String, val unitId: String, val quantity: Int = 1, val unitUrl: String? = null)
