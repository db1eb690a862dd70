/*
 * A coroutine exception handler registered under the key given to its constructor, which ignores
 * every exception passed to it.
 */
package com.velsalin.fireworklibrary.views

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class VideoFeedViewSpecialInlinedCoroutineExceptionHandlerClosure(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // no op
    }
}
