/*
 * Holds the login username and password. Each default is picked when an instance is built, by
 * whether ProxyClient.environment equals "debug".
 */
package com.prinedor.proxyclient.api

import com.prinedor.proxyclient.ProxyClient

data class ApiGatewayCredentials(
        val username: String? = if (ProxyClient.environment == "debug") "android2" else "android",
        val password: String? = if (ProxyClient.environment == "debug") "DEBUG_PASSWORD_PLACEHOLDER" else "PASSWORD_PLACEHOLDER"
)
