/*
 * Keeps the per-feed state of one embedded video feed: its analytics identity, its ordered video
 * list and the pacing of interstitial and banner ads. setFeed or setPlaylistGroupFeed picks the ad
 * config and the channel and playlist ids, then assigns feedCtxType. That setter either inherits
 * identity from a parent instance or reports a new embed instance. Callers write the playback
 * counters, which drive displayAd; displayAd walks a placement's ad tags through getAndQueueAd and
 * pushes any ad received onto adObservable. The reporting methods build JSON payloads from the
 * shared fields and send them through the web service or FwSDK.
 */
package com.velsalin.fireworklibrary

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.util.Base64

import androidx.lifecycle.MutableLiveData

import com.velsalin.fireworklibrary.api.FireworkRepository
import com.velsalin.fireworklibrary.api.FireworkWebService
import com.velsalin.fireworklibrary.models.AdModel
import com.velsalin.fireworklibrary.models.PlaylistItem
import com.velsalin.fireworklibrary.models.Video
import com.velsalin.fireworklibrary.utils.Util
import com.velsalin.fireworklibrary.views.AbstractFeed
import com.velsalin.fireworklibrary.views.AbstractVideoFeed
import com.velsalin.fireworklibrary.views.ChannelVideoFeed
import com.velsalin.fireworklibrary.views.DiscoverVideoFeed
import com.velsalin.fireworklibrary.views.PlaylistGroupFeed
import com.velsalin.fireworklibrary.views.PlaylistVideoFeed
import com.velsalin.fireworklibrary.views.VideoFeedView

import io.reactivex.BackpressureStrategy
import io.reactivex.Emitter
import io.reactivex.Flowable

import java.util.Locale
import java.util.UUID

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import okhttp3.ResponseBody

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * feedId is kept as given. parentFeedId, when not null, is used by the feedCtxType setter to look
 * up a parent instance whose identity this one takes over.
 */
class EmbedInstance(
    val feedId: Int,
    val fireworkWebService: FireworkWebService,
    private val parentFeedId: Int? = null
) : CoroutineScope {

    /**
     * Set only inside the Flowable.create lambda, which runs when adObservable gets an upstream
     * subscription. Until then it stays null, and the adEmitter?.onNext calls in getAndQueueAd do
     * nothing with a fetched ad.
     */
    var adEmitter: Emitter<AdModel>? = null
    /**
     * share/publish/refCount let all subscribers share one upstream. If every subscriber leaves
     * and a new one arrives, the create lambda runs again and replaces adEmitter. LATEST
     * backpressure keeps only the newest undelivered ad.
     */
    val adObservable: Flowable<AdModel> by lazy {
        Flowable.create<AdModel>({ ctxEmitter ->
            adEmitter = ctxEmitter
        }, BackpressureStrategy.LATEST).share().publish().refCount()
    }

    /**
     * Parent of every coroutine launched through this scope, so cancelling it cancels all of them
     * together.
     */
    private val parentJob: CompletableJob = Job()

    /**
     * Combining Main with parentJob makes each launch block here start on the main thread.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + parentJob

    /**
     * Instance-level ad config, exposed as a plain field to Java. checkAdConfigForFeed and
     * setPlaylistGroupFeed set it to null for feeds that are neither channel nor playlist feeds.
     */
    @JvmField
    internal var adConfig: AdConfig? = null

    /**
     * Falls back to the app-wide config from FwSDK whenever no instance config is set; a null
     * result means ads are not configured at all.
     */
    fun getAdConfig(): AdConfig? {
        return adConfig ?: FwSDK.getAdConfigApp()
    }

    internal val playedAds: HashSet<String> = HashSet()
    /**
     * Stops displayAd from issuing a second interstitial request while one is in progress. It is
     * cleared when the counter is set to 1 or when getAndQueueAd runs out of tags.
     */
    var adRequested = false
    /**
     * The setter runs on every assignment, even the same value. Setting it to 1 first clears
     * adRequested, so the check that follows can request a new ad.
     */
    var videoCountSinceAdPlayed = 0
        set(value) {
            if (value == 1) {
                adRequested = false
            }
            field = value
            displayAd(value)
        }

    /**
     * Compared with the interstitial and banner initial offsets. It is not changed in this class,
     * so callers must keep it current before counters are evaluated.
     */
    var videoPlayed = 0

    /**
     * Starts at Int.MAX_VALUE so the first banner check treats the interval as elapsed. Every
     * increment stops at MAX_VALUE, so it never wraps to a negative value.
     */
    var sinceBannerDisplayed = Int.MAX_VALUE

    /**
     * Requests an interstitial at most once per cycle, always starting at tag index 0. Example
     * with initial offset 2 and interval 3: at videoPlayed 2 a request is made. Later requests
     * need videoPlayed above 2 and a count since the last ad of at least 3.
     */
    private fun displayAd(countSinceAdPlayed: Int) {
        getAdConfig()?.let {
            if (it.adMap["interstitial"] != null) {
                val interstitial = it.adMap["interstitial"]!!
                if (videoPlayed == interstitial.inititalOffset && !adRequested) {
                    getAndQueueAd(interstitial.id, interstitial.adTags, 0)
                    adRequested = true
                } else if (videoPlayed > interstitial.inititalOffset &&
                    countSinceAdPlayed >= interstitial.videoInterval &&
                    !adRequested) {
                    getAndQueueAd(interstitial.id, interstitial.adTags, 0)
                    adRequested = true
                }
            }
        }
    }

    /**
     * Returns the first display tag once videoPlayed has reached the offset and either the
     * interval since the last banner has passed or videoPlayed equals the offset exactly. In every
     * other case it returns null and advances sinceBannerDisplayed by one. It never resets that
     * counter itself.
     */
    fun getBannerAd(): AdTag? {
        var adToDisplay: AdTag? = null
        getAdConfig()?.let {
            if (it.adMap["display"] != null) {
                val display = it.adMap["display"]!!
                if (!display.adTags.isNullOrEmpty()) {
                    // Example with offset 0, interval 4 and the counter at MAX_VALUE: a tag is
                    // returned. After the counter is reset to 0, the next three checks at
                    // videoPlayed above 0 return null.
                    if (videoPlayed >= display.inititalOffset && (sinceBannerDisplayed >= display.videoInterval ||
                                videoPlayed == display.inititalOffset)) {
                        adToDisplay = display.adTags[0]
                    } else {
                        if (sinceBannerDisplayed < Int.MAX_VALUE) ++sinceBannerDisplayed
                    }
                } else {
                    if (sinceBannerDisplayed < Int.MAX_VALUE) ++sinceBannerDisplayed
                }
            } else {
                if (sinceBannerDisplayed < Int.MAX_VALUE) ++sinceBannerDisplayed
            }
        }
        // Covers the case where no ad config exists at all, so the let block above was skipped and
        // the counter still advances.
        if (adToDisplay == null && getAdConfig() == null && sinceBannerDisplayed < Int.MAX_VALUE) {
            ++sinceBannerDisplayed
        }
        return adToDisplay
    }

    /**
     * Tries the tags in order, starting at index. A null ad from a listener calls this again with
     * index + 1, so the list acts as a fallback chain. Passing the end clears adRequested so a
     * later counter change can request again. A tag with no insertion type is treated as SSAI, and
     * the comparison ignores case.
     */
    internal fun getAndQueueAd(placementId: String, adTags: ArrayList<AdTag>, index: Int) {
        if (index >= adTags.size) {
            adRequested = false
            return
        }
        val adTag = adTags[index]
        val adFormat = adTag.adFormat
        val sdk = adTag.sdk
        val adTagUrl = adTag.tag
        // When no ad could be emitted, the next tag in the list is tried
        when ((adTag.adInsertion ?: "SSAI").uppercase()) {
            "FWAI" -> {
                // FWAI tags are resolved by a suspending helper on the main dispatcher. The helper
                // receives the tag list and index so it can continue the chain.
                launch {
                    getAndQueueAdFwai(adTagUrl, this@EmbedInstance, placementId, adTags, index)
                }
            }
            "CSAI" -> {
                when (sdk) {
                    "admob" -> {
                        when (adFormat) {
                            "interstitial" -> {
                            }
                            "reward", "rewarded" -> {
                                // Rewarded and native AdMob requests report back through
                                // FwAdListener. A received ad is emitted, and a null one moves on
                                // to the next tag.
                                FwSDK.getRewardedAd(adTagUrl, object : FwSDK.FwAdListener {
                                    override fun adReceived(ad: AdModel?) {
                                        ad?.let { adEmitter?.onNext(it) }
                                            ?: getAndQueueAd(placementId, adTags, index + 1)
                                    }
                                })
                            }
                            "native" -> {
                                FwSDK.getNativeDisplayAd(adTagUrl, object : FwSDK.FwAdListener {
                                    override fun adReceived(ad: AdModel?) {
                                        ad?.let { adEmitter?.onNext(it) }
                                            ?: getAndQueueAd(placementId, adTags, index + 1)
                                    }
                                })
                            }
                        }
                    }
                    "ima" -> {
                        // IMA tags are resolved, like FWAI, in a coroutine launched in this scope.
                        launch {
                            getAndQueueAdIma(adTagUrl, this@EmbedInstance, placementId, adTags, index)
                        }
                    }
                }
            }
            "SSAI" -> {
                // Server-side ads need the ad config id together with the placement and tag ids.
                // Without a config, no request is made and the chain stops here.
                getAdConfig()?.let {
                    FwSDK.getVideoAd(it.id, placementId, adTag.id, object : FwSDK.FwAdListener {
                        override fun adReceived(ad: AdModel?) {
                            ad?.let { adEmitter?.onNext(it) }
                                ?: getAndQueueAd(placementId, adTags, index + 1)
                        }
                    })
                }
            }
        }
    }

    /**
     * Assigning this finalises the instance's identity, so channelId and playlistId must already
     * be set; reportEmbedInstanceId reads them. A child whose parent is found reuses the parent's
     * embedInstanceId and, when the parent has one, its playlistGroupId, and skips reporting.
     * parentEmbedInstance stays set afterwards, so later assignments skip reporting too.
     */
    var feedCtxType = FeedType.DISCOVER.feedType
        set(value) {
            field = value
            if (parentFeedId != null) {
                parentEmbedInstance = FwSDK.getParentEmbedInstance(parentFeedId)
                parentEmbedInstance?.let {
                    embedInstanceId = it.embedInstanceId
                }
                parentEmbedInstance?.let {
                    if (it.playlistGroupId != null) {
                        playlistGroupId = it.playlistGroupId
                    }
                }
            }
            if (parentEmbedInstance == null) {
                reportEmbedInstanceId(embedInstanceId)
            }
        }
    var channelId: String? = null
    var playlistId: String? = null
    var playlistGroupId: String? = null
    var nav: String = "pop"
    var playbackTrigger: String = "launchplay"
    var backType: String = ""
    var parentEmbedInstance: EmbedInstance? = null
    /**
     * A fresh id at construction. The feedCtxType setter may replace it with the parent's id.
     */
    var embedInstanceId = generateEmbedInstanceId()
    var presentationType: String? = "horizontal"
    /**
     * Reused by thumbnailImpression across calls. Its header fields are written once and then left
     * unchanged.
     */
    private val jsonObject = JSONObject()
    var playUid: String = ""
    var currentIndex = 0

    /**
     * Ordered list that backs getAvailableFeed. The reference itself is returned, so callers see
     * later updates to it.
     */
    private val videoFeed = ArrayList<Video>()
    /**
     * Encoded ids already merged by updateLiveList, used to drop duplicates. insertVideo does not
     * add to it.
     */
    private val videosMap: HashSet<String> = HashSet()

    fun getAvailableFeed(): ArrayList<Video> {
        return videoFeed
    }

    val isAuthorized = MutableLiveData(false)

    /**
     * Does nothing for a null video. Otherwise it sends a player-context CTA impression through
     * FwSDK, tagged with the current playUid.
     */
    fun reportCtaImpression(video: Video?) {
        if (video != null) {
            val data = JSONObject()
            data.put("app_context_type", "embed_player")
            data.put("context", feedCtxType)
            data.put("country", Util.getCountryCode())
            data.put("locale", Util.getCurrentLanguage())
            data.put("os", Util.getOS())
            data.put("os_version", android.os.Build.VERSION.RELEASE)
            data.put("embed_instance_id", embedInstanceId)
            data.put("oauth_app_uid", FwSDK.getClientId())
            data.put("platform", Util.getPlatform())
            data.put("product", Util.getProductName())
            data.put("product_version", Util.getVersion())
            data.put("track_version", Util.getTrackVersion())
            data.put("video_id", video.encoded_id)
            data.put("variant", video.variant)
            data.put("displayed_at", Util.getNowTimeISO())
            data.put("displayed_at_local", Util.getNowTimeISOLocal())
            data.put("play_uid", playUid)
            data.put("duration", 2)

            // Channel ids go only into channel and playlist contexts, and playlist ids only into
            // playlist contexts. The other reporting methods follow the same rule.
            if (feedCtxType == "channel") {
                data.put("channel_id", channelId)
            } else if (feedCtxType == "playlist") {
                data.put("channel_id", channelId)
                data.put("playlist_id", playlistId)
            }

            if (video.videoType == "frameless") {
                data.put("video_type", "frameless")
            }

            FwSDK.reportCtaImpression(data.toString())
        }
    }

    /**
     * A UUID without dashes is 32 ASCII hex characters, which Base64 encodes to 44 characters. The
     * first 25 of them are kept and lowercased.
     */
    private fun generateEmbedInstanceId(): String =
        UUID.randomUUID().toString()
            .replace("-", "")
            .toByteArray().run {
                Base64.encodeToString(this, Base64.DEFAULT).substring(0, 25)
                    .lowercase(Locale.ROOT)
            }

    /**
     * Sends a grid-context creation event for this instance without waiting for it. Both callbacks
     * are empty, so the result and any failure are ignored. A visitor event for the same creation
     * is then prepared through FwSDK.
     */
    private fun reportEmbedInstanceId(embedInstanceId: String) {

        val data = JSONObject()
        data.put("app_context_type", "embed_grid")
        data.put("context", feedCtxType)
        data.put("oauth_app_uid", FwSDK.getClientId())
        data.put("embed_instance_id", embedInstanceId)
        data.put("locale", Util.getCurrentLanguage())
        data.put("product", Util.getProductName())
        data.put("product_version", Util.getVersion())
        data.put("country", Util.getCountryCode())
        data.put("os", Util.getOS())
        data.put("os_version", android.os.Build.VERSION.RELEASE)
        data.put("platform", Util.getPlatform())
        data.put("track_version", Util.getTrackVersion())
        data.put("mode", presentationType)

        if (feedCtxType == "channel") {
            data.put("channel_id", channelId)
        } else if (feedCtxType == "playlist") {
            data.put("channel_id", channelId)
            data.put("playlist_id", playlistId)
        }

        fireworkWebService.reportEmbedInstanceId(data.toString(), FwSDK.getRequestHeader())
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                }
            })

        FwSDK.prepareVisitorEvents("feed:create_embed_instance", "embed_grid", this)

    }

    /**
     * On the first call the "context" key is absent, so the shared header is filled in. Later
     * calls keep that header even if feedCtxType or the ids have changed since. Timestamps are
     * refreshed on every call. Each video adds its id, its variant and the id of its first jpg
     * poster, if any. An empty list sends nothing.
     */
    fun thumbnailImpression(videos: ArrayList<Video>) {

        if (jsonObject.isNull("context")) {
            jsonObject.put("app_context_type", "embed_grid")
            jsonObject.put("context", feedCtxType)
            jsonObject.put("oauth_app_uid", FwSDK.getClientId())
            jsonObject.put("embed_instance_id", embedInstanceId)
            jsonObject.put("country", Util.getCountryCode())
            jsonObject.put("locale", Util.getCurrentLanguage())
            jsonObject.put("product", Util.getProductName())
            jsonObject.put("product_version", Util.getVersion())
            jsonObject.put("os", Util.getOS())
            jsonObject.put("os_version", android.os.Build.VERSION.RELEASE)
            jsonObject.put("track_version", Util.getTrackVersion())
            jsonObject.put("platform", Util.getPlatform())
            jsonObject.put("mode", presentationType)

            if (feedCtxType == "channel") {
                jsonObject.put("channel_id", channelId)
            } else if (feedCtxType == "playlist") {
                jsonObject.put("channel_id", channelId)
                jsonObject.put("playlist_id", playlistId)
            }
        }

        jsonObject.put("displayed_at", Util.getNowTimeISO())
        jsonObject.put("displayed_at_local", Util.getNowTimeISOLocal())
        val jsonArray = JSONArray()
        for (video in videos) {
            val jsonObjVideo = JSONObject()
            jsonObjVideo.put("video_id", video.encoded_id)
            jsonObjVideo.put("variant", video.variant)
            val posters = video.videoPosters?.filter { item -> item.format == "jpg" }
            if (!posters.isNullOrEmpty()) {
                posters[0]?.let { poster ->
                    poster.id?.let {
                        jsonObjVideo.put("video_poster_id", it)
                    }
                }
            }
            jsonArray.put(jsonObjVideo)
        }
        if (jsonArray.length() > 0) {
            jsonObject.put("videos", jsonArray)
            FireworkRepository.reportThumbnailImpression(
                jsonObject.toString(),
                FwSDK.getRequestHeader(),
                fireworkWebService
            )
        }
    }

    /**
     * Must run on the main thread and throws IllegalThreadStateException otherwise. It takes audio
     * focus and then opens PlaybackActivity with the position and the feed ids. SINGLE_TOP reuses
     * the activity if it is already on top.
     */
    internal fun playVideo(
        context: Context,
        pos: Int,
        id: Int,
        parentFeedId: Int? = null
    ) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw IllegalThreadStateException("getFeed method must be called on the main (UI) thread")
        }
        FwSDK.getAudioFocus(context)
        val intent = Intent(context, PlaybackActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        intent.putExtra("poisition", pos)
        intent.putExtra("feed_id", id)
        intent.putExtra("embedinstance_parent_feed_id", parentFeedId)
        context.startActivity(
            intent
        )
    }

    /**
     * Builds a fresh viewport payload on every call. The ids come from the caller, and begin is
     * passed through to the repository unchanged.
     */
    fun scrollVideosRecord(mode: String, videos: JSONArray, begin: Boolean) {
        val jsonObject1 = JSONObject()
        jsonObject1.put("app_context_type", "embed_grid")
        jsonObject1.put("context", feedCtxType)
        jsonObject1.put("product", Util.getProductName())
        jsonObject1.put("product_version", Util.getVersion())
        jsonObject1.put("oauth_app_id", FwSDK.getClientId())
        jsonObject1.put("embed_instance_id", embedInstanceId)
        jsonObject1.put("mode", mode)
        jsonObject1.put("country", Util.getCountryCode())
        jsonObject1.put("locale", Util.getCurrentLanguage())
        jsonObject1.put("os", Util.getOS())
        jsonObject1.put("os_version", android.os.Build.VERSION.RELEASE)
        jsonObject1.put("platform", Util.getPlatform())
        jsonObject1.put("track_version", Util.getTrackVersion())
        jsonObject1.put("viewport_video_ids", videos)
        if (feedCtxType == "channel") {
            jsonObject1.put("channel_id", channelId)
        } else if (feedCtxType == "playlist") {
            jsonObject1.put("channel_id", channelId)
            jsonObject1.put("playlist_id", playlistId)
        }
        FireworkRepository.reportViewPortVideos(
            jsonObject1.toString(),
            FwSDK.getRequestHeader(),
            fireworkWebService,
            begin
        )
    }

    /**
     * A null video is ignored. A negative position means pause. Any other position sets the
     * now-playing id and reports a view through markVideoViewed.
     */
    internal fun nowPlaying(position: Int, video: Video?) {
        if(video != null){
            if (position < 0) {
                FwSDK.getNowPlayingDataModel().emitPause()
            } else {
                FwSDK.getNowPlayingDataModel().setNowPlaying(video.encoded_id)
                markVideoViewed(video.encoded_id, video.autoPlay)
            }
        }
    }

    /**
     * Inserts each unseen video just past the pages the pager keeps alive, and appends it when
     * that slot lies beyond the list. Both videoFeed and the caller's currentVideoList are
     * replaced with the merged result.
     */
    fun updateLiveList(
        videos: List<Video>,
        currentVideoList: ArrayList<Video>,
        currentPosition: Int,
        offscreenPageLimit: Int
    ) {
        val updatedVideoList: ArrayList<Video> = ArrayList(currentVideoList.size + videos.size)

        updatedVideoList.addAll(currentVideoList)


        videos.forEachIndexed { index, video ->
            if (!videosMap.contains(video.encoded_id)) {
                // Example: list of size 10, currentPosition 3, limit 1. The first new video goes
                // to index 5 and the second to 6. The index also counts skipped duplicates, so
                // skipping the first video puts the second at 6.
                if (currentPosition + offscreenPageLimit + index + 1 >= updatedVideoList.size) {
                    updatedVideoList.ensureCapacity(currentPosition + offscreenPageLimit + index + 1)
                    updatedVideoList.add(video)
                } else {
                    updatedVideoList.add(currentPosition + offscreenPageLimit + index + 1, video)
                }
                videosMap.add(video.encoded_id)
            }
        }
        videoFeed.clear()
        videoFeed.addAll(updatedVideoList)
        currentVideoList.clear()
        currentVideoList.addAll(updatedVideoList)
        updatedVideoList.clear()
    }

    /**
     * Inserts at position when position is within 0..size, and appends otherwise. A negative
     * position makes ArrayList.add throw IndexOutOfBoundsException.
     */
    internal fun insertVideo(video: Video, position: Int) {
        if (videoFeed.size >= position) {
            videoFeed.add(position, video)
        } else {
            videoFeed.add(video)
        }

    }

    /**
     * The context type follows autoPlay: a grid view when autoplayed, a player view otherwise. The
     * request is sent without waiting, and both callbacks are empty.
     */
    fun markVideoViewed(encodedId: String, autoPlay: Boolean) {
        val jsonObject1 = JSONObject()
        jsonObject1.put("app_context_type", if (autoPlay) "embed_grid" else "embed_player")
        jsonObject1.put("context", feedCtxType)
        jsonObject1.put("embed_instance_id", embedInstanceId)
        jsonObject1.put("oauth_app_uid", FwSDK.getClientId())
        jsonObject1.put("autoplay", autoPlay)
        jsonObject1.put("locale", Util.getCurrentLanguage())
        jsonObject1.put("product", Util.getProductName())
        jsonObject1.put("product_version", Util.getVersion())
        jsonObject1.put("country", Util.getCountryCode())
        jsonObject1.put("os", Util.getOS())
        jsonObject1.put("os_version", android.os.Build.VERSION.RELEASE)
        jsonObject1.put("platform", Util.getPlatform())
        jsonObject1.put("track_version", Util.getTrackVersion())

        if (feedCtxType == "channel") {
            jsonObject1.put("channel_id", channelId)
        } else if (feedCtxType == "playlist") {
            jsonObject1.put("channel_id", channelId)
            jsonObject1.put("playlist_id", playlistId)
        }

        fireworkWebService.markVideoViewed(
            encodedId,
            jsonObject1.toString(),
            FwSDK.getRequestHeader()
        ).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            }
        })
    }

    /**
     * Passes the video and the rotation angle, which may be null, to FwSDK's visitor events under
     * the player context.
     */
    fun reportRotated(video: Video, degree: Int?) {
        FwSDK.prepareVisitorEvents("engagement:rotate_reveal_video", "embed_player", this, video, degree)
    }

    /**
     * Builds the player-context payload and hands it to FwSDK along with the shared video's id.
     */
    fun reportShared(encodedId: String) {
        val data = JSONObject()
        data.put("app_context_type", "embed_player")
        data.put("context", feedCtxType)
        data.put("embed_instance_id", embedInstanceId)
        data.put("oauth_app_uid", FwSDK.getClientId())
        data.put("os", Util.getOS())
        data.put("os_version", android.os.Build.VERSION.RELEASE)
        data.put("platform", Util.getPlatform())
        data.put("product", Util.getProductName())
        data.put("product_version", Util.getVersion())
        data.put("locale", Util.getCurrentLanguage())
        data.put("country", Util.getCountryCode())
        data.put("track_version", Util.getTrackVersion())

        if (feedCtxType == "channel") {
            data.put("channel_id", channelId)
        } else if (feedCtxType == "playlist") {
            data.put("channel_id", channelId)
            data.put("playlist_id", playlistId)
        }

        FwSDK.reportShareVideo(encodedId, data.toString())
    }

    /**
     * Includes the current playUid and the video id, and passes trackUrl on to FwSDK unchanged.
     */
    fun actionClicked(encodedId: String, trackUrl: String) {
        val data = JSONObject()
        data.put("app_context_type", "embed_player")
        data.put("context", feedCtxType)
        data.put("embed_instance_id", embedInstanceId)
        data.put("oauth_app_uid", FwSDK.getClientId())
        data.put("os", Util.getOS())
        data.put("os_version", android.os.Build.VERSION.RELEASE)
        data.put("platform", Util.getPlatform())
        data.put("product", Util.getProductName())
        data.put("product_version", Util.getVersion())
        data.put("locale", Util.getCurrentLanguage())
        data.put("country", Util.getCountryCode())
        data.put("play_uid", playUid)
        data.put("track_version", Util.getTrackVersion())
        data.put("video_id", encodedId)

        if (feedCtxType == "channel") {
            data.put("channel_id", channelId)
        } else if (feedCtxType == "playlist") {
            data.put("channel_id", channelId)
            data.put("playlist_id", playlistId)
        }
        FwSDK.reportActionClicked(data.toString(), trackUrl)
    }

    /**
     * Channel and playlist feeds look up their ad config in a coroutine guarded by FwSDK's
     * exception handler, so adConfig keeps its previous value until that coroutine runs. Every
     * other feed type clears it, so the app-level config applies.
     */
    private fun checkAdConfigForFeed(videoFeed: AbstractVideoFeed) {
        when (videoFeed) {
            is ChannelVideoFeed -> {
                launch(FwSDK.getNabooExceptionHandler()) {
                    checkAdConfigChannelFeed(videoFeed, this@EmbedInstance)
                }
            }
            is PlaylistVideoFeed -> {
                launch(FwSDK.getNabooExceptionHandler()) {
                    checkAdConfigPlaylistFeed(videoFeed, this@EmbedInstance)
                }
            }
            else -> {
                adConfig = null
            }
        }
    }

    fun addVideoFeedView(id: Int, videoFeedView: VideoFeedView) {

    }

    fun removeVideoFeedView(id: Int) {

    }

    /**
     * Below method sets the video feed for current EmbedInstance.
     * @param videoFeed AbstractVideoFeed starndardized feed class of current Feed view.
     */
    fun setFeed(videoFeed: AbstractVideoFeed) {
        // The ids are assigned before feedCtxType because its setter reports the instance using
        // them. A discover feed clears both ids to empty strings. Any other feed type keeps the
        // previous ids.
        checkAdConfigForFeed(videoFeed)

        if (videoFeed is DiscoverVideoFeed) {
            playlistId = ""
            channelId = ""
        } else if (videoFeed is ChannelVideoFeed) {
            playlistId = ""
            channelId = videoFeed.channelId
        } else if (videoFeed is PlaylistVideoFeed) {
            playlistId = videoFeed.playlistId
            channelId = videoFeed.channelId
        }
        feedCtxType = videoFeed.type.feedType
    }

    /**
     * Always clears the instance ad config. A feed that is not a PlaylistGroupFeed keeps the
     * previous playlistGroupId. The feedCtxType setter may then replace the group id with a
     * non-null one from the parent.
     */
    fun setPlaylistGroupFeed(videoFeed: AbstractFeed<PlaylistItem>) {
        adConfig = null
        if (videoFeed is PlaylistGroupFeed) {
            playlistGroupId = videoFeed.groupId
        }
        feedCtxType = videoFeed.type.feedType
    }
}
