/*
 * Groups a retailer's dining options: lists of menu and online-ordering entries, plus curbside,
 * table-booking and order values kept as strings.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

data class DiningSourceRetailer(
    @SerializedName("menus")
    val menus: List<MenuRetailer>,
    @SerializedName("onlineOrdering")
    val onlineOrdering: List<OnlineOrderingRetailer>,
    @SerializedName("curbside")
    val curbside: String,
    @SerializedName("bookTable")
    val bookTable: String,
    @SerializedName("order")
    val order: String
)
