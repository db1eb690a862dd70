/*
 * Wraps one CustomerBookingBug under data beside MetaResponse metadata under meta.
 */
package com.prinedor.proxyclient.model.remote

data class CustomerBookingBugRes(
    val meta : MetaResponse,
    val data : CustomerBookingBug
)
