/*
 * Playback listener bound to one RecyclerView holder: when playing starts it hides the holder's
 * imageView, and paused or buffering change nothing.
 */
package com.velsalin.fireworklibrary.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velsalin.fireworklibrary.views.VideoView

class VideoFeedAdapterOnBindViewHolderClosure2 internal constructor(private val holder: RecyclerView.ViewHolder) :
    VideoView.VideoPlaybackStatusListener {
    override fun playing() {
        (holder as VideoFeedAdapter.VideoPlaybackViewHolder).imageView.visibility = View.INVISIBLE
    }

    override fun paused() {
    }

    override fun buffering() {
    }
}
