/*
 * Gson-mapped news category record whose fields each bind to a same-named JSON key; it is
 * Serializable so that a CenterNewsDetail holding it can be Java-serialized.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CenterNewsCategory(
    @SerializedName("code")
    val code: Int,
    @SerializedName("genericName")
    val genericName: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("nbItems")
    val nbItems: Int,
    @SerializedName("parentId")
    val parentId: Int,
    @SerializedName("type")
    val type: String
) : Serializable
