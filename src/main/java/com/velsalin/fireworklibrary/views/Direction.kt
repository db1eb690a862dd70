/*
 * Rotation sense values, with NONE meaning no rotation.
 */
package com.velsalin.fireworklibrary.views

enum class Direction {
    NONE,
    CLOCKWISE,
    ANTICLOCKWISE
}
