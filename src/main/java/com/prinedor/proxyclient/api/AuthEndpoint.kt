/*
 * Declares the suspending login POST, sending an X-API-Key header and credentials body and
 * returning Retrofit's full Response, so callers can check the status.
 */
package com.prinedor.proxyclient.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface AuthEndpoint {
    @POST("login")
    suspend fun getApiGatewayToken(
            @Header("X-API-Key") apiKey: String,
            @Body gatewayCredentials: ApiGatewayCredentials = ApiGatewayCredentials()
    ): Response<ApiGatewayTokenRes>
}
