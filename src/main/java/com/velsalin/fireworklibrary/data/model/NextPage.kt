/*
 * Holds the since number from a next_page JSON object, parsed as a Double.
 */
package com.velsalin.fireworklibrary.data.model

import com.google.gson.annotations.SerializedName

data class NextPage(
    @SerializedName("since")
    val since: Double
)
