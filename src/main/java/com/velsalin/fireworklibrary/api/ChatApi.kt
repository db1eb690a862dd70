/*
 * Retrofit interface for polling a live stream's chat. Both calls fetch items newer than since,
 * which is sent as a query value, for the stream named in the path.
 */
package com.velsalin.fireworklibrary.api

import com.velsalin.fireworklibrary.chat.api.model.Actions
import com.velsalin.fireworklibrary.chat.api.model.ChatMessages
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

private const val LIVESTREAM_ID = "livestream_id"

/**
 * Retrofit API definition for the web service
 */
internal interface ChatApi {
    @GET("api/live_streams/{$LIVESTREAM_ID}/messages")
    suspend fun getChats(
        @Path(LIVESTREAM_ID) livestream_id: String,
        @Query("since") since: Double
    ): ChatMessages?

    @GET("api/live_streams/{$LIVESTREAM_ID}/actions")
    suspend fun getActions(
        @Path(LIVESTREAM_ID) livestream_id: String,
        @Query("since") since: Double
    ): Actions?
}
