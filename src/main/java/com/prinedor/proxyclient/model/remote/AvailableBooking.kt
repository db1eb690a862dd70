/*
 * Spot counts for one booking date; every field is nullable.
 */
package com.prinedor.proxyclient.model.remote

import java.util.Date

data class AvailableBooking(
    val date: Date?,
    val numSpots: Int?,
    val numBookedSpots: Int?,
    val numAvailableSpots: Int?
)
