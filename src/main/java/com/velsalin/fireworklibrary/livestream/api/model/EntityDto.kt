/*
 * Pairs an entity type string with its id, both read from snake_case JSON keys.
 */
package com.velsalin.fireworklibrary.livestream.api.model

import com.google.gson.annotations.SerializedName

data class EntityDto(
    @SerializedName("entity_type")
    val entityType: String,
    @SerializedName("entity_id")
    val entityId: String
)
