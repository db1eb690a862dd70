/*
 * Ties a replay's optional id and url to the livestream it belongs to.
 */
package com.velsalin.fireworklibrary.livestream.data.model

data class Replay(
    val id: String? = null,
    val livestreamId: String,
    val url: String? = null,
)
