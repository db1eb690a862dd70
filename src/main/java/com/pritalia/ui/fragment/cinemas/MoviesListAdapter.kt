/*
 * An adapter over a fixed List of movies, which creates a MovieViewHolder for each row and binds
 * the movie at the same position.
 */
package com.pritalia.ui.fragment.cinemas

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pritalia.ui.common.viewholder.MovieViewHolder
import com.prinedor.proxyclient.model.remote.CenterMovie

class MoviesListAdapter(private val list: List<CenterMovie>) : RecyclerView.Adapter<MovieViewHolder>() {
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MovieViewHolder {
    return MovieViewHolder.create(parent)
  }

  override fun onBindViewHolder(holder: MovieViewHolder, position: Int) {
    holder.bind(list[position])
  }

  /**
   * The row count follows the list size, so an empty list shows no rows.
   */
  override fun getItemCount(): Int {
    return list.size
  }

}
