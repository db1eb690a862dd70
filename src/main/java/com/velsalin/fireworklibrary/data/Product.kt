/*
 * Represents a sellable product. Name, description, units and availability can change after
 * creation, and the maps have mutable contents.
 */
package com.velsalin.fireworklibrary.data

data class Product (
    val id : String,
    val extId : String? = null,
    var name: String,
    var description: String,
    val options : List<String>,
    var productUnits: List<ProductUnit>,
    val images: List<ProductImage>,
    var available: Boolean = true,
	val unitsMap : HashMap<String, Int>,
	val optionsMap: HashMap<String, HashSet<String>>
)
