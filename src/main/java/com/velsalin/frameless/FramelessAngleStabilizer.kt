package com.velsalin.frameless

// Stabilize a stream of angles coming with high vibration and lags.
// Input: angles in float degrees
// 
// Stabilizer holds a circular buffer of input angles.
// It returns a weighted average over them as stable degree,
// with weights forming a series with exponential decay.
class FramelessAngleStabilizer {
    private val memorySizeGravity = 6
    private val decayGravity = 0.75
    private val memorySizeAccel = 14
    private val decayAccel = 0.88
    private var circularMemorySize = 14 // TODO: Depend it on frequency of input data?
    private var pastDegrees: DoubleArray? = null
    private var weigh: DoubleArray? = null
    private var circularMemoryCnt = 0
    private var decay = decayAccel
    private var init = false
    fun stabilize(degree: Double, useGravity: Boolean): Double {
        // initialization
        if (!init) {
            // useGravity is read only on the first call; later calls keep the first buffer size
            // and decay.
            initWeigh(useGravity)
        }
        var numerator = 0.0
        var denominator = 0.0
        for (i in 0 until circularMemorySize) {
            // Until the buffer fills, only the circularMemoryCnt samples stored so far are
            // averaged.
            if (i >= circularMemoryCnt) {
                break
            }
            // Index of the i-th newest stored sample; with cnt 3 and size 6, i 0 gives (3 - 1 + 6)
            // % 6 = 2.
            val pastIdx1 = (circularMemoryCnt - 1 - i + circularMemorySize) % circularMemorySize
            // Near +-180 degrees negative angles are shifted by 360 so the average does not jump across the wrap.
            if (degree > 135 || degree < -135) {
                numerator += weigh!![i] * if (pastDegrees!![pastIdx1] < 0) pastDegrees!![pastIdx1] + 360 else pastDegrees!![pastIdx1]
            } else {
                numerator += weigh!![i] * pastDegrees!![pastIdx1]
            }
            denominator += weigh!![i]
        }
        // The current degree is stored after averaging, so it is not part of this result.
        pastDegrees!![circularMemoryCnt++ % circularMemorySize] = degree
        if (degree > 135 || degree < -135) {
            val res = numerator / denominator
            // The shifted average is mapped back into range, for example 190 becomes -170.
            return if (res > 180) res - 360 else res
        } else {
            return numerator / denominator
        }
    }

    private fun initWeigh(useGravity: Boolean) {
        if (useGravity) {
            decay = decayGravity
            circularMemorySize = memorySizeGravity
        } else {
            decay = decayAccel
            circularMemorySize = memorySizeAccel
        }
        pastDegrees = DoubleArray(circularMemorySize)
        var curDecay = 1.0
        weigh = DoubleArray(circularMemorySize)
        // The newest sample gets weight 1.0. With gravity the weights are 1, 0.75, 0.5625 and so
        // on, each times decay.
        for (i in 0 until circularMemorySize) {
            weigh!![i] = curDecay
            curDecay *= decay
        }
        init = true
    }
}
