/*
 * Suspend function object that asks the helper for the pixel VAST of the video's encoded_id,
 * passing the helper's own dataMap.
 */
package com.velsalin.fireworklibrary.views

import com.velsalin.fireworklibrary.models.Video

import kotlinx.coroutines.CoroutineScope

internal class EventReportingHelperPrepareClosure3(private val helper: EventReportingHelper, private val video: Video) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        helper.getPixelVast(video.encoded_id, helper.dataMap)
    }
}
