/*
 * Gson fills this single-property class from the JSON key host.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

data class GiftCardHome(
    @SerializedName("host")
    val host: String
)
