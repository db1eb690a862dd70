package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

/**
 * Wraps a time value and a Visit list; absent time stays 0.
 */
data class Visits(
		@SerializedName("time") val time: Int? = 0,
		@SerializedName("visits"	) val visits: List<Visit>? = null
)
