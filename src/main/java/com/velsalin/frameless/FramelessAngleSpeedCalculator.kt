/*
 * Keeps the last six angles and their wall-clock millisecond timestamps in a ring buffer; each
 * get_ang_speed call first scores the stored entries, then records the new input and advances the
 * write index.
 */
package com.velsalin.frameless

// Calculates Angle Speed
// Input: angles and corresponding timestamps
// TODO: Filtering out noise
class FramelessAngleSpeedCalculator {
    private val circular_memory_size = 6
    private val past_degrees = DoubleArray(circular_memory_size)
    private val past_timestamp = DoubleArray(circular_memory_size)
    private val weigh = arrayOf(2.0, 1.5, 1.13, 0.84, 0.63, 0.47).toDoubleArray()
    private var circular_memory_cnt = 0
    fun get_ang_speed(degree: Double): Double {
        val numerator = 0.0
        var denominator = 0.0
        val current_timestamp = System.currentTimeMillis()
        for (i in 0 until circular_memory_size) { // Start calculating with the latest input and subsequent inputs.
            // circular_memory_cnt is the next slot to write, so i = 0 pairs it with the newest
            // entry, and a zero timestamp marks an empty slot. After three calls with distinct
            // times only i = 1 and i = 2 count: 1.5 + 1.13 = 2.63.
            val past_idx1 = (circular_memory_cnt - i + circular_memory_size) % circular_memory_size
            val past_idx2 = (circular_memory_cnt - i + circular_memory_size - 1) % circular_memory_size
            val current_time: Double = past_timestamp[past_idx1]
            val past_time = past_timestamp[past_idx2]
            if (past_time != 0.0 && current_time != 0.0 && (i == 0 || current_time - past_time != 0.0)) {
                denominator += weigh[i]
            }
        }
        past_degrees[circular_memory_cnt] = degree
        past_timestamp[circular_memory_cnt] = current_timestamp.toDouble()
        circular_memory_cnt = (circular_memory_cnt + 1) % circular_memory_size
        return numerator / denominator
    }
}
