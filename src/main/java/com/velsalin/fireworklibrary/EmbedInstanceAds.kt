package com.velsalin.fireworklibrary

import com.velsalin.fireworklibrary.models.AdModel
import com.velsalin.fireworklibrary.views.ChannelVideoFeed
import com.velsalin.fireworklibrary.views.PlaylistVideoFeed

// The ad steps EmbedInstance runs in its coroutines: the feed's ad configuration, and the FWAI/IMA ad of a tag.

internal suspend fun checkAdConfigChannelFeed(videoFeed: ChannelVideoFeed, embedInstance: EmbedInstance) {
    embedInstance.adConfig = AdConfigFactory.getAdConfigForChannel(videoFeed.channelId)
}

internal suspend fun checkAdConfigPlaylistFeed(videoFeed: PlaylistVideoFeed, embedInstance: EmbedInstance) {
    embedInstance.adConfig = AdConfigFactory.getAdConfigForPlaylist(videoFeed.playlistId)
}

internal fun getAndQueueAdFwai(
    adTagUrl: String, embedInstance: EmbedInstance, placementId: String, adTags: ArrayList<AdTag>, index: Int
) {
    FwSDK.getVastAd(adTagUrl, queueOrNext(embedInstance, placementId, adTags, index), 5)
}

internal suspend fun getAndQueueAdIma(
    adTagUrl: String, embedInstance: EmbedInstance, placementId: String, adTags: ArrayList<AdTag>, index: Int
) {
    queueOrNext(embedInstance, placementId, adTags, index).adReceived(FwSDK.getImaAd(adTagUrl))
}

private fun queueOrNext(embedInstance: EmbedInstance, placementId: String, adTags: ArrayList<AdTag>, index: Int) =
    object : FwSDK.FwAdListener {
        override fun adReceived(ad: AdModel?) {
            ad?.let { embedInstance.adEmitter?.onNext(it) }
                ?: embedInstance.getAndQueueAd(placementId, adTags, index + 1)
        }
    }
