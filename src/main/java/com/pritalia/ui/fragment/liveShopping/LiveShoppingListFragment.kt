/*
 * Shows a screen of live shopping events in three sections: a featured carousel that advances by
 * itself, a horizontal list of live and upcoming events, and a horizontal list of past events. The
 * view model created in onCreate exposes a status stream and one response stream per section. Each
 * response goes through parseVideoStreamResponse with a status key that picks the section to fill
 * or hide. Views are bound in afterSetContentView before onResume uses them. onResume rebuilds the
 * list adapters, resets paging to page 1, shows placeholders and requests data; later pages are
 * appended behind a loading footer while the totals say more remain. onStop detaches the adapters
 * and stops the carousel timer.
 */
package com.pritalia.ui.fragment.liveShopping

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import butterknife.ButterKnife
import com.pritalia.R
import com.pritalia.analytics.Analytics
import com.pritalia.analytics.AnalyticsEnum
import com.pritalia.datas.bean.liveShopping.Videostream
import com.pritalia.datas.bean.liveShopping.VideostreamResponse
import com.pritalia.ui.activity.ContainerActivity
import com.pritalia.ui.adapter.liveShopping.CarouselLiveShoppingAdapter
import com.pritalia.ui.adapter.liveShopping.LiveShoppingEventAdapter
import com.pritalia.ui.common.State
import com.pritalia.ui.component.AnimatedPlaceholder
import com.pritalia.ui.fragment.common.URContainerFragment
import com.pritalia.ui.viewmodel.LiveShoppingVideoStreamViewModel
import com.viewpagerindicator.CirclePageIndicator
import java.util.Timer
import java.util.TimerTask

class LiveShoppingListFragment : URContainerFragment() {

    /**
     * Status keys that parseVideoStreamResponse and hideUIOrDisplayErrorUI compare against to
     * choose a section.
     */
    companion object {
        const val STATUS_FEATURED = "featured"
        const val STATUS_LIVE = "active"
        const val STATUS_UPCOMING = "upcoming"
        const val STATUS_PAST = "archive"
        /**
         * Evaluates to "active,upcoming"; the upcoming stream is routed with this key, and every
         * branch for it matches the STATUS_UPCOMING handling.
         */
        const val STATUS_LIVE_UPCOMING = "${STATUS_LIVE},${STATUS_UPCOMING}"
    }

    /**
     * These views are bound by ButterKnife in afterSetContentView, so nothing may read them before
     * that runs.
     */
    @BindView(R.id.ll_upcoming_event_loader)
    lateinit var llUpcomingEventLoader: LinearLayout

    @BindView(R.id.viewpager)
    lateinit var carouselLiveShoppingEvent: ViewPager

    @BindView(R.id.indicator)
    lateinit var pageIndicator: CirclePageIndicator

    @BindView(R.id.fl_live_event_layout)
    lateinit var flLiveEventLayout: FrameLayout

    @BindView(R.id.tv_upcoming_event_title)
    lateinit var tvUpcomingEventTitle: TextView

    @BindView(R.id.ll_upcoming_event_empty)
    lateinit var upcomingEmptyEventLinearLayout: LinearLayout

    @BindView(R.id.rcv_upcoming_event)
    lateinit var rvUpcomingEventList: RecyclerView

    @BindView(R.id.tv_past_event_title)
    lateinit var tvPastEventTitle: TextView

    @BindView(R.id.rcv_past_event)
    lateinit var rvPastEventList: RecyclerView

    @BindView(R.id.ll_past_event_empty)
    lateinit var pastEmptyEventLinearLayout: LinearLayout

    /**
     * Auto-advance timer for the carousel; null means none is running, which lets
     * launchCarousel(false) avoid starting a second one.
     */
    private var timer: Timer? = null

    /**
     * Featured items are appended here; the same list object is handed to
     * CarouselLiveShoppingAdapter when that adapter is first built.
     */
    var modelsForFeaturedEventsList: ArrayList<Videostream>? = null

    private var upComingShoppingAdapter: LiveShoppingEventAdapter? = null

    private var pastShoppingAdapter: LiveShoppingEventAdapter? = null

    lateinit var viewModel: LiveShoppingVideoStreamViewModel

    private var featuredShoppingAdapter: CarouselLiveShoppingAdapter? = null

    /**
     * Paging state for the upcoming list: the page counter starts at 1, TOTAL_ITEMS_UPCOMING is
     * replaced by meta.total from each response, and the two flags stop further loads while a page
     * is pending or after the last page.
     */
    private val PAGE_START_UPCOMING = 1
    val PER_PAGE_UPCOMING = 10
    internal var isLoadingVisibleForUPCOMING = false
    internal var isLastPageVisibleForUPCOMING = false
    private var TOTAL_ITEMS_UPCOMING = 10
    var currentPageForUPCOMING = PAGE_START_UPCOMING

    /**
     * Paging state for the past list, kept separately and following the same rules as the upcoming
     * one.
     */
    private val PAGE_START_PAST = 1
    val PER_PAGE_PAST = 10
    internal var isLoadingVisibleForPAST = false
    internal var isLastPageVisibleForPAST = false
    private var TOTAL_ITEMS_PAST = 10
    var currentPageForPAST = PAGE_START_PAST

    override fun getTitle(ctx: Context): String = getString("live.shopping.events")

    override fun getMainLayoutId(): Int = R.layout.fragment_live_shopping_list

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this fragment, and the observers registered next use the
        // fragment as lifecycle owner.
        viewModel = ViewModelProvider(this).get(LiveShoppingVideoStreamViewModel::class.java)
        initViewModelStates()
    }

    private fun initViewModelStates() {
        // State management
        viewModel.status.observe(this, Observer { status: State ->
            when (status) {
                // The placeholder row is shown only while the upcoming list is on its first page;
                // later pages show the adapter's loading footer instead.
                State.LOADING -> {
                    if (currentPageForUPCOMING == PAGE_START_UPCOMING) {
                        llUpcomingEventLoader.visibility = View.VISIBLE
                    }
                    showLoader()
                }
                State.ERROR -> {
                    // On a first-page error the placeholders are hidden and their views removed
                    // before the shared error view is shown.
                    if (currentPageForUPCOMING == PAGE_START_UPCOMING) {
                        llUpcomingEventLoader.visibility = View.GONE
                        llUpcomingEventLoader.removeAllViews()
                    }
                    showErrorView()
                }
                else -> {
                    // Any other state only clears the loader; the section content arrives through
                    // the response streams below.
                    removeLoader()
                }
            }
        })

        // All three streams feed the same parser, and the key passed in decides which section is
        // filled.
        viewModel.featuredVideoStreamLiveData.observe(this, Observer { model: VideostreamResponse ->
            // here we will fill the data for featured events
            parseVideoStreamResponse(STATUS_FEATURED, model)
        })
        viewModel.upcomingVideoStreamLiveData
            .observe(this, Observer { model: VideostreamResponse -> // here we will fill the data for upcoming ones
                parseVideoStreamResponse(STATUS_LIVE_UPCOMING, model)
            })
        viewModel.pastVideoStreamLiveData.observe(this, Observer { model: VideostreamResponse ->
            // here we will fill the data for past ones
            parseVideoStreamResponse(STATUS_PAST, model)
        })
    }

    override fun afterSetContentView() {
        // Binding must come first because every lateinit view field is filled here;
        // DataBindingUtil.bind then attaches a data binding to the same layout.
        ButterKnife.bind(this, mainLayout)
        DataBindingUtil.bind<ViewDataBinding>(mainLayout)

        val params = Bundle()
        // The screen view event reports "FingerPrint" when the stored flag is true and "Classic"
        // when it is false or absent.
        val sharedPrefs =
            activity!!.getSharedPreferences("fingerprintPreferences", Context.MODE_PRIVATE)

        params.putString(
            "loginMethod",
            if (sharedPrefs.getBoolean("fingerprintEnabled", false)) "FingerPrint" else "Classic"
        )

        Analytics.getInstance(context).screenView(
            AnalyticsEnum.NAME_LIVE_SHOPPING_LIST,
            "live_shopping",
            params
        )
    }

    override fun onResume() {
        super.onResume()
        // onStop detached the list adapters, so fresh ones are built on every resume.
        modelsForFeaturedEventsList = ArrayList()
        val linearLayoutManagerAdapterUP = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        // The adapter is built only while the fragment is attached, and the host must be a
        // ContainerActivity for the cast to succeed.
        upComingShoppingAdapter = if (activity != null)
            LiveShoppingEventAdapter(activity as ContainerActivity)
        else
            null
        rvUpcomingEventList.adapter = upComingShoppingAdapter
        rvUpcomingEventList.layoutManager = linearLayoutManagerAdapterUP

        val movieLayoutManagerAdapterPS = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        pastShoppingAdapter = if (activity != null)
            // The past list gets the same adapter type with an extra true argument, whose effect
            // lies inside LiveShoppingEventAdapter.
            LiveShoppingEventAdapter(activity as ContainerActivity, true)
        else
            null
        rvPastEventList.adapter = pastShoppingAdapter
        rvPastEventList.layoutManager = movieLayoutManagerAdapterPS

        // Three animated placeholders fill the upcoming row until the first response or a
        // first-page error removes them.
        displayLoaderForUpcomingEvents()

        //add scroll listener while user reach in bottom load more will call
        rvUpcomingEventList.addOnScrollListener(LiveShoppingListFragmentOnResumeClosure3(linearLayoutManagerAdapterUP, this))
        // Each scroll listener receives the layout manager of the list it is attached to.
        rvPastEventList.addOnScrollListener(LiveShoppingListFragmentOnResumeClosure4(movieLayoutManagerAdapterPS, this))
        fetchDataFromLuxAPI()
    }

    private fun displayLoaderForUpcomingEvents() {
        // showing loader
        for (i in 0..2) {
            val loaderView = AnimatedPlaceholder(this.context, "live_shopping")
            llUpcomingEventLoader.addView(loaderView)
        }
    }

    private fun fetchDataFromLuxAPI() {
        // Clearing both adapters and resetting both counters to page 1 makes the coming responses
        // count as first pages, which re-enables the empty-state and placeholder handling.
        upComingShoppingAdapter!!.removeAll()
        pastShoppingAdapter!!.removeAll()
        currentPageForUPCOMING = PAGE_START_UPCOMING; isLastPageVisibleForUPCOMING = false
        currentPageForPAST = PAGE_START_PAST; isLastPageVisibleForPAST = false
        // One request is made with the upcoming constants; both lists start at page 1 with 10
        // items per page.
        viewModel.loadAllStatusData(PAGE_START_UPCOMING, PER_PAGE_UPCOMING)
    }

    private fun displayFeaturedShoppingCarousel() {
        // Keeps two pages on each side of the current one alive.
        carouselLiveShoppingEvent.offscreenPageLimit = 2
        carouselLiveShoppingEvent.adapter = featuredShoppingAdapter
        carouselLiveShoppingEvent.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Any page movement, including the timer's own animated step, restarts the timer,
                // so the next automatic advance comes 5 seconds after the last movement.
                launchCarousel(true)
            }
            override fun onPageSelected(position: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}

        })
        pageIndicator.visibility = View.VISIBLE
        pageIndicator.setViewPager(carouselLiveShoppingEvent)
        // Passing false starts a timer only if none is running yet.
        launchCarousel(false)
    }

    private fun parseVideoStreamResponse(status: String, videoStreamResponse: VideostreamResponse?) {
        // A null response shows the error view; empty data removes the loader and hides or empties
        // the section; otherwise the data goes to the handler for the key.
        if (videoStreamResponse != null) {
            if (videoStreamResponse.data.isNotEmpty()) {
                // adding success case
                when (status) {
                    STATUS_FEATURED -> {
                        // here we will fill the data for featured ones
                        manageUIForFeaturedEvents(videoStreamResponse)
                    }
                    // STATUS_LIVE and any unrecognised key fill the carousel exactly as featured
                    // data does.
                    STATUS_LIVE -> {
                        // here we will fill the data for live ones
                        manageUIForFeaturedEvents(videoStreamResponse)
                    }
                    STATUS_UPCOMING -> {
                        // here we will fill the data for upcoming ones
                        manageUIForUpcomingEvents(videoStreamResponse)
                    }
                    STATUS_LIVE_UPCOMING -> {
                        manageUIForUpcomingEvents(videoStreamResponse)
                    }
                    STATUS_PAST -> {
                        // here we will fill the data for past ones
                        manageUIForPastEvents(videoStreamResponse)
                    }
                    else -> manageUIForFeaturedEvents(videoStreamResponse)
                }
                removeLoader()
            } else {
                removeLoader()
                hideUIOrDisplayErrorUI(status)
            }
        } else {
            showErrorView()
        }
    }

    /**
     * The carousel frame is hidden entirely, while the list sections show their empty message only
     * when page 1 itself came back empty. An empty later page leaves the rows already shown in
     * place.
     */
    private fun hideUIOrDisplayErrorUI(status: String) {
        when (status) {
            STATUS_FEATURED -> {
                flLiveEventLayout.visibility = View.GONE
            }
            STATUS_LIVE -> {
                flLiveEventLayout.visibility = View.GONE
            }
            STATUS_UPCOMING -> {
                if (currentPageForUPCOMING == PAGE_START_UPCOMING) {
                    upcomingEmptyEventLinearLayout.visibility = View.VISIBLE
                    rvUpcomingEventList.visibility = View.GONE
                    llUpcomingEventLoader.visibility = View.GONE
                    llUpcomingEventLoader.removeAllViews()
                }
            }
            STATUS_PAST -> {
                if (currentPageForPAST == PAGE_START_PAST) {
                    pastEmptyEventLinearLayout.visibility = View.VISIBLE
                    rvPastEventList.visibility = View.GONE
                }
            }
            STATUS_LIVE_UPCOMING -> {
                if (currentPageForUPCOMING == PAGE_START_UPCOMING) {
                    upcomingEmptyEventLinearLayout.visibility = View.VISIBLE
                    rvUpcomingEventList.visibility = View.GONE
                    llUpcomingEventLoader.visibility = View.GONE
                    llUpcomingEventLoader.removeAllViews()
                }
            }
            else -> {
            }
        }
    }

    private fun manageUIForPastEvents(videoStreamResponse: VideostreamResponse) {
        val items = videoStreamResponse.data.toList()
        if (items.isNotEmpty()) {
            pastEmptyEventLinearLayout.visibility = View.GONE
            rvPastEventList.visibility = View.VISIBLE
            // Each non-final page ends with a loading footer, so it is removed before the next
            // page's items are appended; page 1 has none to remove.
            if (currentPageForPAST != PAGE_START_PAST) pastShoppingAdapter!!.removeLoadingFooter()
            isLoadingVisibleForPAST = false

            pastShoppingAdapter!!.addAll(items)
            TOTAL_ITEMS_PAST = videoStreamResponse.meta.total
            // With 10 per page and a total of 25, page 1 gives 10 < 25 and adds a footer, and page
            // 3 gives 30 ≥ 25 and marks the last page.
            if (currentPageForPAST * PER_PAGE_PAST < TOTAL_ITEMS_PAST) pastShoppingAdapter!!.addLoadingFooter() else isLastPageVisibleForPAST =
                true
        } else {
            if (currentPageForPAST == PAGE_START_PAST) {
                pastEmptyEventLinearLayout.visibility = View.VISIBLE
                rvPastEventList.visibility = View.GONE
            }
        }
    }

    private fun manageUIForUpcomingEvents(videoStreamResponse: VideostreamResponse) {
        val data = videoStreamResponse.data
        // Placeholders are cleared on the first page even when the page turns out to be empty.
        if (currentPageForUPCOMING == PAGE_START_UPCOMING) {
            llUpcomingEventLoader.visibility = View.GONE
            llUpcomingEventLoader.removeAllViews()
        }
        val items = data.toList()
        if (items.isNotEmpty()) {
            upcomingEmptyEventLinearLayout.visibility = View.GONE
            rvUpcomingEventList.visibility = View.VISIBLE
            if (currentPageForUPCOMING != PAGE_START_UPCOMING) upComingShoppingAdapter!!.removeLoadingFooter()
            isLoadingVisibleForUPCOMING = false

            upComingShoppingAdapter!!.addAll(items)
            TOTAL_ITEMS_UPCOMING = videoStreamResponse.meta.total
            // The same footer or last-page rule as the past list, applied to the upcoming
            // counters.
            if (currentPageForUPCOMING * PER_PAGE_UPCOMING < TOTAL_ITEMS_UPCOMING) upComingShoppingAdapter!!.addLoadingFooter() else isLastPageVisibleForUPCOMING =
                true
        } else {
            if (currentPageForUPCOMING == PAGE_START_UPCOMING) {
                upcomingEmptyEventLinearLayout.visibility = View.VISIBLE
                rvUpcomingEventList.visibility = View.GONE
            }
        }
    }

    private fun manageUIForFeaturedEvents(videoStreamResponse: VideostreamResponse) {
        val items = videoStreamResponse.data.toList()
        if (items.isNotEmpty()) {
            flLiveEventLayout.visibility = View.VISIBLE
            // Items are appended rather than replaced, so repeated featured responses grow the
            // carousel list.
            if (modelsForFeaturedEventsList == null) modelsForFeaturedEventsList = ArrayList()
            modelsForFeaturedEventsList!!.addAll(items)
            // The adapter is created once over the shared list; later responses only add to that
            // list and notify it.
            if (featuredShoppingAdapter == null) {
                featuredShoppingAdapter = if (activity != null)
                    CarouselLiveShoppingAdapter(
                        activity as ContainerActivity,
                        modelsForFeaturedEventsList!!
                    )
                else
                    null
            }

            featuredShoppingAdapter!!.notifyDataSetChanged()

            displayFeaturedShoppingCarousel()
        } else {
            flLiveEventLayout.visibility = View.GONE
        }
    }



    /**
     * With reset false, a timer starts only when none exists; with reset true, the running one is
     * cancelled and replaced. No timer is started unless the carousel has more than one page. The
     * task runs every 5 seconds after an initial 5-second delay.
     */
    private fun launchCarousel(reset: Boolean) {
        if (timer == null || reset) {
            if (featuredShoppingAdapter != null) {
                if (featuredShoppingAdapter!!.count > 1) {
                    if (reset) {
                        timer?.cancel()
                    }

                    timer = Timer()

                    timer!!.schedule(object : TimerTask() {
                        override fun run() {
                            // TimerTask runs on a background thread, so the page change is posted
                            // to the view's UI thread.
                            carouselLiveShoppingEvent.post {
                                // The modulo wraps the carousel: with 3 pages and the current item
                                // at 2, (2 + 1) % 3 = 0 returns to the first page.
                                carouselLiveShoppingEvent.setCurrentItem(
                                    (carouselLiveShoppingEvent.currentItem + 1) % (featuredShoppingAdapter!!.count),
                                    true
                                )
                            }
                        }
                    }, 5000L, 5000L)
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // The isInitialized checks allow onStop to run before the views were bound.
        if (this::rvUpcomingEventList.isInitialized) rvUpcomingEventList.adapter = null
        if (this::rvPastEventList.isInitialized) rvPastEventList.adapter = null
        timer?.cancel()
        // Clearing the reference lets the next launchCarousel(false) create a new timer.
        timer = null
    }

    /**
     * Requests another page when the list is scrolled to its end, unless a load is already pending
     * or the last page has been reached. For example, 4 visible children starting at position 6
     * with 10 items gives 4 + 6 ≥ 10, so loadMoreItems runs.
     */
    abstract class PaginationScrollListener(private val layoutManager: LinearLayoutManager) :
        RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val visibleItemCount = layoutManager.childCount
            val totalItemCount = layoutManager.itemCount
            // The first visible position comes from the RecyclerView's own layout manager, while
            // the counts come from the one passed to the constructor.
            val firstVisibleItemPosition = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            if (!isLoading() && !isLastPage()) {
                // The check on firstVisibleItemPosition being at least 0 rejects
                // RecyclerView.NO_POSITION (-1), which is returned when nothing is laid out.
                if (visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0) {
                    loadMoreItems()
                }
            }
        }

        /**
         * Subclasses supply the page request and the two guard flags that onScrolled consults.
         */
        protected abstract fun loadMoreItems()
        abstract fun isLastPage(): Boolean
        abstract fun isLoading(): Boolean
    }
}
