/*
 * Display settings as ints and flags: custom layout, title visibility and position, text and image
 * styles, and sharing.
 */
package com.velsalin.fireworklibrary.models

data class UiAttributes(val customLayout: Int,
                        val showTitle: Boolean,
                        val textStyle: Int,
                        val imageStyle: Int,
                        val titlePosition: Int,
                        val enableShare: Boolean) {
}
