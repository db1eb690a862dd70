/*
 * Title placement options, each pairing a numeric code with a string name.
 */
package com.velsalin.fireworklibrary.models

enum class FeedTitlePosition (val intValue: Int,val rawValue: String) {
    ALIGN_BOTTOM(1,"alignBottom"),
    BELOW(2,"below")
}
