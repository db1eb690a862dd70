package com.velsalin.fireworklibrary

import kotlinx.coroutines.CoroutineScope

// After a failed initialization: the feeds are told they are not authorized, and the next foregrounding retries.
internal class FwSDKInitExceptionHandlerClosure1x1 : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        FwSDK.communicatedAuthorizationStatus(FwSDK.map, false)
    }
}
