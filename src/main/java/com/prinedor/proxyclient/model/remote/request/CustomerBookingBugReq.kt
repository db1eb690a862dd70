/*
 * Carries center and customer identifiers plus name and email as one request body.
 */
package com.prinedor.proxyclient.model.remote.request

data class CustomerBookingBugReq(
    val center: String,
    val customerId: String,
    val companyId: String? = "",
    val firstName: String,
    val lastName: String,
    val email: String
)
