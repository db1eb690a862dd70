/*
 * Shows a paged feed in a RecyclerView driven by a FeedViewModel; subclasses supply the adapter,
 * attribute parsing and impression, scroll and thumbnail reporting. onCreateView inflates the
 * layout and turns loading on. onLifecycleOwnerAttached creates a fresh Job, registers the
 * LiveData observers once per view and starts a one-second visibility poll. Once authorization
 * completes, handleAuthorizationComplete attaches the adapter and starts observing feed results.
 * All coroutines run on the main dispatcher under job, so onLifecycleOwnerAttached must run before
 * anything calls launch.
 */
package com.velsalin.fireworklibrary.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.CallSuper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velsalin.fireworklibrary.EmbedInstance
import com.velsalin.fireworklibrary.R
import com.velsalin.fireworklibrary.adapters.FeedAdapter
import com.velsalin.fireworklibrary.models.FeedResult
import com.velsalin.fireworklibrary.models.VideoContentStatus
import com.velsalin.fireworklibrary.mvvm.MvvmFrameLayout
import java.util.HashSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

abstract class FeedView<T> @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : MvvmFrameLayout<FeedViewModel<T>>(context, attrs),
    OnItemClickedListener,
    LifecycleObserver,
    CoroutineScope {

    /**
     * The RecyclerView that contains the feed
     */
    private var recyclerView: RecyclerView? = null

    /**
     * Boolean indicating whether [RecyclerView.setClipToPadding] should be true or false
     */
    @JvmField protected var clip: Boolean = false

    /**
     * Embed instance that contains various parameters including if an embed is authorized
     * Refer [EmbedInstance] for details
     */
    @JvmField protected var embedInstance : EmbedInstance? = null

    /**
     * Lifecycle owner of the user of the widget, i.e. MainActivity or Fragment
     * Once set, it will allow to respond to Lifecycle events
     */
    private var lifecycleOwner: LifecycleOwner? = null

    /**
     * ProgressBar that shows data is being loaded
     */
    private var progressBar: View? = null

    /**
     * The root view for the layout
     */
    private var myRootView: View? = null

    /**
     * Variable to specify if the embed impression is recorded or not
     */
    private var embedImpressionRecorded = false

    /**
     * Variable that represents any event handlers attached
     */
    @JvmField protected var eventHandler: OnItemClickedListener? = null

    private var videoContentStatusListener: OnVideoContentStatusListener? = null

    /**
     * Checked lazily, so a wrong context only throws a ClassCastException on first read, for
     * example inside the checkVisibility poll.
     */
    val activity: FragmentActivity by lazy {
        if (context !is FragmentActivity) {
            throw ClassCastException("Please include FeedView in FragmentActivity ")
        } else {
            context
        }
    }

    /**
     * Decorators receive twice this value, while padding uses it once or twice depending on the
     * layout manager.
     */
    var gutterSpace = resources.getDimensionPixelSize(R.dimen.fw_gutter_space)

    /**
     * Int.MIN_VALUE means no scroll is pending; otherwise observeFeedResult scrolls here once a
     * page holds this index.
     */
    var currentPos = Int.MIN_VALUE

    val thumbnailImpressions = HashSet<String>()

    var attachedToWindow = true

    /**
     * Replaced on every onLifecycleOwnerAttached; reading coroutineContext before the first attach
     * throws UninitializedPropertyAccessException.
     */
    lateinit var job: Job

    /**
     * Kept so tryReportingLater can cancel a still-delayed report before scheduling another.
     */
    @JvmField internal var reportThumbnailJob: Job? = null

    /**
     * The main dispatcher lets coroutine bodies touch views, and cancelling job cancels every
     * coroutine launched from this view.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    abstract val adapter: FeedAdapter<T>

    open val scrollListener: RecyclerView.OnScrollListener by lazy {
        ScrollListener(this)
    }

    abstract fun obtainAttributes(attrs: AttributeSet?)
    abstract fun scheduleEmbedImpression()
    abstract fun reportScroll(layoutManager: LinearLayoutManager, beginScroll: Boolean)
    abstract fun reportThumbnail(recyclerView: RecyclerView)

    fun addOnItemClickedListener(listener: OnItemClickedListener){
        this.eventHandler = listener
    }

    fun addOnVideoContentStatusListener(listener: OnVideoContentStatusListener) {
        this.videoContentStatusListener = listener
    }

    private fun updateVideoContentStatus(status: VideoContentStatus, message: String) {
        videoContentStatusListener?.let {
            it.currentStatus(status, message)
        }
    }

    /**
     * Polls once a second until the RecyclerView's vertical centre is at or above the bottom of
     * the window's decor view, the adapter has items and an embed instance is set. Example: top at
     * y=1500 and height 800 give a centre of 1900, which passes against a 1920 decor height. A
     * missing decor view falls back to Int.MAX_VALUE, so that check passes. While the RecyclerView
     * is null the loop keeps polling without effect.
     */
    private fun checkVisibility() {
        launch {
            var checking = true
            while(checking && isActive) {
                delay(1_000)
                val location = IntArray(2)
                recyclerView?.getLocationOnScreen(location)

                // Start the impression calling when the center point of the rv is above the end of
                // the screen. We may need to revise that it should be the center point of the first
                // video recyclerView
                recyclerView?.let {
                    if (embedInstance != null
                        && location[1] + (it.height / 2) <= (activity.window?.decorView?.height ?: Int.MAX_VALUE)
                        && adapter.itemCount > 0) {
                        scheduleEmbedImpression()
                        embedImpressionRecorded = true
                        recyclerView?.let { rv -> reportThumbnail(rv) }
                        checking = false
                    }
                }
            }
        }
    }

    /**
     * Registers observers only on the first owner, because the lifecycleOwner field is set just
     * once; later attaches only renew job, re-arm reporting when already authorized and restart
     * the poll if no impression was recorded.
     */
    @CallSuper
    override fun onLifecycleOwnerAttached(lifecycleOwner: LifecycleOwner) {
        attachedToWindow = true
        job = Job()
        lifecycleOwner.lifecycle.addObserver(this)
        if (embedInstance?.isAuthorized?.value == true) {
            recyclerView?.let{
                tryReportingLater(it)
                it.addOnScrollListener(scrollListener)
            }
        }
        if (this.lifecycleOwner == null) {
            this.lifecycleOwner = lifecycleOwner
            observeLoading(lifecycleOwner)
            observeLayoutManager(lifecycleOwner)
            observeEmbedInstance(lifecycleOwner)
            viewModel.feedOver.observe(lifecycleOwner) {
                adapter.setFeedOver(it)
            }
        }

        if (!embedImpressionRecorded) {
            checkVisibility()
        }
    }

    /**
     * Debounces reporting: a call within one second of a previous one cancels it, so only the
     * latest one reports.
     */
    fun tryReportingLater(recyclerView: RecyclerView) {
        reportThumbnailJob?.cancel()
        reportThumbnailJob = launch {
            delay(1_000)
            reportThumbnail(recyclerView)
        }
    }

    /**
     * The adapter is set only here, so no items bind until authorization has completed.
     */
    open fun handleAuthorizationComplete(lifecycleOwner: LifecycleOwner) {
        recyclerView?.adapter = adapter
        observeFeedResult(lifecycleOwner)
        recyclerView?.addOnScrollListener(scrollListener)
    }

    open fun feedExpired() {}

    /**
     * Reads getClip here only, so setClip must be called before this method to affect the
     * RecyclerView. Loading starts true, keeping the progress bar visible until the first Feed
     * result.
     */
    internal fun onCreateView(context: Context) {
        myRootView = LayoutInflater.from(context).inflate(R.layout.fw_feed, this, true)
        var rv = findViewById<RecyclerView>(R.id.recycler_view)
        rv.setHasFixedSize(true)
        rv.clipToPadding = getClip()
        recyclerView = rv
        progressBar = myRootView?.findViewById(R.id.progress_bar)
        viewModel.setLoading(true)
    }

    /**
     * Each embed instance that arrives gets its own AuthorizedObserver on its isAuthorized
     * LiveData.
     */
    private fun observeEmbedInstance(lifecycleOwner: LifecycleOwner) {
        viewModel.embedInstance.observe(lifecycleOwner) {
            embedInstance = it
            it.isAuthorized.observe(lifecycleOwner, AuthorizedObserver(
                it, this, lifecycleOwner
            ))
        }
    }

    /**
     * A Feed submits a copy of the list and applies a pending currentPos only if it is below the
     * new item count. For example, 12 stays pending against 10 items and is tried again with the
     * next page. FeedExpired empties the list and shows loading again. Every branch reports the
     * adapter's item count as the status message.
     */
    private fun observeFeedResult(lifecycleOwner: LifecycleOwner) {
        viewModel.feedResult.observe(lifecycleOwner) {
            if (it is FeedResult.Feed) {
                viewModel.setLoading(false)
                adapter.submitList(it.feed.toList())
                updateVideoContentStatus(VideoContentStatus.ContentLoaded, adapter.itemCount.toString())
                if (currentPos != Int.MIN_VALUE && currentPos < adapter.itemCount) {
                    recyclerView?.let { rv ->
                        rv.layoutManager?.scrollToPosition(currentPos)
                    }
                    currentPos = Int.MIN_VALUE
                }
                viewModel.checkIfNextPageAvailable()
            } else if (it is FeedResult.Error) {
                updateVideoContentStatus(VideoContentStatus.LoadingContentFailed, adapter.itemCount.toString())
            } else if (it is FeedResult.FeedOver) {
                adapter.setFeedOver(true)
                viewModel.setFeedOver(true)
                adapter.notifyItemChanged(adapter.itemCount - 1)
                updateVideoContentStatus(VideoContentStatus.ContentOver, adapter.itemCount.toString())
            } else if (it is FeedResult.FeedExpired) {
                adapter.submitList(null)
                viewModel.setLoading(true)
                viewModel.setFeedExpired()
                updateVideoContentStatus(VideoContentStatus.ContentExpired, adapter.itemCount.toString())
            }
        }
    }

    /**
     * Any layout manager that is not a GridLayoutManager is cast to LinearLayoutManager. With
     * gutterSpace 8, every decorator gets 16. Grid padding is 8 on the sides, horizontal padding
     * is 16 on the sides, and vertical padding is 8 at the top and bottom.
     */
    fun observeLayoutManager(lifecycleOwner: LifecycleOwner) {
        viewModel.layoutManager.observe(lifecycleOwner) { lm ->
            recyclerView?.let { rv ->
                rv.layoutManager = lm
                if (lm is GridLayoutManager) {
                    rv.addItemDecoration(GridItemDecorator(viewModel.gridColumns, gutterSpace*2))
                    rv.setPadding(gutterSpace, rv.paddingTop, gutterSpace, rv.paddingBottom)
                } else {
                    if ((lm as LinearLayoutManager).orientation == RecyclerView.HORIZONTAL) {
                        recyclerView?.let {
                            rv.addItemDecoration(HorizontalItemDecorator(gutterSpace*2))
                            rv.setPadding(gutterSpace*2, rv.paddingTop, gutterSpace*2, rv.paddingBottom)
                        }
                    } else {
                        rv.addItemDecoration(VerticalItemDecorator(gutterSpace*2))
                        rv.setPadding(rv.paddingLeft, gutterSpace, rv.paddingRight, gutterSpace)
                    }
                }
            }
        }
    }

    /**
     * Maps the loading flag to VISIBLE or GONE; GONE also frees the progress bar's layout space.
     */
    fun observeLoading(lifecycleOwner: LifecycleOwner) {
        viewModel.loading.observe(lifecycleOwner) {
            progressBar?.visibility = if(it) View.VISIBLE else View.GONE
        }
    }

    /**
     * Java-style accessors over the fields above; the setters only store values, and nothing is
     * re-applied to views already created.
     */
    fun getClip() = clip
    fun setClip(clip: Boolean) {
        this.clip = clip
    }

    fun getEmbedInstance() = embedInstance
    fun setEmbedInstance(embedInstance: EmbedInstance?) {
        this.embedInstance = embedInstance
    }

    fun getEventHandler() = eventHandler
    fun setEventHandler(eventHandler: OnItemClickedListener?) {
        this.eventHandler = eventHandler
    }
    fun getLifecycleOwner() = lifecycleOwner
    fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        this.lifecycleOwner = lifecycleOwner
    }

    fun getMyRootView() = myRootView
    fun setMyRootView(rootView: View?) {
        this.myRootView = rootView
    }

    fun getProgressBar() = progressBar
    fun setProgressBar(progressBar: View?) {
        this.progressBar = progressBar
    }

    fun getRecyclerView() = recyclerView
    fun setRecyclerView(recyclerView: RecyclerView?) {
        this.recyclerView = recyclerView
    }

    fun getReportThumbnailJob() = reportThumbnailJob
    fun setReportThumbnailJob(job: Job?) {
        reportThumbnailJob = job
    }

    /**
     * Setting this to true stops onLifecycleOwnerAttached from starting the visibility poll on
     * later attaches.
     */
    internal fun getEmbedImpressionRecorded() = embedImpressionRecorded
    internal fun setEmbedImpressionRecorded(embedImpressionRecorded: Boolean) {
        this.embedImpressionRecorded = embedImpressionRecorded
    }
}
