/*
 * One page of chat entries; nextPage stays null when the JSON lacks next_page.
 */
package com.velsalin.fireworklibrary.data.model

import com.google.gson.annotations.SerializedName

data class ChatMessages(
    @SerializedName("entries")
    val ChatMessages: List<ChatMessage>,
    @SerializedName("next_page")
    val nextPage: NextPage?
)
