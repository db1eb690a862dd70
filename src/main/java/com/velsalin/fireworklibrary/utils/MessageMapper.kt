/*
 * Turns a raw chat message map with snake_case keys into a ChatMessage, with a nested Reply when
 * one is present.
 */
package com.velsalin.fireworklibrary.utils

import com.velsalin.fireworklibrary.data.model.ChatMessage
import com.velsalin.fireworklibrary.data.model.Reply

internal class MessageMapper: Mapper<Map<String, Any>, ChatMessage> {

    override fun map(input: Map<String, Any>): ChatMessage {
        // A missing reply key gives a null reply. Inside a present reply, and for every top-level
        // field, a missing or wrongly typed value throws on its cast. elapsed_time must already be
        // a Double.
        val reply = (input["reply"] as Map<String, String>?)?.let {
            Reply(
                messageId = it["message_id"] as String,
                text = it["text"] as String,
                username = it["username"] as String
            )
        }
        return ChatMessage(
            id = input["id"] as String,
            atTime = input["elapsed_time"] as Double,
            from = input["username"] as String,
            senderType = input["user_type"] as String,
            message = input["text"] as String,
            reply = reply
        )
    }
}
