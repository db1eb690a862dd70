/*
 * Maps a payment settings JSON object in which both keys may be omitted.
 */
package com.velsalin.fireworklibrary.livestream.api.model

import com.google.gson.annotations.SerializedName

data class PaymentSettingDto(@SerializedName("fast_app_id") val fastAppId: String? = null, @SerializedName("fast_enabled") val fastEnabled: Boolean = false)
