/*
 * Shows a scrolling feed of playlist thumbnails for one playlist group, with settings from XML
 * attributes or setters stored in a PlaylistGroupFeedViewModel, and reports viewing, scrolling and
 * click events through FwSDK. The constructor builds the view model, reads attributes and then
 * builds the view. Setting the group id fetches the embed instance, and the adapter and lifecycle
 * hookup both depend on it. Scroll, thumbnail and click callbacks inherited from FeedView collect
 * the ids of visible items and pass them through prepareVisitorEvents. thumbnailImpressions keeps
 * an id from being reported twice, and the viewport ids from the last thumbnail pass are reused in
 * click events.
 */
package com.velsalin.fireworklibrary.views

import android.app.Application
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velsalin.fireworklibrary.EmbedInstance
import com.velsalin.fireworklibrary.FeedType
import com.velsalin.fireworklibrary.FwSDK
import com.velsalin.fireworklibrary.R
import com.velsalin.fireworklibrary.models.FeedLayout
import com.velsalin.fireworklibrary.models.FeedTitlePosition
import com.velsalin.fireworklibrary.models.OnPlaylistGroupItemClickedListener
import com.velsalin.fireworklibrary.models.PlaylistItem
import org.json.JSONArray
import org.json.JSONObject
import kotlin.math.max
import kotlin.math.min

/**
 * Custom view for grid of playlist thumbnails
 */
class PlaylistGroupFeedView : FeedView<PlaylistItem> {
    /**
     * Assigned in the constructor body before obtainAttributes runs, because attribute parsing
     * writes straight into it.
     */
    override val viewModel: PlaylistGroupFeedViewModel
    /**
     * Listener for handling Playlist item clicks; returning true skips the default playback
     */
    var itemClickHandler: OnPlaylistGroupItemClickedListener? = null

    /**
     * Sets the ID of the playlist group
     * @param playlistGroupId
     */
    fun setPlaylistGroupId(playlistGroupId: String?) {
        // The embed instance is fetched only once, keyed by feedId, so feedId must already be set
        // or the !! throws; obtainAttributes sets feedId before it calls this method.
        if (viewModel.embedInstance.value == null) {
            viewModel.embedInstance.value = FwSDK.getEmbedInstance(viewModel.feedId!!)
            // onLifecycleOwnerAttached below ignores calls while there is no embed instance, so a
            // view that is already attached has to be hooked up again here.
            if (isAttachedToWindow) (context as? LifecycleOwner)?.let { onLifecycleOwnerAttached(it) }
        }
        viewModel.playlistGroupId = playlistGroupId
    }

    /** FeedView's list follows the lifecycle once the group's id has brought the embed instance */
    override fun onLifecycleOwnerAttached(lifecycleOwner: LifecycleOwner) {
        // Until a group id has produced an embed instance, this skips the lifecycle hookup instead
        // of running FeedView's logic without one.
        if (viewModel.embedInstance.value != null) super.onLifecycleOwnerAttached(lifecycleOwner)
    }

    /**
     * Shows/hides the title on the card
     * @param visible
     */
    fun setTitleVisible(visible: Boolean?) {
        // A null argument leaves the title visible.
        viewModel.showTitle = visible ?: true
    }

    /**
     * Sets the position of the title on the card
     * @param position
     */
    fun setTitlePosition(position: FeedTitlePosition?) {
        // A null argument falls back to BELOW.
        viewModel.titlePosition = position?.intValue ?: FeedTitlePosition.BELOW.intValue
    }

    /**
     * Sets the layout of the feed
     * @param feedLayout
     */
    fun setLayout(feedLayout: FeedLayout?) {
        // A null argument falls back to HORIZONTAL.
        viewModel.layout = feedLayout?.intValue ?: FeedLayout.HORIZONTAL.intValue
    }

    /**
     * Rebuilt on every reportThumbnail pass and sent later as the viewport list of a click event;
     * it stays null until the first pass runs.
     */
    private var thumbnailViewPortIdsArray: JSONArray? = null
    /**
     * Only fully visible items count here. If none are fully visible the position is -1, so first
     * is clamped to 0; with last also -1 the range 0..-1 is empty and nothing is sent. For
     * first=2, last=5 and four items, the end is clamped to 3 and ids 2..3 are sent.
     */
    override fun reportScroll(layoutManager: LinearLayoutManager, beginScroll: Boolean) {
        val lastVisibleVideos = JSONArray()
        var firstVisiblePosition =
            layoutManager.findFirstCompletelyVisibleItemPosition()
        val lastVisiblePosition =
            layoutManager.findLastCompletelyVisibleItemPosition()
        firstVisiblePosition = max(0, firstVisiblePosition)
        val endVideo = min(lastVisiblePosition, adapter.itemCount - 1)
        for (i in firstVisiblePosition..endVideo) {
            val video = adapter.getItemAtIndex(i)
            lastVisibleVideos.put(video.id)
        }
        if (lastVisibleVideos.length() > 0) {
            if (beginScroll) {
                prepareVisitorEvents(
                    "feed:scroll_videos",
                    embedInstance,
                    null,
                    lastVisibleVideos
                )
            } else {
                prepareVisitorEvents(
                    "feed:scroll_end_videos",
                    embedInstance,
                    null,
                    lastVisibleVideos
                )
            }
        }
    }

    override fun obtainAttributes(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.FireworkFeed
        )
        if (typedArray.hasValue(R.styleable.FireworkFeed_feedId)) {
            val resourceId =
                typedArray.getInt(R.styleable.FireworkFeed_feedId, Int.MIN_VALUE)
            // A missing or negative feedId attribute is replaced by a generated view id, so feedId
            // is never negative.
            viewModel.feedId = if (resourceId >= 0) resourceId else View.generateViewId()
        } else {
            viewModel.feedId = View.generateViewId()
        }
        viewModel.gridColumns = typedArray.getInteger(
            R.styleable.FireworkFeed_columns, 2
        )
        viewModel.layout = typedArray.getInt(
            R.styleable.FireworkFeed_feedLayout, 1
        )
        viewModel.showTitle = typedArray.getBoolean(
            R.styleable.FireworkFeed_showTitle, true
        )
        viewModel.customLayout = typedArray.getResourceId(
            R.styleable.FireworkFeed_itemLayout, -1
        )
        viewModel.titlePosition = typedArray.getInteger(
            R.styleable.FireworkFeed_titlePosition, 2
        )
        gutterSpace = typedArray.getDimensionPixelSize(
            R.styleable.FireworkFeed_gutterSpace, gutterSpace
        )
        viewModel.textStyle = typedArray.getResourceId(
            R.styleable.FireworkFeed_textStyle,
            R.style.FWFeedTextStyle
        )
        viewModel.imageStyle = typedArray.getResourceId(
            R.styleable.FireworkFeed_imageStyle,
            R.style.FwFeeThumbnailStyle
        )
        if (typedArray.hasValue(R.styleable.FireworkFeed_pageSize)) {
            // The page size is capped at 20; for example, a value of 50 becomes 20.
            viewModel.pageSize = min(
                typedArray.getInteger(R.styleable.FireworkFeed_pageSize, viewModel.pageSize),
                20
            )
        }
        // Set before the group id is applied, so the embed instance is fetched after the feed type
        // is known.
        viewModel.feedType = FeedType.PLAYLIST_GROUP
        if (typedArray.hasValue(R.styleable.FireworkFeed_playlistGroupId)) {
            setPlaylistGroupId(typedArray.getString(R.styleable.FireworkFeed_playlistGroupId))
        }
        if (typedArray.hasValue(R.styleable.FireworkFeed_clip)) {
            clip = typedArray.getBoolean(R.styleable.FireworkFeed_clip, clip)
        }
        // The TypedArray is recycled only after every attribute has been read; reading it
        // afterwards is not allowed.
        typedArray.recycle()
    }

    /**
     * Created on first use, and the !! means embedInstance must be non-null by then, which only
     * happens once a playlist group id has been set.
     */
    override val adapter: PlaylistFeedAdapter by lazy {
        PlaylistFeedAdapter(
            this,
            viewModel,
            embedInstance!!
        )
    }

    /**
     * Sends thumbnail impressions only when every visible thumbnail has finished loading;
     * otherwise it undoes this pass's bookkeeping and tries again later.
     */
    override fun reportThumbnail(recyclerView: RecyclerView) {
        if (!attachedToWindow) {
            return
        }
        val items = ArrayList<PlaylistItem>()
        thumbnailViewPortIdsArray = JSONArray()
        var imageLoadingIncomplete = false
        val layoutManager =
            recyclerView.layoutManager as LinearLayoutManager
        val firstVisiblePosition =
            layoutManager.findFirstVisibleItemPosition()
        val lastVisiblePosition =
            layoutManager.findLastVisibleItemPosition()
        for (i in firstVisiblePosition..lastVisiblePosition) {
            val view = layoutManager.findViewByPosition(i)
            val thumbnail: FireworkImageView? = view?.findViewById(R.id.thumbnail)
            var imageLoaded = true
            // A position with no view or no thumbnail view is treated as loaded, so it never holds
            // up the report.
            if (view != null && thumbnail != null) {
                imageLoaded = thumbnail.imageLoaded
                if (!imageLoaded) {
                    imageLoadingIncomplete = true
                }
            }
            if (imageLoaded && adapter != null && adapter.itemCount > i) {
                // Items at least one grid row from both visible ends count without measuring. For
                // example, with first=0, last=9 and 2 columns, positions 2 to 6 qualify and the
                // rest are measured below.
                if (i >= viewModel.gridColumns + firstVisiblePosition && i < lastVisiblePosition - viewModel.gridColumns) {
                    thumbnailViewPortIdsArray?.put(adapter.getItemAtIndex(i).id)
                    if (!thumbnailImpressions.contains(adapter.getItemAtIndex(i).id)) {
                        items.add(adapter.getItemAtIndex(i))
                        thumbnailImpressions.add(adapter.getItemAtIndex(i).id)
                    }
                } else if (view != null) {
                    val visibleBounds =
                        Rect(0, 0, view.width, view.height)
                    // A grid is always measured vertically, while a linear list uses its own
                    // orientation.
                    val layoutOrientation =
                        if (layoutManager is GridLayoutManager) RecyclerView.VERTICAL else layoutManager.orientation
                    // Shrinks visibleBounds to the part of the child that is actually on screen,
                    // so the half-size checks below compare visible area with full size.
                    recyclerView.getChildVisibleRect(view, visibleBounds, null)
                    if (layoutOrientation == RecyclerView.VERTICAL) {
                        // An edge item counts once at least half its height is visible, for
                        // example 100 of a 200px tall card.
                        if (visibleBounds.height() >= view.height / 2) {
                            thumbnailViewPortIdsArray?.put(adapter.getItemAtIndex(i).id)
                            if (!thumbnailImpressions.contains(adapter.getItemAtIndex(i).id)) {
                                items.add(adapter.getItemAtIndex(i))
                                thumbnailImpressions.add(adapter.getItemAtIndex(i).id)
                            }
                        }
                    } else {
                        // In horizontal scrolling the same half rule is applied to width.
                        if (visibleBounds.width() >= view.width / 2) {
                            thumbnailViewPortIdsArray?.put(adapter.getItemAtIndex(i).id)
                            if (!thumbnailImpressions.contains(adapter.getItemAtIndex(i).id)) {
                                items.add(adapter.getItemAtIndex(i))
                                thumbnailImpressions.add(adapter.getItemAtIndex(i).id)
                            }
                        }
                    }
                }
            }
        }
        // Any thumbnail still loading holds back the whole batch, not only its own item.
        if (!items.isEmpty() && !imageLoadingIncomplete) {
            prepareVisitorEvents(
                "feed:create_thumbnail_impression",
                embedInstance,
                items
            )
        }
        // retry once the pending thumbnails have loaded
        if (imageLoadingIncomplete) {
            // Takes back the ids marked as seen in this pass, so the retry can report them again.
            items.forEach { thumbnailImpressions.remove(it.id) }
            tryReportingLater(recyclerView)
        }
    }

    override fun scheduleEmbedImpression() {
        // Carries no items; only the shared fields and presentation are sent.
        prepareVisitorEvents("feed:create_feed_impression", embedInstance, null)
    }

    /**
     * Only runs for a PlaylistGroupFeed; for any other feed type a click does nothing here.
     */
    override fun onItemClicked(position: Int) {
        val viewModel = viewModel
        val feed = viewModel.feed
        if (feed is PlaylistGroupFeed) {
            val clickedItem = adapter.getItemAtIndex(position)
            val grpId = feed.channelId
            val clickedItemId = clickedItem.id
            // if client has set a click handler that returns true, it replaces
            // the default behavior
            if (itemClickHandler != null
                && itemClickHandler!!.onItemClicked(position, clickedItemId)) {
                // The client handler has claimed the click, so no playback starts and no click
                // event is reported.
                return
            }
            FeedFactory.getVideoFeed(
                clickedItem.contentId,
                FeedType.PLAYLIST,
                grpId,
                clickedItemId
            )
            // The playlist id is set on the embed instance before playVideo so that playback
            // starts in the clicked playlist, at index 0.
            embedInstance?.playlistId = clickedItemId
            embedInstance?.playVideo(
                context,
                0,
                clickedItem.contentId,
                embedInstance?.feedId
            )
            val items = ArrayList<PlaylistItem>()
            items.add(clickedItem)
            // The click event carries the viewport ids from the most recent thumbnail pass, not
            // from this moment.
            prepareVisitorEvents("feed:click_video", embedInstance, items, thumbnailViewPortIdsArray)
        }

    }

    override fun onDetachedFromWindow() {
        // job is cancelled only when an embed instance exists, matching the condition under which
        // the lifecycle hookup was made.
        if (viewModel.embedInstance.value != null) job.cancel()
        attachedToWindow = false
        reportThumbnailJob?.cancel()
        eventHandler = null
        super.onDetachedFromWindow()
    }

    /**
     * Builds visitor event data for the given event type and hands it to FwSDK for reporting.
     */
    private fun prepareVisitorEvents(
        eventType: String,
        embedInstance: EmbedInstance?,
        playlists: ArrayList<PlaylistItem>?,
        viewPortIds: JSONArray? = null
    ) {
        // Every event shares the context fields. With a null embed instance those keys are left
        // out, because org.json removes a key that is put with a null value.
        val eventData = JSONObject()
        eventData.put(
            "app_context_type",
            "embed_grid"
        )
        eventData.put(
            "context",
            embedInstance?.feedCtxType
        )
        eventData.put("_playlist_group_id", embedInstance?.playlistGroupId)

        when (eventType) {
            "feed:create_feed_impression" -> {
                eventData.put("oauth_app_uid", FwSDK.clientId)
                eventData.put("presentation", embedInstance?.presentationType)
            }
            "feed:scroll_videos",
            "feed:scroll_end_videos" -> {
                eventData.put("oauth_app_uid", FwSDK.clientId)
                eventData.put("presentation", embedInstance?.presentationType)
                if (viewPortIds != null)
                    eventData.put("_viewport_playlist_ids", viewPortIds)
            }
            "feed:click_video" -> {
                eventData.put("oauth_app_uid", FwSDK.clientId)
                eventData.put("presentation", embedInstance?.presentationType)
                // Only the first item is used, since a click always passes a single clicked item.
                playlists?.get(0)?.let {
                    eventData.put("_playlist_id", it.id)
                }
                if (viewPortIds != null)
                    eventData.put("_viewport_playlist_ids", viewPortIds)
            }
            "feed:create_thumbnail_impression" -> {
                // A null list skips this block and reports only the shared fields, while an empty
                // list ends the call without reporting.
                playlists?.let {
                    val playlistArray = JSONArray()
                    for (item in it) {
                        val playlistJson = JSONObject()
                        playlistJson.put(
                            "_playlist_id",
                            item.id
                        )
                        playlistArray.put(playlistJson)
                    }
                    if (playlistArray.length() > 0) {
                        eventData.put("playlists", playlistArray)
                        eventData.put("oauth_app_uid", FwSDK.clientId)
                        eventData.put("presentation", embedInstance?.presentationType)
                    } else {
                        return
                    }
                }
            }
        }
        // Event types that match no branch are still sent, with only the shared fields.
        FwSDK.reportVisitorEvent(eventType, embedInstance, eventData)
    }

    /**
     * Forces reloading of playlist groups
     */
    fun refresh() {
        // The list is cleared and the loading state set before the reload starts, and scrolling
        // returns to the top.
        adapter.submitList(null)
        viewModel.setLoading(true)
        viewModel.reloadVideos()
        currentPos = 0
    }

    /**
     * JvmOverloads produces both the (Context) and the (Context, AttributeSet) constructor, so the
     * view can be inflated from XML. onCreateView runs last so it sees every parsed setting.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        viewModel = PlaylistGroupFeedViewModel(context.applicationContext as Application)
        obtainAttributes(attrs)
        onCreateView(context)
    }
}
