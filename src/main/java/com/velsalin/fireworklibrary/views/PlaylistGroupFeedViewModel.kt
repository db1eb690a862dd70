/*
 * Builds a playlist-group feed from two inputs, the feed type and a group id, and turns it into
 * paged results. Each change to either input rebuilds _Feed through updatePlaylistGroupFeed. A
 * non-null feed is handed to the embed instance by setFeed, and its first page is loaded. Each
 * page request puts a new LiveData into _feedResult, and feedResult switches to the newest one.
 * Later _loadNext triggers load pages of 10 from the last feed seen.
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
import com.velsalin.fireworklibrary.models.PlaylistItem

class PlaylistGroupFeedViewModel(application: Application) : FeedViewModel<PlaylistItem>(application) {
    private val _playlistGroupId = MutableLiveData<String>()

    override val _Feed: MediatorLiveData<AbstractFeed<PlaylistItem>?> = MediatorLiveData()

    init {
        // These locals keep the latest value of each source, so a change on either source rebuilds
        // the feed with the other source's last value.
        var feedMode: FeedType? = null
        var playlistGroupId: String? = null
        _Feed.addSource(_feedType) {
            feedMode = it
            updatePlaylistGroupFeed(_Feed, feedMode, this, playlistGroupId)
        }
        _Feed.addSource(_playlistGroupId) {
            playlistGroupId = it
            updatePlaylistGroupFeed(_Feed, feedMode, this, playlistGroupId)
        }
    }

    var playlistGroupId: String?
        get() = _playlistGroupId.value
        set(id) {
            _playlistGroupId.value = id
        }

    private fun updatePlaylistGroupFeed(
        data: MediatorLiveData<AbstractFeed<PlaylistItem>?>,
        mode: FeedType?, viewModel: PlaylistGroupFeedViewModel,
        playlistGroupId: String?
    ) {
        data.value = if (mode == null) {
            null
        } else {
            // The id is generated once and stored on the view model, so later rebuilds reuse the
            // same feedId.
            val feedId = viewModel.feedId ?: View.generateViewId().also {
                viewModel.feedId = it
            }
            // Only PLAYLIST_GROUP with a non-null group id yields a feed; any other type or a
            // missing id sets null.
            when (mode) {
                FeedType.PLAYLIST_GROUP ->
                    if (playlistGroupId == null) null else FeedFactory.getPlaylistGroupFeed(
                        feedId, playlistGroupId
                    )
                else -> null
            }
        }
    }

    override val feedResult: LiveData<FeedResult<PlaylistItem>>
    private val _feedResult: MediatorLiveData<LiveData<FeedResult<PlaylistItem>>> =
        MediatorLiveData()

    init {
        var feed: AbstractFeed<PlaylistItem>? = null
        feedResult = Transformations.switchMap(_feedResult) { it }
        _feedResult.addSource(_Feed) {
            // A null feed is skipped, so the previously captured feed stays the target for
            // next-page loads.
            if (it != null) {
                feed = it
                setFeed(it)
                loadPage(feed, _feedResult, pageSize)
            }
        }
        _feedResult.addSource(_loadNext) {
            if (it) loadPage(feed, _feedResult, 10)
        }
    }

    override fun setFeed(feed: AbstractFeed<PlaylistItem>) {
        embedInstance.value?.setPlaylistGroupFeed(feed)
        embedInstance.value?.presentationType = mode
    }

    private fun loadPage(
        feed: AbstractFeed<PlaylistItem>?,
        data: MediatorLiveData<LiveData<FeedResult<PlaylistItem>>>, pageSize: Int
    ) {
        feed?.let {
            // An exception from getFeed is emitted as FeedResult.Error carrying its text, rather
            // than propagating out of the liveData block.
            data.value = liveData {
                try {
                    emit(feed.getFeed(pageSize))
                } catch (e: Exception) {
                    emit(FeedResult.Error(e.toString()))
                }
            }
        }
    }

    fun reloadVideos() {
        _Feed.value?.forceFeedExpire()
        setFeedExpired()
    }
}
