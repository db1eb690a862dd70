package com.velsalin.fireworklibrary.data

data class Entity(
    val entityType: String,
    val entityId: String
) {
    val id: String get() = entityId
}
