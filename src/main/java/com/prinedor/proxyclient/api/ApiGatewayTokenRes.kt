/*
 * Carries the token returned by login; it may be null.
 */
package com.prinedor.proxyclient.api

data class ApiGatewayTokenRes (
        val token: String?
)
