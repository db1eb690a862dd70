package com.velsalin.fireworklibrary.views

import android.content.Context
import android.media.AudioManager
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.velsalin.fireworklibrary.PlaybackViewModel

/** A page of the player: its back and volume buttons act on the player activity and its shared playback state. */
abstract class VideoViewFragment : Fragment() {

    internal val playbackViewModel: PlaybackViewModel by lazy {
        ViewModelProvider(requireActivity()).get(PlaybackViewModel::class.java)
    }

    fun onBackPressed(view: View) {
        activity?.onBackPressed()
    }

    fun onVolumePressed(view: View) {
        playbackViewModel.toggleVolume(view.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager)
    }
}
