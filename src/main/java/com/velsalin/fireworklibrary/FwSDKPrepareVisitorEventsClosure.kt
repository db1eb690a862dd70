/*
 * Reports an app-launch visitor event with the given field map. It switches to the IO dispatcher
 * so the report does not run on the caller's thread.
 */
package com.velsalin.fireworklibrary

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FwSDKPrepareVisitorEventsClosure(
    private val appLaunchFieldMap: Map<String, String>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            VisitorEvents.reportAppLaunchEvent(appLaunchFieldMap)
        }
    }
}
