/*
 * Settings with an active flag and an Int timer, both reassignable vars, and Serializable.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Burning(
    @SerializedName("active")
    var active: Boolean,
    @SerializedName("timerBeforeBurning")
    var timerBeforeBurning: Int
) : Serializable
