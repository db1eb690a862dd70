/*
 * Pager adapter that builds one page per entry of videoList. Each page is a freshly inflated
 * layout with a random opaque background. When the layout has children, its first child is treated
 * as a VideoView and gets a playback listener whose callbacks do nothing. The page view is itself
 * the key returned from instantiateItem, so isViewFromObject compares the view with that key and
 * destroyItem removes it from the container.
 */
package com.velsalin.fireworklibrary.adapters

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.velsalin.fireworklibrary.EmbedInstance
import com.velsalin.fireworklibrary.R
import com.velsalin.fireworklibrary.models.VideoMetaData
import com.velsalin.fireworklibrary.views.VideoView
import java.util.Random

class PlaybackViewAdapter(
    val context: Context,
    val embedInstance: EmbedInstance
) : PagerAdapter() {

    var videoList = ArrayList<VideoMetaData>()
    var currentVideo = -1

    override fun isViewFromObject(p0: View, p1: Any): Boolean {
        return p0 == p1
    }

    fun setData(videos: List<VideoMetaData>) {
        // Appends rather than replaces, so passing the same list twice leaves each video in
        // videoList twice.
        videoList.addAll(videos)
    }

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val videoMetaData = videoList[position]
        val layout =
            LayoutInflater.from(context).inflate(
                R.layout.fw_playbackview_item,
                collection, false
            ) as ViewGroup
        layout.background = ColorDrawable(getRandomColor())
        val playbackVideo = if (layout.childCount > 0) {
            layout.getChildAt(0) as VideoView
        } else {
            null
        }

        playbackVideo?.addVideoPlaybackStatusListener(object : VideoView.VideoPlaybackStatusListener {
            override fun paused() {

            }

            override fun playing() {

            }

            override fun currentPosition(currentPosition: Long) {

            }

            override fun duration(duration: Long) {

            }

            override fun buffering() {

            }
        })

        collection.addView(layout)
        return layout
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun getCount(): Int {
        return videoList.size
    }

    private fun getRandomColor(): Int {
        val rnd = Random()
        // nextInt(255) yields 0 to 254, so each colour channel stays below 0xFF, while -0x1000000
        // is 0xFF000000 and gives full alpha; for example, draws of 200, 16 and 7 give 0xFFC81007.
        val randomColor =
            -0x1000000 or (rnd.nextInt(255) shl 16) or (rnd.nextInt(255) shl 8) or rnd.nextInt(255)
        return randomColor
    }
}
