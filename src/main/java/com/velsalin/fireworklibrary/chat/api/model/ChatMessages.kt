/*
 * Gson reads one page of chat messages from entries into this class, with a NextPage value read
 * from next_page that may be null.
 */
package com.velsalin.fireworklibrary.chat.api.model

import com.google.gson.annotations.SerializedName
import com.velsalin.fireworklibrary.data.model.ChatMessage
import com.velsalin.fireworklibrary.data.model.NextPage

data class ChatMessages(
    @SerializedName("entries")
    val chatMessages: List<ChatMessage>,
    @SerializedName("next_page")
    val nextPage: NextPage?
)
