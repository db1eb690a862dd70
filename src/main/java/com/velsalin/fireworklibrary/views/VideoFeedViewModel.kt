/*
 * Builds a paged video feed from three inputs, which are the feed type, a channel id and a
 * playlist id, and exposes the loaded pages as LiveData. The setters push ids into MutableLiveData
 * sources. A MediatorLiveData watches those sources and, once the type has the ids it needs, asks
 * FeedFactory for a feed under one generated id. A second mediator reacts to each new feed, or to
 * a load-next signal, by wrapping a getFeed call in a liveData block. feedResult then switches to
 * the latest of those blocks.
 */
package com.velsalin.fireworklibrary.views

import android.app.Application
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import com.velsalin.fireworklibrary.FeedType
import com.velsalin.fireworklibrary.models.FeedResult
import com.velsalin.fireworklibrary.models.Video

class VideoFeedViewModel(application: Application) : FeedViewModel<Video>(application) {

    private val _channelId = MutableLiveData<String>()

    private val _playlistId = MutableLiveData<String>()

    override val _Feed : MediatorLiveData<AbstractFeed<Video>>

    fun setChannelId(channelId: String?) {
        _channelId.value = channelId
    }

    fun setPlaylistId(playlistId: String?) {
        _playlistId.value = playlistId
    }

    val observableVideoFeed: MediatorLiveData<AbstractFeed<Video>>
        get() = get_Feed()

    @JvmName("feedData") fun get_Feed() : MediatorLiveData<AbstractFeed<Video>> {
        return _Feed
    }

    /**
     * Forces the current feed to expire and then marks the view model's feed expired; when no feed
     * exists yet, only setFeedExpired runs.
     */
    fun reloadVideos() {
        get_Feed().value?.forceFeedExpire()
        setFeedExpired()
    }

    /**
     * DISCOVER needs no ids, CHANNEL needs a channel id and PLAYLIST needs both ids; a null or any
     * other type is never complete. For example, PLAYLIST with channel "c" and a null playlist
     * returns false, so no feed is built.
     */
    private fun hasAllData(feedType: FeedType?, channelId: String?, playlistId: String?): Boolean {
        if (feedType == FeedType.DISCOVER) {
            return true
        }

        if (feedType == FeedType.CHANNEL) {
            return channelId != null
        }

        if (feedType == FeedType.PLAYLIST) {
            return channelId != null && playlistId != null
        }

        return false
    }

    /**
     * Holds the LiveData of the most recent page request; feedResult follows whichever one was set
     * last.
     */
    private val _feedResult = MediatorLiveData<LiveData<FeedResult<Video>>>()

    init {
        _Feed = MediatorLiveData()

        // MediatorLiveData - can observe other LiveData objects and react on their emissions.
        var feedType: FeedType? = null
        // These locals cache the latest value from each source, so a change to any one of them is
        // checked together with the others.
        var channelId: String? = null
        var playlistId: String? = null
        fun check(data: MediatorLiveData<AbstractFeed<Video>>,feedType: FeedType?, channelId: String?, playlistId: String?) {
            if (feedType == null) {
                data.value = null
                return
            }

            // The id is generated once and stored, so every later rebuild passes the same id to
            // FeedFactory.
            var feedId = feedId
            if (feedId == null) {
                feedId = View.generateViewId()
                this.feedId = feedId
            }

            data.value = when (feedType) {
                FeedType.DISCOVER -> FeedFactory.getVideoFeed(feedId, feedType, null, null)
                FeedType.CHANNEL -> {
                    if (channelId == null) {
                        null
                    } else {
                        FeedFactory.getVideoFeed(feedId, feedType, channelId, null)
                    }
                }
                FeedType.PLAYLIST -> {
                    if (channelId == null || playlistId == null) {
                        null
                    } else {
                        FeedFactory.getVideoFeed(feedId, feedType, channelId, playlistId)
                    }
                }
                else -> null
            }
        }

        _Feed.addSource(_feedType) {
            feedType = it
            if (hasAllData(feedType,channelId,playlistId)) {
                check(_Feed,feedType,channelId,playlistId)
            }
        }

        // Null emissions are ignored, so clearing an id keeps the previously cached value.
        _Feed.addSource(_playlistId) {
            if (it != null) {
                playlistId = it
                if (hasAllData(feedType,channelId,playlistId)) {
                    check(_Feed,feedType,channelId,playlistId)
                }
            }
        }

        _Feed.addSource(_channelId) {
            if (it != null) {
                channelId = it
                if (hasAllData(feedType,channelId,playlistId)) {
                    check(_Feed,feedType,channelId,playlistId)
                }
            }
        }

        var feed: AbstractFeed<Video>? = null
        fun getFeed(feed: AbstractFeed<Video>?, pageSize: Int) {
            feed?.let {
                // Each call replaces the pending request with a new liveData block; an exception
                // from getFeed becomes a FeedResult.Error holding its text instead of propagating.
                _feedResult.value = liveData {
                    try {
                        emit(it.getFeed(pageSize))
                    } catch (e: Exception) {
                        emit(FeedResult.Error(e.toString()))
                    }
                }
            }
        }

        // Each new non-null feed is handed to setFeed, remembered for paging, and its first page
        // is loaded with pageSize.
        _feedResult.addSource(get_Feed()) {
            it?.let {
                setFeed(it)
                feed = it
                getFeed(feed,pageSize)
            }
        }

        // A true signal requests another page of 10 from the remembered feed; before any feed
        // exists, getFeed receives null and does nothing.
        _feedResult.addSource(_loadNext) {
            if (it) {
                getFeed(feed, 10)
            }
        }

    }

    /**
     * Passes the feed as an AbstractVideoFeed to the embed instance and applies mode; neither step
     * runs when embedInstance holds no value.
     */
    override fun setFeed(feed: AbstractFeed<Video>) {
        this.embedInstance.value?.setFeed(feed as AbstractVideoFeed)
        this.embedInstance.value?.presentationType = mode
    }

    override val feedResult: LiveData<FeedResult<Video>> = Transformations.switchMap(_feedResult) {
        it
    }

    @JvmName("feedResultData") fun getFeedResult(): LiveData<FeedResult<Video>> = feedResult

}
