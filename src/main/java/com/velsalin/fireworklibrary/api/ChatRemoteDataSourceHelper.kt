/*
 * Implements ChatRemoteDataSource by passing each call straight to the Retrofit ChatApi with the
 * same arguments and result; the class is open so a subclass can replace either call.
 */
package com.velsalin.fireworklibrary.api

import com.velsalin.fireworklibrary.chat.api.model.Actions
import com.velsalin.fireworklibrary.chat.api.model.ChatMessages

internal open class ChatRemoteDataSourceHelper(private val chatApi: ChatApi) :
    ChatRemoteDataSource {

    override suspend fun getChats(liveStreamId: String, since: Double): ChatMessages? = chatApi.getChats(liveStreamId, since)

    override suspend fun getActions(liveStreamId: String, since: Double): Actions? = chatApi.getActions(liveStreamId, since)

}
