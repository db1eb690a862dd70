package com.velsalin.fireworklibrary

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

// Fetches a VAST document; a wrapper is followed to its inner tag, an inline ad is handed to the SDK's ad service.
internal class FwSDKGetVastAdClosure(
    private val vastUrl: String,
    private val adListener: FwSDK.FwAdListener?,
    private val redirectCount: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val body = try {
            withContext(Dispatchers.IO) {
                FwSDK.fireworkWebService.getVastAd(vastUrl).execute().body()
            }
        } catch (e: IOException) {
            null
        }
        if (body.isNullOrEmpty()) {
            adListener?.adReceived(null)
            return
        }
        val wrapped = Regex("<VASTAdTagURI>\\s*(?:<!\\[CDATA\\[)?\\s*(.*?)\\s*(?:]]>)?\\s*</VASTAdTagURI>", RegexOption.DOT_MATCHES_ALL)
            .find(body)?.groupValues?.get(1)
        if (wrapped != null) {
            FwSDK.getVastAd(wrapped, adListener, redirectCount - 1)
        } else {
            FwSDK.postVastAd(body, adListener)
        }
    }
}
