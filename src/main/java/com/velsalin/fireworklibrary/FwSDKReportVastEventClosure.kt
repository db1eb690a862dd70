/*
 * Sends one VAST tracking request to the given URL with the SDK request header, running the
 * synchronous execute() on the IO dispatcher and ignoring its result.
 */
package com.velsalin.fireworklibrary

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FwSDKReportVastEventClosure(private val url: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) { FwSDK.pixelWebService.reportVastEvent(url, FwSDK.requestHeader).execute() }
    }
}
