/*
 * Gson fills this response metadata by SerializedName keys; only error is nullable, and pagination
 * nests a Pagination object.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

data class MetaResponse(
    @SerializedName("error") val error: String?,
    @SerializedName("message") val message: String,
    @SerializedName("pagination") val pagination: Pagination,
    @SerializedName("status") val status: Int,
    @SerializedName("timestamp") val timestamp: String
)
