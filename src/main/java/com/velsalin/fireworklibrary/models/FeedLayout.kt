/*
 * Feed layout options, each pairing a numeric code with a lowercase string name.
 */
package com.velsalin.fireworklibrary.models

enum class FeedLayout(val intValue: Int,val rawValue: String) {
    HORIZONTAL(1,"horizontal"),
    VERTICAL(2,"vertical")
    ,GRID(3,"grid")
}
