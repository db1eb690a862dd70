package com.velsalin.fireworklibrary.views

import com.velsalin.fireworklibrary.FwSDKTestServer
import com.velsalin.fireworklibrary.models.FeedResult
import com.velsalin.fireworklibrary.models.PlaylistItem
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlaylistGroupFeedTest {

    @Test
    fun aGroupListsItsPlaylists() {
        FwSDKTestServer.initializeSdk()
        for (id in listOf("gp1", "gp2")) {
            FwSDKTestServer.write("playlists/$id.json", """{"channelId": "ch5", "name": "List $id", "thumbnailUrl": "http://127.0.0.1/$id.jpg", "videos": []}""")
        }
        FwSDKTestServer.write("playlist_groups/g1.json",
            """{"id": 7, "name": "Looks", "description": "Spring looks", "channelId": "ch5", "playlists": ["gp1", "gp2"]}""")
        val feed = PlaylistGroupFeed(4001, "g1")

        val result = runBlocking { feed.getFeed(20) } as FeedResult.Feed<*>

        assertEquals(listOf("List gp1", "List gp2"), result.feed.map { (it as PlaylistItem).name })
        assertEquals(listOf("Looks", "ch5"), listOf(feed.name, feed.channelId))
    }
}
