/*
 * Keeps event type names as compile-time string constants, so callers can compare a type string
 * against a named value; const val lets the compiler inline each string where it is used.
 */
package com.velsalin.fireworklibrary.chat.api.model

object EventType {

    /**
     * Each value is its constant's name in lower case, and many names come in pairs such as
     * enable/disable, pin/unpin and highlight/unhighlight.
     */
    const val ENABLE_ENTITY = "enable_entity"
    const val DISABLE_ENTITY = "disable_entity"
    const val JOIN_REPLY = "join_reply"
    const val UPDATE_LIVE_STREAM = "update_live_stream"
    const val START_LIVE_STREAM = "start_live_stream"
    const val COMPLETE_LIVE_STREAM = "complete_live_stream"
    const val PAUSE_LIVE_STREAM = "pause_live_stream"
    const val RESUME_LIVE_STREAM = "resume_live_stream"
    const val CONNECT = "connect"
    const val LEAVE = "leave"
    const val HIGHLIGHT_ENTITY = "highlight_entity"
    const val UNHIGHLIGHT_ENTITY = "unhighlight_entity"
    const val PIN_MESSAGE = "pin_message"
    const val UNPIN_MESSAGE = "unpin_message"
    const val UPDATE_USERNAME = "update_username"
    const val UPDATE_USERNAME_OK = "update_username_ok"
    const val UPDATE_USERNAME_ERROR = "update_username_error"
    const val HEART = "heart"
    const val HEART_BATCH = "heart_batch"
    const val JOIN_BATCH = "join_batch"
    const val MESSAGE = "message"

}
