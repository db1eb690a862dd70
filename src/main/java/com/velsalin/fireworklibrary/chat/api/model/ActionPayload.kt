/*
 * Gson reads an action payload into this class; text is nullable, so a missing text field becomes
 * null.
 */
package com.velsalin.fireworklibrary.chat.api.model

import com.google.gson.annotations.SerializedName

data class ActionPayload(
    @SerializedName("text")
    val text: String?,
    @SerializedName("entity_id")
    val entityId: String,
    @SerializedName("entity_type")
    val entityType: String
)
