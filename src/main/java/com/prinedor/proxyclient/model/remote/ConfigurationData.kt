/*
 * Groups the configuration sections Gson reads from one JSON object, binding each key by its
 * serialized name to a nested type or list.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

/**
 * Every section is non-null in Kotlin, yet Gson fills an absent key with null, so a missing
 * section fails only when code first uses it.
 */
data class ConfigurationData(

    @SerializedName("details")
    val details: Details,

    @SerializedName("features")
    val features: Features,

    @SerializedName("languages")
    val languages: List<Language>,

    @SerializedName("loyalty")
    val loyalty: Loyalty,

    @SerializedName("personalization")
    val personalization: Personalization,

    @SerializedName("salesforce")
    val salesforce: Salesforce,

    @SerializedName("interstitials")
    val interstitials: List<Interstitial>,

    @SerializedName("tutorials")
    val tutorials: List<Tutorial>,

    @SerializedName("links")
    val links: Links,

    @SerializedName("giftcard")
    val giftcard: GiftCard
)
