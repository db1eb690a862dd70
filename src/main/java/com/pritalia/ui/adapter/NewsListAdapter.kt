package com.pritalia.ui.adapter

import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.pritalia.datas.DataManager
import com.pritalia.ui.common.State
import com.pritalia.ui.common.viewholder.CenterNewsViewHolder
import com.pritalia.ui.common.viewholder.ListFooterViewHolder
import com.prinedor.proxyclient.model.remote.CenterNews

/**
 * The paged news and events of the timeline, with a footer while a page loads or fails
 */
class NewsListAdapter(private val dataManager: DataManager) :
    PagedListAdapter<CenterNews, RecyclerView.ViewHolder>(itemDiffCallback) {

    private val DATA_VIEW_TYPE = 1
    private val FOOTER_VIEW_TYPE = 2

    private var state = State.LOADING

    companion object {
        private val ItemDiffCallback = object : DiffUtil.ItemCallback<CenterNews>() {
            override fun areItemsTheSame(oldItem: CenterNews, newItem: CenterNews): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: CenterNews, newItem: CenterNews): Boolean {
                return oldItem == newItem
            }
        }

        val itemDiffCallback: DiffUtil.ItemCallback<CenterNews>
            get() = ItemDiffCallback
    }

    override fun getItemViewType(position: Int): Int {
        return if (position < super.getItemCount()) DATA_VIEW_TYPE else FOOTER_VIEW_TYPE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == DATA_VIEW_TYPE) CenterNewsViewHolder.create(parent) else ListFooterViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == DATA_VIEW_TYPE) {
            getItem(position)?.let { (holder as CenterNewsViewHolder).bind(it, dataManager) }
        } else {
            (holder as ListFooterViewHolder).bind(state)
        }
    }

    override fun getItemCount(): Int {
        return super.getItemCount() + if (hasFooter()) 1 else 0
    }

    private fun hasFooter(): Boolean {
        return super.getItemCount() != 0 && (state === State.LOADING || state === State.ERROR)
    }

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
