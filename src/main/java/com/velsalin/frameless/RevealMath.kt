/*
 * Decides whether an (x, y) reading counts as landscape: it returns false when both components are
 * under 1/4, and otherwise true once the vector is at least 60° off the y axis.
 */
package com.velsalin.frameless

import kotlin.math.atan2

object RevealMath {
    private val ignore_gravity_cap = 1 / 4.0
    private const val rotate_threshold_landscape = Math.PI / 3

    fun becomeLandscape(x_original: Double, y_original: Double): Boolean {
        val x: Double
        val y: Double
        x = x_original
        y = y_original

        if (x < ignore_gravity_cap && y < ignore_gravity_cap) {
            return false
        } else {
            // The angle is measured from the positive y axis, so (1, 0) gives π/2 and returns
            // true.
            val alpha_abs = Math.abs(atan2(x, y))

            if (alpha_abs >= rotate_threshold_landscape) {
                return true
            }

            return false
        }
    }
}
