/*
 * Describes the message a chat entry replies to, with its id, text and author's username.
 */
package com.velsalin.fireworklibrary.data.model

import com.google.gson.annotations.SerializedName

data class Reply(
    @SerializedName("message_id")
    val messageId: String,
    @SerializedName("text")
    val text: String,
    @SerializedName("username")
    val username: String,
)
