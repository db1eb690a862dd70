/*
 * Pairs an event type string with a key-value payload map that may be null.
 */
package com.velsalin.fireworklibrary.chat.api.model

data class WebsocketEvent(val eventType: String, val payload: Map<String, Any>?)
