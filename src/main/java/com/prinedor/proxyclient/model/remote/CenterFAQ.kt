/*
 * Wraps a center's FAQ categories; the list defaults to null, so check it before use.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

data class CenterFAQ(
    @SerializedName("categories")
    val categories: List<FAQCategory>? = null
)
