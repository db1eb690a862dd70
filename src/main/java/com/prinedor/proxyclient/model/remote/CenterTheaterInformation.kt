/*
 * Gson maps a JSON object onto this immutable value type by its serialized names, so a Kotlin
 * property can be renamed without changing the JSON key it reads.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

/**
 * Every property is non-null in Kotlin, yet Gson leaves a field null when its key is missing, so a
 * gap only fails where the value is used.
 */
data class CenterTheaterInformation(
    @SerializedName("id") val id: String,
    @SerializedName("genericName") val genericName: String,
    @SerializedName("name") val name: String,
    @SerializedName("content") val content: String,
    @SerializedName("level") val level: String,
    @SerializedName("phone") val phone: String,
    @SerializedName("website") val website: String,
    @SerializedName("logo") val logo: String,
    @SerializedName("visual") val visual: String,
    @SerializedName("locations") val locations: List<String>
)
