/*
 * Holds one image URL for a product.
 */
package com.velsalin.fireworklibrary.data

data class ProductImage (
    val imageUrl : String
)
