package com.velsalin.fireworklibrary

import com.velsalin.fireworkadsservice.models.AdType
import kotlinx.coroutines.CoroutineScope

internal class FwSDKRewardEarnedClosure1x1(
    private val encodedId: String,
    private val reward: Int,
    private val caption: String?,
    private val adType: AdType,
    private val listener: FwSDK.RewardListener
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        listener.rewardEarned(encodedId, caption, adType, reward)
    }
}
