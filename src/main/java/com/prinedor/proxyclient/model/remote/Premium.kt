/*
 * Holds premium settings read from a remote JSON response, with each property bound to its JSON
 * key by Gson's SerializedName, so a Kotlin property can be renamed without changing parsing.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

/**
 * Amounts such as threshold, cashbackValue and minimumPurchase are whole numbers, while
 * welcomeOffer and transactionConnect come from nested JSON objects.
 */
data class Premium(
        @SerializedName("ticketRestaurant") val ticketRestaurant: Boolean,
        @SerializedName("scan") val scan: Boolean,
        @SerializedName("hasTCPreparationScreen") val hasTCPreparationScreen: Boolean,
        @SerializedName("urlDiscover") val urlDiscover: String,
        @SerializedName("threshold") val threshold: Int,
        @SerializedName("currency") val currency: String,
        @SerializedName("cashbackValue") val cashbackValue: Int,
        @SerializedName("welcomeOffer") val welcomeOffer: WelcomeOffer,
        @SerializedName("country") val country: String,
        @SerializedName("earnBasicValue") val earnBasicValue: Int,
        @SerializedName("minimumPurchase") val minimumPurchase: Int,
        @SerializedName("transactionConnect") val transactionConnect: TransactionConnect
)
