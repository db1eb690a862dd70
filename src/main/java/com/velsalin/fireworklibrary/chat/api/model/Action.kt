/*
 * Gson maps one action entry into this class, putting the JSON elapsed_time field into atTime next
 * to the action's type and payload.
 */
package com.velsalin.fireworklibrary.chat.api.model

import com.google.gson.annotations.SerializedName

data class Action(
    @SerializedName("action_type")
    val actionType: String,
    @SerializedName("elapsed_time")
    val atTime: Double,
    @SerializedName("payload")
    val payload: ActionPayload
)
