/*
 * Creates any requested view model by reflection, passing it the video view model and the
 * livestream view model, which may be null.
 */
package com.velsalin.fireworklibrary.chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.velsalin.fireworklibrary.VideoViewModel
import com.velsalin.fireworklibrary.livestream.viewmodels.LivestreamViewModel

internal class ProductViewModelFactory(
    val videoViewModel: VideoViewModel,
    val livestreamViewModel: LivestreamViewModel?
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        // A null livestream view model still matches, because the lookup uses the declared
        // LivestreamViewModel type and not the runtime value.
        return modelClass.getConstructor(
            VideoViewModel::class.java,
            LivestreamViewModel::class.java
        )
            .newInstance(
                videoViewModel,
                livestreamViewModel
            )
    }
}
