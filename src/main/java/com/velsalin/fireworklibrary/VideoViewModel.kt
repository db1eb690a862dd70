/*
 * Holds the observable state for one video page and formats counts for layouts through two
 * data-binding adapters. Layout bindings read the LiveData fields and call the click handlers. The
 * handlers write pause, detailViewVisible and products, and the two mediators recompute from those
 * fields and from the shared playback view model's mute flag. Share and call-to-action clicks
 * start other activities from the clicked view's context.
 */
package com.velsalin.fireworklibrary

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView

import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.velsalin.fireworklibrary.data.Product
import com.velsalin.fireworklibrary.models.Video
import com.velsalin.fireworklibrary.utils.Util

import java.util.Locale

@BindingAdapter("count")
fun setCount(
    view: TextView,
    count: Int
) {
    // Values below 1000 are shown as they are, negative values included. Larger values are scaled
    // down and get a k or M suffix.
    if (count < 1000) {
        view.text = count.toString()
    } else if (count < 1000000) {
        // Locale.ENGLISH keeps the decimal separator a dot on any device locale. For example, 1500
        // becomes "1.500000" before Util.formatString, then gets "k". 2500000 becomes "2.500000",
        // then gets "M".
        val countDivided = String.format(Locale.ENGLISH, "%f", count / 1000.0f)
        view.text = Util.formatString(countDivided) + "k"
    } else {
        val countDivided = String.format(Locale.ENGLISH, "%f", count / 1000000.0f)
        view.text = Util.formatString(countDivided) + "M"
    }
}

@BindingAdapter("isSelected")
fun isSelected(
    v: View,
    isSelected: Boolean
) {
    // The view's selected state drives selector drawables and state lists.
    v.isSelected = isSelected
}

/** The state of one video page of the player: detail view, pause, share, volume button, progress and products. */
class VideoViewModel internal constructor(
    application: Application,
    val video: Video,
    private val playbackViewModel: PlaybackViewModel
) : AndroidViewModel(application) {

    val detailViewVisible = MutableLiveData(false)
    val viewerCount = MutableLiveData(video.viewsCount)
    val pause = MutableLiveData(false)
    val videoDurationDisplay = MutableLiveData<String>()
    val videoProgressDisplay = MutableLiveData<String>()
    val branding = ObservableBoolean(false)

    val share = MediatorLiveData<Boolean>().apply {
        // This mediator has no sources, so it keeps the value set here. That value is true only
        // when the video has a non-empty web share URL.
        value = !video.webShareUrl.isNullOrEmpty()
    }

    // The volume button shows while the sound is off, or always when one-touch mute is not enabled
    val showVolumeButton = MediatorLiveData<Boolean>().apply {
        // The value stays null until isMute first emits while this mediator is observed.
        addSource(playbackViewModel.isMute) { value = it == true || !VideoPlayerProperties.enableOneTouchMute }
    }

    // The overlay fades out while the video plays with its detail view closed
    val fadeOutElements = MediatorLiveData<Boolean>().apply {
        fun update() {
            // Both sources start as false, so once observed this yields true until the user pauses
            // or opens the detail view. A null value counts as false.
            value = pause.value != true && detailViewVisible.value != true
        }
        addSource(pause) { update() }
        addSource(detailViewVisible) { update() }
    }

    val products = MutableLiveData<LinkedHashMap<String, Product>?>(video.products)

    fun updateProducts(products: LinkedHashMap<String, Product>?) {
        this.products.value = products
    }

    fun disableProduct(id: String) {
        setProductAvailable(id, false)
    }

    fun enableProduct(id: String) {
        setProductAvailable(id, true)
    }

    private fun setProductAvailable(id: String, available: Boolean) {
        // A null map makes this a no-op. An unknown id changes nothing but still re-posts the map.
        val current = products.value ?: return
        current[id]?.available = available
        // The product is changed in place, so only reassigning the same map notifies observers and
        // refreshes the views.
        products.value = current
    }

    fun displayDetailView(view: View) {
        detailViewVisible.value = true
    }

    fun dismissDetailView(view: View) {
        detailViewVisible.value = false
    }

    // Consumes a click so that it does not reach the views below
    fun ignoreClickEvent(view: View) {
    }

    fun pauseClicked(view: View, video: Video) {
        // A null value counts as not paused, so the first click pauses.
        pause.value = pause.value != true
    }

    fun shareClicked(view: View, video: Video) {
        // This uses the video passed in, not this model's video. A null URL shares nothing, but an
        // empty URL is still sent.
        val url = video.webShareUrl ?: return
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, url)
        // NEW_TASK is needed because the view's context need not be an Activity. The chooser is
        // shown without a title.
        view.context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun shareAndDismissDetailView(view: View, video: Video) {
        // The chooser is started before the detail view is closed.
        shareClicked(view, video)
        dismissDetailView(view)
    }

    fun onCtaClickHandler(view: View) {
        val url = video.action_url ?: return
        // A null action_url does nothing. If no app handles the URL, startActivity throws and the
        // error reaches the caller.
        view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
