/*
 * Fetches the video named by the shared encoded id, attaches its product map when that lookup
 * succeeds, and inserts the video at the front of the shared feed. An empty id skips the whole
 * step. A failed product call is only logged, while a failed video call propagates.
 */
package com.velsalin.fireworklibrary

import android.util.Log

import com.velsalin.fireworklibrary.utils.ProductImageMapper
import com.velsalin.fireworklibrary.utils.ProductMapper
import com.velsalin.fireworklibrary.utils.ProductUnitMapper
import com.velsalin.fireworklibrary.utils.getProductMap
import com.velsalin.fireworklibrary.views.AbstractVideoFeed

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope

import org.json.JSONObject

// Prepends the requested video (and its products, best-effort) as the first feed item.
internal class FwSDKPlayClosure1x3(
    private val encodedId: AtomicReference<String?>,
    private val videoFeed: AtomicReference<AbstractVideoFeed?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null id throws through the assertion. An empty id returns without touching the feed.
        if (encodedId.get()!!.isEmpty()) return
        val videoResponse = FwSDK.fireworkWebService.getVideo(encodedId.get()!!, FwSDK.getRequestHeader())
        val video = getVideo(JSONObject(videoResponse))
        try {
            val productMapper = ProductMapper(ProductImageMapper(), ProductUnitMapper())
            val response = FwSDK.fireworkWebService
                .getProductDetails(encodedId.get()!!, FwSDK.getRequestHeader())
            // The raw details are mapped into product objects first, then keyed into the map that
            // is assigned to the video.
            val productMap = getProductMap(productMapper.map(response))
            video.products = productMap
        } catch (e: Exception) {
            Log.v("ProductLog", e.toString())
        }

        // Index 0 makes this video the first item. Nothing is inserted if the feed reference is
        // empty.
        videoFeed.get()?.insertFeedItemAtIndex(0, video)
    }
}
