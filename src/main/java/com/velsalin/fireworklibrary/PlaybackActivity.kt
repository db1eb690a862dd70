package com.velsalin.fireworklibrary

import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.velsalin.fireworklibrary.views.FeedFactory

// The SDK's full-screen player: plays the videos of the feed given by "feed_id", from "poisition" on.
class PlaybackActivity : FragmentActivity() {

    private var player: SimpleExoPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val feedId = intent.getIntExtra("feed_id", 0)
        val position = intent.getIntExtra("poisition", 0)
        val videos = FeedFactory.getVideoFeed(feedId)?.feedItems.orEmpty()
        val playerView = PlayerView(this)
        setContentView(playerView)
        val exoPlayer = SimpleExoPlayer.Builder(this).build()
        videos.drop(position).mapNotNull { it.fileUrl?.takeIf { url -> url.isNotEmpty() } }
            .forEach { exoPlayer.addMediaItem(MediaItem.fromUri(Uri.parse(it))) }
        exoPlayer.volume = if (VideoPlayerProperties.launchPlayerWithMute) 0f else 1f
        exoPlayer.pauseAtEndOfMediaItems = !VideoPlayerProperties.autoPlayOnComplete
        playerView.player = exoPlayer
        player = exoPlayer
        exoPlayer.prepare()
        exoPlayer.playWhenReady = true
        videos.getOrNull(position)?.let { FwSDK.getEmbedInstance(feedId).nowPlaying(position, it) }
    }

    override fun onDestroy() {
        player?.release()
        player = null
        super.onDestroy()
    }
}
