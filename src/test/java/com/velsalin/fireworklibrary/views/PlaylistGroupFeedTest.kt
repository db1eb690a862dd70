package com.velsalin.fireworklibrary.views

import android.view.ViewGroup
import com.pritalia.AppScreens
import com.pritalia.TestViews
import com.velsalin.fireworklibrary.FwSDKTestServer
import com.velsalin.fireworklibrary.models.FeedResult
import com.velsalin.fireworklibrary.models.PlaylistItem
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlaylistGroupFeedTest {

    companion object {
        @JvmField
        @ClassRule
        val SERVERS: ExternalResource = AppScreens.servers("home")
    }

    private fun writeGroup(groupId: String, playlistIds: List<String>) {
        for (id in playlistIds) {
            FwSDKTestServer.write("playlists/$id.json", """{"channelId": "ch5", "name": "List $id", "thumbnailUrl": "http://127.0.0.1/$id.jpg", "videos": []}""")
        }
        FwSDKTestServer.write("playlist_groups/$groupId.json",
            """{"id": 7, "name": "Looks", "description": "Spring looks", "channelId": "ch5", "playlists": ${playlistIds.map { "\"$it\"" }}}""")
    }

    @Test
    fun aGroupListsItsPlaylists() {
        FwSDKTestServer.initializeSdk()
        writeGroup("g1", listOf("gp1", "gp2"))
        val feed = PlaylistGroupFeed(4001, "g1")

        val result = runBlocking { feed.getFeed(20) } as FeedResult.Feed<*>

        assertEquals(listOf("List gp1", "List gp2"), result.feed.map { (it as PlaylistItem).name })
        assertEquals(listOf("Looks", "ch5"), listOf(feed.name, feed.channelId))
    }

    @Test
    fun aGroupFeedViewInTheAppShowsTheGroupsPlaylists() {
        FwSDKTestServer.initializeSdk()
        writeGroup("g2", listOf("gp3", "gp4"))
        val container = AppScreens.open(null)
        val view = PlaylistGroupFeedView(container)
        container.addContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        view.setPlaylistGroupId("g2")
        AppScreens.waitUntil { view.getRecyclerView()!!.adapter?.itemCount == 2 }

        assertTrue(TestViews.texts(view).containsAll(listOf("List gp3", "List gp4")))
    }
}
