/*
 * Shows a paged list of CenterMovie items in a RecyclerView as movie rows or section title rows,
 * followed by one extra footer row. The paging base class holds the items and diffs them with the
 * callback below. The state field decides whether the footer exists, and setState is the only way
 * to change it. The footer view holder receives the retry lambda, and title rows read
 * movieSectionsTitles, which callers assign directly.
 */
package com.pritalia.ui.fragment.cinemas

import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.pritalia.ui.common.State
import com.pritalia.ui.common.viewholder.ListFooterViewHolder
import com.pritalia.ui.common.viewholder.MovieViewHolder
import com.pritalia.ui.common.viewholder.SectionTitleViewHolder
import com.prinedor.proxyclient.model.remote.CenterMovie

class MoviesPagedListAdapter(private val retry: () -> Unit) :
    PagedListAdapter<CenterMovie, RecyclerView.ViewHolder>(itemDiffCallback) {

    private val DATA_VIEW_TYPE = 1
    private val FOOTER_VIEW_TYPE = 2
    private val SECTION_TITLE_VIEW_TYPE = 3

    private var state = State.LOADING

    /**
     * Passed to every section title row along with that item's placeholder; stays null until a
     * caller sets it.
     */
    var movieSectionsTitles: List<String>? = null

    companion object {
        private val ItemDiffCallback = object : DiffUtil.ItemCallback<CenterMovie>() {
            override fun areItemsTheSame(oldItem: CenterMovie, newItem: CenterMovie): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: CenterMovie, newItem: CenterMovie): Boolean {
                return oldItem == newItem
            }
        }

        val itemDiffCallback: DiffUtil.ItemCallback<CenterMovie>
            get() = ItemDiffCallback
    }

    /**
     * Positions below the base count are items: an item with a non-empty sectionTitlePlaceholder
     * becomes a title row, and any other item, including a null one, a movie row. The one position
     * past them is the footer.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position < super.getItemCount()) {
            val item = getItem(position)
            if (item?.sectionTitlePlaceholder.isNullOrEmpty()) DATA_VIEW_TYPE else SECTION_TITLE_VIEW_TYPE
        } else {
            FOOTER_VIEW_TYPE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == DATA_VIEW_TYPE) {
            MovieViewHolder.create(parent)
        } else {
            if (viewType == SECTION_TITLE_VIEW_TYPE) {
                SectionTitleViewHolder.create(parent)
            } else {
                ListFooterViewHolder.create(retry, parent)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemViewType = getItemViewType(position)

        if (itemViewType == DATA_VIEW_TYPE) {
            (holder as MovieViewHolder).bind(getItem(position))
        } else if (itemViewType == SECTION_TITLE_VIEW_TYPE) {
            (holder as SectionTitleViewHolder).bind(
                movieSectionsTitles,
                getItem(position)?.sectionTitlePlaceholder!!
            )
        } else {
            (holder as ListFooterViewHolder).bind(state)
        }
    }

    /**
     * For example, 20 loaded items with state ERROR give 21 rows, with the footer at position 20.
     */
    override fun getItemCount(): Int {
        return super.getItemCount() + if (hasFooter()) 1 else 0
    }

    private fun hasFooter(): Boolean {
        return super.getItemCount() != 0 && (state === State.LOADING || state === State.ERROR)
    }

    /**
     * Compares footer presence before and after the change, so the RecyclerView gets a removal, an
     * insertion or a change at the footer position. For example, 20 items going from LOADING to
     * DONE removes position 20.
     */
    fun setState(state: State) {
        val hadFooter = hasFooter()
        this.state = state
        when {
            hadFooter && !hasFooter() -> notifyItemRemoved(super.getItemCount())
            !hadFooter && hasFooter() -> notifyItemInserted(super.getItemCount())
            else -> notifyItemChanged(super.getItemCount())
        }
    }

}
