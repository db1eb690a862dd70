/*
 * Stamps both client times on the given segment JSON, then posts it through the pixel web service
 * on the IO dispatcher.
 */
package com.velsalin.fireworklibrary

import com.velsalin.fireworklibrary.utils.Util
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class FwSDKReportPlaySegmentEventClosure(private val segmentObject: JSONObject) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            // The caller's JSONObject is changed in place, so it keeps these fields.
            segmentObject.put("client_event_time", Util.nowTimeISOLocal)
            segmentObject.put("client_upload_time", Util.nowTimeISOLocal)

            // An empty URL leaves the object stamped but sends nothing.
            if (Key.PLAY_SEGMENTS_URL.isNotEmpty()) {
                FwSDK.pixelWebService.playSegments(segmentObject.toString(), FwSDK.headers)
            }
        }
    }
}
