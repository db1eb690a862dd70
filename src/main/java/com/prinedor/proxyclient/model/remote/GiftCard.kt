/*
 * Holds three strings that Gson reads from the JSON keys of the same names.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

data class GiftCard(

    @SerializedName( "host")
	val host: String,
    @SerializedName( "endPoint")
	val endPoint: String,
    @SerializedName( "baseAction")
	val baseAction: String
)
