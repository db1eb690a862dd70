/*
 * Posts a VAST ad request body to the web service on the IO dispatcher and turns the first
 * returned ad into a Video. It stores that Video in FwSDK.videoAd and tells the listener a video
 * ad arrived. Every other outcome clears FwSDK.videoAd and reports null to the listener. These
 * outcomes are a thrown call, a non-2xx response, a missing or empty ad list, or an ad lacking a
 * required field.
 */
package com.velsalin.fireworklibrary

import com.velsalin.fireworkadsservice.models.AdType
import com.velsalin.fireworklibrary.data.Product
import com.velsalin.fireworklibrary.models.AdModel
import com.velsalin.fireworklibrary.models.VastAds
import com.velsalin.fireworklibrary.models.Video
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

internal class FwSDKPostVastAdClosure(
    private val body: String,
    private val adListener: FwSDK.FwAdListener?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            // The call uses execute(), which blocks until the response arrives, so it must run on
            // IO. runCatching sends any exception it throws to onFailure instead of letting it
            // escape.
            kotlin.runCatching {
                FwSDK.fireworkWebService.postVastAdToService(body).execute()
            }.onSuccess { response: Response<VastAds> ->
                if (response.isSuccessful) {
                    // Only the first ad is used. A null body, null ads or an empty list falls
                    // through to the run branch.
                    response.body()?.ads?.firstOrNull()?.let {
                        // An ad is accepted only if id, fileUrl and encodedId are all non-null and
                        // non-empty.
                        if (!it.id.isNullOrEmpty() && !it.fileUrl.isNullOrEmpty() && !it.encodedId.isNullOrEmpty()) {
                            // Fields the VAST ad does not provide are filled with null, zero
                            // counts, false and an empty product map.
                            val adModel = Video(
                                it.id,
                                it.badge,
                                it.fileUrl,
                                it.vastTag,
                                it.engagementsUrl,
                                it.url,
                                it.encodedId,
                                it.videoType,
                                it.caption,
                                it.variant,
                                it.creator,
                                null,
                                0,
                                0,
                                0,
                                0,
                                it.thumbnailUrl,
                                0,
                                null,
                                null,
                                it.actionType,
                                it.actionTypeTranslation,
                                it.actionUrl,
                                it.trackUrl,
                                false,
                                it.posters,
                                LinkedHashMap<String, Product>(),
                                null
                            )
                            // The ad is stored before the listener is called, so the listener can
                            // already read FwSDK.videoAd.
                            FwSDK.videoAd = adModel
                            FwSDK.videoAdReceived(adListener, AdModel(AdType.VIDEO_AD))
                        } else {
                            FwSDK.videoAd = null
                            FwSDK.videoAdReceived(adListener, null)
                        }
                    } ?: run {
                        FwSDK.videoAd = null
                        FwSDK.videoAdReceived(adListener, null)
                    }
                } else {
                    FwSDK.videoAd = null
                    FwSDK.videoAdReceived(adListener, null)
                }
            }.onFailure {
                FwSDK.videoAd = null
                FwSDK.videoAdReceived(adListener, null)
            }
        }
    }
}
