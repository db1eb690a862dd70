/*
 * Fetches a VAST document for one video when constructed, then reports its tracking pixels as
 * playback advances. The constructor launches a coroutine that builds query parameters from the
 * video and embed instance, downloads the XML on the IO dispatcher, parses it and stores the
 * resulting model. The player feeds positions into setCurrentOffset, which reports any progress
 * pixel for each newly reached whole second plus the first-second view, start and mute events;
 * pause and resume are reported separately. Every report reads pixelVastModel, which stays null
 * until the fetch finishes, so events before then send nothing.
 */
package com.velsalin.fireworklibrary.tracking

import androidx.annotation.VisibleForTesting
import com.velsalin.fireworklibrary.EmbedInstance
import com.velsalin.fireworklibrary.FwSDK
import com.velsalin.fireworklibrary.models.Video
import com.velsalin.fireworklibrary.requestHeader
import com.velsalin.fireworklibrary.utils.Util
import com.velsalin.fireworklibrary.vast.VASTProcessor
import com.velsalin.fireworklibrary.vast.model.TRACKING_EVENTS_TYPE
import com.velsalin.fireworklibrary.vast.model.VASTModel
import com.velsalin.fireworklibrary.views.EventReportingHelper
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VastEventTracking(
    val scope: CoroutineScope,
    val video: Video,
    embedInstance: EmbedInstance?
) {

    private val fireworkWebService = FwSDK.fireworkWebService

    companion object {

        @VisibleForTesting
        internal val pixelWebService = FwSDK.getPixelWebService1()

        /**
         * Sends one request per tracking URL registered for the event type, one after another on
         * the IO dispatcher; a null model or an event with no URLs sends nothing.
         */
        suspend fun reportVastEvent(vastModel: VASTModel?, eventType: TRACKING_EVENTS_TYPE) {
            vastModel?.trackingUrls?.get(eventType)?.forEach {
                withContext(Dispatchers.IO) {
                    pixelWebService.reportVastEvent2(it, FwSDK.requestHeader)
                }
            }
        }
    }

    @VisibleForTesting
    internal val header = FwSDK.requestHeader

    private var pixelVastModel: VASTModel? = null
    /**
     * Last whole second handled; starting at zero means second 0 never reports anything.
     */
    var lastProgress = 0L

    private val vastProcessor = VASTProcessor()

    /**
     * Exceptions reaching this handler are discarded, so a failed download or parse just leaves
     * pixelVastModel null.
     */
    private val vastExceptionHandler = CoroutineExceptionHandler { _, _ -> }

    init {
        scope.launch(vastExceptionHandler) {
            val dataMap = HashMap<String, String>().apply {
                prepareDataMap(this, embedInstance)
            }
            getPixelVast(video.encoded_id, dataMap)
        }
    }

    private suspend fun getPixelVast(encodedId: String, dataMap: Map<String, String>) {
        withContext(Dispatchers.IO) {
            val vastXml = fireworkWebService.getVastFile(encodedId, dataMap, FwSDK.requestHeader)
            vastProcessor.process(vastXml)

            pixelVastModel = vastProcessor.getModel()
            pixelVastModel?.prepareProgressData()
        }
    }

    private fun prepareDataMap(dataMap: HashMap<String, String>, instance: EmbedInstance?) {

        // The constructor always passes a fresh map, so this guard only returns early for a map
        // that already holds a video_id.
        if (dataMap.containsKey("video_id")) {
            return
        }

        dataMap["embed_instance_id"] = instance?.embedInstanceId ?: ""
        dataMap["format"] = "vast"
        dataMap["video_id"] = video.encoded_id
        dataMap["variant"] = video.variant ?: ""
        dataMap["external"] = "false"
        dataMap["session_id"] = FwSDK.sessionId
        dataMap["duration"] = video.duration.toString()
        dataMap["user_id"] = FwSDK.userId
        dataMap["platform"] = Util.getPlatform()
        dataMap["product"] = Util.getProductName()
        dataMap["product_version"] = Util.getVersion()
        dataMap["os_version"] = Util.getAndroidVersion()
        dataMap["visitor_id"] = FwSDK.userId

        val appContextType = if (video.autoPlay) {
            "embed_grid"
        } else {
            "embed_player"
        }

        dataMap["app_context_type"] = appContextType

        dataMap["autoplay"] = if (video.autoPlay) "true" else "false"
        dataMap["oauth_app_uid"] = FwSDK.clientId
        dataMap["product_version"] = Util.getVersion()
        // A null stream yields the string "null" here, since toString on null returns that text.
        dataMap["live_stream_status"] = video.stream?.status.toString().lowercase()

        if (video.autoPlay && instance != null) {
            instance.presentationType?.let { dataMap["presentation"] = it }
        }

        // Autoplay always reports "autoplay"; otherwise the instance's trigger is used, falling
        // back to "unknown" when absent.
        val playTrigger = if (!video.autoPlay) {
            instance?.playbackTrigger ?: "unknown"
        } else {
            "autoplay"
        }

        dataMap["play_trigger"] = playTrigger

        val context = instance?.feedCtxType ?:  FwSDK.CONTEXT
        dataMap["context"] = context

        // channel_id is added for both channel and playlist contexts, playlist_id only for
        // playlist; any other context gets neither.
        if (context.equals("channel")) {
            instance?.channelId?.let { dataMap["channel_id"] = it }
        } else if (context.equals("playlist")) {
            instance?.channelId?.let { dataMap["channel_id"] = it }
            instance?.playlistId?.let { dataMap["playlist_id"] = it }
        }
    }

    suspend fun setCurrentOffset(currentPosition: Long) {
        // Storing the returned second makes the next call compare against it.
        lastProgress = handleVastEvents(currentPosition, lastProgress)
    }

    private suspend fun handleProgressEvent(vastModel: VASTModel?, currentPosition: Long) {
        var time = currentPosition / 1000 * 1000
        vastModel?.htOffsetDurations?.get(time)?.let {
            pixelWebService.reportVastEvent2(it, header)
        }
    }

    suspend fun handlePause() {
        reportVastEvent(pixelVastModel, TRACKING_EVENTS_TYPE.pause)
    }

    suspend fun handleResume() {
        reportVastEvent(pixelVastModel, TRACKING_EVENTS_TYPE.resume)
    }

    private suspend fun handleVastEvents(currentPosition: Long, last: Long) : Long {
        // Converts milliseconds to whole seconds, e.g. 2500 gives 2; returning early when the
        // second hasn't advanced fires each second at most once and reports nothing after a
        // backward seek until playback passes the previous high point.
        val currentSec = currentPosition / 1000
        if (currentSec <= last) {
            return last
        }

        // Progress URLs are keyed by whole-second milliseconds: second 2 looks up 2000; the
        // request is launched so it does not hold up the events below.
        val offset = currentSec * 1000
        pixelVastModel?.htOffsetDurations?.get(offset)?.let {
            scope.launch { pixelWebService.reportVastEvent2(it, header) }
        }
        // The first full second of playback reports view, start and the mute state
        when (currentSec.toInt()) {
            // Only an update landing in second 1 sends these, so a jump from 0 straight to 2 or
            // later skips them.
            1 -> {
                reportVastEvent(pixelVastModel, TRACKING_EVENTS_TYPE.creativeView)
                reportVastEvent(pixelVastModel, TRACKING_EVENTS_TYPE.start)

                val tag = if (EventReportingHelper.isMute) {
                    TRACKING_EVENTS_TYPE.mute
                } else {
                    TRACKING_EVENTS_TYPE.unmute
                }
                reportVastEvent(pixelVastModel, tag)
            }
        }

        return currentSec
    }
}
