package com.velsalin.fireworklibrary

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import android.app.Activity
import com.velsalin.fireworklibrary.views.FeedFactory
import com.velsalin.fireworklibrary.views.PlaylistVideoFeed
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.velsalin.fireworklibrary.api.FireworkRepository
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FwSDKTest {

    @Test
    fun initializeAuthorizesTheClientWithTheServer() {
        FwSDKTestServer.initializeSdk()

        assertEquals(listOf(SdkStatus.Initialized), FwSDKTestServer.statuses)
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
    fun playOpensThePlayerOnThePlaylistFeed() {
        FwSDKTestServer.initializeSdk()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        FwSDK.play(activity, 5001, FeedType.PLAYLIST, "ch1", "pl1")

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(PlaybackActivity::class.java.name, intent.component?.className)
        assertEquals(5001, intent.getIntExtra("feed_id", 0))
        assertEquals("pl1", (FeedFactory.getVideoFeed(5001) as PlaylistVideoFeed).playlistId)
    }
}
