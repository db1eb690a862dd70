/*
 * Holds one question-and-answer entry read from JSON.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

/**
 * All properties default to null, so any missing key stays null.
 */
data class QandA(@SerializedName("id") val id: String? = null,
                 @SerializedName("question") val question: String? = null,
                 @SerializedName("answer") val answer: String? = null)
