/*
 * Coroutine-based source of a live stream's chat messages and actions after a given since value,
 * where null is an allowed result.
 */
package com.velsalin.fireworklibrary.api

import com.velsalin.fireworklibrary.chat.api.model.Actions
import com.velsalin.fireworklibrary.chat.api.model.ChatMessages

internal interface ChatRemoteDataSource {
    suspend fun getChats(liveStreamId: String, since: Double) : ChatMessages?

    suspend fun getActions(liveStreamId: String, since: Double): Actions?
}
