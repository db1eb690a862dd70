/*
 * Shows the list of store or restaurant categories, chosen by the target read from the fragment
 * arguments, with data coming from RetailersCategoriesViewModel. onCreate sets the target and
 * builds the view model and the list divider. afterSetContentView runs once the layout exists: it
 * attaches the divider, then wires the adapter and the state observer. The category LiveData feeds
 * the adapter. The state LiveData shows a full-screen spinner or error text only while the list is
 * empty, and otherwise passes the state to the adapter. dataLoaded logs a screen view and opens
 * AlphabeticalListFragment for the category.
 */
package com.pritalia.ui.fragment.stores

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.pritalia.R
import com.pritalia.analytics.Analytics
import com.pritalia.analytics.AnalyticsEnum
import com.pritalia.datas.bean.Category
import com.pritalia.datas.callback.DataCallback
import com.pritalia.helper.Logger
import com.pritalia.ui.activity.ContainerActivity
import com.pritalia.ui.adapter.CategoriesAdapter
import com.pritalia.ui.fragment.common.PagerFragment
import com.pritalia.ui.viewmodel.RetailersCategoriesViewModel
import java.util.ArrayList

class StoreCategoriesFragment : PagerFragment(), DataCallback<Category> {

    private lateinit var listAdapter: StoreCategoriesListAdapter
    private lateinit var viewModel: RetailersCategoriesViewModel

    /**
     * Stays "restaurants" only when there are no arguments at all, because onCreate otherwise
     * overwrites it.
     */
    var mTarget: String = "restaurants"
    var mDividerItemDecoration: DividerItemDecoration? = null

    var adapter: CategoriesAdapter? = null

    companion object{
        private val LOGGER = Logger.getLogger(StoreCategoriesFragment::class.java)
    }
    /**
     * create viewModel  and pass it liveData
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (arguments != null) {
            // The default means that an arguments bundle without the TARGET key gives "stores",
            // not the field's "restaurants" default.
            mTarget = arguments!!.getString(StoreListFragment.TARGET, "stores")
        }

        // Only the restaurants target goes through a factory that passes mTarget to the
        // constructor. The other branch uses the provider's default factory, so the target never
        // reaches the view model.
        viewModel = if (mTarget == "restaurants") {
            ViewModelProviders.of(this, object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return RetailersCategoriesViewModel(mTarget) as T
                }
            }).get(RetailersCategoriesViewModel::class.java)
        } else {
            ViewModelProviders.of(this).get(RetailersCategoriesViewModel::class.java)
        }

        // The divider is built here so afterSetContentView can attach it. The !! calls throw
        // unless the fragment is already attached to an activity.
        mDividerItemDecoration = DividerItemDecoration(context!!, DividerItemDecoration.VERTICAL)


        mDividerItemDecoration!!.setDrawable(ContextCompat.getDrawable(this.activity!!, R.drawable.devider_recycler_view)!!)
    }

    override fun getMainLayoutId(): Int {
        return R.layout.fragment_boutiques_list_cat
    }

    override fun getPagerTitle(context: Context): String {
        return getString("stores_menu_categories")
    }

    /**
     * initialize recyclerView and adapter
     */
    private fun initAdapter() {
        // The adapter's retry callback and the error text's click both end in viewModel.retry, so
        // both share one reload path.
        listAdapter = StoreCategoriesListAdapter(mTarget) { viewModel.retry() }
        mainLayout.findViewById<RecyclerView>(R.id.category_recycle_view).layoutManager = LinearLayoutManager(this.activity, RecyclerView.VERTICAL, false)
        mainLayout.findViewById<RecyclerView>(R.id.category_recycle_view).adapter = listAdapter
        viewModel.categoryList.observe(this, Observer {
            listAdapter.submitList(it)
        })
    }

    /**
     * manger view state if it is ERROR or LOADING or DONE
     * and show errorview and hide it or progress bar
     */
    private fun initState() {
        mainLayout.findViewById<TextView>(R.id.txt_error).setOnClickListener { viewModel.retry() }
        // If the list is empty and the state is LOADING, the spinner shows. If the list is empty
        // and the state is ERROR, the error text shows. With items present, both are hidden and a
        // null state is passed on as DONE.
        viewModel.getState().observe(this, Observer { state ->
            mainLayout.findViewById<ProgressBar>(R.id.progress_bar).visibility = if (viewModel.listIsEmpty() && state == com.pritalia.ui.common.State.LOADING) View.VISIBLE else View.GONE
            mainLayout.findViewById<TextView>(R.id.txt_error).visibility = if (viewModel.listIsEmpty() && state == com.pritalia.ui.common.State.ERROR) View.VISIBLE else View.GONE
            if (!viewModel.listIsEmpty()) {
                listAdapter.setState(state ?: com.pritalia.ui.common.State.DONE)
            }
        })
    }

    override fun afterSetContentView() {
        ButterKnife.bind(this, getMainLayout())

        mainLayout.findViewById<RecyclerView>(R.id.category_recycle_view).addItemDecoration(mDividerItemDecoration!!)

        // initAdapter must run before initState, because the state observer calls setState on the
        // lateinit listAdapter.
        initAdapter()
        initState()
    }

    override fun dataLoaded(category: Category) {
        if (mTarget == "restaurants")
            Analytics.getInstance(context).screenView(AnalyticsEnum.NAME_RESTAURANTS_CATEGORIES_DETAIL, "restaurants", category.genericName)
        else
            Analytics.getInstance(context).screenView(AnalyticsEnum.NAME_STORES_CATEGORIES_DETAIL, "stores", category.genericName)

        val historyFragment = AlphabeticalListFragment()
        val bundle = Bundle()
        // A null items list is replaced with an empty one before the category is serialized, so
        // the next fragment receives a non-null list.
        if (category.items == null) {
            category.items = ArrayList()
        }
        bundle.putSerializable("CATEGORY_KEY", category)
        bundle.putSerializable(StoreListFragment.TARGET, mTarget)
        // The cast on the next line throws unless the host activity is a ContainerActivity.
        historyFragment.arguments = bundle
        (activity as ContainerActivity).changeMainFragment(historyFragment, true, true)
    }
}
