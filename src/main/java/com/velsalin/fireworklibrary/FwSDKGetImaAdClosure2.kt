package com.velsalin.fireworklibrary

import com.velsalin.fireworklibrary.models.AdModel
import kotlinx.coroutines.CoroutineScope

internal class FwSDKGetImaAdClosure2(private val adUnit: String?) : suspend (CoroutineScope) -> AdModel? {
    override suspend fun invoke(scope: CoroutineScope): AdModel? = FwSDK.getImaSyncAd(adUnit)
}
