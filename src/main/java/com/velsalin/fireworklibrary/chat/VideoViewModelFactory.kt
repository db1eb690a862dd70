/*
 * Creates view models by reflection for one Video. It passes the Application, that video and the
 * playback view model to a public constructor with exactly those three parameter types.
 */
package com.velsalin.fireworklibrary.chat

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.velsalin.fireworklibrary.PlaybackViewModel
import com.velsalin.fireworklibrary.models.Video

internal class VideoViewModelFactory(
    val application: Application,
    val video : Video,
    val playbackViewModel : PlaybackViewModel,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        // A class without that constructor makes getConstructor throw NoSuchMethodException when
        // the model is created.
        return modelClass.getConstructor(
            Application::class.java,
            Video::class.java,
            PlaybackViewModel::class.java
        )
            .newInstance(
                application,
                video,
                playbackViewModel,
            )
    }
}
