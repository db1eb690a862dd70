package com.velsalin.fireworklibrary.views

import com.velsalin.fireworklibrary.FwSDKTestServer
import com.velsalin.fireworklibrary.models.FeedResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlaylistVideoFeedTest {

    @Test
    fun pagesFollowTheCursorUntilTheFeedIsOver() {
        FwSDKTestServer.initializeSdk()
        FwSDKTestServer.write("playlists/pl3.json", """{"channelId": "ch3", "videos": ["a", "b", "c"]}""")
        for (id in listOf("a", "b", "c")) FwSDKTestServer.write("videos/$id.json", """{"id": "$id"}""")
        val feed = PlaylistVideoFeed(3001, "ch3", "pl3")

        val ids = runBlocking {
            listOf(feed.getFeed(2), feed.getFeed(2)).map { (it as FeedResult.Feed).feed.map { v -> v.encoded_id } }
        }

        assertEquals(listOf(listOf("a", "b"), listOf("a", "b", "c")), ids)
        assertEquals(FeedResult.FeedOver, runBlocking { feed.getFeed(2) })
    }

    @Test
    fun aPlaylistOfAnotherChannelIsAnError() {
        FwSDKTestServer.initializeSdk()
        FwSDKTestServer.write("playlists/pl4.json", """{"channelId": "ch4", "videos": []}""")

        val result = runBlocking { PlaylistVideoFeed(3002, "other", "pl4").getFeed(2) }

        assertTrue(result is FeedResult.Error)
    }
}
