/*
 * Fetches video feeds through a Retrofit service and publishes each outcome into one shared
 * LiveData, next to blocking token requests and fire-and-forget event reports. The three getters
 * first check the cached feed in vf. If it holds videos they republish it; otherwise they post
 * Loading, enqueue a call, and on reply post either the new feed or Error. Each successful reply
 * appends the returned encoded ids to the shared comma-separated ids buffer and to videoSet, with
 * loadNext skipping ids already seen. loadNext and getFeedForCategory send that buffer back, so
 * earlier fetches shape later requests.
 */
package com.velsalin.fireworklibrary.api

import android.os.Handler
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.velsalin.fireworklibrary.FwSDK
import com.velsalin.fireworklibrary.models.Paging
import com.velsalin.fireworklibrary.models.Video
import com.velsalin.fireworklibrary.models.VideoFeed
import com.velsalin.fireworklibrary.models.VideoFeedResult
import com.velsalin.fireworklibrary.utils.Util

import java.net.HttpURLConnection
import java.net.URL
import java.util.ArrayList
import java.util.HashSet

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds per-instance feed state; all fetch methods write to the same feedLiveData, so when calls
 * overlap the last callback to run decides what observers see.
 */
class FireworkRepository {
    /**
     * Created on first access; the three getters all return this same object, so an observer of
     * any of them also sees results of loadNext and the other getters.
     */
    val feedLiveData: MutableLiveData<VideoFeedResult> by lazy {
        MutableLiveData<VideoFeedResult>()
    }
    /**
     * Comma-separated encoded ids of the videos received so far, kept without a trailing comma
     * between calls; for example, after replies [a, b] and [c] it reads a,b,c.
     */
    var ids = StringBuffer()

    /**
     * Cached feed checked by the three getters; replies never update it and only setFeed changes
     * its videos, so until setFeed gives it a non-empty list every getter call goes to the
     * network.
     */
    val vf = VideoFeedResult.VF(VideoFeed(Paging(""), ArrayList<Video>()))

    /**
     * Ids seen so far; loadNext uses it to keep repeats out of ids, while the getters add to it
     * without checking.
     */
    val videoSet = HashSet<String>()

    /**
     * Replaces the cached list; a non-empty list makes getFeed, getServerFeed and non-refresh
     * category requests answer from the cache with no request.
     */
    fun setFeed(videos: ArrayList<Video>) {
        vf.videoFeed.videos = videos;
    }

    fun getFeed(headers: HashMap<String, String>, fireworkWebService: FireworkWebService,
                page_size:Int,
                embedInstanceId:String
    ): LiveData<VideoFeedResult> {
        // With cached videos the cached feed is posted synchronously and no call is made; an empty
        // list falls through to a fetch.
        if (vf?.videoFeed?.videos?.isEmpty() == false) {
            feedLiveData.value = vf
            return feedLiveData
        } else {
            // Loading is posted before the call, so the returned LiveData holds Loading until the
            // callback runs.
            feedLiveData.value = VideoFeedResult.Loading
            fireworkWebService.getVideoFeed(headers,page_size,embedInstanceId,FwSDK.publisherClientId)
                .enqueue(object : Callback<VideoFeed> {
                    override fun onFailure(
                        call: retrofit2.Call<VideoFeed>,
                        t: Throwable
                    ) {

                        // When the current value is a feed, Error is posted and that feed is
                        // restored 5 ms later, so observers get an error signal and then the list
                        // again; since Loading was posted above, the value is a feed here only if
                        // another fetch posted one meanwhile.
                        if(feedLiveData.value is VideoFeedResult.VF){
                            val result = feedLiveData.value
                            feedLiveData.value = VideoFeedResult.Error
                            // Handler() binds to the current thread's Looper; Retrofit on Android
                            // calls back on the main thread, which LiveData.setValue also
                            // requires.
                            Handler().postDelayed({
                                feedLiveData.value = result
                            }, 5)
                        }else
                            feedLiveData.value = VideoFeedResult.Error
                    }

                    override fun onResponse(
                        call: retrofit2.Call<VideoFeed>,
                        response: Response<VideoFeed>
                    ) {

                        val responseResult = response.body()
                        // A reply with no body, as Retrofit gives for a non-2xx response, posts
                        // Error and the let below does nothing.
                        if (responseResult == null) feedLiveData.value = VideoFeedResult.Error
                        responseResult?.let { feedmodel ->
                            if (ids.isNotEmpty()) {
                                ids.append(",")
                            }
                            // Trace: with ids a,b and reply [c, d], the buffer becomes a,b, then
                            // a,b,c,d, and the trim below leaves a,b,c,d; a reply with no videos
                            // adds only the comma, which the trim removes again.
                            for (video in feedmodel.videos) {
                                ids.append(video.encoded_id)
                                ids.append(",")
                                videoSet.add(video.encoded_id)
                            }
                            // Drop the trailing separator
                            if (ids.isNotEmpty() && ids.toString().toCharArray()[ids.length - 1] == ',')
                                ids.setLength(ids.length - 1)

                            // Observers get the reply's feed, but it is not stored in vf.
                            feedLiveData.value = VideoFeedResult.VF(feedmodel)
                        }
                    }
                })

            // Returns before the callback has run.
            return feedLiveData
        }

    }


    /**
     * Same as the overload below with refresh false, so a non-empty cache answers without a
     * request.
     */
    fun getFeedForCategory(
        keyword: String, headers: HashMap<String, String>,
        fireworkWebService: FireworkWebService,
        embedInstanceId: String
    ): LiveData<VideoFeedResult> {
        return getFeedForCategory(keyword,false, headers, fireworkWebService, embedInstanceId)
    }


    /**
     * refresh skips the cache check; otherwise this behaves like getFeed but asks the category
     * endpoint with the keyword and the current ids string, so ids gathered by earlier fetches
     * become part of the request.
     */
    fun getFeedForCategory(
        keyword: String, refresh: Boolean, headers: HashMap<String, String>,
        fireworkWebService: FireworkWebService,
        embedInstanceId: String
    ): LiveData<VideoFeedResult> {
        if (vf?.videoFeed?.videos?.isEmpty() == false && !refresh) {
            feedLiveData.value = vf
            return feedLiveData
        } else {

            feedLiveData.value = VideoFeedResult.Loading
            // ids is read when the call is built; replies that arrive later do not change this
            // request.
            fireworkWebService.getVideoFeedForCategory(keyword, headers,ids.toString(),embedInstanceId)
                .enqueue(object : Callback<VideoFeed> {
                    override fun onFailure(
                        call: retrofit2.Call<VideoFeed>,
                        t: Throwable
                    ) {

                        // Same restore-after-error handling as in getFeed.
                        if(feedLiveData.value is VideoFeedResult.VF){
                            val result = feedLiveData.value as VideoFeedResult
                            feedLiveData.value = VideoFeedResult.Error
                            Handler().postDelayed({
                                feedLiveData.value = result
                            }, 5)
                        }else
                            feedLiveData.value = VideoFeedResult.Error
                    }

                    override fun onResponse(
                        call: retrofit2.Call<VideoFeed>,
                        response: Response<VideoFeed>
                    ) {

                        val responseResult = response.body()
                        if (responseResult == null) feedLiveData.value = VideoFeedResult.Error
                        responseResult?.let { feedmodel ->
                            if (ids.isNotEmpty()) {
                                ids.append(",")
                            }
                            for (video in feedmodel.videos) {
                                ids.append(video.encoded_id)
                                ids.append(",")
                                videoSet.add(video.encoded_id)
                            }
                            // Same trim as in getFeed; an empty buffer is left untouched, so the
                            // index read never becomes -1.
                            if (ids.isNotEmpty() && ids.toString().toCharArray()[ids.length - 1] == ',')
                                ids.setLength(ids.length - 1)

                            feedLiveData.value = VideoFeedResult.VF(feedmodel)
                        }
                    }
                })

            return feedLiveData
        }

    }

    /**
     * Works like getFeed but fetches by appid and sends no page size, embed id or client id.
     */
    fun getServerFeed(appid: String, headers: HashMap<String, String>, fireworkWebService: FireworkWebService): LiveData<VideoFeedResult> {
        if (vf?.videoFeed?.videos?.isEmpty() == false) {
            feedLiveData.value = vf
            return feedLiveData
        } else {

            feedLiveData.value = VideoFeedResult.Loading
            fireworkWebService.getServerFeed(appid,headers)
                    .enqueue(object : Callback<VideoFeed> {
                        override fun onFailure(
                                call: retrofit2.Call<VideoFeed>,
                                t: Throwable
                        ) {

                            if(feedLiveData.value is VideoFeedResult.VF){
                                val result = feedLiveData.value as VideoFeedResult
                                feedLiveData.value = VideoFeedResult.Error
                                Handler().postDelayed({
                                    feedLiveData.value = result
                                }, 5)
                            }else
                                feedLiveData.value = VideoFeedResult.Error
                        }

                        override fun onResponse(
                                call: retrofit2.Call<VideoFeed>,
                                response: Response<VideoFeed>
                        ) {

                            val responseResult = response.body()
                            if (responseResult == null) feedLiveData.value = VideoFeedResult.Error
                            responseResult?.let { feedmodel ->
                                if (ids.isNotEmpty()) {
                                    ids.append(",")
                                }
                                for (video in feedmodel.videos) {
                                    ids.append(video.encoded_id)
                                    ids.append(",")
                                    // A null id is stored in videoSet as the empty string here,
                                    // unlike in the other fetches.
                                    videoSet.add(video.encoded_id?:"")
                                }
                                if (ids.isNotEmpty() && ids.toString().toCharArray()[ids.length - 1] == ',')
                                    ids.setLength(ids.length - 1)
                                feedLiveData.value = VideoFeedResult.VF(feedmodel)
                            }
                        }
                    })

            return feedLiveData
        }

    }



    /**
     * Requests more videos with the whole ids string plus the embed id and client id; it posts no
     * Loading, so the current feed stays visible during the call, and on failure Error is shown
     * briefly before that feed is restored.
     */
    fun loadNext( headers: HashMap<String, String>, fireworkWebService: FireworkWebService,
                  embedInstanceId:String) {
        fireworkWebService.getSuggestedVideoFeed(ids.toString(),embedInstanceId,FwSDK.publisherClientId,headers)
            .enqueue(object : Callback<VideoFeed> {

                override fun onFailure(call: retrofit2.Call<VideoFeed>, t: Throwable) {
                    if(feedLiveData.value is VideoFeedResult.VF){
                        val result = feedLiveData.value as VideoFeedResult
                        feedLiveData.value = VideoFeedResult.Error
                        Handler().postDelayed({
                            feedLiveData.value = result
                        }, 5)
                    }else
                        feedLiveData.value = VideoFeedResult.Error
                }

                override fun onResponse(
                    call: retrofit2.Call<VideoFeed>,
                    response: Response<VideoFeed>
                ) {
                    val responseResult = response.body()
                    // A null body changes nothing here; unlike the getters, no Error is posted.
                    responseResult?.let { feedResponse ->

                        if (ids.isNotEmpty()) {
                            ids.append(",")
                        }
                        // Only append videos that were not seen before
                        for (video in feedResponse.videos) {
                            if (!videoSet.contains(video.encoded_id)) {
                                ids.append(video.encoded_id)
                                ids.append(",")
                                videoSet.add(video.encoded_id)
                            }
                        }
                        // If every returned id was already seen, only the leading comma was added,
                        // and this removes it.
                        if (ids.isNotEmpty() && ids.toString().toCharArray()[ids.length - 1] == ',')
                            ids.setLength(ids.length - 1)
                        // The whole reply is posted, repeats included; the videoSet check only
                        // keeps repeated ids out of the buffer, so with videoSet {a, b} and reply
                        // [b, c] only c is added to ids.
                        feedLiveData.value = VideoFeedResult.VF(feedResponse)
                    }
                }
            })
    }

    /**
     * Shared across instances: both token requests overwrite cachedResponse, and each report
     * helper takes the service as a parameter.
     */
    companion object {
        var cachedResponse: String? = null
        var aid: String? = null
        /**
         * Exchanges an authorization code for a token by POST; the connection work is blocking and
         * runs on whatever thread resumes this function, as nothing here switches dispatcher.
         */
        suspend fun userLoginGetToken(code: String, redirect_uri: String, code_verifier: String): JSONObject {
            val token_url = "${Util.host}/oauth/token"
            val url = URL(token_url)
            val con = (url.openConnection() as HttpURLConnection)
            con.setRequestProperty("Accept", "application/json");
            FwSDK.fwUserAgent?.let{
                con.setRequestProperty("User-Agent", FwSDK.fwUserAgent)
            }
            // doOutput makes HttpURLConnection send the body as a POST.
            con.doOutput = true
            var codeSin = ""
            val hasHash = code.contains("#")
            // Everything from the first # onward is dropped; for abc#xyz the code sent is abc.
            if (hasHash) {
                val index = code.indexOf("#")
                codeSin = code.substring(0, index)
            } else {
                codeSin = code
            }
            // Values are joined into the form body exactly as given, with no encoding applied
            // here.
            val body =
                "grant_type=authorization_code&client_id=${FwSDK?.clientId}&redirect_uri=$redirect_uri&code_verifier=${code_verifier}&code=${codeSin}"


            Log.v("NetworkLog","userLoginGetToken")



            // use closes the stream even if write throws.
            con.outputStream.use {
                val input: ByteArray = body.toByteArray()
                it.write(input, 0, input.size)


                it.flush()
                it.close()
            }



            val content = StringBuilder()
            val responseCode = con.responseCode
            Log.v("SdkLog"," refresh token : $responseCode ")
            // Only 200 and 201 count as success; any other status throws an Exception whose
            // message is JSON such as {"error":401}, and the body is not read.
            if (responseCode != HttpURLConnection.HTTP_CREATED && responseCode != HttpURLConnection.HTTP_OK) {
                throw Exception(JSONObject().put("error", responseCode).toString())
            }
            // Lines are trimmed and joined with no separator, so a multi-line JSON reply becomes
            // one line before parsing.
            con.inputStream.bufferedReader().use {
                var line = it.readLine()
                while (line != null) {
                    content.append(line.trim())
                    line = it.readLine()
                }
            }
            // The raw body goes into the shared cachedResponse, overwriting whatever authorize or
            // an earlier call stored.
            cachedResponse = content.toString()
            return JSONObject(content.toString())
        }

        /**
         * Blocking guest sign-in POST to the given URL; the request setup, status check and
         * reading of the body match userLoginGetToken.
         */
        fun authorize(strUrl: String, clientId: String, guestId: String, partnerUserId: String?): JSONObject {
            val url = URL(strUrl)
            val con = (url.openConnection() as HttpURLConnection)
            con.setRequestProperty("Accept", "application/json");
            FwSDK.fwUserAgent?.let{
                con.setRequestProperty("User-Agent", FwSDK.fwUserAgent)
            }
            con.doOutput = true
            // String templating writes a null partnerUserId into the body as the text null.
            val body ="grant_type=guest_uid&scope=openid&client_id=$clientId&guest_uid=$guestId&partner_user_id=$partnerUserId"
            Log.v("NetworkLog","$strUrl -> $body ")



            con.outputStream.use {
                val input: ByteArray = body.toByteArray()
                it.write(input, 0, input.size)


                it.flush()
                it.close()
            }



            val content = StringBuilder()
            val responseCode = con.responseCode
            Log.v("NetworkLog"," status : $responseCode ")
            if (responseCode != HttpURLConnection.HTTP_CREATED && responseCode != HttpURLConnection.HTTP_OK) {
                throw Exception(JSONObject().put("error", responseCode).toString())
            }
            con.inputStream.bufferedReader().use {
                var line = it.readLine()
                while (line != null) {
                    content.append(line.trim())
                    line = it.readLine()
                }
            }
            // Overwrites the same cachedResponse that userLoginGetToken sets.
            cachedResponse = content.toString()
            return JSONObject(content.toString())
        }


        /**
         * begin picks between the scroll start and scroll end endpoints; both send jsonString with
         * the headers and discard the outcome.
         */
        @JvmStatic
        fun reportViewPortVideos(jsonString: String, headers: HashMap<String, String>, fireworkWebService: FireworkWebService, begin: Boolean) {
            if (begin) {
                fireworkWebService.scrollVideos(jsonString, headers).enqueue(object : Callback<Void> {
                    // Empty callbacks: a failed or rejected report is dropped without retry or
                    // logging.
                    override fun onFailure(call: Call<Void>, t: Throwable) {}
                    override fun onResponse(call: Call<Void>, response: Response<Void>) {}
                })
            } else {
                fireworkWebService.scrollVideosEnd(jsonString, headers).enqueue(object : Callback<Void> {
                    override fun onFailure(call: Call<Void>, t: Throwable) {}
                    override fun onResponse(call: Call<Void>, response: Response<Void>) {}
                })
            }
        }


        /**
         * Sends one impression to the given url; the result is ignored.
         */
        fun reportThumbnailImpression(url:String,headers: HashMap<String, String>, fireworkWebService: FireworkWebService) {
            fireworkWebService.thumbnailImpression(url,headers).enqueue(object : Callback<Void> {
                override fun onFailure(call: Call<Void>, t: Throwable) {}
                override fun onResponse(call: Call<Void>, response: Response<Void>) {}
            })
        }


        /**
         * Posts the embed impression body; failures are ignored like the other reports.
         */
        fun reportEmbedImpression(jsonBody: String,headers: HashMap<String, String>, fireworkWebService: FireworkWebService) {
            fireworkWebService.postEmbedImpression(jsonBody,headers).enqueue(object : Callback<Void> {
                override fun onFailure(call: Call<Void>, t: Throwable) {}
                override fun onResponse(call: Call<Void>, response: Response<Void>) {}
            })
        }
        /**
         * Posts a click for the given id with its body; the outcome is discarded.
         */
        fun reportEmbedClickEvent(id:String,jsonBody: String,headers: HashMap<String, String>, fireworkWebService: FireworkWebService) {
            fireworkWebService.postEmbedClick(id,jsonBody,headers).enqueue(object : Callback<Void> {
                override fun onFailure(call: Call<Void>, t: Throwable) {}
                override fun onResponse(call: Call<Void>, response: Response<Void>) {}
            })
        }

        /**
         * Posts a CTA impression body; failures are ignored.
         */
        fun reportEmbedCtaImpression(jsonBody: String,headers: HashMap<String, String>, fireworkWebService: FireworkWebService){
            fireworkWebService.postEmbedCtaImpression(jsonBody,headers).enqueue(object : Callback<Void> {
                override fun onFailure(call: Call<Void>, t: Throwable) {}
                override fun onResponse(call: Call<Void>, response: Response<Void>) {}
            })
        }
        /**
         * trackUrl is passed to the service along with the body; as with the other reports, the
         * response is discarded.
         */
        fun reportActionClicked(jsonBody: String,headers: HashMap<String, String>, fireworkWebService: FireworkWebService,trackUrl:String) {
            fireworkWebService.actionClicked(jsonBody,trackUrl,headers).enqueue(object : Callback<Void> {
                override fun onFailure(call: Call<Void>, t: Throwable) {}
                override fun onResponse(call: Call<Void>, response: Response<Void>) {}
            })
        }
        /**
         * Reports a share for the video id with its body; the outcome is ignored.
         */
        fun reportShareVideo(id:String,jsonBody: String,headers: HashMap<String, String>, fireworkWebService: FireworkWebService) {
            fireworkWebService.shareVideo(id,jsonBody,headers).enqueue(object : Callback<Void> {
                override fun onFailure(call: Call<Void>, t: Throwable) {}
                override fun onResponse(call: Call<Void>, response: Response<Void>) {}
            })
        }
    }



}
