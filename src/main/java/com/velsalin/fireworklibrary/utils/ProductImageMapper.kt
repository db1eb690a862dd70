/*
 * Converts image DTOs into ProductImage values that keep only the image source, one at a time or
 * as a list.
 */
package com.velsalin.fireworklibrary.utils

import com.velsalin.fireworklibrary.data.ProductImage
import com.velsalin.fireworklibrary.livestream.api.model.ProductImageDto

internal class ProductImageMapper: Mapper<ProductImageDto, ProductImage>, ListMapper<ProductImageDto, ProductImage> {

    override fun map(input: ProductImageDto) = ProductImage(input.imageSource)

    /**
     * Keeps order and size, so an empty list maps to an empty list.
     */
    override fun map(input: List<ProductImageDto>): List<ProductImage> {
        return input.map { map(it) }
    }
}
