/*
 * Turns a single livestream feed item into LiveData the view binds to, merging a snapshot from the
 * livestream repository with live updates from the chat repository. The init block resolves the
 * Video from the feed and starts coroutines; consume() then seeds input values that several
 * MediatorLiveData fields merge with the chat streams. Most flags are derived from
 * currentLivestreamStatus, some combined with userActive or the product list, so a status change
 * fans out to every flag. activateUser() flips userActive, sends a connect message through the
 * chat repository and notifies the FireworkLiveStream listener; userLeft() only notifies.
 */
package com.velsalin.fireworklibrary.livestream.viewmodels

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velsalin.fireworklibrary.FireworkLiveStream
import com.velsalin.fireworklibrary.FireworkLiveStreamEventDetails
import com.velsalin.fireworklibrary.PlaybackViewModel
import com.velsalin.fireworklibrary.VideoViewModel
import com.velsalin.fireworklibrary.chat.data.ChatRepository
import com.velsalin.fireworklibrary.livestream.data.LivestreamRepositoryImpl
import com.velsalin.fireworklibrary.livestream.data.model.Livestream
import com.velsalin.fireworklibrary.models.LiveStreamStatus
import com.velsalin.fireworklibrary.models.Video
import com.velsalin.fireworklibrary.views.FeedFactory
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/*
The LivestreamViewModel class holds the state of a livestream video that the view binds to: chat availability,
 highlighted entity, pinned message, viewer and heart counts, the current livestream status and the values derived from it.
  It also activates the user and reports when the user leaves.
*/
internal class LivestreamViewModel(
    val feedId: Int,
    val index: Int = 0,
    val playbackViewModel: PlaybackViewModel,
    val videoViewModel: VideoViewModel,
    livestreamRepositoryImpl: LivestreamRepositoryImpl,
    val chatRepository: ChatRepository
) : ViewModel() {

    /**
     * Assigned only when the feed for feedId exists; the property initializers below read it
     * during construction, so that feed and item at index must exist first.
     */
    lateinit var video: Video

    private val _enableChatFeature = MutableLiveData<Boolean>(false)
    val enableChatFeature: LiveData<Boolean> = _enableChatFeature

    private val highlightEntityInput = MutableLiveData<String>()

    init {
        val videoFeed = FeedFactory.getVideoFeed(feedId)
        videoFeed?.let { video = it.feedItems[index] as Video }
        // The initializers below this block run afterwards in declaration order, so anything
        // launched here that reaches consume() writes fields only once they are built.
        viewModelScope.launch(block = LivestreamViewModelClosure2(livestreamRepositoryImpl, this))

        // collect disabled entities from chat
        viewModelScope.launch {
            chatRepository.getDisabledEntity().filterNotNull().collect { LivestreamViewModelInvokeSuspendInlinedCollectClosure3x1(this@LivestreamViewModel).emit(it) }
        }

        // collect enabled entities from chat
        viewModelScope.launch {
            chatRepository.getEnabledEntity().filterNotNull().collect { LivestreamViewModelInvokeSuspendInlinedCollectClosure4x1(this@LivestreamViewModel).emit(it) }
        }
    }

    /**
     * Applies a fetched Livestream snapshot: it copies the stream and products onto the video,
     * disables listed entities and pushes values into the input LiveData that the merged fields
     * below also observe. It must run on the main thread because it sets values with .value.
     */
    internal fun consume(stream: Livestream) {
        video.stream = stream
        video.products = stream.products

        stream.disableEntities?.forEach { videoViewModel.disableProduct(it.id) }

        _enableChatFeature.value = stream.chatEnabled
        highlightEntityInput.value = stream.highlightEntity?.id
        pinnedMessageInput.value = stream.pinnedMessage
        _viewerCount.value = stream.insights?.currentViewerCount
        videoViewModel.updateProducts(stream.products)
        // Writes the merged value directly as well as through highlightEntityInput, so the
        // highlight is set even while _highlightEntity has no active observer to forward the
        // input.
        _highlightEntity.value = stream.highlightEntity?.id
    }

    /**
     * Whichever source emitted last wins. An un-highlight clears the value only when its id
     * matches the current one, e.g. current "p1" with un-highlight "p2" keeps "p1".
     */
    private val _highlightEntity = MediatorLiveData<String>().apply {
        addSource(chatRepository.getHighlightEntity()) {
            value = it?.id
        }
        addSource(chatRepository.getUnHighlightEntity()) {
            if (it?.id == value) value = null
        }
        addSource(highlightEntityInput) {
            value = it
        }
    }
    val highlightEntity: LiveData<String> = _highlightEntity

    private val pinnedMessageInput = MutableLiveData<String>()
    /**
     * Chat pins deliver a message object whose text is taken, while consume() supplies the text
     * directly; the most recent of the two is shown.
     */
    val _pinnedMessageText = MediatorLiveData<String>().apply {
        addSource(chatRepository.getPinnedMessage()) {
            value = it?.text
        }
        addSource(pinnedMessageInput) {
            value = it
        }
    }
    val pinnedMessageText: LiveData<String> = _pinnedMessageText
    /**
     * Yields null rather than false when no text is set, because the safe call short-circuits.
     */
    val pinnedMessageVisibility = Transformations.map(_pinnedMessageText) {
        it?.isNotEmpty()
    }

    val replayUrl = chatRepository.getReplayUrl()

    private val viewerCountInput = MutableLiveData<Int>()
    private val heartCountInput = MutableLiveData<Int>()

    /**
     * Same last-writer-wins merge as the pinned message: chat updates and viewerCountInput, which
     * consume() does not set, both overwrite the value; consume() writes _viewerCount directly
     * instead.
     */
    private val _viewerCount = MediatorLiveData<Int>().apply {
        addSource(chatRepository.getViewerCount()) {
            value = it
        }
        addSource(viewerCountInput) {
            value = it
        }
    }
    val viewerCount: LiveData<Int> = _viewerCount

    private val _heartCount = MediatorLiveData<Int>().apply {
        addSource(chatRepository.getHeartCount()) {
            value = it
        }
        addSource(heartCountInput) {
            value = it
        }
    }
    val heartCount: LiveData<Int> = _heartCount


    /**
     * Starts from the stream's own status, or IDLE when there is no stream, before any chat update
     * arrives.
     */
    val currentLivestreamStatus = MediatorLiveData<LiveStreamStatus>().apply {
        this.value = video.stream?.status ?: LiveStreamStatus.IDLE
        addSource(chatRepository.getLivestreamStatus()) { livestreamStatus ->
            // keep the stream's own status in sync with the chat updates
            livestreamStatus?.let { video.stream?.status = it }
            value = livestreamStatus
        }
    }

    private val _isLive = Transformations.map(currentLivestreamStatus) {
        when (it) {
            LiveStreamStatus.ACTIVE, LiveStreamStatus.PAUSED -> true
            else -> false
        }
    }
    val isLive: LiveData<Boolean> = _isLive

    private val _userActive = MutableLiveData(false)
    val userActive: LiveData<Boolean> = _userActive

    /**
     * Any status outside the five listed, including null, disables chat.
     */
    private val _chatEnabled = MediatorLiveData<Boolean>().apply {
        var liveStreamStatus: LiveStreamStatus? = null

        addSource(currentLivestreamStatus) {
            liveStreamStatus = it
            value = when (liveStreamStatus) {
                LiveStreamStatus.ACTIVE, LiveStreamStatus.PAUSED, LiveStreamStatus.REPLAY, LiveStreamStatus.COMPLETED, LiveStreamStatus.IDLE -> {
                    true
                }
                else -> false
            }
        }
    }
    val chatEnabled: LiveData<Boolean> = _chatEnabled

    /**
     * The heart is enabled only while the stream is ACTIVE or PAUSED and the user has joined; the
     * status is seeded from the stream because the sources emit only once the mediator is
     * observed.
     */
    private val _enableHeart = MediatorLiveData<Boolean>().apply {
        var liveStreamStatus: LiveStreamStatus? = video.stream?.status
        var isActive = false

        fun update() {
            value = when (liveStreamStatus) {
                LiveStreamStatus.ACTIVE, LiveStreamStatus.PAUSED -> {
                    isActive
                }
                else -> {
                    false
                }
            }
        }

        addSource(currentLivestreamStatus) {
            liveStreamStatus = it
            update()
        }

        addSource(userActive) {
            isActive = it
            update()
        }
    }
    val enableHeart: LiveData<Boolean> = _enableHeart

    /**
     * The cart needs at least one product. With products, REPLAY always shows it, ACTIVE or PAUSED
     * shows it only after the user joins, and any other status hides it. Example: 3 products,
     * ACTIVE, user not joined gives false; after activateUser() it becomes true.
     */
    private val _enableShoppingCart: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        var isUserActive = false
        var liveStreamStatus: LiveStreamStatus? = video.stream?.status
        var size = 0

        fun update() {
            value = if (size == 0) {
                false
            } else {
                when (liveStreamStatus) {
                    LiveStreamStatus.ACTIVE, LiveStreamStatus.PAUSED -> {
                        isUserActive
                    }
                    LiveStreamStatus.REPLAY -> {
                        true
                    }
                    else -> {
                        false
                    }
                }
            }
        }

        addSource(userActive) {
            isUserActive = it
            update()
        }

        addSource(currentLivestreamStatus) {
            liveStreamStatus = it
            update()
        }

        addSource(videoViewModel.products) {
            size = it?.size ?: 0
            update()
        }
    }
    val enableShoppingCart: LiveData<Boolean> = _enableShoppingCart

    private val _isLivestreamPaused = Transformations.map(currentLivestreamStatus) {
        it == LiveStreamStatus.PAUSED
    }
    val isLivestreamPaused: LiveData<Boolean> = _isLivestreamPaused

    /**
     * Picks the replay URL for REPLAY and the playback URL while live, falling back to the video's
     * file URL whenever the stream-specific URL is missing.
     */
    val videoUrl = Transformations.map(currentLivestreamStatus) {
        when (it) {
            LiveStreamStatus.REPLAY -> video.stream?.replay?.url ?: video.fileUrl
            LiveStreamStatus.ACTIVE,
            LiveStreamStatus.PAUSED -> video.stream?.playbackUrl ?: video.fileUrl
            else -> video.fileUrl
        }
    }

    private val _displayLiveShare = Transformations.map(currentLivestreamStatus) {
        // A null status also counts as not IDLE and shows the share control.
        it != LiveStreamStatus.IDLE
    }
    val displayLiveShare: LiveData<Boolean> = _displayLiveShare

    /**
     * Acts as the inverse of userActive while the stream is live, so the prompt hides as soon as
     * the user joins and never shows for replays or idle streams.
     */
    private val _showTapToEnter = MediatorLiveData<Boolean>().apply {
        var isUserActive = false
        var liveStreamStatus: LiveStreamStatus? = video.stream?.status

        fun update() {
            value = when (liveStreamStatus) {
                LiveStreamStatus.ACTIVE, LiveStreamStatus.PAUSED -> {
                    !isUserActive
                }
                else -> {
                    false
                }
            }
        }

        addSource(currentLivestreamStatus) {
            liveStreamStatus = it
            update()
        }

        addSource(userActive) {
            isUserActive = it
            update()
        }
    }
    val showTapToEnter: LiveData<Boolean> = _showTapToEnter


    private fun setUserActive(value: Boolean) {
        _userActive.value = value

        // Without a livestream id the topic becomes "live_stream:" with nothing after the colon.
        val channel = "live_stream:${video.stream?.livestreamId ?: ""}"
        val connect = mapOf(
            "event" to "connect",
            "topic" to channel,
            "ref" to "1",
            "payload" to null
        )
        chatRepository.userActive(connect)
        // Swiping is disabled once the user joins, keeping the pager on this livestream.
        playbackViewModel.disableSwipe()
    }

    /**
     * The tapped view is hidden right away; the event details id is set before userJoined() so the
     * join is reported with this stream's id.
     */
    fun activateUser(v: View) {
        v.visibility = View.GONE
        setUserActive(true)
        FireworkLiveStream.getLiveStreamEventDetails().id = video.stream?.livestreamId ?: ""
        FireworkLiveStream.userJoined()
    }

    /**
     * Reports the departure only when a listener is registered; userActive and the swipe lock are
     * left unchanged.
     */
    fun userLeft() {
        FireworkLiveStream.getLiveStreamEventListener()
            ?.userLeft(FireworkLiveStreamEventDetails(video.stream?.livestreamId ?: ""))
    }


}
