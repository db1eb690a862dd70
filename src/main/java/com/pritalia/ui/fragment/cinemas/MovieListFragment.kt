/*
 * Shows a mall's cinema. The view model starts loading theater info in onCreate. Once the layout
 * exists, the fragment binds it, fills the zone text and a footer with directions and phone
 * actions from that info, and feeds a paged movie list into the adapter. The loading and error
 * views appear only while the list is empty; after that the state goes to the adapter instead.
 */
package com.pritalia.ui.fragment.cinemas

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.pritalia.R
import com.pritalia.analytics.Analytics
import com.pritalia.analytics.AnalyticsEnum
import com.pritalia.databinding.FragmentFilmListBinding
import com.pritalia.helper.Utils
import com.pritalia.ui.common.State
import com.pritalia.ui.fragment.common.URContainerFragment
import com.pritalia.ui.viewmodel.MoviesListViewModel
import com.prinedor.proxyclient.model.remote.CenterMovie
import com.prinedor.proxyclient.model.remote.CenterTheaterInformation

/**
 * Fragment displaying the list of movies of a mall
 */
class MovieListFragment : URContainerFragment() {
  private lateinit var viewModel: MoviesListViewModel
  /**
   * Nullable because it is set only in afterSetContentView; the later code uses !! and assumes it
   * was set.
   */
  private var binding: FragmentFilmListBinding? = null
  private lateinit var listAdapter: MoviesPagedListAdapter

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    viewModel = ViewModelProviders.of(this).get(MoviesListViewModel::class.java)
    // Loading starts here, before any view exists; centerInfoLiveData holds the result until it is
    // observed.
    viewModel.loadTheaterInfo()
  }

  override fun afterSetContentView() {
    val root = mainLayout
    Analytics.getInstance(context).screenView(AnalyticsEnum.NAME_CINEMA, "cinema")
    ButterKnife.bind(this, root)
    // The binding must be set before initAdapter, which dereferences it with !!.
    binding = DataBindingUtil.bind(root)
    // Null data clears the zone text and hides the footer.
    viewModel.centerInfoLiveData.observe(this) { data: CenterTheaterInformation? ->
      if (binding != null) {
        mainLayout.findViewById<TextView>(R.id.zoneTextView)?.apply {
          this.text = data?.level ?: ""
        }

        data?.let {
          // The directions button targets only the first location; an empty or null list hides the
          // whole footer.
          if (data.locations.isNullOrEmpty()) binding!!.optionfooter.visibility = View.GONE
          else {
            binding!!.optionfooter.showDirectionsButton()
            binding!!.optionfooter.setDirectionClickInfos(data.locations!![0], null) {
              Analytics.getInstance(context).mapGeoLocation("cinema", "")
            }
          }
        } ?: binding!!.optionfooter.setVisibility(View.GONE)
        // The phone button needs both telephony support and a non-empty number, and that check is
        // what makes data!! below non-null.
        if (Utils.deviceCanTelephone(activity) && !(data?.phone.isNullOrEmpty())) {
          binding!!.optionfooter.showPhoneButton()
          binding!!.optionfooter.setPhoneClickInfos(data!!.phone) { Analytics.getInstance(context).callUsage("cinema", "") }
        }
      }
    }
    initAdapter()
    initState()
  }

  private fun initAdapter() {
    binding!!.refreshLayout.setOnRefreshListener {
      viewModel.retry()
      // The spinner stops at once; progress is shown through the state observer instead.
      binding!!.refreshLayout.isRefreshing = false
    }
    listAdapter = MoviesPagedListAdapter { viewModel.retry() }
    // The adapter gets the titles in this order: releases first, then films still showing.
    listAdapter.movieSectionsTitles = listOf(getString("movies_releases"), getString("movies_still_shown"))
    mainLayout.findViewById<RecyclerView>(R.id.movies_recycle_view).layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
    mainLayout.findViewById<RecyclerView>(R.id.movies_recycle_view).adapter = listAdapter
    viewModel.moviesListLD.observe(this) { list: PagedList<CenterMovie>? -> listAdapter.submitList(list) }
  }

  private fun initState() {
    mainLayout.findViewById<TextView>(R.id.txt_error).setOnClickListener { viewModel.retry() }
    viewModel.state.observe(this) { state: State? ->
      mainLayout.findViewById<ProgressBar>(R.id.progress_bar).visibility = if (viewModel.listIsEmpty() && state === State.LOADING) View.VISIBLE else View.GONE
      mainLayout.findViewById<TextView>(R.id.txt_error).visibility = if (viewModel.listIsEmpty() && state === State.ERROR) View.VISIBLE else View.GONE
      if (!viewModel.listIsEmpty()) {
        listAdapter.setState(state ?: State.DONE)
      }
    }
  }

  override fun getTitle(ctx: Context): String {
    return getString("menu_movies")
  }

  override fun getMainLayoutId(): Int {
    return R.layout.fragment_film_list
  }
}
