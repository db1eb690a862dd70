/*
 * Describes a category decoded by Gson, in which every field but genericName is nullable.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

data class GenericCategory(
        @SerializedName("genericName") var genericName: String,
        @SerializedName("id") val id: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("nbItems") val nbItems: Int?,
        @SerializedName("code") val code: Int?,
        @SerializedName("parentId") val parentId: Int?,
        @SerializedName("type") val type: String?
) {
    /**
     * Builds a category without server data, e.g. GenericCategory("All") gives id "0", name "All"
     * and nulls elsewhere.
     */
    constructor(genericName: String) : this(genericName,
            "0",
            genericName,
            null,
            null,
            null,
            null
    )
}
