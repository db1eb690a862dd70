/*
 * Prepares a "system:activate_app" visitor event on the IO dispatcher and passes null for both
 * remaining arguments.
 */
package com.velsalin.fireworklibrary

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FwSDKProcessAppForegroundedClosure : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            FwSDK.prepareVisitorEvents("system:activate_app", null, null)
        }
    }
}
