package com.velsalin.fireworklibrary.views

import android.app.Application
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velsalin.fireworklibrary.FeedType
import com.velsalin.fireworklibrary.FwSDK
import com.velsalin.fireworklibrary.R
import com.velsalin.fireworklibrary.adapters.VideoFeedAdapter
import com.velsalin.fireworklibrary.models.FeedLayout
import com.velsalin.fireworklibrary.models.Video
import org.json.JSONArray
import kotlin.math.max
import kotlin.math.min

// The feed widget the app embeds: the feed's video thumbnails in FeedView's list; a tap opens the SDK's player on
// that video, and the feed's autoplay items play where they rest in view.
class VideoFeedView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FeedView<Video>(context, attrs) {

    override val viewModel = VideoFeedViewModel(context.applicationContext as Application)

    /** The user has scrolled the list */
    var scrolled = false

    /** No autoplay item has been started yet */
    var firstTime = true

    /** The feed holds videos that play on the feed itself */
    val autoPlayOnFeed: Boolean
        get() = adapter.currentList.any { it.autoPlay }

    internal val recyclerView: RecyclerView?
        get() = getRecyclerView()

    override val adapter: VideoFeedAdapter by lazy {
        VideoFeedAdapter(this, viewModel, embedInstance!!)
    }

    override val scrollListener: RecyclerView.OnScrollListener by lazy {
        VideoFeedViewScrollListenerClosure2x1(this)
    }

    init {
        obtainAttributes(attrs)
        onCreateView(context)
    }

    /** FeedView's list follows the lifecycle once the first playlist has brought the embed instance */
    override fun onLifecycleOwnerAttached(lifecycleOwner: LifecycleOwner) {
        if (viewModel.embedInstance.value != null) super.onLifecycleOwnerAttached(lifecycleOwner)
    }

    fun setPlaylist(channelId: String, playlistId: String) {
        // the playlist shown already keeps the pages it has (setting it again would load its next pages)
        val shown = viewModel.feed as? PlaylistVideoFeed
        if (shown != null && shown.channelId == channelId && shown.playlistId == playlistId) return
        if (viewModel.embedInstance.value == null) {
            viewModel.embedInstance.value = FwSDK.getEmbedInstance(viewModel.feedId!!)
            if (isAttachedToWindow) (context as? LifecycleOwner)?.let { onLifecycleOwnerAttached(it) }
        }
        viewModel.feedType = FeedType.PLAYLIST
        viewModel.setChannelId(channelId)
        viewModel.setPlaylistId(playlistId)
    }

    override fun obtainAttributes(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FireworkFeed)
        val feedId = typedArray.getInt(R.styleable.FireworkFeed_feedId, -1)
        viewModel.feedId = if (feedId > 0) feedId else View.generateViewId()
        viewModel.gridColumns = typedArray.getInteger(R.styleable.FireworkFeed_columns, 2)
        viewModel.layout = typedArray.getInt(R.styleable.FireworkFeed_feedLayout, FeedLayout.HORIZONTAL.intValue)
        viewModel.showTitle = typedArray.getBoolean(R.styleable.FireworkFeed_showTitle, true)
        viewModel.customLayout = typedArray.getResourceId(R.styleable.FireworkFeed_itemLayout, -1)
        viewModel.titlePosition = typedArray.getInteger(R.styleable.FireworkFeed_titlePosition, 2)
        viewModel.textStyle = typedArray.getResourceId(R.styleable.FireworkFeed_textStyle, R.style.FWFeedTextStyle)
        typedArray.recycle()
    }

    /** Plays the autoplay items wholly in view and pauses the others */
    fun prepareAutoPlay(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val inView = layoutManager.findFirstCompletelyVisibleItemPosition()..layoutManager.findLastCompletelyVisibleItemPosition()
        for (i in 0 until recyclerView.childCount) {
            val holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i))
            if (holder is VideoFeedAdapter.VideoPlaybackViewHolder) {
                if (holder.adapterPosition in inView) {
                    holder.videoView.play()
                    firstTime = false
                } else {
                    holder.videoView.pause()
                }
            }
        }
    }

    private fun videosInView(layoutManager: LinearLayoutManager): List<Video> {
        val first = max(0, layoutManager.findFirstCompletelyVisibleItemPosition())
        val last = min(layoutManager.findLastCompletelyVisibleItemPosition(), adapter.itemCount - 1)
        return (first..last).map { adapter.getItemAtIndex(it) }
    }

    override fun reportScroll(layoutManager: LinearLayoutManager, beginScroll: Boolean) {
        val ids = JSONArray()
        videosInView(layoutManager).forEach { ids.put(it.encoded_id) }
        if (ids.length() > 0) embedInstance?.scrollVideosRecord(viewModel.mode ?: "", ids, beginScroll)
    }

    override fun reportThumbnail(recyclerView: RecyclerView) {
        if (!attachedToWindow) {
            return
        }
        val videos = ArrayList<Video>()
        videosInView(recyclerView.layoutManager as LinearLayoutManager).forEach {
            if (thumbnailImpressions.add(it.encoded_id)) videos.add(it)
        }
        if (videos.isNotEmpty()) embedInstance?.thumbnailImpression(videos)
    }

    override fun scheduleEmbedImpression() {
        FwSDK.reportEmbedImpression(viewModel.mode ?: "", embedInstance)
    }

    override fun onItemClicked(index: Int) {
        embedInstance?.playVideo(context, index, viewModel.feedId!!)
    }

    override fun onDetachedFromWindow() {
        if (viewModel.embedInstance.value != null) job.cancel()
        attachedToWindow = false
        reportThumbnailJob?.cancel()
        super.onDetachedFromWindow()
    }
}
