/*
 * Describes paging for a response: current page, page count, page size and total, with API version
 * and origin. Gson can still leave a field null or 0 when its key is missing.
 */
package com.pritalia.datas.bean.liveShopping

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Meta(
    @SerializedName("api_version") val api_version: String,
    @SerializedName("origin") val origin: String,
    @SerializedName("page") val page: Int,
    @SerializedName("page_count") val page_count: Int,
    @SerializedName("per_page") val per_page: Int,
    @SerializedName("total") val total: Int
) : Serializable
