/*
 * Holds four required values that Gson reads from JSON, each bound to a key of the same name.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

data class Renlevex(
	@SerializedName("hash"			) val hash 		: String,
	@SerializedName("host"			) val host 		: String,
	@SerializedName("mapInitialPosition"	) val mapInitialPosition	: Int,
	@SerializedName("secret"		) val secret	: String
)
