/*
 * Converts a product DTO into a Product. It first maps the DTO's units and images through the
 * injected mappers, then builds two lookup tables from the units' option values. The first table
 * goes from a combination of option values to a unit's index. The second lists every value seen
 * for each option.
 */
package com.velsalin.fireworklibrary.utils

import com.velsalin.fireworklibrary.data.Product
import com.velsalin.fireworklibrary.data.ProductUnit
import com.velsalin.fireworklibrary.livestream.api.model.ProductDto

internal class ProductMapper constructor(private val imageMapper: ProductImageMapper, private val unitMapper: ProductUnitMapper): Mapper<ProductDto, Product>, ListMapper<ProductDto, Product> {

    override fun map(input: ProductDto): Product {
        val units = unitMapper.map(input.productUnits)
        val (optionsKeyMap: HashMap<String, Int>, productVariations: HashMap<String, HashSet<String>>) =
            getProductOptions(input.productOptions, units)

        return Product(
            id = input.id,
            extId = input.extId,
            name = input.name,
            description = input.description ?: "",
            options = input.productOptions,
            productUnits = units,
            images = imageMapper.map(input.productImages),
            unitsMap = optionsKeyMap,
            optionsMap = productVariations
        )
    }

    // Maps each unit's concatenated option values to its position, and collects the values seen per option.
    private fun getProductOptions(
        productOptions: List<String>,
        productUnits: List<ProductUnit>
    ): Pair<HashMap<String, Int>, HashMap<String, HashSet<String>>> {
        val productVariations = HashMap<String, HashSet<String>>()
        val optionsKeyMap = HashMap<String, Int>()
        // Counts each unit's index in the mapped list; the unit's own position field is not used.
        var productUnitPosition = 0
        productUnits.forEach { product ->
            val key = StringBuffer()
            // Values are appended in productOptions order. With options [Color, Size], a unit with
            // Color=Red and Size=M gets the key "RedM". Options the unit lacks are skipped, so a
            // unit with none of them gets the empty key.
            productOptions.forEach {
                product.optionMap?.get(it)?.let { option ->
                    key.append(option)
                    val variations = productVariations[it] ?: HashSet()
                    variations.add(option)
                    productVariations[it] = variations
                }
            }
            // Units with equal keys overwrite one another, so the last such unit's index is kept.
            optionsKeyMap[key.toString()] = productUnitPosition++
        }
        return Pair(optionsKeyMap, productVariations)
    }

    override fun map(input: List<ProductDto>): List<Product> {
        return input.map { map(it) }
    }
}
