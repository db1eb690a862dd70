/*
 * Carries a token with its company id and an expiration kept as a raw string.
 */
package com.prinedor.proxyclient.model.remote

data class CustomerBookingBug(
    val token: String,
    val companyId: Int,
    val expiration: String
)
