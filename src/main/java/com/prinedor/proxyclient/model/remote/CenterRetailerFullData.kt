/*
 * Groups the categories, subcategories and retailer items of one full retailer payload, which Gson
 * maps from the named JSON keys.
 */
package com.prinedor.proxyclient.model.remote

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CenterRetailerFullData(
    @SerializedName("categories")
    val categories: List<RetailerCategory>,
    @SerializedName("subCategories")
    val subCategories: List<RetailerCategory>,
    @SerializedName("items")
    val items: List<CenterRetailer>
)
