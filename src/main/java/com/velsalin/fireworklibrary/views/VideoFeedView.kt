package com.velsalin.fireworklibrary.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.velsalin.fireworklibrary.EmbedInstance
import com.velsalin.fireworklibrary.FeedType
import com.velsalin.fireworklibrary.FwSDK
import com.velsalin.fireworklibrary.models.FeedResult
import com.velsalin.fireworklibrary.models.Video
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

// The feed widget the app embeds: a row of the feed's video thumbnails; a tap opens the SDK's player on that video.
class VideoFeedView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), CoroutineScope {

    private val job = Job()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    private val recyclerView = RecyclerView(context)
    private val adapter = ThumbnailAdapter()
    private var feed: AbstractVideoFeed? = null
    private var embedInstance: EmbedInstance? = null

    /** The videos shown so far. */
    val videos: List<Video>
        get() = adapter.videos

    init {
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = adapter
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setPlaylist(channelId: String, playlistId: String) {
        setFeed(FeedType.PLAYLIST, channelId, playlistId)
    }

    private fun setFeed(feedType: FeedType, channelId: String?, playlistId: String?) {
        if (id == NO_ID) id = generateViewId()
        val videoFeed = FeedFactory.getVideoFeed(id, feedType, channelId, playlistId) ?: return
        feed = videoFeed
        val instance = FwSDK.getEmbedInstance(id)
        embedInstance = instance
        instance.setFeed(videoFeed)
        instance.addVideoFeedView(id, this)
        instance.isAuthorized.observeForever(object : Observer<Boolean> {
            override fun onChanged(authorized: Boolean?) {
                if (authorized == true) {
                    instance.isAuthorized.removeObserver(this)
                    loadPage()
                }
            }
        })
    }

    private fun loadPage() {
        val videoFeed = feed ?: return
        launch {
            val result = videoFeed.getFeed(PAGE_SIZE)
            if (result is FeedResult.Feed) {
                adapter.videos = result.feed
                adapter.notifyDataSetChanged()
                embedInstance?.thumbnailImpression(ArrayList(result.feed))
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        embedInstance?.removeVideoFeedView(id)
    }

    private inner class ThumbnailAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var videos: List<Video> = emptyList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val imageView = ImageView(parent.context)
            val height = if (parent.height > 0) parent.height else ViewGroup.LayoutParams.MATCH_PARENT
            imageView.layoutParams = ViewGroup.LayoutParams(height * 9 / 16, height)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            return object : RecyclerView.ViewHolder(imageView) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val video = videos[position]
            val imageView = holder.itemView as ImageView
            imageView.contentDescription = video.caption
            Glide.with(imageView).load(video.thumbnailUrl).into(imageView)
            imageView.setOnClickListener {
                FwSDK.getEmbedInstance(id).playVideo(context, holder.adapterPosition, id)
            }
        }

        override fun getItemCount(): Int = videos.size
    }

    companion object {
        private const val PAGE_SIZE = 20
    }
}
