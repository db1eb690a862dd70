/*
 * Livestream status values, each tied to its uppercase status string, with a companion parser that
 * turns text into a status.
 */
package com.velsalin.fireworklibrary.models

import java.util.Locale

enum class LiveStreamStatus(val status:String) {
    ACTIVE("ACTIVE"),
    COMPLETED("COMPLETED"),
    DISABLED("DISABLED"),
    ERRORED("ERRORED"),
    EXPIRED("EXPIRED"),
    IDLE("IDLE"),
    PAUSED("PAUSED"),
    REPLAY("REPLAY");

    companion object {
        /**
         * Matching ignores case because the input is upper-cased first, so "paused" returns
         * PAUSED. Locale.ROOT keeps that step independent of the device locale, so "active" still
         * becomes "ACTIVE" under a Turkish locale.
         */
        fun getLiveStreamStatus(s: String): LiveStreamStatus {
            val upperStr: String = s.uppercase(Locale.ROOT)
                when (upperStr) {
                    LiveStreamStatus.PAUSED.status -> return LiveStreamStatus.PAUSED
                    LiveStreamStatus.REPLAY.status -> return LiveStreamStatus.REPLAY
                    LiveStreamStatus.ERRORED.status -> return LiveStreamStatus.ERRORED
                    LiveStreamStatus.EXPIRED.status -> return LiveStreamStatus.EXPIRED
                    LiveStreamStatus.IDLE.status -> return LiveStreamStatus.IDLE
                    LiveStreamStatus.DISABLED.status -> return LiveStreamStatus.DISABLED
                    LiveStreamStatus.COMPLETED.status -> return LiveStreamStatus.COMPLETED
                    LiveStreamStatus.ACTIVE.status -> return LiveStreamStatus.ACTIVE
                }
            // Reached only when no status string matched, so unknown text such as "live" returns
            // IDLE instead of throwing.
            return LiveStreamStatus.IDLE
        }
    }
}
