/*
 * Turns a list of Video items into RecyclerView rows for a feed, choosing each row's layout from
 * the layout manager, the video's autoplay flag and whether more items are still to load.
 * getItemViewType returns a layout resource id as the view type, and onCreateViewHolder inflates
 * that same id and wraps it in one of three holder kinds. onBindViewHolder then fills the holder
 * according to its kind with a poster, caption, ad label, live label or player. Idle live streams
 * get a chat websocket, kept in a map by livestream id so later binds reuse it, and list diffing
 * goes through TaskDiffUtil, which is passed to the base adapter.
 */
package com.velsalin.fireworklibrary.adapters

import android.content.Context
import android.text.TextUtils
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velsalin.fireworklibrary.AdLabelType
import com.velsalin.fireworklibrary.EmbedInstance
import com.velsalin.fireworklibrary.R
import com.velsalin.fireworklibrary.ServiceLocator
import com.velsalin.fireworklibrary.VideoFeedProperties
import com.velsalin.fireworklibrary.chat.WebsocketSource
import com.velsalin.fireworklibrary.models.LiveStreamStatus
import com.velsalin.fireworklibrary.models.Video
import com.velsalin.fireworklibrary.utils.Util
import com.velsalin.fireworklibrary.views.FeedViewModel
import com.velsalin.fireworklibrary.views.FireworkImageView
import com.velsalin.fireworklibrary.views.OnItemClickedListener
import com.velsalin.fireworklibrary.views.VideoView

/**
 * The view model's custom layout and title settings steer both the choice of view type and the
 * setup of each holder.
 */
class VideoFeedAdapter(
    private val eventHandler: OnItemClickedListener,
    private val viewModel: FeedViewModel<Video>,
    private val embedInstance: EmbedInstance
) :
    FeedAdapter<Video>(eventHandler, viewModel, embedInstance, TaskDiffUtil()) {
    /**
     * This is a getter, so Util is read on every access and each new socket uses the URL current
     * at bind time.
     */
    val websocketHost: String get() = Util.getChatSocketUrl()
    /**
     * The map is keyed by livestream id, and getOrPut in onBindViewHolder creates one
     * WebsocketSource per id and returns the cached one on later binds.
     */
    private val liveSockets = mutableMapOf<String, WebsocketSource>()
    private val thumbnailLongClickHandler = View.OnLongClickListener { view ->
        val index = view?.tag
        false
    }

    /**
     * The view type is itself a layout id, so it is passed straight to inflate. Autoplay layouts
     * get the player holder and the built-in static layouts get the titled holder. Any other id,
     * such as the view model's custom layout, gets CustomViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutIds = mutableListOf(
            R.layout.fw_autoplay_item,
            R.layout.fw_autoplay_vertical_item,
            R.layout.fw_autoplay_loading_horizontal_next,
            R.layout.fw_autoplay_loading_vertical_next,
            R.layout.fw_autoplay_grid_item
        )

        if (layoutIds.contains(viewType)) {
            val v = LayoutInflater.from(parent.context)
                .inflate(viewType, parent, false)
            return VideoPlaybackViewHolder(v)
        }

        val layouts = mutableListOf(
            R.layout.fw_vertical_video_item,
            R.layout.fw_video_item,
            R.layout.fw_grid_video_item,
            R.layout.fw_loading_horizontal_next,
            R.layout.fw_loading_vertical_next
        )
        return if (layouts.contains(viewType)) {
            val v = LayoutInflater.from(parent.context)
                .inflate(viewType, parent, false)
            prepareViewHolder(v)
        } else  {
            val v = LayoutInflater.from(parent.context).inflate(viewType,parent,false)
            CustomViewHolder(v)
        }

    }

    /**
     * Title visibility and line limits are applied once, when the holder is created;
     * onBindViewHolder can still hide the title for an item whose caption is blank.
     */
    private fun prepareViewHolder(v: View): VideoItemViewHolder {
        val holder  = VideoItemViewHolder(v, viewModel.textStyle, viewModel.titlePosition, v.context)

        if (!viewModel.showTitle) {
            holder.textView.visibility = View.GONE
        } else {
            holder.textView.visibility = View.VISIBLE
        }
        // Line limits come from the base adapter's lines and getMaxLines(), so every built-in row
        // reserves the same title height.
        holder.textView.minLines = lines
        holder.textView.maxLines = getMaxLines()

        return holder
    }

    /**
     * Checks run in a fixed order: custom layout, then grid, then linear orientation. In linear
     * feeds the last position gets a "loading next" variant while feedOver is false. For example,
     * a horizontal list with itemCount 5, position 4, feedOver false and autoPlay true gives
     * fw_autoplay_loading_horizontal_next, which onCreateViewHolder maps to
     * VideoPlaybackViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        if (viewModel.customLayout > 0)
            return viewModel.customLayout // a custom layout takes priority over the built-in ones
        val video = getItem(position)

        if (recyclerView.layoutManager is GridLayoutManager) {
            // autoPlay is nullable, and only true picks an autoplay layout; null and false fall
            // through to the static one.
            if (video.autoPlay == true)
                return R.layout.fw_autoplay_grid_item
            return R.layout.fw_grid_video_item
        }

        // Any manager that is not a grid is cast to LinearLayoutManager, so a different manager
        // type would throw here.
        if ((recyclerView.layoutManager as LinearLayoutManager).orientation == LinearLayoutManager.HORIZONTAL) {
            if (position == itemCount - 1 && !feedOver) {
                return if (video.autoPlay == true) R.layout.fw_autoplay_loading_horizontal_next
                else R.layout.fw_loading_horizontal_next
            }
            return when (video.autoPlay) {
                true -> R.layout.fw_autoplay_item
                else -> R.layout.fw_video_item
            }
        } else {
            if (position == itemCount - 1 && !feedOver) {
                return if (video.autoPlay == true) R.layout.fw_autoplay_loading_vertical_next
                    else R.layout.fw_loading_vertical_next
            }
            return when (video.autoPlay) {
                true -> R.layout.fw_autoplay_vertical_item
                else -> R.layout.fw_vertical_video_item
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val video = getItem(position)

        // Only live streams whose status is IDLE open a chat socket; a null stream or any other
        // status skips this block. connect() is called on every bind of such an item, whether the
        // source was just created or came from the cache.
        if (video.videoType == "live_stream" && video.stream?.status == LiveStreamStatus.IDLE) {
            liveSockets.getOrPut(video.stream?.livestreamId ?: "") {
                val chatService = ServiceLocator.provideChatService(websocketHost)
                WebsocketSource(chatService, video.stream?.livestreamId ?: "", "")
            }.connect()
        }

        if (holder is VideoPlaybackViewHolder) {
            holder.imageView.radius = radius
            // The first poster whose format is jpg wins. If there are no posters, or none is jpg,
            // the thumbnail URL is used instead. For example, posters [png, jpg] load the jpg
            // poster's URL.
            val posters =  video.videoPosters?.filter { it.format == "jpg" }
            if (video.videoPosters.isNullOrEmpty())
                holder.imageView.setImageUrl(video.thumbnailUrl)
            else if (posters.isNullOrEmpty())
                holder.imageView.setImageUrl(video.thumbnailUrl)
            else
                holder.imageView.setImageUrl(posters.get(0).url)

            holder.imageView.visibility = View.VISIBLE
            // A new playback status listener wrapping this holder is added on each bind, after the
            // player has been given the video, its position and the embed instance.
            holder.videoView.setVideo(video, position, embedInstance)
            holder.videoView.addVideoPlaybackStatusListener(VideoFeedAdapterOnBindViewHolderClosure2(holder))
            // The tag stores the adapter position so that the shared click handler can tell which
            // item was tapped.
            holder.itemView.tag = position
            holder.itemView.setOnClickListener(thumbnailClickedHandler)

            // The ad label shows only when the badge equals "ad", ignoring case, and the global
            // display flag is set; the safe call allows for a missing badge view.
            holder.adLabelView?.visibility =
                if (video.badge.equals("ad", true) && VideoFeedProperties.displayAdLabel) View.VISIBLE else View.GONE
            val adLabelViewVisibility = holder.adLabelView?.visibility
            if (adLabelViewVisibility != null && adLabelViewVisibility == View.VISIBLE) {
                // Label text is replaced only for the sponsored or ad types; any other value keeps
                // the text from the layout.
                if (VideoFeedProperties.customAdLabelType == AdLabelType.SPONSORED.type) {
                    holder.adLabelView!!.text =
                        holder.adLabelView!!.context.getString(R.string.fw_sponsored)
                } else if (VideoFeedProperties.customAdLabelType == AdLabelType.AD.type) {
                    holder.adLabelView!!.text =
                        holder.adLabelView!!.context.getString(R.string.fw_ad)
                }
            }
        } else if (holder is VideoItemViewHolder) {

            holder.imageView.radius = radius
            val posters =  video.videoPosters?.filter { it.format == "jpg" }
            if (video.videoPosters.isNullOrEmpty())
                holder.imageView.setImageUrl(video.thumbnailUrl)
            else if (posters.isNullOrEmpty())
                holder.imageView.setImageUrl(video.thumbnailUrl)
            else
                holder.imageView.setImageUrl(posters?.get(0)?.url)
            holder.textView.text = video.caption
            // Hides the title when the caption is blank or titles are turned off, overriding what
            // prepareViewHolder set.
            holder.textView.visibility =
                if (video.caption.isNullOrBlank() || !viewModel.showTitle) View.GONE else View.VISIBLE
            holder.itemView.tag = position
            holder.itemView.setOnClickListener(thumbnailClickedHandler)

            holder.adLabelView?.visibility =
                if (video.badge.equals("ad", true) && VideoFeedProperties.displayAdLabel) View.VISIBLE else View.GONE
            val adLabelViewVisibility = holder.adLabelView?.visibility
            if (adLabelViewVisibility != null && adLabelViewVisibility == View.VISIBLE) {
                if (VideoFeedProperties.customAdLabelType == AdLabelType.SPONSORED.type) {
                    holder.adLabelView!!.text =
                        holder.adLabelView!!.context.getString(R.string.fw_sponsored)
                } else if (VideoFeedProperties.customAdLabelType == AdLabelType.AD.type) {
                    holder.adLabelView!!.text =
                        holder.adLabelView!!.context.getString(R.string.fw_ad)
                }
            }

            // The live label appears for ACTIVE or PAUSED streams, so an idle stream opens a
            // socket above but shows no label.
            if (video.videoType == "live_stream" && (video.stream?.status == LiveStreamStatus.ACTIVE || video.stream?.status == LiveStreamStatus.PAUSED)) {
                holder.liveLabel?.visibility = View.VISIBLE
            } else {
                holder.liveLabel?.visibility = View.GONE
            }
        } else if (holder is CustomViewHolder) {
            // A custom layout may use any ImageView with the thumbnail id, but radius and URL are
            // set only when it is a FireworkImageView; otherwise the image is left as inflated.
            // Custom holders get no ad-label or live-label handling.
            if (holder.imageView is FireworkImageView) {
                val imageView = holder.imageView as FireworkImageView
                imageView.radius = radius
                val posters = video.videoPosters?.filter { it.format == "jpg" }
                if (video.videoPosters.isNullOrEmpty())
                    imageView.setImageUrl(video.thumbnailUrl)
                else if (posters.isNullOrEmpty())
                    imageView.setImageUrl(video.thumbnailUrl)
                else
                    imageView.setImageUrl(posters!![0].url)
            }
            holder.textView.text = video.caption
            holder.itemView.tag = position
            holder.itemView.setOnClickListener(thumbnailClickedHandler)
        }
    }

    /**
     * Views are looked up by fixed ids, so every autoplay layout must contain the player,
     * thumbnail and ad badge views.
     */
    class VideoPlaybackViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val videoView: VideoView = v.findViewById(R.id.auto_play_view)
        val imageView: FireworkImageView = v.findViewById(R.id.thumbnail)
        val adLabelView: TextView = v.findViewById(R.id.thumbnail_ad_badge)
    }

    /**
     * textStyle is a theme resource used to style the title built in code, and titlePosition 2
     * places the title below the thumbnail.
     */
    class VideoItemViewHolder(
        val view: View,
        textStyle: Int,
        titlePosition: Int,
        context: Context
    ) :
        RecyclerView.ViewHolder(view) {

        val imageView: FireworkImageView = view.findViewById(R.id.thumbnail)
        val textView: TextView
        val liveLabel: TextView? = view.findViewById(R.id.live_label)
        val adLabelView: TextView = view.findViewById(R.id.thumbnail_ad_badge)
        /**
         * Wrapping the context means the title's default style attributes come from the textStyle
         * theme.
         */
        private val contextWrapper = ContextThemeWrapper(context, textStyle)
        init {
            textView = TextView(contextWrapper).apply {
                id = View.generateViewId()
                // Zero width combined with start and end constraints makes the title span exactly
                // the thumbnail's width.
                layoutParams = ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                ellipsize = TextUtils.TruncateAt.END
                setPadding(resources.getDimensionPixelSize(R.dimen.fw_padding_8),0,
                    resources.getDimensionPixelSize(R.dimen.fw_padding_8), 0
                )

            }
            // The title is attached and constrained only when the root is a ConstraintLayout; with
            // any other root it is created but never added to the view.
            if (view is ConstraintLayout) {
                view.addView(textView)

                // Cloning after addView ensures that the set includes the new title view.
                val constraintSet = ConstraintSet()
                constraintSet.clone(view)
                // title below the thumbnail, otherwise overlaid on its bottom edge
                if (titlePosition == 2) {
                    constraintSet.connect(textView.id, START, imageView.id, START)
                    constraintSet.connect(textView.id, END, imageView.id, END)
                    constraintSet.connect(textView.id, BOTTOM, PARENT_ID, BOTTOM)
                    constraintSet.applyTo(view)

                    // The second set is cloned after the first is applied, so it keeps the title's
                    // constraints. The image then stretches from the parent's top down to the
                    // title's top, leaving the title room underneath.
                    val constraintSet2 = ConstraintSet()
                    constraintSet2.clone(view)
                    imageView.layoutParams = ConstraintLayout.LayoutParams(0, 0)
                    constraintSet2.connect(imageView.id, BOTTOM, textView.id, TOP)
                    constraintSet2.connect(imageView.id, TOP, PARENT_ID, TOP)
                    constraintSet2.applyTo(view)
                } else {
                    constraintSet.connect(textView.id, START, imageView.id, START)
                    constraintSet.connect(textView.id, END, imageView.id, END)
                    constraintSet.connect(textView.id, BOTTOM, imageView.id, BOTTOM)
                    constraintSet.applyTo(view)
                }
            }
        }
    }

    /**
     * A custom layout must provide views with the thumbnail and caption ids, because both fields
     * are non-null.
     */
    class CustomViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(R.id.thumbnail)
        val textView: TextView = view.findViewById(R.id.caption)
        val adLabelView: TextView = view.findViewById(R.id.thumbnail_ad_badge)
    }

    /**
     * areItemsTheSame uses the Video's equals, while areContentsTheSame compares only encoded_id.
     */
    class TaskDiffUtil : DiffUtil.ItemCallback<Video>() {
        override fun areItemsTheSame(oldItem: Video, newItem: Video) = oldItem == newItem
        override fun areContentsTheSame(oldItem: Video, newItem: Video) =
            oldItem.encoded_id == newItem.encoded_id
    }
}
