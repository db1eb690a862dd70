/*
 * Lazily creates one SimpleCache in the app cache's FwCache folder, capped by least-recently-used
 * eviction at 1024 * 1024 * 50 = 52,428,800 bytes (50 MiB); every later call returns that
 * instance.
 */
package com.velsalin.fireworkplayer

import android.content.Context

import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache

import java.io.File

object VideoCache {
    private var sDownloadCache: SimpleCache? = null
    fun getInstance(context: Context): SimpleCache {
        if (sDownloadCache == null) {
            sDownloadCache = SimpleCache(File(context.cacheDir, "FwCache"),
                    LeastRecentlyUsedCacheEvictor((1024 * 1024 * 50).toLong()))
        }
        return sDownloadCache!!
    }
}
