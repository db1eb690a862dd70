/*
 * Runs a four-step play sequence built from one encoded parameter string, alternating between the
 * IO and Main dispatchers. Each withContext call suspends until its block finishes, so the steps
 * run strictly in order. The first IO step gets the encoded parameters, the Main step gets the
 * feed reference, the second IO step gets the endpoint and feed, and the final Main step gets only
 * the feed.
 */
package com.velsalin.fireworklibrary

import com.velsalin.fireworklibrary.views.AbstractVideoFeed
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FwSDKPlayClosure(private val encodedParameters: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val videos = AtomicReference<String?>(null)
        val feed = AtomicReference<AbstractVideoFeed?>(null)
        // These starting values stay in place for later steps unless an earlier step replaces
        // them.
        val videoEndpoint = AtomicReference<String?>("")
        val order = AtomicReference<Int?>(0)
        val feedType = AtomicReference<FeedType?>(FeedType.DISCOVER)
        val feedId = AtomicReference<String?>(null)
        val sourceId = AtomicReference<String?>(null)
        // State is shared between the IO and Main steps below through the references above
        withContext(
            Dispatchers.IO,
            FwSDKPlayClosure1x1(videos, encodedParameters, videoEndpoint, feedId, order, sourceId, feedType)
        )
        withContext(Dispatchers.Main, FwSDKPlayClosure1x2(order, feed, feedType, feedId, sourceId))
        withContext(Dispatchers.IO, FwSDKPlayClosure1x3(videoEndpoint, feed))
        withContext(Dispatchers.Main, FwSDKPlayClosure1x4(feed))
    }
}
