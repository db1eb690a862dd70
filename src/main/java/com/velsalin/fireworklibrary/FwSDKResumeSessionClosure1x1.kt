/*
 * Records a session-resume visitor event through FwSDK.prepareVisitorEvents, with no embed
 * instance or properties.
 */
package com.velsalin.fireworklibrary

import kotlinx.coroutines.CoroutineScope

internal class FwSDKResumeSessionClosure1x1 : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        FwSDK.prepareVisitorEvents("session:session_resume", null, null)
    }
}
