/*
 * Retrofit endpoint fetching a livestream's detail, decoded into LivestreamDto; the call suspends
 * until done.
 */
package com.velsalin.fireworklibrary.livestream.api

import com.velsalin.fireworklibrary.livestream.api.model.LivestreamDto
import retrofit2.http.GET
import retrofit2.http.Path

internal interface LivestreamApi {
    /**
     * The livestream_id argument fills the {livestream_id} path segment.
     */
    @GET("api/live_streams/{livestream_id}/detail")
    suspend fun getLivestreamDetails(
        @Path("livestream_id") livestream_id: String
    ): LivestreamDto
}
