/*
 * Gson reads one page of action entries into this class; nextPage is null when the response has no
 * next_page.
 */
package com.velsalin.fireworklibrary.chat.api.model

import com.google.gson.annotations.SerializedName
import com.velsalin.fireworklibrary.data.model.NextPage

data class Actions(
    @SerializedName("entries")
    val actions: List<Action>,
    @SerializedName("next_page")
    val nextPage: NextPage?
)
