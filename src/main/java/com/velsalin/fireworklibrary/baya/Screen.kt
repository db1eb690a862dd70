/*
 * Maps integer screen codes to named screens, with NONE as the fallback.
 */
package com.velsalin.fireworklibrary.baya

enum class Screen(val type: Int) {
    NONE(0),
    PRODUCT_LIST(1),
    PRODUCT_OPTIONS(2),
    PRODUCT_OPTION_LIST(3);

    companion object {
        /**
         * Any code other than 1 to 3, including 0, yields NONE.
         */
        fun getScreen(type: Int): Screen {
            return when (type) {

                1 -> PRODUCT_LIST
                2 -> PRODUCT_OPTIONS
                3 -> PRODUCT_OPTION_LIST
                else -> NONE
            }
        }
    }
}
