package com.velsalin.fireworklibrary.adapters

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velsalin.fireworklibrary.EmbedInstance
import com.velsalin.fireworklibrary.views.FeedViewModel
import com.velsalin.fireworklibrary.views.OnItemClickedListener

/** The items of a feed widget; once the feed is over no loading item follows the last one. */
abstract class FeedAdapter<T>(
    eventHandler: OnItemClickedListener,
    viewModel: FeedViewModel<T>,
    embedInstance: EmbedInstance,
    diffCallback: DiffUtil.ItemCallback<T>
) : ListAdapter<T, RecyclerView.ViewHolder>(diffCallback) {

    var feedOver = false
        private set

    fun setFeedOver(feedOver: Boolean) {
        this.feedOver = feedOver
    }

    fun getItemAtIndex(index: Int): T = getItem(index)

    lateinit var recyclerView: RecyclerView

    // The thumbnails' corner radius and the title's lines
    var radius = 0f
    var lines = 1
    @JvmField var maxLines = 2
    fun getMaxLines() = maxLines

    /** A tapped item (its position in the view's tag) goes to the feed's listener. */
    val thumbnailClickedHandler = View.OnClickListener { view -> eventHandler.onItemClicked(view.tag as Int) }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }
}
