/*
 * Holds one commercial operation as Gson maps it from JSON, and Serializable lets an instance pass
 * through Java object serialization.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java serialization succeeds here because every field is a String or a Boolean.
 */
data class CommercialOperation(
    @SerializedName("display") val display: Boolean,
    @SerializedName("genericName") val genericName: String,
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("urlIcon") val urlIcon: String
) : Serializable
