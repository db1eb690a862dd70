package com.velsalin.fireworklibrary

import android.content.Context
import com.velsalin.fireworklibrary.api.FireworkRepository
import com.velsalin.fireworklibrary.chat.data.host
import com.velsalin.fireworklibrary.utils.Util
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Authorizes the guest (client id + guest id + partner user id) against the SDK's server, then reports Initialized.
internal class FwSDKInitializeClosure7(
    private val userId: String?,
    private val applicationContext: Context
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        FwSDK.initializeGlobalObjects(applicationContext)
        host = Util.host + "/" // the live chat's API is on the SDK's server
        val token = withContext(Dispatchers.IO) {
            FwSDK.populateAid(applicationContext)
            val response = FireworkRepository.authorize(
                Util.host + "/oauth/token", FwSDK.clientId, FwSDK.guestId, userId
            )
            FwSDK.parseResponse(response)
        }
        FwSDK.sessionId = FwSDK.newSessionId()
        FwSDK.communicatedAuthorizationStatus(FwSDK.map, true)
        FwSDK.updateSdkStatus(SdkStatus.Initialized, "")
        FwSDK.prepareVisitorEvents("system:launch_app", null, null)
        FwSDK.prepareVisitorEvents("session:login", null, null)
        FwSDK.getAdConfigForApp()
        FwSDK.refreshAccessToken(token.first, token.second)
    }
}
