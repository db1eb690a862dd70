package com.velsalin.fireworklibrary

import com.velsalin.fireworklibrary.api.FireworkRepository
import kotlinx.coroutines.CoroutineScope

// Exchanges the authorization code for the user's tokens.
internal class FwSDKUserLoginAuthorizationClosure1x1x1(private val code: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val response = FireworkRepository.userLoginGetToken(code, FwSDK.redirectUri ?: "", FwSDK.codeVerifier ?: "")
        FwSDK.parseResponse(response)
    }
}
