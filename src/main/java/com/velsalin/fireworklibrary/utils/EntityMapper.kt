package com.velsalin.fireworklibrary.utils

import com.velsalin.fireworklibrary.data.Entity
import com.velsalin.fireworklibrary.livestream.api.model.EntityDto

internal class EntityMapper : Mapper<EntityDto, Entity>, ListMapper<EntityDto, Entity> {
    override fun map(input: EntityDto) = Entity(input.entityType, input.entityId)

    override fun map(input: List<EntityDto>): List<Entity> = input.map { map(it) }
}
