/*
 * Hands a received ad model to the listener on the Main dispatcher, so the callback runs on the
 * main thread; a null listener makes this a no-op.
 */
package com.velsalin.fireworklibrary

import com.velsalin.fireworklibrary.models.AdModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FwSDKVideoAdReceivedClosure(
    private val adListener: FwSDK.FwAdListener?,
    private val adModel: AdModel?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main){
            adListener?.adReceived(adModel)
        }
    }
}
