package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

/**
 * One visit record parsed from JSON; every field is nullable and stays null when its key is
 * absent.
 */
data class Visit (
	@SerializedName("id") val id: String? = null,
	@SerializedName("location") val location: String? = null,
	@SerializedName("currentVisits") val currentVisits: Int? = null,
	@SerializedName("logo") val logo : String? = null
)
