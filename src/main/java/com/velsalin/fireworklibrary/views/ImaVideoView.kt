/*
 * Hosts a FireworkExoPlayer that plays an ad video inside an inflated layout and drives it from
 * view lifecycle events. setVideo stores the video and listener, inflates and configures the
 * player, then schedules triggerStart on the main-thread scope, which starts playback only when
 * the view is on screen. Attaching to a window releases an idle player, rebuilds it if needed,
 * pauses it and schedules another start. Detaching cancels pending coroutines and releases the
 * inner player, but keeps the inflated layout for reuse.
 */
package com.velsalin.fireworklibrary.views

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.velsalin.fireworklibrary.FwSDK
import com.velsalin.fireworklibrary.R
import com.velsalin.fireworklibrary.models.Video
import com.velsalin.fireworkplayer.FireworkExoPlayer

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImaVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs), CoroutineScope {
    /**
     * Only its children are cancelled on detach, so the job stays active and launches after a
     * later attach still run.
     */
    private val parentJob = Job()

    private var bPlay = false
    var duration : Long = 0L
    /**
     * Set to true in setVideo, and required by triggerStart before playback begins.
     */
    private var shouldPlay = true
    private var buffered = false
    private var onScreen = false

    /**
     * Non-null once the layout is inflated, so later onCreateView calls reuse the existing player
     * instead of inflating again.
     */
    private var view: View? = null

    private var mVideo: Video? = null
    /**
     * Its inner exoPlayer is nulled on release, and onAttachedToWindow reads that null as the
     * signal to rebuild.
     */
    private var exoPlayer: FireworkExoPlayer? = null

    private var imaAdListener: FireworkExoPlayer.ImaListener? = null

    /**
     * The main dispatcher makes every launched block run on the UI thread, where view and player
     * calls belong.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + parentJob

    /**
     * Runs only when a video is set and the player is not marked as playing. Nulling the inner
     * player here makes onAttachedToWindow call onCreateView next.
     */
    private fun buildErrorDisposable() {
        mVideo?.let {
            exoPlayer?.let {
                if (!it.bPlay) {
                    it.exoPlayer?.stop()
                    it.exoPlayer?.release()
                    it.exoPlayer = null
                }
            }
        }
    }

    private fun buildNowPlayingDisposable() {
        mVideo?.let { prepareStart(it) }
    }

    /**
     * The launch is dispatched rather than run inline, so triggerStart happens after the current
     * main-thread call returns, and it is dropped if the view detaches first.
     */
    private fun prepareStart(it: Video) {
        this@ImaVideoView.launch {
            withContext(Dispatchers.Main) {
                triggerStart()
            }
        }
    }

    /**
     * The steps run in order: release an idle player, rebuild it, force a paused state, then
     * schedule a start that resumes only if the view is visible.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        background = ColorDrawable(Color.BLACK)
        buildErrorDisposable()
        if (mVideo != null && exoPlayer?.exoPlayer == null) onCreateView(context)
        playWhenReady(false)
        buildNowPlayingDisposable()
    }

    fun triggerStart() {
        // A missing player counts as position 0, so it also takes this branch.
        if (exoPlayer?.exoPlayer?.currentPosition ?: 0L <= 1000){
            buffered = false
        }
        if (isVisible){
            if (shouldPlay) {
                playWhenReady(true)
            }
            onScreen = true
            isFocusableInTouchMode = true
        }
    }

    /**
     * The view counts as visible when the global left edge falls in [0, width). For example, with
     * a width of 1080 a left of 0 passes and a left of 1080 fails.
     */
    private val isVisible: Boolean
        get() {
            val rect = Rect()
            getGlobalVisibleRect(rect)
            val width = width

            return rect.left in 0 until width
        }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling before cleanUp keeps a pending triggerStart from running against the released
        // player.
        parentJob.cancelChildren()
        cleanUp()
    }

    private fun cleanUp() {
        removeImaAdListener()
        pause()
        exoPlayer?.let {
            it.exoPlayer?.release()
            it.exoPlayer = null
        }
    }

    /**
     * The cast requires the parent of imaPlayerView to be a FireworkExoPlayer. The listener is
     * passed only on first inflation. A frameless autoplay video gives bFrameless false and
     * autoPlayFrameless true.
     */
    private fun onCreateView(context: Context) {
        val inflater = LayoutInflater.from(context)

        if (view == null) {
            view = inflater.inflate(R.layout.fw_ima_videoview, this, true)
            exoPlayer = findViewById<PlayerView>(R.id.imaPlayerView)?.parent as FireworkExoPlayer
            imaAdListener?.let{ exoPlayer?.setImaListener(it) }
        }
        mVideo?.run {
            if (revealType != null) exoPlayer?.revealType = revealType.toString()
            exoPlayer?.bFrameless = this.videoType == "frameless" && !autoPlay
            exoPlayer?.autoPlay = this.autoPlay
            exoPlayer?.autoPlayFrameless = this.autoPlay && this.videoType == "frameless"
        }

        // The first matching case wins. The last two branches need a ConstraintLayout parent, or
        // the cast throws.
        if (FwSDK.DEVICE_TYPE == 0) {
                when { mVideo?.autoPlay == true -> findViewById<PlayerView>(R.id.player_view_texture).resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                    mVideo?.videoType == "frameless" -> findViewById<PlayerView>(R.id.imaPlayerView).resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                    mVideo?.height ?: 0 > mVideo?.width ?: 0 -> {
                        findViewById<PlayerView>(R.id.imaPlayerView).resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                        setConstraints(this.getParent() as ConstraintLayout)
                    }
                    else -> {
                        findViewById<PlayerView>(R.id.imaPlayerView).resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                        setConstraints(this.getParent() as ConstraintLayout)}
                }
        }
        else {
            // Clearing the frameless type means a later call, for example after reattaching, falls
            // through to the size checks. A 1080x1920 video gives FIXED_HEIGHT, and equal or
            // missing sizes give FIT.
            when {
                mVideo?.autoPlay == true -> findViewById<PlayerView>(R.id.imaPlayerView).resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                mVideo?.videoType == "frameless" -> {
                    mVideo?.videoType = ""
                    findViewById<PlayerView>(R.id.imaPlayerView).resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
                }
                mVideo?.height ?: 0 > mVideo?.width ?: 0 -> findViewById<PlayerView>(R.id.player_view_texture).resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT
                mVideo?.width ?: 0 > mVideo?.height ?: 0 -> findViewById<PlayerView>(R.id.player_view_texture).resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
                else -> {findViewById<PlayerView>(R.id.imaPlayerView).resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT }

            }
        }

        // Throws when no video has been set, after the steps above have already run.
        mVideo?.run {
            exoPlayer?.setImaUrl(this.fileUrl)
            exoPlayer?.setUrl(this.fileUrl)
        } ?: throw IllegalStateException("Attempt os initialize VideoPlayer without before setting video. Please use one of the setVideoMethods ")
    }

    fun removeImaAdListener(){
        imaAdListener = null
    }

    /**
     * Manually set the constraints of the video player.
     */
    private fun setConstraints(constraintLayout: ConstraintLayout) {
        // The 9:16 ratio with the bottom cleared makes height follow width, so a width of 1080
        // gives a height of 1920.
        ConstraintSet().run {
            clone(constraintLayout)
            this.connect(R.id.player_view, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0)
            this.connect(R.id.player_view, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0)
            this.connect(R.id.player_view, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
            this.clear(R.id.player_view, ConstraintSet.BOTTOM)
            this.setDimensionRatio(R.id.player_view, "9:16")
            this.applyTo(constraintLayout)
        }
        this@ImaVideoView.requestLayout()


    }

    /**
     * bPlay is recorded even when no player exists yet.
     */
    private fun playWhenReady(play: Boolean) {
        bPlay = play
        exoPlayer?.playWhenReady(play)
    }

    /**
     * The listener is stored before onCreateView so that first inflation can hand it to the
     * player.
     */
    fun setVideo(video: Video,imaAdListener: FireworkExoPlayer.ImaListener) {
        this.imaAdListener = imaAdListener
        mVideo = video
        shouldPlay = true
        onCreateView(context)
        prepareStart(video)
    }

    /**
     * Changes only the player's state and leaves this view's bPlay unchanged.
     */
    private fun pause() {
        exoPlayer?.bPlay = false
        exoPlayer?.exoPlayer?.playWhenReady = false
    }

}
