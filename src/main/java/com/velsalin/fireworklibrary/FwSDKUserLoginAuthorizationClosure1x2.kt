package com.velsalin.fireworklibrary

import com.velsalin.fireworklibrary.utils.UserLoginStatus
import kotlinx.coroutines.CoroutineScope

internal class FwSDKUserLoginAuthorizationClosure1x2 : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        FwSDK.userLoginListener?.currentStatus(UserLoginStatus.LoginFailed, "")
    }
}
