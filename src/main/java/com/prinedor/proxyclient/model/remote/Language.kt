/*
 * Describes one language from JSON by code and name, flagged when it is the default.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

data class Language(
    @SerializedName("code")
    val code: String,
    @SerializedName("defaultLanguage")
    val defaultLanguage: Boolean,
    @SerializedName("name")
    val name: String
)
