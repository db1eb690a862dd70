/*
 * Holds one process-wide SDK state: configuration read from the manifest, OAuth tokens, request
 * headers, session id, the embed instances and the listener slots, with network and event work
 * launched on its own coroutine scope. The public initialize only stores the context, ids and
 * status listener and registers a process-lifecycle observer. The manifest reading and the
 * launched setup wait until the first onAppForegrounded. Token responses pass through
 * parseResponse, which fills the in-memory token, the shared headers map and the preferences.
 * Reports, ad requests and login run as launched closures, each with a handler that logs its
 * failures or reports them to a listener.
 */
package com.velsalin.fireworklibrary

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.util.Base64
import android.util.Log
import androidx.lifecycle.ProcessLifecycleOwner
import com.velsalin.fireworkadsservice.FireworkAdService
import com.velsalin.fireworkadsservice.models.AdType
import com.velsalin.fireworklibrary.api.FireworkRepository
import com.velsalin.fireworklibrary.api.FireworkWebService
import com.velsalin.fireworklibrary.api.PixelWebService
import com.velsalin.fireworklibrary.api.VisitorEventWebService
import com.velsalin.fireworklibrary.models.AdModel
import com.velsalin.fireworklibrary.models.NowPlayingDataModel
import com.velsalin.fireworklibrary.models.Poster
import com.velsalin.fireworklibrary.models.Video
import com.velsalin.fireworklibrary.models.VideoContentStatus
import com.velsalin.fireworklibrary.utils.UserLoginStatus
import com.velsalin.fireworklibrary.utils.Util
import com.velsalin.fireworklibrary.views.FeedFactory
import com.velsalin.fireworklibrary.views.OnVideoContentStatusListener
import com.velsalin.fireworkplayer.FireworkPlayer
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlin.text.Charsets
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.json.JSONArray
import org.json.JSONObject
import java.io.UnsupportedEncodingException

/**
 * As the CoroutineScope itself, every bare launch in this object runs on Dispatchers.Main under
 * parentJob. Only the refresh-token work goes to the separate IO scope built in
 * refreshAccessToken.
 */
object FwSDK : CoroutineScope {

    /**
     * getAdConfigForApp starts a fetch only while this is null, so once a config is assigned it is
     * not requested again.
     */
    var adConfigApp: AdConfig? = null

    @JvmStatic
    @Synchronized
    fun initialize(
        applicationContext: Context,
        clientId: String,
        userId: String?,
        sdkStatusListener: SdkStatusListener
    ) {
        // Kept so the deferred private initialize can receive it when the app first comes to the
        // foreground.
        FwSDK.partnerUserId = userId
        FwSDK.clientId = clientId
        this.applicationContext = applicationContext
        this.sdkStatusListener = sdkStatusListener
        // Each call registers a new observer instance, so calling initialize twice leaves two
        // observers attached to the process lifecycle.
        observeLifecycle()

    }

    /**
     * Runs once, from the first onAppForegrounded. A missing meta-data key falls back to false or
     * null through the nullable casts.
     */
    private fun initialize(applicationContext: Context, userId: String?) {
        val app: ApplicationInfo = applicationContext.packageManager.getApplicationInfo(
            applicationContext.packageName, PackageManager.GET_META_DATA
        )
        val properties = app.metaData

        // The cast expects a boolean meta-data value. A value of another type, such as a string,
        // fails the cast with ClassCastException, while an absent key yields null and so false.
        rewardsEnabled = properties.get("Firework:Rewards") as Boolean? ?: false
        redirectUri = properties.get("Firework:RedirectUri") as String?
        checksum = properties.get("Firework:Checksum") as Boolean? ?: false

        // This is the first read of pref in the usual flow, so the lazy preferences are created
        // here.
        guestId = Util.getGuestId(pref)
        fwUserAgent = Util.getUserAgentInfo(applicationContext, applicationContext.packageName.toString())

        // A failure in the launched setup reaches initExceptionHandler, which reports
        // InitializationFailed to the status listener.
        launch(initExceptionHandler, block = FwSDKInitializeClosure7(userId, applicationContext))
    }

    private fun observeLifecycle() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(FwSDKObserveLifecycleClosure())
    }

    internal fun initializeGlobalObjects(applicationContext: Context) {
        // Uses the media cache named "fwmedia" for the player. The rotation callback is a single
        // static slot, so a later assignment replaces it.
        FireworkPlayer.buildCache(applicationContext, "fwmedia")
        FireworkPlayer.rotationListener = FwSDKInitializeGlobalObjectsClosure()

        // The installed handler swallows every RxJava error
        RxJavaPlugins.setErrorHandler { e ->
            if (e is UndeliverableException) {
            }
        }
        if (!bound && isCacheServiceAvailable(applicationContext)) initializeCacheService()
    }

    /**
     * Returns one instance per feedId, creating and caching it on the first request. parentFeedId
     * is used only at creation, so getEmbedInstance(5, 3) followed by getEmbedInstance(5, 9)
     * returns the same instance built with parent 3. Both branches only ever set isAuthorized to
     * true, and only while an access token is held. Clearing the flag is left to
     * communicatedAuthorizationStatus.
     */
    @Synchronized
    fun getEmbedInstance(feedId: Int, parentFeedId: Int? = null): EmbedInstance {
        lateinit var embedInstance: EmbedInstance
        if (map.containsKey(feedId)) {
            if (FwSDK.accessToken != null) map[feedId]!!.isAuthorized.value = true
            embedInstance = map[feedId]!!
        } else {
            // Reading fireworkWebService here creates it lazily if no earlier call has done so.
            embedInstance = EmbedInstance(feedId, fireworkWebService, parentFeedId)
            map[feedId] = embedInstance

            if (FwSDK.accessToken != null) map[feedId]!!.isAuthorized.value = true
        }

        return embedInstance
    }

    /**
     * Lookup only: returns null for an unknown feedId and never creates an instance.
     */
    @Synchronized
    fun getParentEmbedInstance(feedId: Int): EmbedInstance? {
        var embedInstance: EmbedInstance? = null
        if (map.containsKey(feedId)) {
            embedInstance = map[feedId]!!
        }
        return embedInstance
    }

    interface SdkStatusListener {
        fun currentStatus(status: SdkStatus, extra: String)
    }

    /**
     * This does nothing when no listener is set, since the slot is filled only by the public
     * initialize.
     */
    fun updateSdkStatus(status: SdkStatus, extra: String) {

        sdkStatusListener?.currentStatus(status, extra)
    }

    interface UserLoginListener {
        fun currentStatus(status: UserLoginStatus, extra: String)
    }

    /**
     * Set to true before the deferred initialize runs. If that setup fails, later foregrounds take
     * the token-check branch and do not retry it.
     */
    var initialized = false
        private set

    fun addUserLoginListener(listener: UserLoginListener?) {
        userLoginListener = listener
    }

    interface RewardListener {
        fun rewardEarned(encodedId: String, caption: String?, adType: AdType, rewardAmount: Int)
    }

    interface CtaClickHandler {
        fun ctaClicked(label: String, actionUrl: String): Boolean
    }

    var ctaClickHandler: CtaClickHandler? = null

    fun addRewardListener(rewardListener: RewardListener?) {
        FwSDK.rewardListener = rewardListener
    }

    /**
     * Dropped silently unless the manifest enabled Firework:Rewards and a RewardListener is set.
     * Delivery is launched on the main scope, not invoked inline.
     */
    internal fun rewardEarned(encoded_id: String, caption: String?, adType: AdType, reward: Int) {
        if (!rewardsEnabled) return
        rewardListener?.let {
            launch(block = FwSDKRewardEarnedClosure1x1(encoded_id, reward, caption, adType, it))
        }
    }

    interface VideoEventListener {
        fun event(event: String, jsonObject: JSONObject)
    }

    fun addVideoEventListener(videoEventListener: VideoEventListener) {
        this.videoEventListener = videoEventListener
    }

    fun addOnPlayerVideoContentStatusListener(listener: OnVideoContentStatusListener) {
        this.playerVideoContentStatusListener = listener
    }

    /**
     * This does nothing until addOnPlayerVideoContentStatusListener has set a listener.
     */
    fun updatePlayerVideoContentStatus(status: VideoContentStatus, extra: String) {
        playerVideoContentStatusListener?.currentStatus(status, extra)
    }

    /**
     * Records the moment of backgrounding, which processAppForegrounded later compares against the
     * 30-minute session limit. It reports the pause and deactivate events and releases audio
     * focus. It also cancels any running refresh-token job. It needs the lateinit
     * applicationContext.
     */
    fun onAppBackgrounded() {
        idleTime = System.currentTimeMillis()
        prepareVisitorEvents("session:session_pause", null, null)
        prepareVisitorEvents("system:deactivate_app", null, null)
        abandonAudioFocus(applicationContext)
        // Only a job not already cancelled is cancelled. The next refreshAccessToken replaces it
        // with a fresh job and scope.
        cancellableJob.takeIf { !it.isCancelled }?.cancel()

    }

    /**
     * The first call performs the deferred initialization and returns without launching the
     * foreground closure. On later calls, a stored token_received_time is checked against
     * tokenLifetime, which only parseResponse sets, so it is 0 in a fresh process before any token
     * response. Example: received 1,000 s ago with lifetime 1,740 gives 740 and stays authorized.
     * Lifetime 0 with 5 s elapsed gives -5, and every embed instance is marked unauthorized.
     */
    fun onAppForegrounded() {
        if (!initialized) {
            // Reading the lateinit applicationContext throws UninitializedPropertyAccessException
            // if the public initialize was never called.
            applicationContext.let {
                initialized = true
                initialize(it, partnerUserId)
            }
            return
        } else {
            if (pref.contains("token_received_time")) {
                expiresIn = getTokenExpiryTime(pref.getLong("token_received_time", 0), tokenLifetime)
                if (expiresIn < 0) {
                    communicatedAuthorizationStatus(map, false)
                }
            }
        }

        launch(block = FwSDKOnAppForegroundedClosure2())
    }

    /**
     * Does nothing unless authorized. Both timestamps are truncated to whole minutes before
     * subtracting. Example: backgrounded at minute 100 and resumed at minute 131 gives 31, over
     * 30, so a new session is created. Resumed at minute 130 gives 30, so the old session resumes.
     * Because each time is truncated separately, a real gap just over 30 minutes can still land on
     * 30.
     */
    internal fun processAppForegrounded() {

        if (authorized) {
            val currentTime = TimeUnit.MINUTES.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS)
            val idleTimeMins = TimeUnit.MINUTES.convert(idleTime, TimeUnit.MILLISECONDS)
            val idleDuration = currentTime - idleTimeMins
            if (idleTime > 0 && idleDuration > 30) {
                //trigger event: create new session
                sessionId = newSessionId()
                prepareVisitorEvents("session:session_create", null, null)
            } else if (idleTime > 0) {
                //resume session case
                resumeSession(headers)
            }

            // Clearing idleTime means a second foreground with no background in between neither
            // rotates nor resumes the session.
            idleTime = 0

            // if there is no sessionId, set up a new one
            if (sessionId.isNullOrEmpty()) {
                // This covers the first authorized foreground, when idleTime is 0 and no session
                // id exists yet.
                sessionId = newSessionId()
                prepareVisitorEvents("session:session_create", null, null)
            }

            launch(pixelExceptionHandler, block = FwSDKProcessAppForegroundedClosure())
        }
    }

    /**
     * Returns the seconds left, with elapsed milliseconds divided down to whole seconds. Example:
     * received 125,500 ms ago with a lifetime of 1,740 gives 1,740 - 125 = 1,615. A negative
     * result means the lifetime has passed.
     */
    fun getTokenExpiryTime(receivedTime: Long, knownExpiryTime: Int): Int {
        val timeElapsed = (System.currentTimeMillis() - receivedTime) / 1000
        return (knownExpiryTime- timeElapsed).toInt()
    }

    private fun resumeSession(headers: HashMap<String, String>) {
        launch(pixelExceptionHandler, block = FwSDKResumeSessionClosure())
    }

    /**
     * Fire-and-forget on the main scope. A failure is only logged by pixelExceptionHandler and
     * nothing is returned to the caller.
     */
    internal fun reportVisitorEvent(
            eventType: String,
            embedInstance: EmbedInstance? = null,
            eventProperties: JSONObject? = null
    ) {
        launch(pixelExceptionHandler, block = FwSDKReportVisitorEventClosure(eventType, embedInstance, eventProperties))
    }

    internal fun reportPlaySegmentEvent(segmentObject: JSONObject) {
        // Uses its own handler, so play-segment failures are logged apart from the pixel failures.
        launch(playSegmentExceptionHandler, block = FwSDKReportPlaySegmentEventClosure(segmentObject))
    }

    internal fun newSessionId(): String = UUID.randomUUID().toString()

    internal fun reportEmbedImpression(mode: String, embedInstance: EmbedInstance?) {
    }

    /**
     * Called directly without a launch and with the shared headers map, so the threading depends
     * on FireworkRepository.
     */
    internal fun reportCtaImpression(jsonString: String) {
        FireworkRepository.reportEmbedCtaImpression(jsonString, headers, fireworkWebService)
    }

    internal fun reportActionClicked(url: String, jsonString: String) {
        FireworkRepository.reportActionClicked(jsonString, headers, fireworkWebService, url)
    }

    internal fun reportShareVideo(id: String, jsonString: String) {
        FireworkRepository.reportShareVideo(id, jsonString, headers, fireworkWebService)
    }

    internal fun reportVastEvent(url: String) {
        // This launches on the main scope, and pixelExceptionHandler only logs a failure.
        launch(pixelExceptionHandler, block = FwSDKReportVastEventClosure(url))
    }

    /**
     * A null video returns silently. org.json's put with a null value removes the key, so a null
     * embedInstance simply leaves out context, embed_instance_id and play_trigger. The poster id
     * comes from the first poster with format "jpg": posters [png, jpg id 7, jpg id 9] give 7.
     * Channel context adds channel_id, and playlist context adds both channel_id and playlist_id.
     */
    internal fun reportEmbedClickEvent(video: Video?, visibleThumbnails: JSONArray?, mode: String, embedInstance: EmbedInstance?) {
        if (video == null) return
        var posterId: String? = null
        val eventProperties = JSONObject()
        val embedCtxType = embedInstance?.feedCtxType
        eventProperties.put("app_context_type", "embed_grid")
        eventProperties.put("context", embedCtxType)
        eventProperties.put("embed_instance_id", embedInstance?.embedInstanceId)
        eventProperties.put("oauth_app_uid", clientId)

        eventProperties.put("product", Util.getProductName())
        eventProperties.put("product_version", Util.getVersion())
        eventProperties.put("os", Util.getOS())
        eventProperties.put("locale", Util.getCurrentLanguage())
        eventProperties.put("country", Util.getCountryCode())
        eventProperties.put("os_version", Build.VERSION.RELEASE)
        eventProperties.put("platform", Util.getPlatform())
        eventProperties.put("track_version", Util.getTrackVersion())
        eventProperties.put("play_trigger", embedInstance?.playbackTrigger)
        eventProperties.put("viewport_video_ids", visibleThumbnails)
        eventProperties.put("mode", mode)
        if (video.variant != null) eventProperties.put("variant", video.variant)
        if (video.videoPosters != null && video.videoPosters!!.isNotEmpty())
        {
            val posters = video.videoPosters!!.filter { p: Poster -> p.format == "jpg" }
            if (posters != null && posters.isNotEmpty()) {
                posterId = posters[0].id
                eventProperties.put("video_poster_id", posterId)
            }
        }
        if (embedCtxType == "channel") {
            eventProperties.put("channel_id", (embedInstance?.channelId ?: null) as String?)
        } else if (embedCtxType == "playlist") {
            eventProperties.put("channel_id", embedInstance?.channelId)
            eventProperties.put("playlist_id", (embedInstance?.playlistId ?: null) as String?)
        }
        FireworkRepository.reportEmbedClickEvent(video.encoded_id, eventProperties.toString(), headers, fireworkWebService)
    }

    /**
     * Matching is case-insensitive: "TV" or "tv" gives 1 and any other string gives 0. A missing
     * or non-string value leaves DEVICE_TYPE unchanged.
     */
    private fun setDeviceType(applicationContext: Context) {
        val applicationInfo: ApplicationInfo = applicationContext.packageManager.getApplicationInfo(applicationContext.packageName, PackageManager.GET_META_DATA)
        val deviceType = applicationInfo.metaData.get("DeviceType")
        if (deviceType != null && deviceType is String) {
            DEVICE_TYPE = if (deviceType.lowercase(Locale.getDefault()) == "tv") 1 else 0
        }
    }

    /**
     * parentJob is a plain Job, not a supervisor job. A child launched here that fails cancels
     * parentJob, and after that every launch from this scope starts already cancelled.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + parentJob

    /**
     * Below API 23 this always reports false, whatever the actual stream state.
     */
    fun isStreamMute(context: Context): Boolean { // Only for API 23 and above
        val audMngr = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            audMngr.isStreamMute(AudioManager.STREAM_MUSIC)
        } else false
    }

    /**
     * API 26 and later use an AudioFocusRequest, and older versions use the stream-based call with
     * an empty listener. In both paths the grant result is ignored.
     */
    fun getAudioFocus(context: Context) {
        val audMngr = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val audioAttributes = AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
            val audioFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAudioAttributes(audioAttributes)
                    .build()
            audMngr.requestAudioFocus(audioFocusRequest)
        } else {
            audMngr.requestAudioFocus({ }, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
        }
    }

    private fun abandonAudioFocus(applicationContext: Context) {
        val listener = AudioManager.OnAudioFocusChangeListener {}
        val audioManager = applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager.abandonAudioFocus(listener)

    }

    /**
     * This is held in memory only. parseResponse writes the persisted copy under "access_token"
     * only when the response has no id_token.
     */
    private var accessToken: String? = null
    internal var refreshToken: String? = null
    internal var codeVerifier: String? = null
    internal var fwUserAgent: String? = null
    var userId: String = ""
        private set
    private var partnerUserId: String? = null
    private var encodedClientId: String = ""
    internal var CONTEXT = "discover"

    internal var sessionId: String = ""
    /**
     * Caches embed instances by feed id. getEmbedInstance fills it and
     * communicatedAuthorizationStatus walks it.
     */
    internal val map = HashMap<Int, EmbedInstance>()
    internal var baseShareUrl: String? = null
    internal var aid: String? = null
    var userLoginListener: UserLoginListener? = null
    var rewardListener: RewardListener? = null
    var videoEventListener: VideoEventListener? = null
    private var playerVideoContentStatusListener: OnVideoContentStatusListener? = null
    private var sdkStatusListener: SdkStatusListener? = null

    lateinit var applicationContext: Context

    /**
     * Created lazily on first access, which normally happens in the deferred initialize.
     */
    private val pref: SharedPreferences by lazy(FwSDKPrefClosure2)

    internal var clientId: String = ""
    internal var publisherClientId:String = ""

    /**
     * The same map instance is handed to every repository call and updated in place by
     * setRequestHeaders.
     */
    internal val headers: HashMap<String, String> = HashMap()
    /**
     * The remaining token lifetime in seconds. parseResponse sets it, and onAppForegrounded
     * recomputes it from the stored receive time.
     */
    internal var expiresIn = 0
    private var tokenLifetime = 0
    private var refreshTokenExpiredsIn: Int = 0
    private var authorized = false
    internal var videoAd: Video? = null
    internal var imaVideoAd: Video? = null
    var countryCode: String? = null

    /**
     * setDeviceType sets this to 1 when the manifest DeviceType is "tv".
     */
    internal var DEVICE_TYPE = 0 // General Android phone

    internal val nowPlayingDataModel = NowPlayingDataModel
    /**
     * Each of these lazy service and client instances is built on first use and then reused.
     */
    internal val feedClient: OkHttpClient by lazy(FwSDKFeedClientClosure2)
    internal val pixelWebService: PixelWebService by lazy(FwSDKPixelWebServiceClosure2)
    internal val visitorEventWebService: VisitorEventWebService by lazy(FwSDKVisitorEventWebServiceClosure2)
    internal val fireworkWebService: FireworkWebService by lazy(FwSDKFireworkWebServiceClosure2)

    fun getPixelWebService1(): PixelWebService = pixelWebService

    internal fun setUrls() {
        Key.PLAY_SEGMENTS_URL = "https://p2.pixel.example/"
        Key.VISITOR_EVENTS_URL = "https://p2.pixel.example/"
    }

    internal var guestId: String = ""
    private val parentJob: CompletableJob = Job()
    /**
     * Reports InitializationFailed to the status listener, logs the exception, then launches a
     * follow-up closure on the main scope.
     */
    private val initExceptionHandler = CoroutineExceptionHandler { _, exception ->
        updateSdkStatus(SdkStatus.InitializationFailed, exception.message.toString())
        Log.v("ErrorLog", exception.toString())

        launch(block = FwSDKInitExceptionHandlerClosure1x1())
    }

    private var idleTime: Long = 0
    /**
     * Replaced on every refreshAccessToken call and cancelled by onAppBackgrounded, so the refresh
     * scope derived from it is rebuilt each time.
     */
    private var cancellableJob: CompletableJob = Job()
    private var refreshTokenContext: CoroutineContext = Dispatchers.IO + cancellableJob
    private var refreshTokenScope: CoroutineScope = CoroutineScope(refreshTokenContext)

    private val refreshTokenExceptionHandler = CoroutineExceptionHandler { _, exception ->
        Util.logger("e", "RefreshLog", " Refresh Token Failed ${exception}", false)
    }

    private val pixelExceptionHandler = CoroutineExceptionHandler { _, exception ->
        Util.logger("e", "ErrorLog", "pixel  ${exception}", false)
    }

    private val playSegmentExceptionHandler = CoroutineExceptionHandler { _, exception ->
        Util.logger("e", "ErrorLog", " play segments  ${exception}", false)
    }

    private val nabooExceptionHandler = CoroutineExceptionHandler { _, exception ->
        Util.logger(exception.toString(), "ErrorLog", " naboo events ${exception}", false)
    }

    private val videoInfoExceptionHandler = CoroutineExceptionHandler { _, exception ->
        Util.logger(exception.toString(), "ErrorLog", " naboo getting video info ", false)
    }
    /**
     * Unlike the other handlers, this one also notifies the login listener with LoginFailed and
     * the exception text.
     */
    private val userLoginExceptionHandler = CoroutineExceptionHandler { _, exception ->
        Util.logger("e", "ErrorLog", " network connection error: ${exception}", false)
        userLoginListener?.currentStatus(UserLoginStatus.LoginFailed, exception.toString())
    }

    private val displayedAds = HashSet<String>()


    /**
     * Reads the persisted token, which can differ from the in-memory accessToken, since
     * persistence happens only for responses without an id_token.
     */
    fun getUserLoginAccessToken(): String? {
        return pref.getString("access_token", null)
    }

    private fun getAccessTokenValue(): String = accessToken ?: ""

    internal fun getRequestHeader(): HashMap<String, String> = headers

    private fun setAccessToken(token: String) {
        accessToken = token
    }


    /**
     * session_id and visitor_id are copied at call time. A later sessionId or userId change
     * reaches the headers only on the next call here.
     */
    private fun setRequestHeaders(accessToken: String?, userId: String) {
        headers["Authorization"] = "bearer: $accessToken"
        headers["session_id"] = sessionId
        headers["visitor_id"] = userId
        headers["User-Agent"] = Util.getUserAgentInfo(FwSDK.applicationContext, applicationContext?.packageName.toString())
        headers["Accept-Language"] = Util.getAcceptLanguage()

    }

    /**
     * Sets the flag on every cached instance and the global authorized flag, which gates
     * processAppForegrounded.
     */
    internal fun communicatedAuthorizationStatus(map: HashMap<Int, EmbedInstance>, status: Boolean) {
        for ((key, value) in map) value.isAuthorized.value = status
        authorized = status
    }

    internal var dedupe_direct_ads: Boolean = false

    private var rewardsEnabled = false
    internal var redirectUri: String? = null
    internal var checksum: Boolean = false

    private val bundleId by lazy(FwSDKBundleIdClosure2)


    //Check User if Logged In
    fun isUserLoggedIn(): Boolean {

        // A missing created_at defaults to now, so an absent timestamp counts as fresh. The
        // lifetime defaults to 5,184,000 s, which is 60 days.
        val accessToken = pref.getString("refresh_token", null)
        val createdAt = pref.getLong("created_at", System.currentTimeMillis())
        val expiresIn = pref.getInt("refresh_token_expires_in", 5184000)

        if (accessToken.isNullOrEmpty()) return false

        // Example: created 61 days ago gives 5,270,400,000 ms, more than 5,184,000,000 ms, so the
        // user is reported logged out.
        if (System.currentTimeMillis() - createdAt > expiresIn * 1000L) return false

        // Reading the lateinit applicationContext throws before initialize rather than comparing
        // to null. A valid login also starts a token refresh with expiresIn 0.
        if (applicationContext != null) refreshAccessToken(accessToken, 0)
        return true
    }

    //logout user
    fun logout() {
        // Only the persisted keys are removed. The in-memory token, the headers and the authorized
        // flag are not touched here.
        pref.edit().apply {
            remove("access_token")
            remove("refresh_token")
            remove("refresh_token_expires_in")
            remove("created_at")
        }.apply()
        userLoginListener?.currentStatus(UserLoginStatus.Logout, "")
    }

    //user login
    fun userLogin() {
        // Any failure goes to userLoginExceptionHandler, which reports LoginFailed to the login
        // listener.
        launch(userLoginExceptionHandler, block = FwSDKUserLoginClosure())
    }

    fun userLoginAuthorization(code: String) {
        launch(userLoginExceptionHandler, block = FwSDKUserLoginAuthorizationClosure(code))
    }

    /**
     * Keeps a 60-second margin: the default of 1,800 becomes 1,740. A missing access_token becomes
     * "", which is still non-null, so headers are set and getEmbedInstance marks instances
     * authorized. Returns the refresh token and that shortened lifetime.
     */
    internal fun parseResponse(jsonBody: JSONObject): Pair<String?, Int> {
        expiresIn = jsonBody.optInt("token_expires_in", 1800) - 60
        tokenLifetime = expiresIn
        pref.edit().putLong("token_received_time", System.currentTimeMillis()).apply()
        refreshToken = jsonBody.optString("refresh_token", "")
        setAccessToken(jsonBody.optString("access_token", ""))
        refreshTokenExpiredsIn = jsonBody.optInt("refresh_token_expires_in", 5184000)
        // Headers are set before decoded runs, so visitor_id carries the userId from before this
        // id token is decoded.
        FwSDK.accessToken?.let {
            setRequestHeaders(it, userId)
        }
        val idToken = jsonBody.optString("id_token", "")
        if (!idToken.isNullOrBlank()) {
            decoded(idToken)
        }else{
            pref.edit().apply{
                putString("access_token", FwSDK.accessToken)
                putString("refresh_token", refreshToken)
                putInt("refresh_token_expires_in", refreshTokenExpiredsIn)
                putLong("created_at", System.currentTimeMillis())
            }.apply()
        }


        return Pair(refreshToken, expiresIn)

    }

    internal fun populateAid(applicationContext: Context) {
        // The advertising id is shared with FireworkRepository through its static field.
        aid = FireworkAdService.populateAid(applicationContext)
        FireworkRepository.aid = aid
    }

    /**
     * The map is cleared first, so the caller's map ends up with exactly these eleven keys.
     * visitor_id and user_id both hold userId, and a missing advertising id becomes "".
     */
    internal fun populateFieldMap(fieldMap: HashMap<String, String>) {
        fieldMap.clear()
        fieldMap["device_id"] = guestId
        fieldMap["advertising_id"] = aid ?: ""
        fieldMap["visitor_id"] = userId
        fieldMap["session_id"] = sessionId
        fieldMap["oauth_app_uid"] = clientId
        fieldMap["user_id"] = userId
        fieldMap["product"] = Util.getProductName()
        fieldMap["product_version"] = Util.getFireowrkSDKVersion()
        fieldMap["platform"] =  Util.getPlatform()
        fieldMap["os_name"] = Util.getOS()
        fieldMap["os_version"] = Util.getAndroidVersion()
    }

    /**
     * Splits the token on dots and decodes the header, which is only logged, and the payload. The
     * payload must contain user_id and oaid. A missing claim makes getString throw JSONException
     * and a token with fewer than two segments throws an index error, and neither is caught here.
     */
    fun decoded(JWTEncoded: String) {
        try {
            val split = JWTEncoded.split(Regex("\\.")).toTypedArray()
            Log.d("JWT_DECODED", "Header: " + getJson(split[0]))

            val res = JSONObject(getJson(split[1]))
            userId  =  res.getString("user_id")
            encodedClientId =  res.getString("oaid")
        } catch (e: UnsupportedEncodingException) {
            Log.v("SdkLog", e.toString())
        }

    }

    private fun getJson(strEncoded: String): String {
        // Decodes with the URL-safe alphabet, which uses '-' and '_' where the standard alphabet
        // uses '+' and '/'.
        val decodedBytes = Base64.decode(strEncoded, Base64.URL_SAFE)
        return String(decodedBytes, Charset.forName("UTF-8"))
    }

    internal fun getAdConfigForApp() {

        if (adConfigApp == null) {
            launch(nabooExceptionHandler, block = FwSDKGetAdConfigForAppClosure())
        }
    }

    /**
     * FireworkAdService holds one static native-ad listener, so a second request made before the
     * first answers replaces the first caller's listener.
     */
    internal fun getNativeDisplayAd(adUnit: String, adListener: FwAdListener?) {
        applicationContext?.let {
            FireworkAdService.fireworkNativeAdListener = FwSDKGetNativeDisplayAdClosure1x1(adListener)
            FireworkAdService.getNativeDisplayAd(applicationContext, adUnit)
        } ?: run {
            adListener?.adReceived(null)
        }
    }

    internal suspend fun getImaAd(adUnit: String?): AdModel? = coroutineScope(FwSDKGetImaAdClosure2(adUnit))

    /**
     * A null ad unit gives null. Otherwise a placeholder Video carrying the ad unit is stored in
     * imaVideoAd, and the returned model holds only the ad type.
     */
    internal fun getImaSyncAd(adUnit: String?): AdModel? {
        adUnit?.let {
            val ad =
                Video("ima_interstitial", "ima_interstitial", adUnit, null, null, null, "ima_interstitial", null,
                null,null,null, null, 0, 0, 0, 0,
                "", 0, null, null, null, null, null, null, false, null, null, null)

            imaVideoAd = ad

            val adModel = AdModel(AdType.IMA_AD)
            return adModel

        } ?: run {
            return null
        }
    }

    internal fun getRewardedAd(adUnit: String, adListener: FwAdListener?) {
        applicationContext?.let {
            // As with native ads, this is a single static listener slot that each call overwrites.
            FireworkAdService.fireworkRewardedAdListener = FwSDKGetRewardedAdClosure1x1(adListener)
            FireworkAdService.getRewardedAd(applicationContext, adUnit)
        } ?: run {
            adListener?.adReceived(null)
        }
    }

    /**
     * The count must be positive to proceed. An empty correlated URL returns without ever calling
     * the listener.
     */
    internal fun getVastAd(adTag: String, adListener: FwAdListener?, redirectCount: Int) {
        if (redirectCount <= 0) return

        val vastUrl = Util.getVastTagUrlWithCorrelator(adTag)
        if (vastUrl.isNullOrEmpty()) {
            return
        } else {
            launch(block = FwSDKGetVastAdClosure(vastUrl, adListener, redirectCount))
        }
    }

    internal fun postVastAd(body: String, adListener: FwAdListener?) {
        launch(block = FwSDKPostVastAdClosure(body, adListener))
    }

    internal fun getVideoAd(adSettingId: String?, placementId: String?, adId: String?, adListener: FwAdListener?) {
        // Launched on the main scope with no exception handler of its own.
        launch(block = FwSDKGetVideoAdClosure(adSettingId, placementId, adId, adListener))
    }

    internal fun videoAdReceived(adListener: FwAdListener?, adModel: AdModel?) {
        launch(block = FwSDKVideoAdReceivedClosure(adListener, adModel))
    }

    interface FwAdListener {
        fun adReceived(ad: AdModel?)
    }


    /**
     * SharedPreferences treats putString with a null value as a removal, so a null bundleId or
     * appId deletes the stored key.
     */
    fun overWriteApp(applicationContext: Context, bundleId: String?, appId: String?) {
        pref.edit().putString("Firework:BundleId", bundleId).putString("Firework:AppId", appId).apply()
    }

    private var videoWatchedCounter = 0

    internal fun incrementVideoWatchedCounter(embedInstance: EmbedInstance?) {
        // The counter is private and changed only here, so each milestone event fires once per
        // process, exactly at counts 10, 20, 30 and 40, and nothing is reported after 40.
        videoWatchedCounter++
        when (videoWatchedCounter) {
            10 -> {
                prepareVisitorEvents("engagement:watch_10_videos_reached", "embed_player", embedInstance)
            }
            20 -> {
                prepareVisitorEvents("engagement:watch_20_videos_reached", "embed_player", embedInstance)
            }
            30 -> {
                prepareVisitorEvents("engagement:watch_30_videos_reached", "embed_player", embedInstance)
            }
            40 -> {
                prepareVisitorEvents("engagement:watch_40_videos_reached", "embed_player", embedInstance)
            }
        }
    }

    /**
     * "system:launch_app" skips props and sends a separately built event. For the others, a null
     * appContextType and null context leave props empty, since org.json removes keys put as null.
     * Example: onAppBackgrounded's calls produce an empty props, so the event is sent without an
     * embed instance. degree defaults to 0, so a rotate event without a degree reports 0.
     */
    internal fun prepareVisitorEvents(eventType: String, appContextType:String?, embedInstance: EmbedInstance?, video: Video? = null, degree: Int? = 0) {
        val props = JSONObject()
        val cntxType = embedInstance?.feedCtxType
        props.put("app_context_type", appContextType)
        props.put("context", cntxType)

        when (eventType) {
            "system:launch_app" -> {
                var launchMap = HashMap<String, String>().apply {
                    this["event_type"] = eventType
                }
                val launchPropEvent = VisitorEvents.prepareAppLaunchEvent(launchMap)
                launch(pixelExceptionHandler, block = FwSDKPrepareVisitorEventsClosure(launchPropEvent))
                return
            }
            "session:login" -> {
                props.put("login_type", "guest")
                props.put("user_type", "guest")
                props.put("session_id", sessionId)
            }
            "engagement:click_cta" -> {
                video?.let {
                    props.put("action_type", it.actionType?.lowercase())
                    props.put("action_url", it.action_url)
                    props.put("oauth_app_uid", clientId)
                    props.put("_video_id", it.encoded_id)
                    props.put("play_uid", embedInstance?.playUid ?: null)
                }
            }
            "feed:create_embed_instance" -> {

                props.put("presentation", embedInstance?.presentationType ?: null)
            }
            "engagement:rotate_reveal_video" -> {
                props.put("degree", degree)
            }
        }
        // An empty props means no event fields were set, so the event is sent without properties
        // or an embed instance.
        if (props.length() > 0) {
            reportVisitorEvent(eventType, embedInstance, props)
        } else {
            reportVisitorEvent(eventType)
        }
    }


    fun setBasePlayerUrl(baseUrl: String) {
        baseShareUrl = baseUrl
    }

    fun play(encodedParameters: String) {
        // Failures are logged by videoInfoExceptionHandler.
        launch(videoInfoExceptionHandler, block = FwSDKPlayClosure(encodedParameters))
    }

    fun play(activity: Activity, index: Int, feedId: Int) {
        // This creates and registers the embed instance if the feed has none yet, then delegates
        // playback to it.
        val embedInstance = getEmbedInstance(feedId)
        embedInstance.playVideo(activity, index, feedId)
    }

    fun play(activity: Activity, feedId: Int, feedType: FeedType, channelId:String?,playlistId: String?) {


        // The feed and the embed instance are registered for feedId before the activity starts,
        // and feed_id is passed in the intent extras.
        FeedFactory.getVideoFeed(feedId, feedType, channelId, playlistId)
        getEmbedInstance(feedId)
        applicationContext

        var intent = Intent(activity, PlaybackActivity::class.java)
        intent.putExtra("poisition", 0)
        intent.putExtra("app_id", clientId)
        intent.putExtra("page_type", "")
        intent.putExtra("bundle_id", bundleId)
        intent.putExtra("feed_id", feedId)
        intent.putExtra("enable_share",true)
        intent.putExtra("auto_play_next_video",true)

        activity.startActivity(intent)

    }



    /**
     * Call.execute blocks, so this must run off the main thread. Retrofit's body() is null for an
     * unsuccessful response, so null is returned then.
     */
    internal fun getPlayerUrl(videoId: String, feedId: Int, feedType: String, channelId:String?, playlistId: String?): String? {

        val props = JSONObject()

        props.put("base_url", baseShareUrl)
        props.put("feed_type", feedType)
        props.put("video_id", videoId)
        props.put("feed_id", feedId)


        channelId?.let{
            props.put("channel_id", it)
        }

        playlistId?.let{
            props.put("playlist_id", it)
        }

        var resp: String? = null
        val call = fireworkWebService.getPlayerUrl("https://api.player.example/api/player_urls", props.toString())
        val response = call.execute()

        resp = response.body()

        return resp

    }


    /**
     * Cancelling the previous job before building a new IO scope leaves only the newest refresh
     * started here running. The atomic references share the refresh token, lifetime and counter
     * with the launched closure.
     */
    internal fun refreshAccessToken(refreshToken: String?, expiresIn: Int) {
        val refreshTokenRef = AtomicReference<String?>(refreshToken)
        val expiresInRef = AtomicReference<Int?>(expiresIn)
        val counterRef = AtomicReference<Int?>(0)
        FwSDK.cancellableJob.takeIf { !it.isCancelled }?.cancel()
        FwSDK.cancellableJob = Job()
        refreshTokenContext = Dispatchers.IO + cancellableJob
        refreshTokenScope = CoroutineScope(refreshTokenContext)
        refreshTokenScope.launch(refreshTokenExceptionHandler, block = FwSDKRefreshAccessTokenClosure2(expiresInRef, refreshTokenRef, counterRef))
    }

    /**
     * A blocking form-encoded POST to the token endpoint. It returns the response code with the
     * trimmed body lines joined for 200 or 201, or with the status message otherwise.
     */
    internal fun getToken(refreshToken: String): Pair<Int, String?> {
        val url = URL(Util.getHost() + "/oauth/token")
        val urlConnection = url.openConnection()
        urlConnection.setRequestProperty("Accept", "application/json")
        fwUserAgent?.let { it -> urlConnection.setRequestProperty("User-Agent", it) }

        urlConnection.doOutput = true

        val data = "grant_type=refresh_token&client_id=$clientId&redirect_uri=REDIRECT_URI&refresh_token=$refreshToken"

        Log.v("NetworkLog", " Refresh Token requested")


        urlConnection.getOutputStream().use { outputStream ->
            outputStream.write(data.toByteArray(Charsets.UTF_8))
            outputStream.flush()
            outputStream.close()
        }

        val sb = StringBuilder()
        val responseCode = (urlConnection as HttpURLConnection).responseCode
        val responseMessage = urlConnection.responseMessage
        // For any other code the body is never read and the status message is returned instead.
        if (responseCode != 201 && responseCode != 200) {
            return Pair(responseCode, responseMessage)
        }
        return if (responseCode == 200 || responseCode == 201) {
            urlConnection.inputStream.bufferedReader(Charsets.UTF_8).use { br ->
                var line = br.readLine()
                while (line != null) {
                    sb.append(line.trim())
                    line = br.readLine()
                }
            }
            Pair(responseCode, sb.toString())
        } else {
            Pair(responseCode, responseMessage)
        }
    }

    fun getNabooExceptionHandler() = nabooExceptionHandler

    internal var displayStatusBar = true

    /*Returns the Base64-encoded SHA-256 hash of the text*/
    fun getHash(text: String): String {
        // Flag 0 is Base64.DEFAULT, whose output ends with a line break. A 32-byte digest encodes
        // to 44 characters plus that break.
        val bytes = MessageDigest
                .getInstance("SHA-256")
                .digest(text.toByteArray(StandardCharsets.UTF_8))
        return Base64.encodeToString(bytes, 0)
    }


    fun destroy() {
    }

    internal fun debug(s: String) {

        // The prefix is the current time in whole seconds, followed by the calling thread's name.
        Log.v("Thread", (System.currentTimeMillis()/1000).toString() + " : " + Thread.currentThread().name + " : " + s + " ")

    }


    private var bound = false

    private fun initializeCacheService() {
    }

    private fun isCacheServiceAvailable(applicationContext: Context): Boolean {
        return false
    }

}
