/*
 * Holds top brand items, a customer id and a custom-items flag, each bound to JSON by Gson.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

data class CenterHomepageTopBrand(
	@SerializedName("hasCustomItems")
	val hasCustomItems: Boolean,
	@SerializedName("customerId")
	val customerId: String,
	@SerializedName("items")
	val items: List<TopBrand>
)
