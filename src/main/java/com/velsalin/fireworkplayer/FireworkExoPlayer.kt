/*
 * A FrameLayout that hosts a child PlayerView and drives an ExoPlayer for either a plain media URL
 * or an IMA ad tag, and can tilt and rescale itself from gravity or accelerometer readings.
 * Callers first store a source with setUrl or setImaUrl, then call playWhenReady, which builds the
 * player through initializePlayer and buildMediaSource when none exists. Player callbacks reapply
 * the requested play flag and fit scale once the player is ready; errors either release the player
 * or schedule a rebuild. In frameless mode a sensor subscription feeds a FramelessModule, and
 * rotateView turns its output into rotation, scale and translation, while releasePlayer tears
 * everything down and also runs on detach.
 */
package com.velsalin.fireworkplayer

import android.content.Context
import android.hardware.Sensor
import android.media.AudioManager
import android.net.Uri
import android.util.AttributeSet
import android.util.Log
import android.util.Pair
import android.view.Surface
import android.widget.FrameLayout
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.RenderersFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.android.exoplayer2.offline.FilteringManifestParser
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MediaSourceFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.dash.manifest.DashManifestParser
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.ErrorMessageProvider
import com.google.android.exoplayer2.util.Util
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.velsalin.frameless.FramelessModule
import com.velsalin.frameless.OvalCalculator
import io.reactivex.disposables.Disposable
import kotlin.math.abs

/**
 * The view listens to its own player, audio focus and IMA ad events; onFinishInflate needs the
 * first child to be a PlayerView, or the cast throws.
 */
class FireworkExoPlayer @JvmOverloads constructor(val viewContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(viewContext, attrs, defStyleAttr), Player.Listener,
    AudioManager.OnAudioFocusChangeListener,
    AdEvent.AdEventListener {

    /**
     * Null until initializePlayer runs and again after releasePlayer; most calls use safe access,
     * so they do nothing while it is null.
     */
    var exoPlayer: SimpleExoPlayer? = null
    /**
     * The requested play state, written into the player on creation, on every STATE_READY and by
     * playWhenReady, so it overrides any play state the player reaches by itself.
     */
    var bPlay = false
    /**
     * With this true, playWhenReady(true) starts the sensor-driven module; this or
     * autoPlayFrameless also makes the init and ready paths apply the fit scale.
     */
    var bFrameless = false
    var autoPlayFrameless: Boolean = false
    /**
     * Mutes the plain player at creation, and audio focus gain then keeps the volume at zero.
     */
    var autoPlay: Boolean = false
    /**
     * Multiplier applied in onAudioFocusChange; it stays 1 here, so gain gives 1.0 and ducking
     * gives 0.5.
     */
    private var audioVolume: Float = 1f

    /**
     * The sensor subscription; clearFramelessModule disposes it.
     */
    private var disposable: Disposable? = null

    /**
     * Last angle in degrees given to rotateView; setDefaultScaleReveal reuses it, converted to
     * radians, so a refit keeps the current tilt.
     */
    var degree: Float = 0f
    /**
     * One of the Surface.ROTATION_* values, captured when the module starts and read by
     * remapSensors.
     */
    var displayRotation = 0
    var framelessModule: FramelessModule? = null
    /**
     * Restored by setUrl when nonzero; a zero value is refilled from the current scale in
     * setDefaultScaleReveal.
     */
    var originalScaleX: Float = 0f
    var originalScaleY: Float = 0f
    /**
     * Shared by rotateView and setDefaultScaleReveal; both call set_fit before each get_scale.
     */
    internal val cal = OvalCalculator()
    /**
     * Last scale computed by setDefaultScaleReveal, stored even when it falls outside the accepted
     * range and is not applied.
     */
    var defaultScale = 1.0

    private lateinit var playerView: PlayerView
    private var rotationListener: RotationListener? = null

    var srcUrl: String? = null
    /**
     * Taken from FireworkPlayer.repeat at construction; setRepeat changes it and it is read when a
     * plain player is built.
     */
    var repeatPlayback: Boolean = FireworkPlayer.repeat

    /**
     * Captures the scale the view starts with, so setUrl can undo the fit and rotation scaling
     * later.
     */
    init {
        originalScaleX = scaleX
        originalScaleY = scaleY
    }

    /**
     * Replaced in setUrl and nulled by releasePlayer; buildMediaSource asserts it is non-null,
     * which holds because playWhenReady calls setUrl again whenever bandwidthMeter is null.
     */
    var dataSourceFactory: DataSource.Factory? =
        DefaultDataSourceFactory(context)
    /**
     * Null means setUrl has not run since construction or the last releasePlayer; playWhenReady
     * uses that as its cue.
     */
    private var bandwidthMeter: DefaultBandwidthMeter? = null
    var originalAngel: Float = rotation
    var lockTime: Long = 0

    var adsLoader: ImaAdsLoader? = null

    var isImaAd = false
    var adListener: ImaListener? = null
    var revealType = ""
    /**
     * Set on CONTENT_PAUSE_REQUESTED and cleared on STARTED, so a PAUSED event can tell a content
     * pause from the end of an ad.
     */
    var contentPauseRequested = false

    /**
     * Fired from onAdEvent and, for source errors, from onPlayerError; releasePlayer drops it, so
     * it must be set again after a release.
     */
    interface ImaListener {
        fun onAdLoaded()
        fun onAdComplete()
        fun onAdError()

        fun onSkipClick()
    }

    /**
     * Fired at most once per registration, when rotateView sees a tilt beyond 75 degrees.
     */
    interface RotationListener {
        fun rotated()
    }

    /**
     * Buffering indicator and controller are both turned off, and the last frame stays visible
     * when the player is reset.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        playerView = getChildAt(0) as PlayerView
        playerView.apply {
            setKeepContentOnPlayerReset(true)
            setShowBuffering(PlayerView.SHOW_BUFFERING_NEVER)
            // Hide playerView default UI
            useController = false
        }
    }

    /**
     * True gives EXTENSION_RENDERER_MODE_PREFER and false gives EXTENSION_RENDERER_MODE_OFF.
     */
    fun buildRenderersFactory(context: Context, preferExtensionRenderer: Boolean): RenderersFactory {
        val extensionRendererMode =
            if (preferExtensionRenderer) if (preferExtensionRenderer) DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER else DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON else DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF
        return DefaultRenderersFactory(context.applicationContext)
            .setExtensionRendererMode(extensionRendererMode)
    }

    /**
     * REPEAT_MODE_ONE loops the current item; the stored value also applies to any player built
     * later.
     */
    fun setRepeat(repeat: Boolean) {
        repeatPlayback = repeat
        if (exoPlayer != null) {
            exoPlayer?.repeatMode = if (repeat) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
        }
    }

    /**
     * At STATE_READY the video format is usually known, so the fit scale is recomputed from real
     * dimensions instead of the 1920x1080 fallback used before prepare.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        if (playbackState == Player.STATE_READY) {
            if (exoPlayer != null) {
                exoPlayer?.playWhenReady = bPlay
            }
            if (bFrameless || autoPlayFrameless) {
                setDefaultScaleReveal(videoWidth, videoHeight)
            }
        }
    }

    /**
     * Falls back to 1920x1080, a 16:9 frame, while the player has no video format, for example
     * before the first track is selected.
     */
    private val videoWidth: Int
        get() {
            val temp: Format? = exoPlayer?.videoFormat
            return temp?.width ?: 1920
        }
    private val videoHeight: Int
        get() {
            val temp: Format? = exoPlayer?.videoFormat
            return temp?.height ?: 1080
        }

    /**
     * The plain branch builds a default player from the source built by buildMediaSource; the ad
     * branch wires an IMA loader and a media source factory that inserts ads into playerView.
     * Either way, the caller, playWhenReady, applies bPlay afterwards.
     */
    private fun initializePlayer(srcUri: Uri) {
        Log.e("initializePlayer", srcUri.toString())
        if (!isImaAd) {
            playerView.setErrorMessageProvider(PlayerErrorMessageProvider())
            exoPlayer = SimpleExoPlayer.Builder(context).build()
            exoPlayer?.addListener(this)
            // Passing true lets the player request and react to audio focus itself.
            exoPlayer?.setAudioAttributes(AudioAttributes.DEFAULT, true)
            exoPlayer?.repeatMode = if (repeatPlayback) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
            playerView.player = exoPlayer
            exoPlayer?.playWhenReady = bPlay
            if (bFrameless || autoPlayFrameless) {
                // Runs before prepare, so the size comes from the 1920x1080 fallback;
                // onPlayerStateChanged corrects it once the stream is ready.
                setDefaultScaleReveal(videoWidth, videoHeight)
            }
            // buildMediaSource throws for content types it does not handle, and that exception
            // reaches the caller of playWhenReady.
            exoPlayer?.setMediaSource(buildMediaSource(srcUri, null))
            exoPlayer?.prepare()
            // Need to mute video under autoPlay
            if (autoPlay) {
                exoPlayer?.volume = 0.0f
            }
        } else {
            // The same URI is used both as the content URI and as the ad tag.
            val ALL_AD_TAG = srcUri
            adsLoader = ImaAdsLoader.Builder(viewContext)
                .setAdEventListener(this)
                .build()
            val userAgent = getUserAgent(viewContext)
            val factory: DataSource.Factory =
                OkHttpDataSourceFactoryProvider(context).provide(userAgent, null)
            val mediaSourceFactory: MediaSourceFactory =
                DefaultMediaSourceFactory(factory).setAdsLoaderProvider { adsLoader }.setAdViewProvider(playerView)
            exoPlayer = SimpleExoPlayer.Builder(viewContext).setMediaSourceFactory(mediaSourceFactory).build()

            exoPlayer?.addListener(this)
            playerView.player = exoPlayer
            // The loader is bound to the player before prepare runs below.
            adsLoader!!.setPlayer(exoPlayer)
            val mediaItem =
                MediaItem.Builder().setUri(ALL_AD_TAG).setAdTagUri(ALL_AD_TAG).build()
            exoPlayer?.setMediaItem(mediaItem)
            exoPlayer?.prepare()
            // Starts paused; playWhenReady sets bPlay right after this returns.
            exoPlayer?.playWhenReady = false
        }
    }

    fun setImaListener(imaAdListener: ImaListener) {
        this.adListener = imaAdListener
    }

    /**
     * Only marks ad mode and stores the tag; it does not release a current player, and
     * releasePlayer resets isImaAd to false, so it must be called again after any release.
     */
    fun setImaUrl(imaUrl: String?) {
        srcUrl = imaUrl
        isImaAd = true

    }

    /**
     * Null or empty URLs are ignored. A different URL releases the existing player, while the same
     * URL keeps it: setUrl("a") then setUrl("b") releases, setUrl("a") twice does not. The player
     * itself is built later, by playWhenReady.
     */
    fun setUrl(url: String?) {
        if (url == null || url.isEmpty()) {
            return
        }
        if (url != srcUrl && srcUrl != null) {
            releasePlayer()
        }

        srcUrl = url
        clearFramelessModule()
        val sx = originalScaleX
        // A zero stored scale would hide the view, so it is skipped.
        if (sx != 0f) setScaleX(sx)
        val sy = originalScaleY
        if (sy != 0f) setScaleY(sy)
        setRotation(0f)
        val appContext = context.applicationContext
        bandwidthMeter = DefaultBandwidthMeter.Builder(appContext).build()
        val userAgent = getUserAgent(viewContext)
        dataSourceFactory = OkHttpDataSourceFactoryProvider(context).provide(userAgent, bandwidthMeter)
    }

    /**
     * May be called repeatedly; with no module it only disposes the old subscription.
     */
    private fun clearFramelessModule() {
        if (disposable != null) {
            disposable?.dispose()
        }

        if (framelessModule != null) {
            framelessModule!!.setFramelessAnimateListener(null)
        }

        framelessModule = null
    }

    /**
     * Does nothing while a module exists. Each gravity or accelerometer event is remapped to the
     * display orientation and passed with the current translationX; when the module returns true,
     * its rotation and x offset are applied through rotateView.
     */
    private fun initFramelessModule() {
        if (framelessModule == null) {
            val module = FramelessModule(viewContext.applicationContext)
            framelessModule = module
            viewContext.applicationContext?.let { appContext ->
                disposable = FireworkSensorManager
                    .instance
                    .getFlowable(appContext)
                    .subscribe {
                        when (it.sensor.type) {
                            Sensor.TYPE_GRAVITY -> {
                                val values = it.values
                                if (module.on_update_gravity_values(
                                        remapSensors(values), translationX
                                    )
                                ) {
                                    rotateView(
                                        module.display_rotation_degree.toFloat(),
                                        module.display_view_x.toFloat()
                                    )
                                }
                            }

                            Sensor.TYPE_ACCELEROMETER -> {
                                val values1 = it.values
                                if (module.on_update_accelerometer_values(
                                        remapSensors(values1), translationX
                                    )
                                ) {
                                    rotateView(
                                        module.display_rotation_degree.toFloat(),
                                        module.display_view_x.toFloat()
                                    )
                                }
                            }
                        }
                        // Runs for every emitted sensor event, whatever its type, with the degree
                        // truncated to Int.
                        FireworkPlayer.deviceRotated(module.display_rotation_degree.toInt())
                    }
            }

            // display is null while detached, and displayRotation then keeps its earlier value.
            display?.let {
                displayRotation = it.rotation
            }

            // Fits against a fixed 1920x1080 frame rather than the current video format.
            setDefaultScaleReveal(1920, 1080)
        }
    }

    /**
     * Copies the first three values and rotates x and y into the display's frame; z is unchanged.
     * With ROTATION_90, raw (3, 4, 9) becomes (-4, 3, 9). With no display, the plain copy is
     * returned.
     */
    private fun remapSensors(raw: FloatArray): FloatArray {
        return floatArrayOf(
            raw[0], raw[1], raw[2]
        ).also { result ->
            if (display == null) return result
            when (displayRotation) {
                Surface.ROTATION_0 -> Unit
                Surface.ROTATION_90 -> {
                    result[0] = -raw[1]
                    result[1] = raw[0]
                }

                Surface.ROTATION_180 -> {
                    result[0] = -raw[0]
                    result[1] = -raw[1]
                }

                Surface.ROTATION_270 -> {
                    result[0] = raw[1]
                    result[1] = -raw[0]
                }

                else -> Unit
            }
        }
    }

    /**
     * A tilt beyond 75 degrees either way notifies the listener, then drops it. The scale is taken
     * from the view size, video size and angle in radians, so 90 degrees gives pi/2; only values
     * strictly between 0 and 100 are applied.
     */
    private fun rotateView(degree: Float, translate_x: Float) {
        if (abs(degree) > 75) {
            rotationListener?.rotated()
            rotationListener = null
        }

        this.degree = degree
        cal.set_fit()
        val scale = cal.get_scale(
            this.width.toDouble(), this.height.toDouble(), videoWidth.toDouble(), videoHeight.toDouble(), (degree.toDouble() / 180.0 * Math.PI)
        ).toFloat()
        if (0 < scale && scale < 100) {
            scaleX = scale
            scaleY = scale
        }
        rotation = degree
        if (framelessModule != null) {
            if (framelessModule!!.is_bending || framelessModule!!.is_bouncing) {
                // The offset is applied only while the module reports bending or bouncing.
                setTranslationX(translate_x)
            }
        }
    }

    /**
     * The module starts only when both bFrameless and play are true; every other case clears it.
     * With a player, only the flag changes. Without one, setUrl runs again if needed, then a
     * player is built when srcUrl is non-empty.
     */
    fun playWhenReady(play: Boolean) {
        bPlay = play
        if (bFrameless) {
            if (play) {
                initFramelessModule()
            } else {
                clearFramelessModule()
            }
        } else {
            clearFramelessModule()
        }

        if (exoPlayer != null) {
            exoPlayer?.playWhenReady = bPlay
        } else {
            if (bandwidthMeter == null) {
                setUrl(srcUrl ?: "")
            }

            if (srcUrl != null && srcUrl!!.isNotEmpty()) {
                val uri = Uri.parse(srcUrl)
                initializePlayer(uri)
            }
            exoPlayer?.playWhenReady = bPlay
        }
    }

    /**
     * releasePlayer resets isImaAd and adListener, so a retry always rebuilds as a plain player
     * with no ad listener.
     */
    private fun retry() {
        releasePlayer()
        playWhenReady(true);
    }

    // ExoPlayer error, auto retrying for DecoderInitializationException
    override fun onPlayerError(error: ExoPlaybackException) {
        Log.v("ErrorLog", " Error : $error")
        if (error is ExoPlaybackException) {
            when (error.type) {
                ExoPlaybackException.TYPE_SOURCE -> {
                    adListener?.onAdError()
                    releasePlayer()
                }
                ExoPlaybackException.TYPE_RENDERER -> {
                    val cause = error.rendererException
                    if (cause is MediaCodecRenderer.DecoderInitializationException) {
                        if (bPlay && srcUrl != null) {
                            // Posting moves the release and rebuild after this callback returns,
                            // outside the player's own listener dispatch.
                            post {
                                retry()
                            }
                        }
                    } else {
                        releasePlayer()
                    }
                }

                else -> {}
            }
        } else {
            releasePlayer()
        }
    }

    /**
     * Gain restores full volume, or zero in either autoplay mode; ducking halves it; losses leave
     * it unchanged. Nothing happens without a player.
     */
    override fun onAudioFocusChange(focusChange: Int) {
        if (exoPlayer != null) {
            when (focusChange) {
                AudioManager.AUDIOFOCUS_GAIN -> {
                    if (autoPlay || autoPlayFrameless) {
                        exoPlayer?.volume = (0 * audioVolume)
                    } else {
                        exoPlayer?.volume = (1 * audioVolume)
                    }
                }

                AudioManager.AUDIOFOCUS_LOSS -> {}
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {}
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> exoPlayer?.volume = (0.5f * audioVolume)
            }
        }
    }

    /**
     * The type is inferred from the URI, or from overrideExtension if given: DASH, HLS and
     * progressive are built with dataSourceFactory, which must be set; any other inferred type
     * throws.
     */
    private fun buildMediaSource(uri: Uri, overrideExtension: String?): MediaSource {
        val mediaItem = MediaItem.fromUri(uri)
        when (val type = Util.inferContentType(uri, overrideExtension)) {
            C.TYPE_DASH -> return DashMediaSource.Factory(dataSourceFactory!!).setManifestParser(
                FilteringManifestParser(DashManifestParser(), null)
            ).createMediaSource(mediaItem)

            // Chunkless preparation lets HLS prepare from playlist data without first loading
            // media segments.
            C.TYPE_HLS -> return HlsMediaSource.Factory(dataSourceFactory!!)
                .setAllowChunklessPreparation(true).createMediaSource(mediaItem)

            C.TYPE_OTHER -> return ProgressiveMediaSource.Factory(dataSourceFactory!!)
                .createMediaSource(mediaItem)

            else -> {
                throw (IllegalStateException("Unsupported type: $type"))
            }
        }
    }

    /**
     * Refills zero original scales, then fits the given frame size at the current degree. A result
     * of 0 or 150 is stored in defaultScale but not applied.
     */
    private fun setDefaultScaleReveal(vWidth: Int, vHeight: Int) {
        if (originalScaleX == 0f) {
            originalScaleX = scaleX
        }
        if (originalScaleY == 0f) {
            originalScaleY = scaleY
        }
        cal.set_fit()
        defaultScale = cal.get_scale(
            this.width.toDouble(), this.height.toDouble(), vWidth.toDouble(), vHeight.toDouble(), (degree.toDouble() * Math.PI / 180.0)
        )
        if (0.0 < defaultScale && defaultScale < 100.0) {
            this.scaleX = defaultScale.toFloat()
            this.scaleY = defaultScale.toFloat()
        }
    }


    /**
     * Leaving the window stops sensor updates and frees the player.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clearFramelessModule()
        releasePlayer()
    }

    /**
     * Works with any null player or loader field, but playerView must already be inflated. The
     * listener is removed before stop, so stopping does not reach onPlayerStateChanged. Nulling
     * dataSourceFactory and bandwidthMeter forces the next playWhenReady to run setUrl again; both
     * listeners must be registered again.
     */
    private fun releasePlayer() {
        adListener = null;
        adsLoader?.setPlayer(null);
        adsLoader?.release();
        isImaAd = false

        exoPlayer?.removeListener(this)
        exoPlayer?.stop()
        exoPlayer?.release()
        exoPlayer = null
        playerView.player = null
        dataSourceFactory = null
        bandwidthMeter = null;
        rotationListener = null;
        adsLoader = null
    }

    /**
     * Only decoder initialization failures get a specific message; any other error gives the
     * generic one.
     */
    private class PlayerErrorMessageProvider : ErrorMessageProvider<ExoPlaybackException> {
        override fun getErrorMessage(e: ExoPlaybackException): Pair<Int, String> {
            var errorString = "Playback failed"
            val cause = e.cause
            if (cause is MediaCodecRenderer.DecoderInitializationException) {
                // Special case for decoder initialization failures.
                errorString = if (cause.codecInfo == null) {
                    if (cause.cause is MediaCodecUtil.DecoderQueryException) {
                        "Unable to query device decoders"
                    } else if (cause.secureDecoderRequired) {
                        "This device does not provide a secure decoder for <xliff:g id=\"" + cause.mimeType + "\"></xliff:g>"
                    } else {
                        "This device does not provide a decoder for <xliff:g id=" + cause.mimeType
                    }
                } else {
                    "Unable to instantiate decoder <xliff:g id=\"decoder_name\">" + cause.codecInfo!!.name + "</xliff:g>"
                }
            }
            // The first element is always 0.
            return Pair.create(0, errorString)
        }
    }

    /**
     * Holds one listener; a new call replaces the old one and null clears it.
     */
    fun addRotationListener(listener: RotationListener?) {
        rotationListener = listener
    }

    /**
     * Maps IMA ad events onto ImaListener callbacks. LOADED, COMPLETED and SKIPPED pass straight
     * through, and a PAUSED event counts as completion only when no content pause has been
     * requested since the last STARTED.
     */
    override fun onAdEvent(adEvent: AdEvent?) {
        when (adEvent?.type) {
            AdEvent.AdEventType.LOADED -> {
                adListener?.onAdLoaded();
            }

            AdEvent.AdEventType.STARTED -> {
                contentPauseRequested = false;
            }

            AdEvent.AdEventType.COMPLETED -> {
                adListener?.onAdComplete();
            }

            AdEvent.AdEventType.SKIPPED -> {
                adListener?.onSkipClick();
            }

            AdEvent.AdEventType.PAUSED -> {
                if (!contentPauseRequested) { //if paused and not content pause...ad is finished
                    adListener?.onAdComplete();
                }
            }

            AdEvent.AdEventType.CONTENT_PAUSE_REQUESTED -> {
                contentPauseRequested = true;
            }

            else -> {}
        }
    }

    /**
     * Returns the same string on every call; both the plain and the ad data sources send it.
     */
    private fun getUserAgent(context: Context): String {
        return "AndroidSdkVideoPlayback/1.0 (Linux;Android 9) ExoPlayerLib/2.15.1"
    }

    companion object {
        @JvmStatic var minBufferMs = 3000
        var maxBufferMs = 5000
        var bufferForPlaybackMs = 3000
        var bufferForPlaybackAfterRebufferMs = 3000
    }
}
