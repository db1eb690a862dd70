package com.velsalin.fireworklibrary

import com.velsalin.fireworklibrary.utils.UserLoginStatus
import kotlinx.coroutines.CoroutineScope

internal class FwSDKUserLoginAuthorizationClosure1x1x2 : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        FwSDK.communicatedAuthorizationStatus(FwSDK.map, true)
        FwSDK.userLoginListener?.currentStatus(UserLoginStatus.LoginSuccessfully, "")
    }
}
