/*
 * Holds a service's eligibility as an integer code, a generic name and a name, each bound by Gson.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

data class CenterServiceEligibility(
        @SerializedName("code")
        val code: Int,
        @SerializedName("genericName")
        val genericName: String,
        @SerializedName("name")
        val name: String

)
