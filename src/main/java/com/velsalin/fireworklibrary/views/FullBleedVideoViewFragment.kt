/*
 * Shows one full-bleed feed video: it binds the video, its position and the view models to the
 * data-binding layout, looks up the child views, and once the CTA view has been laid out it
 * records the container heights used for animation. When playback starts and the video has no
 * products, a posted task fills in the CTA label and starts a one-time AnimatorSet that slides the
 * CTA in and can fade other elements out. onDestroyView undoes this work: it drops posted tasks
 * and removes the layout listener, the animator listeners and the binding handler.
 */
package com.velsalin.fireworklibrary.views

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.widget.TextView
import androidx.lifecycle.Observer
import com.velsalin.fireworklibrary.R
import com.velsalin.fireworklibrary.VideoFeedProperties
import com.velsalin.fireworklibrary.databinding.FwPlaybackItemVideoFullBleedBinding
import java.util.Locale

/** The fragment for full-bleed, videos in feed */
class FullBleedVideoViewFragment
    : BaseVideoViewFragment<FwPlaybackItemVideoFullBleedBinding?>() {
    // Kept from the CTA view so the same observer can remove the listener, both after the first
    // layout and in onDestroyView.
    private var viewTreeObserver: ViewTreeObserver? = null
    private var ctaOnGlobalLayoutListener: OnGlobalLayoutListener? = null
    override val layoutId: Int
        get() = R.layout.fw_playback_item_video_full_bleed

    private var descriptionContainer: View? = null
    var ctaContainer: View? = null
    var cta: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Every binding and view lookup below goes through viewDataBinding and rootView after
        // super.onCreateView returns; if either is null, those steps are skipped.
        super.onCreateView(inflater, container, savedInstanceState)
        viewDataBinding?.setVideo(mVideo)
        viewDataBinding?.setPos(index)
        viewDataBinding?.setAdLabelType(VideoFeedProperties.customAdLabelType)
        viewDataBinding?.setEventHandler(this)

        // The views found here are stored in fields that the animations, the layout listener and
        // the teardown read later.
        rootView?.run {
                playerView = findViewById(R.id.player_view)
                ctaContainer = findViewById(R.id.cta_container)
                cta = findViewById(R.id.cta)

                animatedContainer = findViewById(R.id.animated_container)
                descriptionContainer = findViewById(R.id.description_container)
                colorful = findViewById(R.id.colorful)
                light = findViewById(R.id.light)
                bannerContainer = findViewById(R.id.ad_parent_layout)
                captionView = findViewById(R.id.caption)
                profileContainerView = findViewById(R.id.profile_back_container)
                revealContainer = findViewById(R.id.reveal_container)
                shareView = findViewById(R.id.share)
                detailInfoLayout = findViewById(R.id.detailInfoLayout)
                volumeButton = findViewById(R.id.volume)
                videoToolsPauseBtn = findViewById(R.id.video_pause)
                emojiGridView = findViewById(R.id.video_chat_emoji)
                chatInputEditText = findViewById(R.id.chat_input)
                starView = findViewById(R.id.live_heart)
            }

        return viewDataBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops any pending displayCtaButton task so that it cannot touch views after they are
        // gone.
        handler.removeCallbacksAndMessages(null)
        viewTreeObserver?.removeOnGlobalLayoutListener(ctaOnGlobalLayoutListener)
        viewDataBinding?.setEventHandler(null)
        animatorSet?.cancel()
        animatorSet = null
        heightAnimator?.removeAllUpdateListeners()
        alphaAnimator?.removeAllUpdateListeners()
        fadeOutAnimator?.removeAllUpdateListeners()
        playerView?.addVideoPlaybackStatusListener(null)
        bannerContainer?.removeAllViews()
        adView = null
        rootView = null
        revealDisposable?.dispose()
    }

    override fun handlePlaying() {
        displayCtaButton()
    }

    private fun displayCtaButton() {
        val products = mVideo.products
        // Only display the CTA when the video has no products
        if (products != null && products.isEmpty()) {
            // The work is posted rather than run inline; onDestroyView clears these posts.
            handler.post {
                profileContainerView?.alpha = 1F
                revealContainer?.alpha = 1F
                shareView?.alpha = 1F
                val action = mVideo.actionType
                if (action != null && action.isNotEmpty()) {
                    context?.let {
                        // The action is lowercased in the default locale before matching, so "Buy"
                        // maps to R.string.fw_buy; any unknown action leaves an empty label.
                        cta?.text = when (action.lowercase(Locale.getDefault())) {
                            "buy" -> it.getString(R.string.fw_buy)
                            "book" -> it.getString(R.string.fw_book_now)
                            "view" -> it.getString(R.string.fw_see_more)
                            "download" -> it.getString(R.string.fw_download)
                            else -> ""
                        }
                    }
                    val actionTypeTranslation = mVideo.actionTypeTranslation
                    // A non-empty translation replaces the mapped label.
                    if (actionTypeTranslation != null && actionTypeTranslation.isNotEmpty()) {
                        cta?.text = actionTypeTranslation
                    }
                }
                // animate the slide up of the CTA button and its container
                val animatorSet = buildAnimatorSet(cta?.text?.isNotEmpty() == true)
                animatorSet?.start()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout listener is registered only when both rootView and cta exist.
        rootView?.let { rv ->
            viewTreeObserver = cta?.viewTreeObserver
            cta?.let { ctaView ->
                ctaOnGlobalLayoutListener = OnGlobalLayoutListener {
                    // set tag to manage click
                    val actionType = mVideo.actionType
                    if (actionType != null) {
                        ctaView.setTag(actionType.lowercase(Locale.getDefault()))
                    }

                    // record the measured heights once laid out
                    animatedContainer?.let { container ->
                        animatedHeight = container.height
                        initialMargin = rv.height
                        // The listener is removed only on a pass where animatedContainer is
                        // present; otherwise it keeps firing on later layouts.
                        viewTreeObserver?.removeOnGlobalLayoutListener(ctaOnGlobalLayoutListener)
                        animatedContainer?.visibility = View.VISIBLE
                        resetCtaButton()
                    }
                }
                viewTreeObserver?.addOnGlobalLayoutListener(ctaOnGlobalLayoutListener)
            }
        }

        viewDataBinding?.setVideoViewModel(videoViewModel)
        // livestream and chat view models are only bound when there is a livestream id
        if (livestreamId != null) {
            viewDataBinding?.setLivestreamViewModel(livestreamViewModel)
            viewDataBinding?.setChatViewModel(chatViewModel)
        }
        viewDataBinding?.setProductViewModel(productViewModel)
        // Setting the lifecycle owner lets LiveData-backed bindings update while this fragment is
        // active.
        viewDataBinding?.lifecycleOwner = this
        viewDataBinding?.executePendingBindings()

        videoViewModel.fadeOutElements.observe(viewLifecycleOwner, Observer { fadeOutElements: Boolean ->
            if (!fadeOutElements) {
                // When fading is switched off, any fade in progress is stopped and the profile
                // container is restored to fully visible.
                fadeOutAnimator?.cancel()
                profileContainerView?.visibility = View.VISIBLE
                profileContainerView?.alpha = 1f
            }
        })
    }

    /**
     * @param enableCTAanimation Override that controls the CTA animation
     */
    private fun buildAnimatorSet(enableCTAanimation: Boolean): AnimatorSet? {
        // The set is built only while animatorSet is null; later calls return the same set and
        // ignore the argument until onDestroyView clears it.
        if (animatorSet == null) {
            animatorSet = AnimatorSet()?.apply {
                // AnimatorSet.setDuration applies this duration to every child animator, while
                // each child keeps its own start delay.
                duration = resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
                if (enableCTAanimation && !ctaAppeared) {
                    alphaAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                        startDelay = 1500
                        addUpdateListener(alphaAnimatorUpdater)
                    }

                    // This runs from 0 to 0 if the layout listener has not yet recorded
                    // animatedHeight.
                    heightAnimator = ValueAnimator.ofInt(0, animatedHeight).apply {
                        startDelay = 1000
                        addUpdateListener(heightAnimatorUpdater)
                    }
                    // Both animators are played together, so the height starts after 1000 ms and
                    // the fade-in after 1500 ms, each running for the medium animation time.
                    play(heightAnimator)
                    play(alphaAnimator)
                    // prevent the CTA to appear again when we resume, recover from a configuration change, etc.
                    ctaAppeared = true
                }

                val fadeOutElements = videoViewModel.fadeOutElements.value
                // A null value counts as false, so fading is added only when it is explicitly
                // true.
                if (fadeOutElements == true) {
                    fadeOutAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                    startDelay = 3000
                    addUpdateListener(fadeOutAnimatorUpdater)
                    }
                    play(fadeOutAnimator)
                }
            }
        }

        return animatorSet
    }
}
