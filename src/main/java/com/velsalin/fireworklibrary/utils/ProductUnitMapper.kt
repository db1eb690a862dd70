/*
 * Converts product unit DTOs into ProductUnit values. Each unit's list of name/value options
 * becomes a HashMap, which ProductMapper reads by option name. A top-level helper also builds a
 * map from colon-separated strings.
 */
package com.velsalin.fireworklibrary.utils

import com.velsalin.fireworklibrary.data.ProductUnit
import com.velsalin.fireworklibrary.livestream.api.model.ProductUnitDto
import com.velsalin.fireworklibrary.livestream.api.model.UnitOptionDto

internal class ProductUnitMapper: Mapper<ProductUnitDto, ProductUnit>, ListMapper<ProductUnitDto, ProductUnit> {

    override fun map(input: ProductUnitDto): ProductUnit {
        return ProductUnit(
            id = input.unitId,
            extId = input.unitExtId,
            name = input.unitName,
            price = input.unitPrice,
            priceLiteral = input.unitPriceString,
            position = input.unitPosition,
            url = input.unitUrl,
            optionMap = getOptionsMap(input.unitOptions)
        )
    }

    private fun getOptionsMap(unitOptions: List<UnitOptionDto>): HashMap<String, String> {
        val map = HashMap<String, String>()
        // If two options share a name, the later value replaces the earlier one.
        unitOptions.forEach {
            map[it.name] = it.value
        }
        return map
    }

    override fun map(input: List<ProductUnitDto>): List<ProductUnit> {
        return input.map { map(it) }
    }
}

// Builds a map from "key:value" entries.
fun getHashMap(list: List<List<String>>): HashMap<String, String> {
    val map = HashMap<String, String>()
    list.forEach { entries ->
        entries.forEach {
            // Splits on every colon, so "size:L" maps size to L and "a:b:c" keeps only b. An entry
            // with no colon throws IndexOutOfBoundsException, and a repeated key keeps its last
            // value.
            val parts = it.split(":")
            map[parts[0]] = parts[1]
        }
    }
    return map
}
