package com.velsalin.fireworklibrary

import kotlinx.coroutines.CoroutineScope

internal class FwSDKGetAdConfigForAppClosure : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val adConfig = AdConfigFactory.getAdConfigForApp(FwSDK.clientId)
        FwSDK.adConfigApp = adConfig
        FwSDK.dedupe_direct_ads = adConfig.dedupDirectAds
    }
}
