package com.velsalin.fireworklibrary.views

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.velsalin.fireworklibrary.EmbedInstance
import com.velsalin.fireworklibrary.FwSDK
import com.velsalin.fireworklibrary.ProductViewModel
import com.velsalin.fireworklibrary.R
import com.velsalin.fireworklibrary.VideoPlayerProperties
import com.velsalin.fireworklibrary.VideoViewModel
import com.velsalin.fireworklibrary.baya.ProductListFragment
import com.velsalin.fireworklibrary.chat.ChatAdapter
import com.velsalin.fireworklibrary.chat.ChatViewModel
import com.velsalin.fireworklibrary.chat.ChatViewModelFactory
import com.velsalin.fireworklibrary.chat.LivestreamViewModelFactory
import com.velsalin.fireworklibrary.chat.data.getChatRepository
import com.velsalin.fireworklibrary.chat.data.getLivestreamRepository
import com.velsalin.fireworklibrary.livestream.viewmodels.LivestreamViewModel
import com.velsalin.fireworklibrary.models.Video
import io.reactivex.disposables.Disposable

/**
 * A page of the player showing one video of a feed (arguments "feed_id" and "index"): inflates the page's data-binding
 * layout, hands the video to its [VideoView], plays it while the page is resumed and pauses it otherwise; a live
 * video gets its live-stream and chat view models (it plays the stream's address for its state, its chat list shows the
 * live messages or, as a replay reaches their times, the stored ones, and its chat input sends), the product card opens
 * the product sheet, and with [VideoPlayerProperties.autoPlayOnComplete] the pager moves on to the next video when this
 * one ends.
 */
abstract class BaseVideoViewFragment<T : ViewDataBinding?> : VideoViewFragment() {

    abstract val layoutId: Int

    var viewDataBinding: T? = null
    var rootView: View? = null

    val feedId: Int
        get() = requireArguments().getInt(ARG_FEED_ID)
    val index: Int
        get() = requireArguments().getInt(ARG_INDEX)
    val mVideo: Video by lazy { FeedFactory.getVideoFeed(feedId)!!.feedItems[index] }
    val embedInstance: EmbedInstance by lazy { FwSDK.getEmbedInstance(feedId) }

    val videoViewModel: VideoViewModel by lazy {
        VideoViewModel(requireActivity().application, mVideo, playbackViewModel)
    }
    internal val productViewModel: ProductViewModel by lazy { ProductViewModel(videoViewModel, livestreamViewModel) }
    // A live video's view models: its chat and live state come from the live-stream server
    val livestreamId: String?
        get() = mVideo.stream?.livestreamId
    internal var livestreamViewModel: LivestreamViewModel? = null
    var chatViewModel: ChatViewModel? = null

    var playerView: VideoView? = null
    var animatedContainer: View? = null
    var colorful: View? = null
    var light: View? = null
    var bannerContainer: ViewGroup? = null
    var captionView: TextView? = null
    var profileContainerView: View? = null
    var revealContainer: View? = null
    var shareView: View? = null
    var detailInfoLayout: View? = null
    var volumeButton: View? = null
    var videoToolsPauseBtn: View? = null
    var emojiGridView: View? = null
    var chatInputEditText: View? = null
    var starView: View? = null
    var adView: View? = null

    val handler = Handler(Looper.getMainLooper())
    var animatorSet: AnimatorSet? = null
    var heightAnimator: ValueAnimator? = null
    var alphaAnimator: ValueAnimator? = null
    var fadeOutAnimator: ValueAnimator? = null
    var revealDisposable: Disposable? = null
    var animatedHeight = 0
    var initialMargin = 0
    var ctaAppeared = false

    // The CTA container grows to its measured height and fades in; the overlay fades out while the video plays
    val heightAnimatorUpdater = ValueAnimator.AnimatorUpdateListener { animator ->
        animatedContainer?.let {
            it.layoutParams.height = animator.animatedValue as Int
            it.requestLayout()
        }
    }
    val alphaAnimatorUpdater = ValueAnimator.AnimatorUpdateListener { animator ->
        animatedContainer?.alpha = animator.animatedValue as Float
    }
    val fadeOutAnimatorUpdater = ValueAnimator.AnimatorUpdateListener { animator ->
        profileContainerView?.alpha = 1f - animator.animatedValue as Float
    }

    /** Called when the video starts playing. */
    abstract fun handlePlaying()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        livestreamId?.let { streamId ->
            val chatRepository = getChatRepository(streamId)
            livestreamViewModel = ViewModelProvider(this, LivestreamViewModelFactory(feedId, index, playbackViewModel,
                videoViewModel, getLivestreamRepository(streamId), chatRepository)).get(LivestreamViewModel::class.java)
            chatViewModel = ViewModelProvider(this, ChatViewModelFactory(chatRepository)).get(ChatViewModel::class.java)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewDataBinding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, container, false) as T
        rootView = viewDataBinding?.root
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        playerView?.setVideo(mVideo, index, embedInstance)
        playerView?.videoUrl = mVideo.fileUrl
        playerView?.addVideoPlaybackStatusListener(object : VideoView.VideoPlaybackStatusListener {
            override fun playing() {
                handlePlaying()
            }

            override fun paused() {
                videoViewModel.pause.value = true
            }

            override fun buffering() {
            }

            override fun completed() {
                if (VideoPlayerProperties.autoPlayOnComplete) (view?.parent as? ViewPager)?.let { it.currentItem = index + 1 }
            }

            override fun currentPosition(currentPosition: Long) {
                chatViewModel?.setCurrentPlayback(currentPosition.toInt())
            }
        })
        livestreamViewModel?.videoUrl?.observe(viewLifecycleOwner) { url ->
            playerView?.videoUrl = url
            if (isResumed) playerView?.play()
        }
        chatViewModel?.let { chat ->
            val chatAdapter = ChatAdapter()
            view.findViewById<RecyclerView>(R.id.recycler_view_chat)?.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = chatAdapter
            }
            mVideo.stream?.let { chat.getChatsForStream(it) }?.observe(viewLifecycleOwner) { chatAdapter.submitList(ArrayList(it)) }
            (chatInputEditText as? TextView)?.apply {
                doAfterTextChanged { chat.setChatText(it?.toString()) }
                setOnFocusChangeListener { _, hasFocus -> chat.setChatFocus(hasFocus) }
            }
        }
        productViewModel.showProducts.observe(viewLifecycleOwner) {
            if (childFragmentManager.findFragmentByTag(ProductListFragment.TAG) == null) {
                ProductListFragment().show(childFragmentManager, ProductListFragment.TAG)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        embedInstance.nowPlaying(index, mVideo)
        videoViewModel.pause.value = false
        playerView?.play()
    }

    override fun onPause() {
        playerView?.pause()
        super.onPause()
    }

    fun resetCtaButton() {
        animatedContainer?.let {
            it.layoutParams.height = 0
            it.alpha = 0f
            it.requestLayout()
        }
    }

    companion object {
        const val ARG_FEED_ID = "feed_id"
        const val ARG_INDEX = "index"
    }
}
