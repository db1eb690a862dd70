package com.velsalin.fireworklibrary.utils

import com.velsalin.fireworklibrary.livestream.api.model.LivestreamDto
import com.velsalin.fireworklibrary.livestream.data.model.Livestream
import com.velsalin.fireworklibrary.models.LiveStreamStatus

// A live stream's details as the server sends them -> the player's live stream.
internal class LivestreamMapper(
    private val productMapper: ProductMapper,
    private val entityMapper: EntityMapper,
    private val replayMapper: ReplayMapper,
    private val insightsMapper: InsightsMapper
) : Mapper<LivestreamDto, Livestream> {

    override fun map(input: LivestreamDto): Livestream {
        val replay = replayMapper.map(input.replay)
        return Livestream(
            chatEnabled = input.chatEnabled,
            disableEntities = input.disabledEntities?.let { entityMapper.map(it) },
            eventName = input.eventName,
            hostUserName = input.hostUserName,
            playbackUrl = input.playbackUrl,
            highlightEntity = input.highlightedEntity?.let { entityMapper.map(it) },
            pinnedMessage = input.pinnedMessage?.message,
            insights = insightsMapper.map(input.insights),
            replayEnabled = input.replayEnabled,
            status = LiveStreamStatus.getLiveStreamStatus(input.status),
            videoId = input.videoId,
            viewersCountEnabled = input.viewersCountEnabled,
            webShareUrl = input.webShareUrl,
            replay = if (replay.url == null && input.replayUrl != null) replay.copy(url = input.replayUrl) else replay,
            products = getProductMap(productMapper.map(input.products)),
            livestreamId = replay.livestreamId
        )
    }
}
