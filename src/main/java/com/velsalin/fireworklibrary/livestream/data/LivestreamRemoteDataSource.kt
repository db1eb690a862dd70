/*
 * Fulfils the data-source contract by forwarding each request straight to the injected API, with
 * no caching, retry or error handling of its own.
 */
package com.velsalin.fireworklibrary.livestream.data

import com.velsalin.fireworklibrary.livestream.api.LivestreamApi
import com.velsalin.fireworklibrary.livestream.api.model.LivestreamDto

internal class LivestreamRemoteDataSource(
    private val livestreamApi: LivestreamApi
) : LivestreamDataSource {

    /**
     * Any exception thrown by the API call reaches the caller unchanged.
     */
    override suspend fun getLivestreamDetails(livestreamId: String): LivestreamDto =
        livestreamApi.getLivestreamDetails(livestreamId)
}
