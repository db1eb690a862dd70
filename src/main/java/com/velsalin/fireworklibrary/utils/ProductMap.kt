package com.velsalin.fireworklibrary.utils

import com.velsalin.fireworklibrary.data.Product

/** The products by id, in their order. */
fun getProductMap(products: List<Product>): LinkedHashMap<String, Product> {
    val map = LinkedHashMap<String, Product>()
    products.forEach { map[it.id] = it }
    return map
}
