/*
 * Wraps the text field of a raw map in a PinnedMessage. A missing or non-string text throws on the
 * cast.
 */
package com.velsalin.fireworklibrary.utils

import com.velsalin.fireworklibrary.data.model.PinnedMessage

internal class PinnedMessageMapper: Mapper<Map<String, Any>, PinnedMessage> {

    override fun map(input: Map<String, Any>) = PinnedMessage(
        text = input["text"] as String
    )
}
