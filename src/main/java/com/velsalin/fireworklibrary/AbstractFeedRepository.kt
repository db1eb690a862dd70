package com.velsalin.fireworklibrary

import com.velsalin.fireworklibrary.models.FeedResult
import com.velsalin.fireworklibrary.utils.Util
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Headers.Companion.toHeaders
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

// Pages of a feed, asked of the SDK's server as a GraphQL query (cursor paging).
abstract class AbstractFeedRepository<T> {
    var feedOver = false
    var nextCursorId: String? = null
    var hasNextPage = false

    protected suspend fun createAndExecuteFeedRequest(suspendable: String): FeedResult<T> =
        withContext(Dispatchers.IO) {
            val body = JSONObject().put("query", suspendable).toString()
            val request = Request.Builder()
                .url(Util.host + "/graphql")
                .headers(FwSDK.getRequestHeader().toHeaders())
                .post(body.toRequestBody("application/json".toMediaType()))
                .build()
            FwSDK.feedClient.newCall(request).execute().use { response ->
                if (!response.isSuccessful) FeedResult.Error(response.code.toString())
                else parseResponse(response.body?.string())
            }
        }

    abstract fun parseResponse(jsonString: String?): FeedResult<T>

    fun resetFeed() {
        feedOver = false
        nextCursorId = null
        hasNextPage = false
    }

    protected fun pageArguments(pageSize: Int): String =
        if (nextCursorId == null) "first: $pageSize" else "first: $pageSize, after: \"$nextCursorId\""
}
