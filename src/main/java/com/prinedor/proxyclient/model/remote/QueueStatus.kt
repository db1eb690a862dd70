package com.prinedor.proxyclient.model.remote

/**
 * Current Queue Status response object
 */
data class QueueStatus(
        val wait: Int,
        val isBookingOpen: Boolean?,
        val isWaitlistOpen: Boolean?,
        val isWaitlistFull: Boolean?,
        val numWaitingGuests: Int?,
        val numWaiting: Int?,
        val maxPartySize: Int?,
        var availableBookings: List<AvailableBooking>? = null
)
