package com.velsalin.fireworklibrary.views

import androidx.fragment.app.FragmentActivity
import com.velsalin.fireworklibrary.PlaybackActivity
import com.velsalin.fireworklibrary.R
import com.velsalin.fireworklibrary.adapters.VideoFeedAdapter
import com.velsalin.fireworkplayer.FireworkExoPlayer
import org.robolectric.Shadows.shadowOf
import com.velsalin.fireworklibrary.FwSDKTestServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VideoFeedViewTest {

    @Test
    fun playlistVideosReachTheFeedView() {
        FwSDKTestServer.write("playlists/fv1.json", """{"channelId": "ch1", "videos": ["v1", "v2"]}""")
        for (id in listOf("v1", "v2")) {
            FwSDKTestServer.write("videos/$id.json", """{"id": "$id", "caption": "Video $id", "thumbnailUrl": "http://127.0.0.1/$id.jpg",
                "videoFiles": [{"format": "hevc", "width": 720, "height": 1280, "fileUrl": "http://127.0.0.1/$id.mp4"}]}""")
        }
        FwSDKTestServer.initializeSdk()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val view = VideoFeedView(activity)
        activity.setContentView(view)

        view.setPlaylist("ch1", "fv1")
        val videos = { (view.getRecyclerView()!!.adapter as VideoFeedAdapter?)?.currentList.orEmpty() }
        FwSDKTestServer.idleUntil { videos().isNotEmpty() }

        assertEquals(listOf("v1", "v2"), videos().map { it.encoded_id })
        assertEquals("http://127.0.0.1/v1.mp4", videos()[0].fileUrl)
    }

    @Test
    fun aTappedThumbnailOpensThePlayerOnThatVideo() {
        FwSDKTestServer.write("playlists/fv2.json", """{"channelId": "ch1", "videos": ["w1", "w2"]}""")
        for (id in listOf("w1", "w2")) {
            FwSDKTestServer.write("videos/$id.json", """{"id": "$id", "caption": "Video $id",
                "videoFiles": [{"format": "hevc", "width": 720, "height": 1280, "fileUrl": "http://127.0.0.1/$id.mp4"}]}""")
        }
        FwSDKTestServer.initializeSdk()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val view = VideoFeedView(activity)
        activity.setContentView(view)
        view.setPlaylist("ch1", "fv2")
        FwSDKTestServer.idleUntil { view.getRecyclerView()!!.childCount == 2 }

        view.getRecyclerView()!!.getChildAt(1).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        val playback = Robolectric.buildActivity(PlaybackActivity::class.java, intent).setup().get()
        val player = {
            playback.supportFragmentManager.fragments.filterIsInstance<FullBleedVideoViewFragment>().filter { it.isResumed }
                .map { it.playerView!!.findViewById<FireworkExoPlayer>(R.id.player).exoPlayer }
                .singleOrNull()
        }
        FwSDKTestServer.idleUntil { player() != null }

        assertEquals("http://127.0.0.1/w2.mp4", player()?.currentMediaItem?.playbackProperties?.uri.toString())
    }
}
