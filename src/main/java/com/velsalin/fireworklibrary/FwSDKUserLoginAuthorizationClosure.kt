/*
 * Performs login authorization in two steps: the step built from code runs on the IO dispatcher,
 * then its follow-up runs on Main; an Exception from either step goes to the failure step on Main.
 */
package com.velsalin.fireworklibrary

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FwSDKUserLoginAuthorizationClosure(private val code: String) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try{
            // Any exception raised by this read also reaches the failure step.
            FwSDK.applicationContext
            withContext(Dispatchers.IO, FwSDKUserLoginAuthorizationClosure1x1x1(code))
            withContext(Dispatchers.Main, FwSDKUserLoginAuthorizationClosure1x1x2())
        }
        catch (e:Exception){
            withContext(Dispatchers.Main, FwSDKUserLoginAuthorizationClosure1x2())
        }
    }
}
