/*
 * Holds the link URLs and legal texts that Gson maps from remote JSON keys.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

/**
 * Only servicesPlus is declared nullable; legalMentions is a list of Text values, not one URL.
 */
data class Links(
    @SerializedName("website") val website: String,
    @SerializedName("privacyPolicy") val privacyPolicy: String,
    @SerializedName("termsOfUse") val termsOfUse: String,
    @SerializedName("apiTransactionConnect") val apiTransactionConnect: String,
    @SerializedName("ctaLinkMyCard") val ctaLinkMyCard: String,
    @SerializedName("clickAndService") val clickAndService: String,
    @SerializedName("servicesPlus") val servicesPlus: String?,
    @SerializedName("legalMentions") val legalMentions: List<Text>
)
