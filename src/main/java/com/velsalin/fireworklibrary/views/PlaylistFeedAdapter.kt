/*
 * Shows playlist items in a RecyclerView and picks a grid-style or row-style item layout from the
 * layout manager. getItemViewType returns a layout resource id, and onCreateViewHolder inflates
 * that id directly. The two playlist layouts get a PlaylistItemViewHolder, which adds a title
 * TextView in code and styles and places it from FeedViewModel settings. Any other layout gets a
 * CustomViewHolder. onBindViewHolder fills only PlaylistItemViewHolder rows. It sets the thumbnail
 * and title, stores the position in the row's tag and attaches the shared click handler. Values
 * such as radius, lines, maxLines, recyclerView and thumbnailClickedHandler are not declared in
 * this class.
 */
package com.velsalin.fireworklibrary.views

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velsalin.fireworklibrary.EmbedInstance
import com.velsalin.fireworklibrary.R
import com.velsalin.fireworklibrary.adapters.FeedAdapter
import com.velsalin.fireworklibrary.models.PlaylistItem

class PlaylistFeedAdapter(
    private val eventHandler: OnItemClickedListener,
    private val viewModel: FeedViewModel<PlaylistItem>,
    private val embedInstance: EmbedInstance
) : FeedAdapter<PlaylistItem>(eventHandler, viewModel,
    embedInstance,
    TaskDiffUtil()
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view type is itself a layout resource id, so it is passed straight to inflate.
        return if (viewType == R.layout.fw_playlist_item || viewType == R.layout.fw_grid_playlist_item) {
            val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
            prepareViewHolder(view)
        } else {
            val v = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
            CustomViewHolder(v)
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        if (holder is PlaylistItemViewHolder) {
            with(holder) {
                imageView.setRadius(radius)
                imageView.setImageUrl(item.thumbnailUrl)
                Log.v("ImageLog", " URL : ${item.thumbnailUrl}")
                textView.text = item.name
                // Visibility is worked out again on every bind because holders are recycled. A
                // blank name or a model with showTitle off hides the title.
                textView.visibility = if (item.name.isNullOrBlank() || !viewModel.showTitle) View.GONE else View.VISIBLE
            }

            // The same handler is attached to every row, and the bound position is kept in the
            // view's tag.
            holder.itemView.tag = position
            holder.itemView.setOnClickListener(thumbnailClickedHandler)
        }
    }

    /**
     * This needs recyclerView to be attached to a layout manager. GridLayoutManager extends
     * LinearLayoutManager, so it is also decided by orientation: vertical gives the grid item and
     * horizontal gives fw_playlist_item. Only non-linear managers reach the final branch.
     */
    override fun getItemViewType(position: Int): Int {
        return if (recyclerView.layoutManager is LinearLayoutManager) {
            if ((recyclerView.layoutManager as LinearLayoutManager).orientation == LinearLayoutManager.VERTICAL) {
                R.layout.fw_grid_playlist_item
            } else {
                R.layout.fw_playlist_item
            }
        } else {
            R.layout.fw_grid_playlist_item
        }
    }

    /**
     * Builds the title TextView in code and constrains it to the thumbnail inside a
     * ConstraintLayout root.
     */
    class PlaylistItemViewHolder(val view: View, textStyle: Int, titlePosition: Int, context: Context) : RecyclerView.ViewHolder(view) {
        val imageView: FireworkImageView = view.findViewById(R.id.thumbnail)
        /**
         * The ContextThemeWrapper applies textStyle as a theme, so the TextView takes its text
         * attributes from that style.
         */
        val textView = TextView(ContextThemeWrapper(context, textStyle)).apply {
            // ConstraintSet connects views by id, so the new view needs a unique one.
            id = View.generateViewId()
            // A width of 0 means match-constraints, so the title takes the width between its START
            // and END constraints.
            layoutParams = ConstraintLayout.LayoutParams(0, WRAP_CONTENT)
            ellipsize = TextUtils.TruncateAt.END
            setPadding(
                resources.getDimensionPixelSize(R.dimen.fw_padding_8),
                0,
                resources.getDimensionPixelSize(R.dimen.fw_padding_8),
                0,
            )
        }

        init {
            // If the root is not a ConstraintLayout, the title is never added to the view tree.
            if (view is ConstraintLayout) {
                view.addView(textView)
                val constraintSet = ConstraintSet()
                constraintSet.clone(view)
                if(titlePosition == 2) {
                    // Title pinned to the parent bottom, thumbnail stretched above it
                    constraintSet.connect(textView.id, START, imageView.id, START)
                    constraintSet.connect(textView.id, END, imageView.id, END)
                    constraintSet.connect(textView.id, BOTTOM, ConstraintSet.PARENT_ID, BOTTOM)
                    constraintSet.applyTo(view)

                    // This set is cloned after the first one is applied, so it already holds the
                    // title's constraints.
                    val quickConstraintSet = ConstraintSet()
                    quickConstraintSet.clone((view))

                    // Zero sizes mean match-constraints in ConstraintLayout.
                    imageView.layoutParams = ConstraintLayout.LayoutParams(0, 0)
                    quickConstraintSet.connect(imageView.id, BOTTOM, textView.id, TOP)
                    quickConstraintSet.connect(imageView.id, TOP, ConstraintSet.PARENT_ID, TOP)
                    quickConstraintSet.applyTo(view)
                }
                else {
                    // With any titlePosition other than 2, the title spans the thumbnail's width
                    // and sits on its bottom edge, over the image.
                    constraintSet.connect(textView.id, START, imageView.id, START)
                    constraintSet.connect(textView.id, END, imageView.id, END)
                    constraintSet.connect(textView.id, BOTTOM, imageView.id, BOTTOM)
                    constraintSet.applyTo(view)
                }
            }
        }
    }

    /**
     * The inflated layout must contain thumbnail and caption ids. Assigning a missing view to
     * these non-null properties throws when the holder is built.
     */
    class CustomViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(R.id.thumbnail)
        val textView: TextView = view.findViewById(R.id.caption)
    }

    /**
     * The visibility set here is only the starting value, because onBindViewHolder resets it for
     * each item. minLines keeps the title's height even when the text is short.
     */
    private fun prepareViewHolder(v: View): PlaylistItemViewHolder {
        val textStyle = viewModel.getTextStyle()
        val titlePosition = viewModel.getTitlePosition()
        val holder = PlaylistItemViewHolder(
            v,
            textStyle,
            titlePosition,
            v.context
        )

        if (!viewModel.showTitle) {
            holder.textView.visibility = View.GONE
        } else {
            holder.textView.visibility = View.VISIBLE
        }
        holder.textView.minLines = lines
        holder.textView.maxLines = maxLines

        return holder
    }

    /**
     * Item identity is whole-object equality, while contents are compared by id alone. An item
     * whose fields change is therefore treated as a different item.
     */
    class TaskDiffUtil: DiffUtil.ItemCallback<PlaylistItem>() {
        override fun areItemsTheSame(oldItem: PlaylistItem, newItem: PlaylistItem): Boolean {
            return oldItem == newItem
        }
        override fun areContentsTheSame(oldItem: PlaylistItem, newItem: PlaylistItem): Boolean {
            return oldItem.id == newItem.id
        }
    }
}
