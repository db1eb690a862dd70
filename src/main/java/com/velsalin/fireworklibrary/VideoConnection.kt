package com.velsalin.fireworklibrary

import com.velsalin.fireworklibrary.models.FeedResult
import com.velsalin.fireworklibrary.models.Video
import org.json.JSONObject

// The fields asked for each page of videos: what getVideo (Helper.kt) reads from a node.
internal const val VIDEO_CONNECTION_FIELDS = """{ pageInfo { hasNextPage endCursor } edges { node { id badge caption duration engagementUrl revealType thumbnailUrl videoType viewsCount webShareUrl creator { id name username avatarUrl } videoFiles { format width height fileUrl } videoPosters { id format url } callToAction { type typeTranslation url trackUrl } } } }"""

/** Reads one page of `data.<root>.videosConnection` into the repository's cursor and a feed result. */
internal fun parseVideoConnection(repository: AbstractFeedRepository<Video>, jsonString: String?, root: String): FeedResult<Video> {
    if (jsonString.isNullOrEmpty()) return FeedResult.Error("")
    val connection = JSONObject(jsonString).getJSONObject("data").getJSONObject(root).getJSONObject("videosConnection")
    val pageInfo = connection.getJSONObject("pageInfo")
    repository.hasNextPage = pageInfo.optBoolean("hasNextPage")
    repository.nextCursorId = if (pageInfo.isNull("endCursor")) null else pageInfo.optString("endCursor")
    repository.feedOver = !repository.hasNextPage
    val edges = connection.getJSONArray("edges")
    if (edges.length() == 0 && repository.feedOver) return FeedResult.FeedOver
    return FeedResult.Feed((0 until edges.length()).map { getVideo(edges.getJSONObject(it).getJSONObject("node")) })
}
