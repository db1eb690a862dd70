/*
 * Formats a millisecond count as minutes:seconds and drops leftover milliseconds, so 125999 gives
 * "2:05".
 */
package com.velsalin.fireworklibrary.utils

internal object TimeUtils {

    fun formatTime(timeInMSeconds: Int): String {
        val min = ((timeInMSeconds / 1000) / 60)
        val sec = ((timeInMSeconds / 1000) % 60)
        return String.format("%d:%02d", min, sec)
    }
}
