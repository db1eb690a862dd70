package com.velsalin.fireworklibrary

import com.velsalin.fireworklibrary.chat.ChatService
import com.velsalin.fireworklibrary.utils.Util

/** Hands out the live chat's socket client, one per websocket address, connected when first asked for. */
internal object ServiceLocator {

    private val chatServices = HashMap<String, ChatService>()

    fun provideChatService(chatSocketUrl: String = Util.getChatSocketUrl()): ChatService =
        chatServices.getOrPut(chatSocketUrl) { ChatService(chatSocketUrl).apply { connectToSocket() } }
}
