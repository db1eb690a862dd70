package com.velsalin.frameless

import android.content.Context
import kotlin.math.abs
import kotlin.math.atan2

// Turns the gravity/accelerometer readings into the angle a "frameless" video is shown at: the device's tilt,
// stabilized, and a sideways shift while the view bends back towards upright.
class FramelessModule(private val context: Context) {

    interface FramelessAnimateListener {
        fun onAnimate(degree: Double)
    }

    private val stabilizer = FramelessAngleStabilizer()
    private var listener: FramelessAnimateListener? = null

    var display_rotation_degree = 0.0
        private set
    var display_view_x = 0.0
        private set
    var is_bending = false
        private set
    var is_bouncing = false
        private set

    fun setFramelessAnimateListener(listener: FramelessAnimateListener?) {
        this.listener = listener
    }

    fun on_update_gravity_values(values: FloatArray, translationX: Float): Boolean =
        update(values, translationX, true)

    fun on_update_accelerometer_values(values: FloatArray, translationX: Float): Boolean =
        update(values, translationX, false)

    private fun update(values: FloatArray, translationX: Float, useGravity: Boolean): Boolean {
        val x = values[0].toDouble()
        val y = values[1].toDouble()
        if (abs(x) < IGNORE_CAP && abs(y) < IGNORE_CAP) return false
        val degree = stabilizer.stabilize(Math.toDegrees(atan2(x, y)), useGravity)
        val changed = abs(degree - display_rotation_degree) >= MIN_STEP
        val landscape = RevealMath.becomeLandscape(abs(x), abs(y))
        is_bending = !landscape && abs(degree) > BEND_DEGREE
        is_bouncing = !is_bending && translationX != 0f
        display_view_x = if (is_bending) translationX.toDouble() else 0.0
        if (changed) {
            display_rotation_degree = degree
            listener?.onAnimate(degree)
        }
        return changed
    }

    companion object {
        private const val IGNORE_CAP = 0.25
        private const val MIN_STEP = 0.5
        private const val BEND_DEGREE = 45.0
    }
}
