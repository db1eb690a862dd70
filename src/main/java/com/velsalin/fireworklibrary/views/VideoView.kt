/*
 * Hosts one video in an inflated player layout and drives its playback and event reporting.
 * setVideo is the entry point: it stores the video, inflates the layout once, and picks the
 * player's resize mode and constraints. It then creates a fresh EventReportingHelper and, if that
 * accepts the video, prepares start-up on the IO thread and then the Main thread. Play state lives
 * in the bPlay LiveData, and while it is true a handler runnable polls the player every 16 ms for
 * duration and position. pause and cleanUp stop that polling, and detaching cancels pending
 * coroutines.
 */
package com.velsalin.fireworklibrary.views

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.MutableLiveData
import com.google.android.exoplayer2.ui.PlayerView
import com.velsalin.fireworklibrary.EmbedInstance
import com.velsalin.fireworklibrary.FwSDK
import com.velsalin.fireworklibrary.R
import com.velsalin.fireworklibrary.VideoPlayerProperties
import com.velsalin.fireworklibrary.models.Video
import com.velsalin.fireworkplayer.FireworkExoPlayer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoView : LinearLayout, CoroutineScope{

    var videoUrl : String? = null
        set(value){
            field = value
            // The URL is forwarded only if a player already exists, so assigning it before
            // setVideo just stores the value.
            exoPlayer?.setUrl(field!!)
        }

    private var mVideo: Video? = null
    private var embedInstance: EmbedInstance? = null
    private var index: Int = 0
    /**
     * Set outside this file; play() does nothing to the player until this is true.
     */
    internal var vastReady: Boolean = false

    /**
     * Reset by triggerStart and set once the player reports more than 65 percent buffered.
     */
    private var buffered : Boolean = false

    var duration : Long = 0
    private var currentPosition : Long = 0

    // LiveData for play status
    private val bPlay = MutableLiveData(false)

    val playbackTracker: EventReportingHelper?
        get() = eventReportingHelper

    val playStatusLiveData: MutableLiveData<Boolean>
        get() = bPlay

    /**
     * A null LiveData value counts as not playing.
     */
    internal fun videoPlay() = bPlay.value ?: false

    private var listener: VideoPlaybackStatusListener? = null

    internal var eventReportingHelper : EventReportingHelper? = null

    private var exoPlayer : FireworkExoPlayer? = null

    private var view: View? = null

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + parentJob

    private val parentJob: CompletableJob = Job()

    /**
     * The listener is stored so that the helper created later in setVideo receives it too, and it
     * is also handed to any helper that exists now.
     */
    fun addVideoPlaybackStatusListener(playbackStatusListener: VideoPlaybackStatusListener?) {
        listener = playbackStatusListener
        eventReportingHelper?.setListener(playbackStatusListener)
    }

    // defStyleAttr is accepted but not passed on to the parent class
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs
    )


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        background = ColorDrawable(Color.BLACK)
        // Attaching resets the helper's last play time and stops playback, which also stops
        // progress polling.
        eventReportingHelper?.lastPlayTime = Int.MIN_VALUE
        playWhenReady(false)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only the child jobs are cancelled, not parentJob, so the view can launch again after it
        // is re-attached.
        parentJob.cancelChildren()
    }

    private fun prepareStart(video : Video) {
        // The IO step must finish before the Main step runs, because both run in sequence inside
        // one coroutine.
        launch(FwSDK.getNabooExceptionHandler()) {
            withContext(Dispatchers.IO) {
                prepareStartIo(this@VideoView, video)
            }
            withContext(Dispatchers.Main) {
                prepareStartMain(this@VideoView)
            }
        }
    }

    internal fun triggerStart() {
        // A position past 1000 ms is reported as playing; for example 1500 gives playing() and 400
        // gives buffering().
        if ((exoPlayer?.exoPlayer?.currentPosition ?: 0) > 1000)
            listener?.playing()
        else {
            buffered = false
            listener?.buffering()
        }

        playWhenReady(true)
        // Move the playback to 0
        seek(0)

        // Each call registers another rotation listener, which forwards the player's rotation for
        // the current video to the embed instance.
        exoPlayer?.addRotationListener(object : FireworkExoPlayer.RotationListener {
            override fun rotated() {
                mVideo?.let {video ->
                    embedInstance?.reportRotated(video, exoPlayer?.rotation?.toInt())
                }
            }
        })

        // Lets the view take focus in touch mode, so that key events reach dispatchKeyEvent.
        isFocusableInTouchMode = true
    }


    fun pause() {
        bPlay.value = false
        listener?.paused()
        exoPlayer?.bPlay = bPlay.value ?: false
        // bPlay becomes false first, so the next poll of progressRunnable does not reschedule
        // itself.
        exoPlayer?.exoPlayer?.playWhenReady = false
        endReportingData()
    }

    fun resume(){
        eventReportingHelper?.handleResume()
        play()
    }

    fun play(){
        bPlay.value = true
        mVideo?.let { video ->
            if (vastReady){
                exoPlayer?.exoPlayer?.let { es ->
                    if (es.duration > 0)
                        listener?.playing()
                }
                playWhenReady(true)
             }
        }
    }

    fun seekTo(position: Int){
        mVideo?.let { video ->
            exoPlayer?.exoPlayer?.seekTo(position.toLong())
        }
    }

    /**
     * Runs on the view's handler; position and duration come from the player only once its
     * duration is positive, which keeps unknown durations out of the reports.
     */
    private val progressRunnable: Runnable = Runnable {
        exoPlayer?.exoPlayer?.let { es ->

            if (es.duration > 0) {
                duration = es.duration
                mVideo?.duration = duration.toInt()
                eventReportingHelper?.videoDuration = duration
                currentPosition = es.currentPosition
                listener?.currentPosition(currentPosition)
                // Emits a pair of position and loop count, for example 4200 to 2 on the third pass
                // through a looping video.
                eventReportingHelper?.progressEmitter?.onNext(
                    es.currentPosition to
                            (eventReportingHelper?.loopCount ?: 0)
                )
            }

            if (es.bufferedPercentage > 65 && !buffered){
                buffered = true
            }
        }

        // Reschedules itself every 16 ms, about 60 updates a second, for as long as videoPlay() is
        // true.
        checkAndUpdateProgress()
    }



    fun reportCtaClicked(){
        eventReportingHelper?.run {
            // The progress is the last value cached by the poll, not a fresh read from the player.
            videoJSONObject.put("progress", currentPosition)
            FwSDK.videoEventListener?.event("video-click-cta", videoJSONObject)
        }

        // The global event and the helper's own CTA report are both sent, whereas shares only
        // produce the global event.
        eventReportingHelper?.reportCtaClick()
    }

    fun reportSharedClicked(){
        eventReportingHelper?.run {
            videoJSONObject.put("progress", currentPosition)
            FwSDK.videoEventListener?.event("video-share", videoJSONObject)
        }
    }
    internal fun cleanUp(){
        // pause stops polling and ends reporting before the player and helper are dropped.
        pause()
        // Any non-null video ends up with reported set to true.
        mVideo?.takeIf { !it.reported }?.reported = true
        exoPlayer?.run {
            exoPlayer?.release()
            exoPlayer = null
        }

        eventReportingHelper?.cleanUp()
        eventReportingHelper = null
    }

    interface VideoPlaybackStatusListener{
        fun playing()
        fun paused()
        fun buffering()
        fun completed() {}
        fun error(error: String) {}
        fun duration(duration: Long) {}
        fun currentPosition(currentPosition: Long) {}
        fun loading(loading: Boolean) {}
    }

    private fun onCreateView(context: Context){
        val inflater = LayoutInflater.from(context)
        // Inflation happens only on the first setVideo; later calls reuse the same player and only
        // reconfigure it.
        if (view == null) {
            view = inflater.inflate(R.layout.fw_videoview_item, this, true)
            exoPlayer = findViewById(R.id.player)
        }
        mVideo?.let { video ->
            video.revealType?.let {
                exoPlayer?.revealType = it.toString()
            }

            // bFrameless is set only for frameless videos without autoplay, and autoPlayFrameless
            // only for frameless videos with autoplay.
            exoPlayer?.bFrameless = (video.videoType == "frameless") &&
                    !video.autoPlay
            exoPlayer?.autoPlay = video.autoPlay

            exoPlayer?.autoPlayFrameless = (video.autoPlay &&
                    (video.videoType == "frameless"))

            // Autoplay takes precedence over frameless in both device branches, and then video
            // shape decides.
            if(FwSDK.DEVICE_TYPE == 0) {
                if (video.autoPlay) {
                    findViewById<PlayerView>(R.id.player_view_texture).resizeMode = 4
                } else if (video.videoType == "frameless") {
                    findViewById<PlayerView>(R.id.player_view_texture).resizeMode = 0
                } else {
                    if (video.height > video.width) {
                        // Portrait videos
                        if (VideoPlayerProperties.fullScreenPlayer) {
                            findViewById<PlayerView>(R.id.player_view_texture).resizeMode = 4
                        } else {
                            // Modify constrains
                            if (FwSDK.displayStatusBar)
                                // For portrait videos without the full-screen player, the parent
                                // must be a ConstraintLayout, or the cast below throws.
                                findViewById<PlayerView>(R.id.player_view_texture).resizeMode = 0
                            else
                                findViewById<PlayerView>(R.id.player_view_texture).resizeMode = 1
                            (this.parent as ConstraintLayout).also { setConstraints(it) }

                        }
                    } else {
                        // In this branch square videos are handled the same way as landscape ones.
                        findViewById<PlayerView>(R.id.player_view_texture).resizeMode = 0
                        if (!VideoPlayerProperties.fullScreenPlayer) {
                            // Modify constrains
                            (this.parent as ConstraintLayout).also { setConstraints(it) }

                        }
                    }
                }
            }
            else{
                if (video.autoPlay) {
                    findViewById<PlayerView>(R.id.player_view_texture).resizeMode = 4
                } else if (video.videoType == "frameless") {
                    // This changes the shared Video model, so later checks see it as not
                    // frameless, although the player flags above were already set from the old
                    // type.
                    video.videoType = ""
                    findViewById<PlayerView>(R.id.player_view_texture).resizeMode = 1
                } else {
                    if (video.height > video.width) {
                        // Portrait videos
                        findViewById<PlayerView>(R.id.player_view_texture).resizeMode = 2
                    } else if (video.width > video.height) {
                        // Landscape videos
                        findViewById<PlayerView>(R.id.player_view_texture).resizeMode = 1
                    } else {
                        findViewById<PlayerView>(R.id.player_view_texture).resizeMode = 0
                    }
                }
            }
        } ?: kotlin.run {
            // Thow illegal state exception
            throw IllegalStateException("Attempt os initialize VideoPlayer before setting video. " +
                    "Please use one of the setVideoMethods ")
        }
    }


    /**
     * Edits the constraints of the container's children, not this view's own layout parameters.
     */
    private fun setConstraints(container: ConstraintLayout) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(container)
        constraintSet.connect(R.id.player_view, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0)
        constraintSet.connect(R.id.player_view, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0)
        constraintSet.connect(R.id.player_view, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
        constraintSet.clear(R.id.player_view, ConstraintSet.BOTTOM)
        // The top is pinned and the bottom is cleared, so the height follows the width; a width of
        // 1080 gives a height of 1920.
        constraintSet.setDimensionRatio(R.id.player_view, "9:16")

        // When the status bar is hidden, the description and progress bar are anchored to the
        // container's bottom edge.
        if (!FwSDK.displayStatusBar) {
            constraintSet.connect(R.id.description_container, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
            constraintSet.connect(R.id.progress_bar, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
        }
        constraintSet.applyTo(container)
        requestLayout()
    }

    private fun checkAndUpdateProgress() {
        // handler is null while the view is detached, so no polling is scheduled then.
        if (videoPlay()) handler?.postDelayed(progressRunnable, 16)
    }


    private fun playWhenReady(play: Boolean) {
        bPlay.value = play
        exoPlayer?.run {
            playWhenReady(play).also {
                // Removing the runnable first prevents two polling loops from running at once when
                // play is requested twice.
                this@VideoView.handler?.removeCallbacks(progressRunnable)
                if(videoPlay())checkAndUpdateProgress()
            }
        }
    }

    private fun endReportingData(){
        eventReportingHelper?.endReporting()
    }

    /**
     * Defaults to the position cached by the last poll.
     */
    fun reportWatchedVideo(currentPosition: Long = this.currentPosition) {
        eventReportingHelper?.reportWatched(currentPosition)
    }


    fun setVideo(video: Video, index: Int, embedInstance: EmbedInstance?){
        mVideo = video
        this.embedInstance = embedInstance
        this.index = index
        // onCreateView throws when no video is set, so mVideo has to be assigned before this call.
        onCreateView(context)
        eventReportingHelper = EventReportingHelper(context.applicationContext)
        eventReportingHelper?.setListener(listener)
        eventReportingHelper?.embedInstance = embedInstance
        // If the helper rejects the video, preparation is skipped and the player stays configured
        // but not started.
        if (eventReportingHelper?.setVideo(video, index) == false){
            return
        }

        prepareStart(video)
    }

    fun setRepeat(repeat: Boolean){
        exoPlayer?.setRepeat(repeat)
    }

    private fun seek(position: Long){
        exoPlayer?.exoPlayer?.seekTo(position)
    }

    /**
     * The helper sees every key event before normal dispatch, and the return value comes from the
     * superclass.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        eventReportingHelper?.handleEvent(event)
        return super.dispatchKeyEvent(event)
    }
}
