/*
 * String keys for chat status values, the channel topic prefix and the join parameter name.
 */
package com.velsalin.fireworklibrary.chat

object ChatConst {
    const val OK = "ok"
    const val ERROR = "error"
    const val LIVE_STREAM = "live_stream"
    const val USERNAME = "username"
}
