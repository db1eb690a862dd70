package com.velsalin.fireworklibrary

import com.velsalin.fireworkadsservice.models.AdType
import com.velsalin.fireworklibrary.data.Product
import com.velsalin.fireworklibrary.models.AdModel
import com.velsalin.fireworklibrary.models.Video
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Asks the SDK's server for the video ad of a placement and hands it to the listener (null: no ad).
internal class FwSDKGetVideoAdClosure(
    private val adSettingId: String?,
    private val placementId: String?,
    private val adId: String?,
    private val adListener: FwSDK.FwAdListener?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val ad = withContext(Dispatchers.IO) {
            val metrics = FwSDK.applicationContext.resources.displayMetrics
            FwSDK.fireworkWebService.getVideoAd(
                FwSDK.clientId, "android_sdk", adSettingId ?: "", placementId ?: "", adId ?: "",
                metrics.widthPixels, metrics.heightPixels, FwSDK.headers
            ).execute().body()?.ads?.firstOrNull()
        }
        val encodedId = ad?.encodedId
        if (ad == null || encodedId.isNullOrEmpty() || ad.fileUrl.isNullOrEmpty()) {
            FwSDK.videoAd = null
            FwSDK.videoAdReceived(adListener, null)
            return
        }
        FwSDK.videoAd = Video(
            ad.id, ad.badge, ad.fileUrl, ad.vastTag, ad.engagementsUrl, ad.url, encodedId, ad.videoType,
            ad.caption, ad.variant, ad.creator, null, 0, 0, 0, 0, ad.thumbnailUrl, ad.sharesCount ?: 0, ad.isLiked,
            null, ad.actionType, ad.actionTypeTranslation, ad.actionUrl, ad.trackUrl, false, ad.posters,
            LinkedHashMap<String, Product>(), null
        )
        FwSDK.videoAdReceived(adListener, AdModel(AdType.VIDEO_AD))
    }
}
