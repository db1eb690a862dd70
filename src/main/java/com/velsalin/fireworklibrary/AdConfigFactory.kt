/*
 * Caches ad configurations fetched from AdConfigRepositoryImpl by id in one shared map guarded by
 * a single mutex. Each getter switches to the IO dispatcher, takes the lock, and returns the
 * stored entry if there is one. Otherwise it fetches the configuration and stores it before
 * returning.
 */
package com.velsalin.fireworklibrary

import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object AdConfigFactory {

    /**
     * Results from all three getters go into this one map keyed only by the id string, so an app,
     * channel and playlist with the same id share one entry.
     */
    private val adConfigMap = HashMap<String, AdConfig> ()
    private val adConfigMutex = Mutex()

    suspend fun getAdConfigForApp(id: String) : AdConfig {
        return coroutineScope {
            async(Dispatchers.IO) {
                // The lock is held across the repository call, so a second caller for the same id
                // waits for the first fetch and then reads the stored entry instead of fetching
                // again; fetches for different ids also run one at a time.
                adConfigMutex.withLock {
                    if (adConfigMap.containsKey(id)) {
                        adConfigMap.get(id)!!
                    } else {
                        val adConfig = AdConfigRepositoryImpl.getAdConfigForApp(id)
                        // The empty default of a failed request is not kept, so the next request asks again
                        if (adConfig.id.isNotEmpty()) adConfigMap.put(id, adConfig)
                        return@async adConfig
                    }
                }
            }.await()
        }
    }

    suspend fun getAdConfigForChannel(id: String) : AdConfig {
        return coroutineScope {
            async(Dispatchers.IO) {
                adConfigMutex.withLock {
                    if (adConfigMap.containsKey(id)) {
                        adConfigMap.get(id)!!
                    } else {
                        val adConfig = AdConfigRepositoryImpl.getAdConfigForChannel(id)
                        if (adConfig.id.isNotEmpty()) adConfigMap.put(id, adConfig)
                        return@async adConfig
                    }
                }
            }.await()
        }
    }

    suspend fun getAdConfigForPlaylist(id: String) : AdConfig {
        return coroutineScope {
            async(Dispatchers.IO) {
                adConfigMutex.withLock {
                    if (adConfigMap.containsKey(id)) {
                        adConfigMap.get(id)!!
                    } else {
                        val adConfig = AdConfigRepositoryImpl.getAdConfigForPlaylist(id)
                        if (adConfig.id.isNotEmpty()) adConfigMap.put(id, adConfig)
                        return@async adConfig
                    }
                }
            }.await()
        }
    }
}
