/*
 * Builds view models by reflection for a ViewModelProvider, handing each one the feed id, index,
 * playback and video view models and both repositories that the factory holds. The requested class
 * needs a public constructor taking exactly these six types in this order.
 */
package com.velsalin.fireworklibrary.chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.velsalin.fireworklibrary.PlaybackViewModel
import com.velsalin.fireworklibrary.VideoViewModel
import com.velsalin.fireworklibrary.chat.data.ChatRepository
import com.velsalin.fireworklibrary.livestream.data.LivestreamRepositoryImpl

internal class LivestreamViewModelFactory(
    val feedId: Int,
    val index : Int = 0,
    val playbackViewModel: PlaybackViewModel,
    val videoViewModel: VideoViewModel,
    val livestreamRepositoryImpl: LivestreamRepositoryImpl,
    val chatRepository: ChatRepository
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        // Int::class.java is the primitive int class, so the first two constructor parameters must
        // be non-null Ints. getConstructor throws NoSuchMethodException when no public constructor
        // matches.
        return modelClass.getConstructor(
            Int::class.java,
            Int::class.java,
            PlaybackViewModel::class.java,
            VideoViewModel::class.java,
            LivestreamRepositoryImpl::class.java,
            ChatRepository::class.java
        )
            .newInstance(
                feedId,
                index,
                playbackViewModel,
                videoViewModel,
                livestreamRepositoryImpl,
                chatRepository
            )
    }
}
