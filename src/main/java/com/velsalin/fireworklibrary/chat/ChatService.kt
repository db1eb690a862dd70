/*
 * Keeps one Phoenix socket to the chat server and opens live stream channels on it. Call
 * connectToSocket first; until the socket reports connected, connectToChannel returns null.
 */
package com.velsalin.fireworklibrary.chat

import org.phoenixframework.Channel
import org.phoenixframework.Socket

class ChatService(private val chatSocketUrl: String) {

    private var socket: Socket? = null

    fun connectToSocket() {
        // Drops any earlier socket so that repeated calls keep a single connection.
        socket?.apply { disconnect(); socket = null }
        socket = Socket("$chatSocketUrl?guest_id=test_viewer").apply {
            onOpen {

            }

            onError { t, response ->
                disconnect()
            }

            onClose {
            }

            connect()
        }
    }

    fun connectToChannel(streamId: String, userName: String): Channel? {
        if (socket?.isConnected == true) {
            // For example, stream "42" gives the topic "live_stream:42", with the username passed
            // as a channel parameter.
            val channel = socket?.channel("${ChatConst.LIVE_STREAM}:$streamId", mapOf(ChatConst.USERNAME to userName))
            return channel
        }
        return null
    }
}
