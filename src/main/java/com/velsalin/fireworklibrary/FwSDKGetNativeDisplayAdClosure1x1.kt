package com.velsalin.fireworklibrary

import com.velsalin.fireworkadsservice.FireworkAdService
import com.velsalin.fireworkadsservice.models.AdType
import com.velsalin.fireworklibrary.models.AdModel

internal class FwSDKGetNativeDisplayAdClosure1x1(
    private val adListener: FwSDK.FwAdListener?
) : FireworkAdService.FireworkNativeAdListener {
    override fun onAdLoaded(adType: AdType?) {
        adListener?.adReceived(adType?.let { AdModel(it) })
    }
}
