package com.velsalin.fireworklibrary.livestream.api.model

data class UnitOptionDto(
    val name: String,
    val value: String
)
