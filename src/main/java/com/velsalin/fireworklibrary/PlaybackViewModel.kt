/*
 * Keeps the player's playback UI state as LiveData: the music-stream mute flag, swipe enablement,
 * feed position, and two derived signals for closing the player and showing a tooltip. Mute state
 * flows both ways. The mute methods write to AudioManager and then update isMute, while
 * SettingsContentObserver reports system volume changes back through volumeChanged. setMute saves
 * the pre-change state in lastVolumeState so restoreVolume can reapply it once. Both derived
 * signals are MediatorLiveData that stay silent until every one of their inputs has been set.
 */
package com.velsalin.fireworklibrary

import android.app.Application
import android.content.Context
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Build
import android.os.Handler
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

internal class PlaybackViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Holds the audio mute state
     * true if mute
     * false if not mute
     */
    private val _isMute = MutableLiveData<Boolean>()
    val isMute = _isMute
    /**
     * Stays -1 until volumeChanged stores its first reading.
     */
    var lastVolume = -1
    /**
     * Null means nothing is saved. setMute fills it only while it is null, so it keeps the
     * earliest state until restoreVolume clears it.
     */
    var lastVolumeState: Boolean? = null

    /**
     * Swipe feature of video player.
     * Default: enabled.
     */
    private val _swipeEnabled = MutableLiveData(true)
    val swipeEnabled = _swipeEnabled
    private val _feedOver = MutableLiveData(false)
    val feedOver = _feedOver
    private val _currentIndex = MutableLiveData(-1)
    val currentIndex: LiveData<Int> = _currentIndex
    /**
     * Read at each check of the close signal rather than observed, so changing it alone does not
     * re-emit closePlayer.
     */
    var feedSize: Int = 10

    // Emits only once both the feed-over flag and the current index are known
    private val _closePlayer = MediatorLiveData<Boolean>().apply {
        var fOver: Boolean? = null
        var cI: Int? = null
        fun check() {
            if (fOver != null && cI != null) {
                // Example: with feedSize 10, an over feed at index 10 emits true, while index 9
                // emits false. Any index emits false while the feed is not over.
                value = (fOver ?: false) && ((cI ?: 0) >= feedSize)
            }
        }

        addSource(feedOver) {
            fOver = it
            check()
        }
        addSource(currentIndex) {
            cI = it
            check()
        }
    }

    val closePlayer = _closePlayer

    private val _tooltipAlreadyDisplayed = MutableLiveData<Boolean>(true)
    private val _videoType = MutableLiveData<String>()

    // Emits only once the displayed flag is known and the video type has been set
    private val _displayTooltip = MediatorLiveData<Boolean>().apply {
        var displayed: Boolean? = null
        // "NOT_SET" marks a type that was never set, so a real null type passed to setVideoType
        // can still count as a match.
        var vT: String? = "NOT_SET"
        fun check() {
            if (displayed != null && vT != "NOT_SET") {
                // The tooltip shows only when it was not yet displayed and the type is null or
                // frameless. Because the displayed flag starts true, this stays false until
                // setTooltipDisplayed(false) is called.
                value = displayed == false && (vT == null || vT == "frameless")
            }
        }

        addSource(_tooltipAlreadyDisplayed) {
            displayed = it
            check()
        }
        addSource(_videoType) {
            vT = it
            check()
        }
    }
    val displayToolTip: LiveData<Boolean> = _displayTooltip

    /**
     * Updates the mute state from the current stream volume.
     */
    fun volumeChanged(volume: Int) {
        // Zero volume always means muted. A positive volume clears the flag unless it is already
        // false, so a flag that was never set also becomes false.
        if (volume == 0) {
            _isMute.value = true
        } else if (volume > 0 && false != isMute.value) {
            _isMute.value = false
        }
        lastVolume = volume
    }

    /**
     * Reports the music stream volume to playbackViewModel whenever the observed settings change.
     */
    class SettingsContentObserver(context: Context, private val playbackViewModel: PlaybackViewModel, handler: Handler?) : ContentObserver(handler) {

        var context: Context = context

        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            // Get the volume
            val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
            // Every observed settings change is reported, even when the music volume itself did
            // not change, and volumeChanged re-derives the mute flag from it.
            playbackViewModel.volumeChanged(currentVolume)
        }

    }

    /**
     * Set audio mute state
     */
    fun setStreamMute(context: Context, mute: Boolean) {
        (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).let {
            if (mute) {
                // API 23 and above uses ADJUST_MUTE; older versions fall back to setStreamMute.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    it.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_MUTE, 1)
                } else {
                    it.setStreamMute(AudioManager.STREAM_MUSIC, true)
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    it.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_UNMUTE, 1)
                } else {
                    it.setStreamMute(AudioManager.STREAM_MUSIC, false)
                }
            }
        }

        // The flag takes the requested value after the AudioManager call, without reading the
        // stream state back.
        _isMute.value = mute
    }

    /**
     * Restore the mute state saved in lastVolumeState
     */
    fun restoreVolume(audioManager: AudioManager) {
        // setMute returns early when the saved state already matches isMute. The saved state is
        // cleared either way, so a later setMute records afresh.
        if (null != lastVolumeState) {
            setMute(lastVolumeState!!, audioManager)
            lastVolumeState = null
        }
    }

    /**
     * Toggles the mute state of the music stream.
     */
    fun toggleVolume(audioManager: AudioManager) {
        // A flag that was never set is handled as unmuted, so the first toggle mutes.
        if (isMute.value == true) {
            // unmute
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_UNMUTE, 1)
            } else {
                audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false)
            }
            _isMute.value = false
        } else {
            // mute
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_MUTE, 1)
            } else {
                audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true)
            }
            _isMute.value = true
        }
    }

    /**
     * Sets the mute state, saving the previous one in lastVolumeState if none is saved yet.
     */
    fun setMute(mute: Boolean, audioManager: AudioManager) {
        // Returning here leaves lastVolumeState untouched when nothing would change.
        if (isMute.value == mute) return

        if (null == lastVolumeState) {
            // Only the first change since the last restore is recorded. For example, going from
            // unmuted to muted and then back to unmuted leaves false saved.
            lastVolumeState = isMute.value
        }
        if (mute) {
            // mute
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_MUTE, 0)
            } else {
                audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true)
            }
            _isMute.value = true
        } else {
            // unmute
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_UNMUTE, 0)
            } else {
                audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false)
            }
            _isMute.value = false
        }
    }

    fun enableSwipe() {
        _swipeEnabled.value = true
    }

    fun disableSwipe() {
        _swipeEnabled.value = false
    }

    fun setFeedOver(over: Boolean) {
        _feedOver.value = over
    }

    fun setCurrentIndex(index: Int) {
        _currentIndex.value = index
    }

    fun setTooltipDisplayed(displayed: Boolean) {
        _tooltipAlreadyDisplayed.value = displayed
    }

    fun setVideoType(videoType: String?) {
        _videoType.value = videoType
    }
}
