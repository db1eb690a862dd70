/*
 * Runs as a coroutine body that refreshes the access token in an endless loop, sleeping afterDelay
 * seconds between attempts. The three atomic references are shared state: a successful response
 * replaces the token and the delay, while each failure raises the retry count. Success reports
 * authorization on the main thread, and too many failures set the SDK status and end the
 * coroutine.
 */
package com.velsalin.fireworklibrary

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class FwSDKRefreshAccessTokenClosure2(
    private val afterDelay: AtomicReference<Int?>,
    private val token: AtomicReference<String?>,
    private val retryCounts: AtomicReference<Int?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The first wait uses the caller's initial delay, which must be non-null or !! throws.
        delay(1000L * afterDelay.get()!!) // Delay the first time.
        while (true) {
            val element = token.get()
            // A null token skips the request but the loop still waits and tries again.
            if (element != null) {
                val response = FwSDK.getToken(element)
                // Only 200 and 201 count as success, and any other code takes the retry branch.
                if (response.first == 200 || response.first == 201) {
                    val parseResponse = FwSDK.parseResponse(JSONObject(response.second as String))
                    token.set(parseResponse.first)
                    afterDelay.set(parseResponse.second as Int) // To update the new after.
                    withContext(Dispatchers.Main) {
                        FwSDK.communicatedAuthorizationStatus(FwSDK.map, true)
                    }
                } else {
                    // Token request failed.
                    if (retryCounts.get()!! > 5) {
                        // With the count starting at 0, the seventh failure gets here (6 > 5).
                        FwSDK.updateSdkStatus(SdkStatus.RefreshTokenFailed, response.second.toString())
                        return
                    } else {
                        // After a failure the next try comes one second later instead of the
                        // server's interval.
                        afterDelay.set(1) // reset the delay
                        retryCounts.set(retryCounts.get()!! + 1)
                    }
                }
            }
            // A delay of 3600 waits one hour before the next refresh.
            delay(1000L * afterDelay.get()!!)
        }
    }
}
