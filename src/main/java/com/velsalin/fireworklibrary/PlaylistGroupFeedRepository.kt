/*
 * Pages through a playlist group's playlists by building query text and parsing each JSON response
 * into PlaylistItems. getFeed picks either the first page or a follow-up page from the saved
 * cursor. parseResponse then stores the next cursor, the feed-over flag and the group's name, id,
 * description and creator id for later calls. Once the feed is marked over, getFeed returns
 * FeedOver without building a request.
 */
package com.velsalin.fireworklibrary

import com.velsalin.fireworklibrary.models.FeedResult
import com.velsalin.fireworklibrary.models.PlaylistItem
import org.json.JSONObject

class PlaylistGroupFeedRepository : AbstractFeedRepository<PlaylistItem>() {
    /**
     * These group fields are overwritten from each parsed page.
     */
    var name: String? = null
    var id: Int = 0
    var description: String? = null
    var channelId: String? = null

    internal suspend fun getFeed(groupId: String, pageSize: Int = 20): FeedResult<PlaylistItem> {
        if (feedOver) return FeedResult.FeedOver

        // Example: pageSize 20 with cursor abc yields first: 20, after : "abc"; with no cursor it
        // is only first: 20.
        if (nextCursorId == null) {
            return createFeed(
                groupId = groupId,
                pageSize = pageSize,
                firstAndParam = "first: $pageSize"
            )
        } else {
            return createFeed(
                groupId = groupId,
                pageSize = pageSize,
                firstAndParam = "first: $pageSize, after : \"$nextCursorId\""
            )
        }
    }

    private suspend fun createFeed(
        groupId: String,
        pageSize: Int = 20,
        firstAndParam: String
    ) = createAndExecuteFeedRequest(
        suspendable = """{ 
  playlistGroup(id: "$groupId") {
    ... on PlaylistGroup {
      creator {
        id
        avatarUrl
        followersCount
      }
      description
      id
      name
      
      playlistsConnection ($firstAndParam) {
        pageInfo {
          hasNextPage
          endCursor
        }
        
        edges { 
          
          node {            
            id
            name
            thumbnailUrl
          }
        }
      }
      
    }
    ... on PlaylistGroupNotFoundError {
      message
    }
  }
}
    """.trimIndent())

    override fun parseResponse(jsonString: String?): FeedResult<PlaylistItem> {
        // A null or empty body becomes an Error with an empty message.
        if (jsonString.isNullOrEmpty()) return FeedResult.Error("")
        val jsonObject = JSONObject(jsonString).getJSONObject("data")
        val playlistGroup = jsonObject.getJSONObject("playlistGroup")
        name = playlistGroup.getString("name")
        id = playlistGroup.getInt("id")
        description = playlistGroup.getString("description")
        channelId = playlistGroup.getJSONObject("creator").getString("id")
        val playlistsConnection = playlistGroup.getJSONObject("playlistsConnection")
        val edges = playlistsConnection.getJSONArray("edges")
        val length = edges.length()
        val pageInfo = playlistsConnection.getJSONObject("pageInfo")
        // optString turns a JSON null cursor into the text "null", which is why the feed-over test
        // compares against that string.
        nextCursorId = pageInfo.optString("endCursor")
        hasNextPage = pageInfo.optBoolean("hasNextPage")
        feedOver = (nextCursorId == null || nextCursorId == "null")

        // A last page that still has edges is returned as a Feed, and the following getFeed call
        // then returns FeedOver.
        if (feedOver && edges.length() <= 0) return FeedResult.FeedOver

        val toList = mutableListOf<PlaylistItem>()


        // The guard is needed because a do-while runs its body once before testing.
        if (length > 0) {
            var i = 0
            do {
                val jsonObject = edges.getJSONObject(i++).getJSONObject("node")
                toList += PlaylistItem(
                    jsonObject.getString("id"),
                    jsonObject.getString("name"),
                    jsonObject.getString("thumbnailUrl")
                )
            } while (i < length)
        }

        return FeedResult.Feed(toList)
    }
}
