/*
 * Tracks playback of one video at a time and turns player positions into listener callbacks,
 * analytics payloads and VAST tracking pings. setVideo resets per-video state when the encoded id
 * changes, fills the request parameters and the session JSON, and subscribes to playbackFlowable.
 * Positions pushed through progressEmitter reach handleProgressEvent on the main thread, which
 * drives loop counting, completion and, through handleVastEvents, impression and quartile reports.
 * prepare, getAdVast and getPixelVast load the ad and pixel VAST models, and getModels merges
 * whichever loaded into vastModels, the list every VAST report iterates. reportWatched and
 * endReporting send the end-of-view payloads, and cleanUp drops the listener.
 */
package com.velsalin.fireworklibrary.views

import android.content.Context
import android.os.Build
import android.view.KeyEvent
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.velsalin.fireworkadsservice.models.AdType
import com.velsalin.fireworklibrary.EmbedInstance
import com.velsalin.fireworklibrary.FwSDK
import com.velsalin.fireworklibrary.NabooTracker
import com.velsalin.fireworklibrary.requestHeader
import com.velsalin.fireworklibrary.models.Video
import com.velsalin.fireworklibrary.utils.Util
import com.velsalin.fireworklibrary.vast.VASTProcessor
import com.velsalin.fireworklibrary.vast.model.TRACKING_EVENTS_TYPE
import com.velsalin.fireworklibrary.vast.model.VASTModel
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

class EventReportingHelper(private val applicationContext: Context) {

    /**
     * Copied from the video in setVideo; in reportWatched it picks embed_grid or embed_player and
     * decides whether the nav and reward logic runs.
     */
    var autoPlay = false
    /**
     * startTime, endTime and lastUpdateTime are player positions in milliseconds that bound the
     * current reporting segment.
     */
    private var startTime = 0.0
    private var endTime = 0.0
    /**
     * Minimum gap in milliseconds between two periodic segments in handleProgressEvent.
     */
    private var updateFrequency = 2000
    private var lastUpdateTime = 0.0
    private var progress = 0.0
    /**
     * Cleared whenever a different video is set, so one video's ad tracking never carries over to
     * the next.
     */
    internal var adVastModel: VASTModel? = null
    private var pixelVastModel: VASTModel? = null
    /**
     * Latest position seen by handleProgressEvent, read later by reportWatched and endReporting.
     */
    private var currentPos = 0L
    private var playUid = String()
    /**
     * Snapshot built by getModels; it is rebuilt in prepare and when both VAST checks succeed.
     * While empty, progress, pause and resume VAST reporting is skipped.
     */
    private var vastModels = arrayListOf<VASTModel>()

    /**
     * Shared payload for every videoEventListener event; setVideo overwrites its fields for a new
     * video and playback keeps updating progress and duration.
     */
    val videoJSONObject = JSONObject()

    /**
     * The two sources merged by playVideo.
     */
    private var adVastCheckLive = MutableLiveData<Boolean>()
    private var pixelVastCheckLive = MutableLiveData<Boolean>()
    /**
     * Request parameters filled by prepareDataMap only while the map lacks a video_id key.
     */
    internal var dataMap = HashMap<String, String>()
    var index = 0
    val playbackFlowable: Flowable<Pair<Long, Int>>
    val playVideo: MediatorLiveData<Boolean>
    var embedInstance: EmbedInstance? = null
    private var listener: VideoView.VideoPlaybackStatusListener? = null
    var videoDuration = 0L
    /**
     * Counts how many times playback reached the end; any value above zero marks the view as
     * completed.
     */
    var loopCount = 0
    private var segmentObject = JSONObject()
    private var progressDisposable: Disposable? = null
    private var vastDisposable: Disposable? = null
    private var pixelDisposable: Disposable? = null
    private var relatedVideo: Video? = null
    var progressEmitter: FlowableEmitter<Pair<Long, Int>>? = null
    /**
     * Last whole second already handled by handleVastEvents; zeroed whenever the flowable source
     * is subscribed afresh.
     */
    private var lastProgress = 0L
    /**
     * Int.MIN_VALUE is a sentinel meaning no position has been seen since the last reset.
     */
    var lastPlayTime = Int.MIN_VALUE
    /**
     * Keeps the completion block from firing again for positions still near the end; cleared by
     * the next periodic segment or by setVideo with the same video.
     */
    private var isReset = false

    companion object {

        /**
         * Shared by all instances; refreshed from the device volume in setVideo and used to choose
         * the mute or unmute ping at start.
         */
        var isMute = true
    }

    init {
        // The create lambda runs when the shared source is connected and stores the emitter.
        // LATEST keeps only the newest position if the consumer lags, and publish().refCount()
        // lets all subscribers share that one emitter; a reconnect after every subscriber has left
        // runs the lambda again and replaces it.
        playbackFlowable = Flowable.create<Pair<Long, Int>>({
            progressEmitter = it
            lastProgress = 0L
        }, BackpressureStrategy.LATEST).share().publish().refCount().filter { true }

        // Emits true only once both the ad and the pixel VAST checks have reported success.
        var isAdVastReady = false
        // These locals are captured by both source lambdas, so each call sees the latest value
        // from the other source.
        var isPixelVastReady = false
        playVideo = MediatorLiveData<Boolean>().also { mediator ->
            mediator.addSource(adVastCheckLive) { success ->
                isAdVastReady = success
                checkPlayVideo(isAdVastReady, isPixelVastReady, mediator)
            }
            mediator.addSource(pixelVastCheckLive) { success ->
                isPixelVastReady = success
                checkPlayVideo(isAdVastReady, isPixelVastReady, mediator)
            }
        }
    }

    /**
     * Playback values are reset and vastModels rebuilt before true is published, so observers that
     * start playback find the models ready. Any update where either flag is false publishes false.
     */
    private fun checkPlayVideo(
        isAdVastReady: Boolean,
        isPixelVastReady: Boolean,
        mediator: MediatorLiveData<Boolean>
    ) {
        if (isAdVastReady && isPixelVastReady) {
            resetPlaybackValues()
            vastModels = getModels()
        }
        mediator.value = isAdVastReady && isPixelVastReady
    }

    fun setListener(listener: VideoView.VideoPlaybackStatusListener?) {
        this.listener = listener
    }

    /**
     * Disposing the old subscription first keeps a single progress handler per helper; errors are
     * ignored by the empty error callback. Delivery on the main thread means every listener
     * callback from handleProgressEvent runs there.
     */
    private fun setProgressListener() {
        progressDisposable?.dispose()
        progressDisposable = null
        progressDisposable =
            playbackFlowable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ handleProgressEvent(it.first) }, {})
    }

    /**
     * Returns true only when the video's encoded_id differs from the current one. For the same
     * video only isReset is cleared and progress is resubscribed, keeping loop count, VAST models
     * and JSON fields; for example, two calls with the same video return true, then false.
     */
    @Synchronized
    fun setVideo(
        video: Video, index: Int
    ): Boolean {
        // A new playUid and an empty segment object are made on every call, even for the same
        // video.
        playUid = Util.getPlayUid()
        segmentObject = JSONObject()
        if (relatedVideo == null || relatedVideo?.encoded_id != video.encoded_id) {
            loopCount = 0
            relatedVideo = video
            adVastModel = null
            pixelVastModel = null
            autoPlay = video.autoPlay

            videoJSONObject.put("autoplay", video.autoPlay)
            videoJSONObject.put("badge", video.badge ?: "")
            videoJSONObject.put("caption", video.caption ?: "")
            videoJSONObject.put("duration", video.duration)
            videoJSONObject.put("hashtags", JSONArray())
            videoJSONObject.put("has_cta", video.action_url != null)
            videoJSONObject.put("height", video.height)
            videoJSONObject.put("width", video.width)
            videoJSONObject.put("video_id", video.encoded_id)
            videoJSONObject.put("playlistId", embedInstance?.playlistId ?: "")
            videoJSONObject.put("channelId", embedInstance?.channelId ?: "")
            videoJSONObject.put("feedId", embedInstance?.feedId ?: "")
            videoJSONObject.put("feedType", embedInstance?.feedCtxType ?: "")

            // The duration is treated as milliseconds elsewhere, for example multiplied by 0.001
            // to give seconds in reportWatched.
            videoDuration = video.duration.toLong()
            this.index = index
            listener?.buffering()
            isMute = isMute(applicationContext)
            prepareDataMap(video, dataMap)
            setProgressListener()
            return true
        } else {
            isReset = false
            setProgressListener()
        }
        return false
    }

    /**
     * The ad VAST is fetched only when the current video has a non-empty vastTag; the tag comes
     * from relatedVideo, not from the argument. Both steps suspend the caller until done, then
     * vastModels is rebuilt from whichever models loaded.
     */
    suspend fun prepare(video: Video) {
        if (!relatedVideo?.vastTag.isNullOrEmpty() && relatedVideo?.vastTag != "") {
            relatedVideo?.vastTag?.let { getAdVast(it) }
        }
        withContext(Dispatchers.IO, EventReportingHelperPrepareClosure3(this, video))
        vastModels = getModels()
    }

    private fun isMute(applicationContext: Context): Boolean {
        return Util.getCurrentVolume(applicationContext) == 0
    }

    private fun resetPlaybackValues() {
        lastPlayTime = Int.MIN_VALUE
        loopCount = 0
    }


    /**
     * The first position after a reset reports duration and playing and records the position. A
     * periodic segment is posted when the position is at least 2000 ms past lastUpdateTime but
     * under 4000 ms past startTime, so a larger jump posts nothing; for example, with
     * lastUpdateTime 2000, position 4100 moves lastUpdateTime to 4100.
     */
    private fun handleProgressEvent(
        currentPosition: Long
    ) {
        startTime = lastUpdateTime
        if (currentPosition > lastPlayTime && lastPlayTime == Int.MIN_VALUE) {
            listener?.duration(videoDuration)
            listener?.playing()
            lastPlayTime = currentPosition.toInt()
            endTime = currentPosition.toDouble()
            if (endTime > lastPlayTime) {
                postPlaySegment("playing")
            }
            if (endTime == 0.0) {
                postPlaySegment("playing")
            }
            lastUpdateTime = endTime
        }
        listener?.currentPosition(currentPosition)
        progress = currentPosition.toDouble()
        currentPos = currentPosition
        // endTime is capped at the duration so a position past the end never extends the segment.
        if (progress - lastUpdateTime >= updateFrequency && progress - startTime < updateFrequency * 2) {
            endTime = minOf(progress, videoDuration.toDouble())
            postPlaySegment("playing")
            lastUpdateTime = endTime
            isReset = false
        }
        // Within 16 ms of the end the segment is closed at the full duration and the window
        // restarts at zero for the next loop. For example, with a duration of 10000, position 9990
        // counts one loop and calls completed; isReset keeps 9995 from counting a second one.
        if (videoDuration - currentPosition <= 16 && !isReset) {
            startTime = lastUpdateTime
            endTime = videoDuration.toDouble()
            postPlaySegment("playing")
            lastUpdateTime = 0.0
            endTime = 0.0
            loopCount++
            isReset = true
            listener?.completed()
        }
        if (vastModels.size > 0) lastProgress = handleVastEvents(
            videoDuration,
            currentPosition,
            lastProgress,
            loopCount,
            vastModels
        )
    }

    /**
     * The caller passes position times 100, so integer division yields a percentage: 4500 ms of
     * 10000 gives 450000 / 10000 = 45. Any completed loop reports 100, and a zero duration returns
     * 0 without dividing.
     */
    private fun calVideoWatchedProgress(second: Long, videoDuration: Long): Long {
        return if (videoDuration > 0) {
            if (loopCount > 0) 100 else (second / videoDuration)
        } else 0
    }

    /**
     * Sends nothing unless a video is set. Durations and positions are sent in seconds, converted
     * from milliseconds by multiplying by 0.001.
     */
    fun reportWatched(currentPosition: Long) {
        if (relatedVideo != null) {
            val payload = JSONObject()
            val videoDuration = videoDuration
            payload.put("context", embedInstance?.feedCtxType)
            payload.put("embed_instance_id", embedInstance?.embedInstanceId)
            payload.put("oauth_app_uid", FwSDK.clientId)
            payload.put("product", Util.getProductName())
            payload.put("product_version", Util.getVersion())
            payload.put("os", Util.getOS())
            payload.put("locale", Util.getCurrentLanguage())
            payload.put("country", Util.countryCode)
            payload.put("os_version", Build.VERSION.RELEASE)
            payload.put("platform", Util.getPlatform())
            payload.put("track_version", Util.getTrackVersion())
            payload.put("video_id", relatedVideo?.encoded_id)
            payload.put("completed", (loopCount > 0))
            payload.put("duration", Util.format(videoDuration * 0.001))
            payload.put("engaged_at", Util.getNowTimeISO())
            payload.put("engaged_at_local", Util.getNowTimeISOLocal())
            payload.put(
                "progress", calVideoWatchedProgress(
                    currentPosition * 100, videoDuration
                )
            )
            payload.put("variant", relatedVideo?.variant ?: "")
            payload.put("loop_count", loopCount)
            payload.put("seconds_watched", Util.format(currentPosition * 0.001))
            payload.put("play_uid", embedInstance?.playUid ?: "")
            // Channel feeds add the channel id and playlist feeds add both ids; other contexts add
            // neither.
            if (embedInstance?.feedCtxType == "channel") {
                payload.put("channel_id", embedInstance?.channelId)
            } else if (embedInstance?.feedCtxType == "playlist") {
                payload.put("channel_id", embedInstance?.channelId)
                payload.put("playlist_id", embedInstance?.playlistId)
            }
            if (autoPlay) {
                payload.put("autoplay", true)
                payload.put("app_context_type", "embed_grid")
            } else {
                payload.put("app_context_type", "embed_player")
                payload.put("autoplay", false)
                payload.put("nav", embedInstance?.nav ?: "pop")
                // Total milliseconds watched across loops, for example 1 loop of 20000 plus 6000
                // gives 26000.
                val currentProgress = (loopCount * this.videoDuration) + currentPos
                // Non-ad videos are flagged as played. Ads report a reward once the total passes
                // three quarters of the duration: 16000 of 20000 exceeds 15000.
                if (relatedVideo?.badge != "ad") {
                    if (relatedVideo?.played == false) {
                        relatedVideo!!.played = true
                    }
                } else {
                    if (currentProgress > minOf(
                            this.videoDuration,
                            (this.videoDuration * 0.75).toLong()
                        )
                    ) {
                        FwSDK.rewardEarned(
                            relatedVideo!!.encoded_id, relatedVideo?.caption,
                            AdType.VIDEO_AD, 5
                        )
                    }
                }
            }
            NabooTracker.postEngageVideo(
                embedInstance?.fireworkWebService, relatedVideo!!.encoded_id, payload
            )
            FwSDK.incrementVideoWatchedCounter(embedInstance)
            prepareVisitorEvents("engagement:watch_video")
        }
    }

    /**
     * Sends nothing unless a video is set; watch_video events also carry autoplay and the loop
     * count as strings.
     */
    private fun prepareVisitorEvents(eventName: String) {
        if (relatedVideo != null) {
            val payload = JSONObject()
            payload.put("app_context_type", "embed_player")
            payload.put("context", embedInstance?.feedCtxType)
            payload.put("oauth_app_uid", FwSDK.clientId)
            payload.put("_video_id", relatedVideo?.encoded_id ?: "")
            payload.put("variant", relatedVideo?.variant ?: "")

            if (eventName == "engagement:watch_video") {
                payload.put("autoplay", if (autoPlay) "true" else "false")
                payload.put("count", loopCount.toString())
            }

            FwSDK.reportVisitorEvent(eventName, embedInstance, payload)
        }

    }

    /**
     * The progress sent is cumulative milliseconds. At or past the end, the last pass is already
     * counted in loopCount, so currentPos is not added; otherwise 2 loops of 10000 at position
     * 3000 give 23000.
     */
    fun endReporting() {
        endTime = currentPos.toDouble()
        postPlaySegment("stopped")
        segmentObject.remove("session_type")
        if (currentPos >= videoDuration) {
            videoJSONObject.put("progress", loopCount * videoDuration)
        } else {
            videoJSONObject.put("progress", ((loopCount * videoDuration) + currentPos))
        }
        FwSDK.videoEventListener?.event("video-session-end", videoJSONObject)
    }

    /**
     * Runs only while the map lacks video_id, so parameters from the first prepared video stay
     * until the map is cleared.
     */
    private fun prepareDataMap(
        video: Video, params: HashMap<String, String>
    ) {
        if (!params.containsKey("video_id")) {
            params["embed_instance_id"] = embedInstance?.embedInstanceId ?: ""
            params["format"] = "vast"
            params["video_id"] = video.encoded_id
            params["variant"] = video.variant ?: ""
            params["external"] = "false"
            params["session_id"] = FwSDK.sessionId
            params["duration"] = video.duration.toString()
            params["user_id"] = FwSDK.userId
            params["platform"] = Util.getPlatform()
            params["product"] = Util.getProductName()
            params["product_version"] = Util.getVersion()
            params["os_version"] = Util.androidVersion
            params["visitor_id"] = FwSDK.userId
            params["app_context_type"] = if (video.autoPlay) "embed_grid" else "embed_player"
            params["autoplay"] = if (video.autoPlay) "true" else "false"
            params["oauth_app_uid"] = FwSDK.clientId
            params["product_version"] = Util.getVersion()

            if (video.videoType == "live_stream") {
                params["live_stream_status"] = video.stream?.status.toString().lowercase()
            }

            if (video.autoPlay) {
                embedInstance?.presentationType?.let { params["presentation"] = it }
            }
            // Autoplay always wins; otherwise the embed instance's trigger is used, or unknown
            // when there is none.
            params["play_trigger"] =
                if (video.autoPlay) "autoplay" else embedInstance?.playbackTrigger ?: "unknown"
            // Falls back to the SDK-wide context when there is no embed instance or it has no feed
            // type.
            val loopCtx = embedInstance?.feedCtxType ?: FwSDK.CONTEXT
            params["context"] = loopCtx
            if (loopCtx == "channel") {
                embedInstance?.channelId?.let { params["channel_id"] = it }
            } else if (loopCtx == "playlist") {
                embedInstance?.channelId?.let { params["channel_id"] = it }
                embedInstance?.playlistId?.let { params["playlist_id"] = it }
            }
        }
    }

    /**
     * Runs the fetch closure on the IO dispatcher and suspends the caller until it finishes.
     */
    internal suspend fun getAdVast(url: String) {
        withContext(Dispatchers.IO, EventReportingHelperGetAdVastClosure2(url, this))
    }

    /**
     * A missing body leaves pixelVastModel null, so getModels omits it. A parsed model gets
     * prepareProgressData called before it is stored.
     */
    internal fun getPixelVast(videoId: String, params: Map<String, String>) {
        pixelVastModel = FwSDK.fireworkWebService
            .getVideoPixelFile(videoId, params, FwSDK.requestHeader).execute().body()?.let {
                VASTProcessor().run {
                    process(it)
                    model
                }
            }?.also {
                it.prepareProgressData()
            }
    }

    /**
     * Disposes the VAST and pixel subscriptions and drops the listener, so later progress events
     * make no listener callbacks.
     */
    fun cleanUp() {
        vastDisposable?.dispose()
        vastDisposable = null

        pixelDisposable?.dispose()
        pixelDisposable = null

        listener = null
    }

    /**
     * Pixel model first, then ad model; this order sets the order of the tracking pings.
     */
    private fun getModels(): ArrayList<VASTModel> {
        val models = arrayListOf<VASTModel>()
        pixelVastModel?.let { models.add(it) }
        adVastModel?.let { models.add(it) }
        return models
    }

    /**
     * The volume is read after the key, and either volume key reports mute when it reads zero,
     * unmute otherwise. With no models only the visitor event is sent.
     */
    fun handleEvent(event: KeyEvent?) {
        when (event?.keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP,
            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                if (isMute(applicationContext)) {
                    reportVastEvent(TRACKING_EVENTS_TYPE.mute, vastModels)
                    prepareVisitorEvents("video_player:mute")
                } else {
                    reportVastEvent(TRACKING_EVENTS_TYPE.unmute, vastModels)
                    prepareVisitorEvents("video_player:unmute")
                }
            }
        }
    }

    fun handlePause() {
        if (vastModels.size > 0) reportVastEvent(TRACKING_EVENTS_TYPE.pause, vastModels)
    }

    fun handleResume() {
        if (vastModels.size > 0) reportVastEvent(TRACKING_EVENTS_TYPE.resume, vastModels)
    }

    /**
     * Works only on the first pass (loop 0) and at most once per whole second, and returns the new
     * lastProgress. For example, position 1500 with lastProgress 0 gives second 1, fires the
     * start, impression and mute or unmute pings, and returns 1.
     */
    fun handleVastEvents(
        videoDuration: Long,
        currentPosition: Long,
        lastProgress: Long,
        loopCount: Int,
        vastModels: ArrayList<VASTModel>
    ): Long {
        if (loopCount == 0) {
            val progress = (currentPosition / 1000).toInt()
            val progressInSeconds = currentPosition / 1000
            if (progressInSeconds > lastProgress) {
                val secondsOfProgress = progressInSeconds * 1000
                vastModels.forEach {
                    // Offset keys are whole seconds in milliseconds, so second 3 looks up key
                    // 3000.
                    if (it.htOffsetDurations.containsKey(secondsOfProgress)) reportProgressEvent(it.htOffsetDurations[secondsOfProgress])
                }
                videoJSONObject.put("progress", currentPosition)
                // A zero duration in the session JSON is replaced by the player's duration; a
                // non-zero one is kept.
                if (videoJSONObject.has("duration")) {
                    if (videoJSONObject.getInt("duration") != 0) {
                        videoJSONObject.getInt("duration")
                    } else {
                        videoJSONObject.put("duration", videoDuration)
                    }
                }
                if (progress.toInt() == 1) {
                    reportVastEvent(TRACKING_EVENTS_TYPE.creativeView, vastModels)
                    reportImpression(vastModels)
                    reportVastEvent(TRACKING_EVENTS_TYPE.start, vastModels)
                    reportVastEvent(if (isMute) TRACKING_EVENTS_TYPE.mute else TRACKING_EVENTS_TYPE.unmute, vastModels)
                    if (relatedVideo?.badge?.lowercase() == "ad") FwSDK.videoEventListener?.event(
                        "video-ad-start", videoJSONObject
                    ) else FwSDK.videoEventListener?.event("video-start", videoJSONObject)
                }
                // Seconds of progress are compared against fractions of the duration in milliseconds.
                when {
                    (progress.toInt() == (videoDuration * 0.00025).toInt()) -> {
                        reportVastEvent(TRACKING_EVENTS_TYPE.firstQuartile, vastModels)
                        FwSDK.videoEventListener?.event("video-first-quartile", videoJSONObject)
                    }
                    (progress.toInt() == (videoDuration * 0.0005).toInt()) -> {
                        FwSDK.videoEventListener?.event("video-midpoint", videoJSONObject)
                        reportVastEvent(TRACKING_EVENTS_TYPE.midpoint, vastModels)
                    }
                    (progress.toInt() == (videoDuration * 0.00075).toInt()) -> {
                        reportVastEvent(TRACKING_EVENTS_TYPE.thirdQuartile, vastModels)
                        FwSDK.videoEventListener?.event("video-third-quartile", videoJSONObject)
                    }
                    (progress.toInt() == (videoDuration * 0.001).toInt()) -> {
                        reportVastEvent(TRACKING_EVENTS_TYPE.complete, vastModels)
                        if (relatedVideo?.badge?.lowercase() == "ad") FwSDK.videoEventListener?.event(
                            "video-ad-end", videoJSONObject
                        ) else FwSDK.videoEventListener?.event("video-complete", videoJSONObject)
                    }
                }

                return progressInSeconds
            }
        }
        return lastProgress
    }

    /**
     * Null offset URLs are ignored.
     */
    private fun reportProgressEvent(it: String?) {
        if (it != null) FwSDK.reportVastEvent(it)
    }

    /**
     * Pings every tracking URL of the given type in each model; models without that type are
     * skipped.
     */
    fun reportVastEvent(
        eventName: TRACKING_EVENTS_TYPE, vastModels: ArrayList<VASTModel>
    ) {
        vastModels.forEach { vastModel ->
            vastModel.trackingUrls[eventName]?.forEach { url ->
                FwSDK.reportVastEvent(url)
            }
        }
    }

    /**
     * Sends the impression event to the listener, then pings every impression URL in each model.
     */
    private fun reportImpression(vastModels: java.util.ArrayList<VASTModel>) {
        FwSDK.videoEventListener?.event("video-impression", videoJSONObject)
        vastModels.forEach { vastModel ->
            vastModel.impressions?.forEach { url ->
                FwSDK.reportVastEvent(url)
            }
        }
    }

    /**
     * Builds the list afresh with getModels instead of using the vastModels snapshot, so models
     * loaded since the last rebuild are included. The click-through URL is pinged the same way as
     * the tracking URLs.
     */
    fun reportCtaClick() {
        getModels().forEach { vastModel ->
            vastModel.videoClicks.clickTracking?.forEach {
                FwSDK.reportVastEvent(it)
            }

            vastModel.videoClicks.clickThrough?.let {
                FwSDK.reportVastEvent(it)
            }
        }
    }

    private fun postPlaySegment(isPlaying: String) {}
}
