/*
 * Copies the id, livestream id and url of a ReplayDto unchanged into a Replay.
 */
package com.velsalin.fireworklibrary.utils

import com.velsalin.fireworklibrary.livestream.api.model.ReplayDto
import com.velsalin.fireworklibrary.livestream.data.model.Replay

internal class ReplayMapper: Mapper<ReplayDto, Replay> {
    override fun map(input: ReplayDto) = Replay(
            id = input.id,
            livestreamId = input.livestreamId,
            url = input.url
    )
}
