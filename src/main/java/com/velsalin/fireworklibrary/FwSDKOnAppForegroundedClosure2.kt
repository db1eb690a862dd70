package com.velsalin.fireworklibrary

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Refreshes the access token and runs the foreground handling on the IO dispatcher.
internal class FwSDKOnAppForegroundedClosure2 : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            FwSDK.refreshToken?.let {
                // A negative expiresIn is passed as 0. With no refresh token, only the foreground
                // handling runs.
                FwSDK.refreshAccessToken(it, if (FwSDK.expiresIn < 0) 0 else FwSDK.expiresIn)
            }
            FwSDK.processAppForegrounded()
        }
    }
}
