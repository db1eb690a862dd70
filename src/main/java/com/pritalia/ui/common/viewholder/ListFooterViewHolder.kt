/*
 * Footer row of a paged list: a progress bar shows while loading and an error text shows on
 * failure. Each factory differs only in what tapping the error text does: one calls a retry
 * callback, the other does nothing.
 */
package com.pritalia.ui.common.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pritalia.R
import com.pritalia.databinding.ItemListFooterBinding
import com.pritalia.ui.common.State

class ListFooterViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * A null status or DONE hides both views as INVISIBLE, so the footer keeps its height.
     */
    fun bind(status: State?) {
        itemView.findViewById<View>(R.id.progress_bar).visibility = if (status == State.LOADING) View.VISIBLE else View.INVISIBLE
        itemView.findViewById<View>(R.id.txt_error).visibility = if (status == State.ERROR) View.VISIBLE else View.INVISIBLE

    }

    companion object {
        /**
         * The retry lambda runs on every tap of the error text, with no check of the current
         * state.
         */
        fun create(retry: () -> Unit, parent: ViewGroup): ListFooterViewHolder {


            // Setup the binding
            val binding: ItemListFooterBinding = ItemListFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            // Setup the retry button
            binding.root.findViewById<View>(R.id.txt_error).setOnClickListener { retry() }

            // Return the list footer view holder
            return ListFooterViewHolder(binding.root)
        }

        fun create(parent: ViewGroup): ListFooterViewHolder {


            // Setup the binding
            val binding: ItemListFooterBinding = ItemListFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            // The error text has no retry action here
            binding.root.findViewById<View>(R.id.txt_error).setOnClickListener {  }

            // Return the list footer view holder
            return ListFooterViewHolder(binding.root)
        }
    }
}
