/*
 * Contract for a chat event source: connect, push outgoing events, and read incoming ones from
 * events, which may be null before connecting.
 */
package com.velsalin.fireworklibrary.chat

import com.velsalin.fireworklibrary.chat.api.model.WebsocketEvent

import kotlinx.coroutines.channels.Channel

interface WebsocketSourceInterface {
    fun pushMessage(eventType: String, payload: Map<String, Any>)
    fun onMessageReceived(eventType: String, payload: Map<String, Any?>)
    fun onError()
    fun disconnect()
    val events: Channel<WebsocketEvent>?
    fun connect()
}
