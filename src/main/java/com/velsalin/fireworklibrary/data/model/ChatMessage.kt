/*
 * Carries one chat entry decoded from JSON by Gson, which maps each snake_case key to its Kotlin
 * property.
 */
package com.velsalin.fireworklibrary.data.model

import com.google.gson.annotations.SerializedName

data class ChatMessage(
    val id: String,
    @SerializedName("elapsed_time")
    val atTime: Double,
    @SerializedName("username")
    val from: String,
    @SerializedName("user_type")
    val senderType: String,
    @SerializedName("text")
    val message: String,
    @SerializedName("reply")
    val reply: Reply?
)
