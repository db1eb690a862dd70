/*
 * Declares a domain-level contract that returns a livestream's details; the method takes no id, so
 * the implementation decides which livestream is loaded.
 */
package com.velsalin.fireworklibrary.livestream.data

import com.velsalin.fireworklibrary.livestream.data.model.Livestream

internal interface LivestreamRepository {
    suspend fun getLivestreamDetails(): Livestream
}
