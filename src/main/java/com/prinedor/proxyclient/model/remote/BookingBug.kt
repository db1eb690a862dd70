/*
 * Booking settings read by Gson from JSON: an event flag, a company id, and a booking id and URL.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Implements Serializable so instances can go through Java object serialization.
 */
data class BookingBug(
    @SerializedName("event")
    val event: Boolean,
    @SerializedName("companyId")
    val companyId: String,
    @SerializedName("bookingBugId")
    val bookingBugId: String,
    @SerializedName("bookingBugUrl")
    val bookingBugUrl: String
) : Serializable
