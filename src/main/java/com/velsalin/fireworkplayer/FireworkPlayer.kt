/*
 * Holds process-wide player state: one shared SimpleCache, a repeat flag, and a rotation listener
 * that deviceRotated forwards angles to. cache stays null until buildCache has run.
 */
package com.velsalin.fireworkplayer

import android.content.Context

import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache

import java.io.File

object FireworkPlayer {

    // ExoPlayer version.
    val ExoPlayerVersion = "v2.11.7"
    var cache: SimpleCache? = null
    fun buildCache(applicationContext: Context, dir: String) {
        // Only the first call builds the cache; later calls, even with another dir, keep it.
        if (cache != null) return
        val exoPlayerCacheDir = File(applicationContext.cacheDir, dir)
        // The eviction cap is 100 * 1024 * 1024 / 4 = 26,214,400 bytes, i.e. 25 MiB.
        val evictor = LeastRecentlyUsedCacheEvictor((100 * 1024 * 1024 / 4).toLong())
        cache = SimpleCache(exoPlayerCacheDir, evictor, ExoDatabaseProvider(applicationContext))
    }

    fun deviceRotated(angle: Int) {
        rotationListener?.rotated(angle)
    }

    var rotationListener: RotationListener? = null
    var repeat: Boolean = false

    interface RotationListener {
        fun rotated(angle: Int)
    }
}
