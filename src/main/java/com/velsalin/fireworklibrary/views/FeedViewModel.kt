package com.velsalin.fireworklibrary.views

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velsalin.fireworklibrary.EmbedInstance
import com.velsalin.fireworklibrary.FeedType
import com.velsalin.fireworklibrary.models.FeedLayout
import com.velsalin.fireworklibrary.models.FeedResult

/**
 * The state of a feed widget: which feed (type, id, page size), how it is laid out, its loading and end-of-feed
 * flags, and the requests for the next page. Subclasses build the feed and its results.
 */
abstract class FeedViewModel<T>(application: Application) : AndroidViewModel(application) {

    abstract val _Feed: MediatorLiveData<out AbstractFeed<T>?>
    abstract val feedResult: LiveData<FeedResult<T>>
    abstract fun setFeed(feed: AbstractFeed<T>)

    /** The feed shown, once its type and ids are known. */
    val feed: AbstractFeed<T>?
        get() = _Feed.value

    val _feedType = MutableLiveData<FeedType>()
    var feedType: FeedType?
        get() = _feedType.value
        set(value) {
            _feedType.value = value
        }

    var feedId: Int? = null
    var pageSize = 10
    val embedInstance = MutableLiveData<EmbedInstance>()

    var gridColumns = 2

    // How the items look: title shown and where (2: below the thumbnail), a layout of the app's own, text and image styles
    var showTitle = true
    @JvmField var titlePosition = 2
    fun getTitlePosition() = titlePosition
    var customLayout = -1
    @JvmField var textStyle = 0
    fun getTextStyle() = textStyle
    var imageStyle = 0
    private val _layoutManager = MutableLiveData<RecyclerView.LayoutManager>()
    val layoutManager: LiveData<RecyclerView.LayoutManager> = _layoutManager
    var layout: Int = FeedLayout.HORIZONTAL.intValue
        set(value) {
            field = value
            _layoutManager.value = when (value) {
                FeedLayout.GRID.intValue -> GridLayoutManager(getApplication(), gridColumns)
                FeedLayout.VERTICAL.intValue -> LinearLayoutManager(getApplication())
                else -> LinearLayoutManager(getApplication(), RecyclerView.HORIZONTAL, false)
            }
        }
    /** The layout's name, as the embed instance reports it. */
    val mode: String?
        get() = FeedLayout.values().firstOrNull { it.intValue == layout }?.rawValue

    private val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean> = _loading
    private val _feedOver = MutableLiveData(false)
    val feedOver: LiveData<Boolean> = _feedOver
    val _loadNext = MutableLiveData(false)

    fun setLoading(loading: Boolean) {
        _loading.value = loading
    }

    fun setFeedOver(feedOver: Boolean) {
        _feedOver.value = feedOver
    }

    /** The feed was dropped: it starts again from its first page. */
    fun setFeedExpired() {
        _feedOver.value = false
        _feedType.value = _feedType.value
    }

    /** Asks for the next page, unless one is on its way or the feed is over. */
    fun loadNextPage() {
        if (_loadNext.value != true && _feedOver.value != true) _loadNext.value = true
    }

    /** The last item the feed's list showed when it was scrolled; near the end of the feed the next page is asked for. */
    var lastVisiblePosition = RecyclerView.NO_POSITION
        private set

    fun setLastVisibleItemPosition(position: Int) {
        lastVisiblePosition = position
        val items = feed?.feedItems?.size ?: return
        if (position != RecyclerView.NO_POSITION && position >= items - 2) loadNextPage()
    }

    /** A page arrived: the next one may be asked for. */
    fun checkIfNextPageAvailable() {
        _loadNext.value = false
    }
}
