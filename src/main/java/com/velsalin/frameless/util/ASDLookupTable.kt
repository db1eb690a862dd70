/*
 * Caches a rad and scale pair for each combination of view size, video size and reveal type, and
 * persists the pairs in SharedPreferences. loadMap fills maxValues once from stored entries.
 * putValue writes valid pairs to maxValues and to updatedValues. saveMap writes only the pending
 * updatedValues and then clears them. getMaxPair returns null for stored entries until loadMap has
 * run.
 */
package com.velsalin.frameless.util

import android.content.Context

import java.util.HashMap

import kotlin.math.PI

object ASDLookupTable {

    private val ASD_PREFS_FILENAME = "ASDTable"
    private val ASD_PREFIX = "asd"

    private val maxValues = HashMap<String, ASDValuePair>()
    private val updatedValues = HashMap<String, ASDValuePair>()

    private var initialized: Boolean = false

    // import from previously generated table
    fun loadMap(context: Context?) {
        // A null context leaves initialized false, so a later call can still load.
        if (initialized) return

        context?.let {
            val sharedPreferences = it.getSharedPreferences(ASD_PREFS_FILENAME, Context.MODE_PRIVATE)

            for (key in sharedPreferences.all.keys) {
                if (!key.startsWith(ASD_PREFIX)) continue

                // For example, "asd1080x1920:720x1280:2" becomes "1080x1920:720x1280:2", which
                // splits into five parts; any other shape is skipped.
                val keyArgs = key.substring(ASD_PREFIX.length).split("x", ":")
                if (keyArgs.size != 5) continue

                // The "None" default splits into one part, so the key is skipped.
                val values = (sharedPreferences.getString(key, "None") as String).split(",")
                if (values.size != 2) continue

                // Stored pairs must pass the same range checks as putValue.
                if ((isRadValid(values[0].toDouble())) && isScaleValid(values[1].toDouble()))
                    maxValues[key.substring(ASD_PREFIX.length)] = ASDValuePair(values[0].toDouble(), values[1].toDouble())
            }

            initialized = true
        }
    }

    // export updated table
    fun saveMap(context: Context?) {
        // With no pending changes, nothing is written.
        if (updatedValues.isEmpty()) return

        context?.let {
            val sharedPreferences = it.getSharedPreferences(ASD_PREFS_FILENAME, Context.MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            for (key in updatedValues.keys) {
                val value = updatedValues[key]!!
                // Stored as "rad,scale" under the asd prefix, which is the format loadMap parses.
                editor.putString(ASD_PREFIX + key, "${value.rad},${value.scale}")
            }
            editor.apply()
            // Clearing after apply means the next save writes only newer changes.
            updatedValues.clear()
        }
    }

    private fun encodeString(
        view_width: Int,
        view_height: Int,
        video_width: Int,
        video_height: Int,
        reveal_type: Int
    ): String = "${view_width}x$view_height:${video_width}x$video_height:$reveal_type"

    fun getMaxPair(
        view_width: Int,
        view_height: Int,
        video_width: Int,
        video_height: Int,
        reveal_type: Int
    ): ASDValuePair? =
        maxValues[encodeString(view_width, view_height, video_width, video_height, reveal_type)]

    fun putValue(
        rad: Double,
        scale: Double,
        view_width: Int,
        view_height: Int,
        video_width: Int,
        video_height: Int,
        reveal_type: Int
    ) {
        // An out-of-range pair is dropped without an error.
        if (!isRadValid(rad) || !isScaleValid(scale)) return;

        maxValues[encodeString(
            view_width,
            view_height,
            video_width,
            video_height,
            reveal_type
        )] = ASDValuePair(rad, scale)
        updatedValues[encodeString(
            view_width,
            view_height,
            video_width,
            video_height,
            reveal_type
        )] = ASDValuePair(rad, scale)
    }

    private fun isRadValid(rad: Double): Boolean {
        // Valid rad is 0 through π/2, inclusive.
        return rad >= 0 && rad <= (PI / 2f)
    }

    private fun isScaleValid(scale: Double): Boolean {
        // Valid scale is strictly between 0 and 100.
        return 0 < scale && scale < 100
    }
}
