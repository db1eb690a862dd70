/*
 * Gson model for one FAQ category, with its entries as a list of QandA items.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a missing key leaves it null.
 */
data class FAQCategory(
    @SerializedName("id") val id: String? = null,
    @SerializedName("genericName") val genericName: String?=null,
    @SerializedName("label") val label: String? = null,
    @SerializedName("entries")val entries:List<QandA>?=null,

    )
