package com.velsalin.fireworklibrary.views

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.velsalin.fireworklibrary.R
import com.velsalin.fireworklibrary.databinding.FwFragmentImaViewBinding
import com.velsalin.fireworkplayer.FireworkExoPlayer
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** A page of the player playing an IMA ad; the pager moves on when the ad ends, fails, is skipped or does not load in time. */
class ImaViewFragment : BaseVideoViewFragment<FwFragmentImaViewBinding>(), FireworkExoPlayer.ImaListener {

    val TIMEOUT_IMA = 5000L
    private var adLoaded = false
    private val scope = MainScope()

    override val layoutId: Int
        get() = R.layout.fw_fragment_ima_view

    override fun handlePlaying() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewDataBinding?.imaVideoView?.setVideo(mVideo, this)
        scope.launch(block = ImaViewFragmentOnViewCreatedClosure1x1(this))
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    suspend fun timeoutImaLoading(timeout: Long) {
        delay(timeout)
        if (!adLoaded) onAdError()
    }

    override fun onAdLoaded() {
        adLoaded = true
    }

    override fun onAdComplete() = nextPage()

    override fun onAdError() = nextPage()

    override fun onSkipClick() = nextPage()

    private fun nextPage() {
        (view?.parent as? ViewPager)?.let { it.currentItem = index + 1 }
    }
}
