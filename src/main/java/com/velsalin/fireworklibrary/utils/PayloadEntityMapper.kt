/*
 * Builds an Entity from the entity_id and entity_type strings of a payload map. Either key missing
 * or not a String throws on the cast.
 */
package com.velsalin.fireworklibrary.utils

import com.velsalin.fireworklibrary.data.Entity

internal class PayloadEntityMapper: Mapper<Map<String, Any>, Entity> {

    override fun map(input: Map<String, Any>): Entity {
        return Entity(
            entityId = input["entity_id"] as String,
            entityType = input["entity_type"] as String
        )
    }
}
