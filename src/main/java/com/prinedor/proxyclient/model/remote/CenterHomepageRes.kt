/*
 * Response envelope whose JSON data key is mapped to the appHomePage property.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

data class CenterHomepageRes(
	val meta: MetaResponse,
	@SerializedName("data")
	val appHomePage: AppHomepage
)
