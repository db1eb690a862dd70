package com.velsalin.fireworklibrary

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import android.app.Activity
import com.URApplication
import com.velsalin.fireworkplayer.FireworkExoPlayer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.velsalin.fireworklibrary.api.FireworkRepository
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FwSDKTest {

    @Test
    fun theAppsStartAuthorizesTheClientWithTheServer() {
        FwSDKTestServer.initializeSdk()

        assertEquals(true, URApplication.fwInitialized.value)
        assertTrue(FwSDK.userId.startsWith("guest-"))
    }

    @Test
    fun theServerRefusesAnUnknownClientId() {
        FwSDKTestServer.initializeSdk()

        val error = runCatching {
            FireworkRepository.authorize(FwSDKTestServer.server.baseUrl("video") + "oauth/token", "OTHER_CLIENT_ID", "guest", null)
        }.exceptionOrNull()

        assertEquals("{\"error\":401}", error?.message)
    }

    @Test
    fun playOpensThePlayerOnThePlaylistsVideo() {
        FwSDKTestServer.write("playlists/pl7.json", """{"channelId": "ch1", "videos": ["v7"]}""")
        FwSDKTestServer.write("videos/v7.json", """{"id": "v7", "caption": "Video v7",
            "videoFiles": [{"format": "hevc", "width": 720, "height": 1280, "fileUrl": "http://127.0.0.1/v7.mp4"}]}""")
        FwSDKTestServer.initializeSdk()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        FwSDK.play(activity, 5001, FeedType.PLAYLIST, "ch1", "pl7")
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(PlaybackActivity::class.java.name, intent.component?.className)
        val playback = Robolectric.buildActivity(PlaybackActivity::class.java, intent).setup().get()
        val player = { playback.findViewById<FireworkExoPlayer>(R.id.player)?.exoPlayer }
        FwSDKTestServer.idleUntil { player() != null }

        assertEquals("http://127.0.0.1/v7.mp4", player()?.currentMediaItem?.playbackProperties?.uri.toString())
    }
}
