package com.velsalin.fireworklibrary.utils

import com.velsalin.fireworklibrary.livestream.api.model.InsightsDto
import com.velsalin.fireworklibrary.livestream.data.model.Insights

internal class InsightsMapper : Mapper<InsightsDto, Insights> {
    override fun map(input: InsightsDto) = Insights(
        input.addToCartCount, input.currentViewerCount, input.durationInMinutes, input.durationInSeconds,
        input.heartCount, input.livestreamId, input.messagesCount, input.peakConcurrentViewers,
        input.numberOfShares, input.viewersCount
    )
}
