/*
 * Launches the playback activity for the feed published by the earlier steps, starting at position
 * 0 with auto-play of the next video turned on. Nothing happens when no feed was built.
 */
package com.velsalin.fireworklibrary

import android.content.Context
import android.content.Intent

import com.velsalin.fireworklibrary.views.AbstractVideoFeed

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope

// Starts the PlaybackActivity for the resolved feed.
internal class FwSDKPlayClosure1x4(
    private val videoFeed: AtomicReference<AbstractVideoFeed?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val feed = videoFeed.get()
        if (feed != null) {
            val context: Context = FwSDK.applicationContext
            val intent = Intent(FwSDK.applicationContext, PlaybackActivity::class.java)
            // This flag is required because the activity is started from the application context,
            // not from an activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("poisition", 0)
            intent.putExtra("app_id", FwSDK.clientId)
            intent.putExtra("feed_id", feed.getFeedId())
            intent.putExtra("auto_play_next_video", true)
            context.startActivity(intent)
        }
    }
}
