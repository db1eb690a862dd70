/*
 * Moves one visitor-event report onto the IO dispatcher, off the caller's thread, passing the
 * event type, the nullable embed instance and the nullable properties through unchanged.
 */
package com.velsalin.fireworklibrary

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class FwSDKReportVisitorEventClosure(
    private val eventType: String,
    private val embedInstance: EmbedInstance?,
    private val eventProperties: JSONObject?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            VisitorEvents.reportVisitorEvent(eventType, embedInstance, eventProperties)
        }
    }
}
