/*
 * Shows the list of services in a RecyclerView and reflects the view model's loading state. The
 * view model is obtained in onCreate, which also logs a screen view. After the content view is
 * set, views are bound, the adapter is attached to servicesList, and then the state observer is
 * installed. While the list is empty, loading and error appear as a progress bar or tappable error
 * text; once items exist, the state goes to the adapter instead.
 */
package com.pritalia.ui.fragment.services

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import butterknife.ButterKnife
import com.pritalia.R
import com.pritalia.analytics.Analytics
import com.pritalia.analytics.AnalyticsEnum
import com.pritalia.ui.common.State
import com.pritalia.ui.fragment.common.URContainerFragment
import com.pritalia.ui.viewmodel.ServicesListViewModel
import androidx.recyclerview.widget.RecyclerView

/**
 * Each access looks the view up again by id inside mainLayout, so these work only once the main
 * layout exists.
 */
private val ServicesListFragment.service_recycle_view get() = mainLayout.findViewById<RecyclerView>(R.id.service_recycle_view)
private val ServicesListFragment.txt_error get() = mainLayout.findViewById<View>(R.id.txt_error)
private val ServicesListFragment.progress_bar get() = mainLayout.findViewById<View>(R.id.progress_bar)

class ServicesListFragment : URContainerFragment() {

    private lateinit var servicesListAdapter: ServiceListAdapter
    private lateinit var viewModel: ServicesListViewModel


    override fun getMainLayoutId(): Int {
        return R.layout.fragment_services_list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProviders.of(this)[ServicesListViewModel::class.java]

        val analytics = Analytics.getInstance(context)
        analytics.screenView(AnalyticsEnum.NAME_SERVICE_LIST, "services")
    }


    private fun initAdapter() {
        servicesListAdapter = ServiceListAdapter { viewModel.retry() }
        service_recycle_view.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        service_recycle_view.adapter = servicesListAdapter
        viewModel.servicesList.observe(this, Observer {
            servicesListAdapter.submitList(it)
        })
    }

    private fun initState() {
        txt_error.setOnClickListener { viewModel.retry() }
        viewModel.state.observe(this, Observer { state ->
            progress_bar.visibility =
                if (viewModel.listIsEmpty() && state == State.LOADING) View.VISIBLE else View.GONE
            txt_error.visibility =
                if (viewModel.listIsEmpty() && state == State.ERROR) View.VISIBLE else View.GONE
            if (!viewModel.listIsEmpty()) {
                servicesListAdapter.setState(state ?: State.DONE)
            }
        })
    }

    override fun afterSetContentView() {
        ButterKnife.bind(this, mainLayout)
        // initAdapter must run before initState, because the state observer calls setState on the
        // lateinit adapter.
        initAdapter()
        initState()
    }
}
