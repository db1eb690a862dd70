/*
 * Wraps Google Mobile Ads banner, native and rewarded ads in one process-wide object, and relays
 * SDK callbacks to the app through three optional listener fields. Native and rewarded ads load
 * asynchronously into the shared fields nativeAd and rewardedAd. The app must call
 * getNativeDisplayAd and wait for its listener before setNativeAd has anything to draw. Likewise,
 * getRewardedAd must finish before displayRewardedAd shows anything. The destroy methods and a
 * dismissed rewarded ad clear those fields, so later show calls do nothing until the next load.
 */
package com.velsalin.fireworkadsservice

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.velsalin.fireworkadsservice.models.AdType

/**
 * Being an object, all fields are shared by every caller, so it holds at most one native and one
 * rewarded ad at a time; a new load overwrites the stored reference.
 */
object FireworkAdService {
    var nativeAd: NativeAd? = null
    /**
     * Set by the app before loading; while a listener is null, its events are silently dropped.
     */
    var fireworkAdListener: FireworkAdListener? = null
    var fireworkNativeAdListener: FireworkNativeAdListener? = null
    var fireworkRewardedAdListener: FireworkRewardedAdListener? = null
    var rewardedAd: RewardedAd? = null

    /**
     * Returns a banner that has already started loading, so the caller only needs to add it to a
     * layout; whitespace around the unit id is trimmed first.
     */
    fun getBannerAdView(adUnit : String, applicationContext: Context) : AdView{
            val mAdView = AdView(applicationContext)
            mAdView.setAdSize(AdSize.BANNER)
            mAdView.adUnitId = adUnit.trim()
            val adRequest = AdRequest.Builder().build()
            mAdView.loadAd(adRequest)
            mAdView.adListener = bannerAdListener
            return mAdView
    }

    /**
     * Any exception from the lookup is caught and printed, including the one the library throws
     * when called on the main thread, so null means either failure or no id.
     */
    fun populateAid(applicationContext : Context): String? {
        var idInfo: AdvertisingIdClient.Info? = null
        try {
            idInfo = AdvertisingIdClient.getAdvertisingIdInfo(applicationContext)
        } catch (e: GooglePlayServicesNotAvailableException) {
            e.printStackTrace()
        } catch (e: GooglePlayServicesRepairableException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return idInfo?.id
    }

    /**
     * Only load and open events reach fireworkAdListener; close and click are swallowed, and load
     * failure is not overridden, so it is never forwarded.
     */
    private val bannerAdListener: AdListener = object : AdListener() {
        override fun onAdLoaded() {
            fireworkAdListener?.onAdLoaded()
        }

        override fun onAdOpened() {
            fireworkAdListener?.onAdOpened()
        }

        override fun onAdClosed() {
        }

        override fun onAdClicked() {
        }

    }

    /**
     * Success and failure both arrive through onAdLoaded: NATIVE_AD after the ad is stored in
     * nativeAd, null when loading failed.
     */
    fun getNativeDisplayAd(applicationContext: Context, adUnit: String) {
        val builder = AdLoader.Builder(applicationContext, adUnit)

        builder.forNativeAd { ad ->
            nativeAd = ad
            fireworkNativeAdListener?.onAdLoaded(AdType.NATIVE_AD)
        }

        val adLoader = builder.withAdListener(object : com.google.android.gms.ads.AdListener() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                fireworkNativeAdListener?.onAdLoaded(null)
            }
        })
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setVideoOptions(
                        VideoOptions.Builder()
                            .setStartMuted(false)
                            .build()
                    )
                    .setRequestMultipleImages(true)
                    .build()
            )
            .build()

        // Returns at once; the callbacks above run later, once the request completes.
        adLoader.loadAd(AdRequest.Builder().build())
    }

    private val fullScreenContentCallback = object : FullScreenContentCallback() {
        override fun onAdShowedFullScreenContent() {
            fireworkRewardedAdListener?.onRewardedAdOpened()
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            fireworkRewardedAdListener?.onRewardedAdFailedToShow()
        }

        // Clearing rewardedAd on dismissal means each loaded ad is shown at most once, and
        // getRewardedAd must run again before the next display.
        override fun onAdDismissedFullScreenContent() {
            fireworkRewardedAdListener?.onRewardedAdClosed()
            rewardedAd?.fullScreenContentCallback = null
            rewardedAd = null
        }
    }

    /**
     * Stores the ad and reports REWARDED_AD on success; on failure it clears any previous ad and
     * reports null, mirroring the native flow.
     */
    fun getRewardedAd(applicationContext: Context, adUnit: String){
        RewardedAd.load(applicationContext, adUnit, AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedAd) {
                rewardedAd = ad
                fireworkRewardedAdListener?.onAdLoaded(AdType.REWARDED_AD)
                // Attaches the callback above so open, show failure and dismissal are reported and
                // the ad is released after it closes.
                rewardedAd?.fullScreenContentCallback = fullScreenContentCallback
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                rewardedAd = null
                fireworkRewardedAdListener?.onAdLoaded(null)
            }
        })
    }

    /**
     * Does nothing when no rewarded ad is loaded; the reward itself is reported through
     * rewardedAdCallback.
     */
    fun displayRewardedAd(activity: Activity){
        rewardedAd?.show(activity, rewardedAdCallback)
    }

    /**
     * Releases the held ad without showing it, so displayRewardedAd becomes a no-op.
     */
    fun destroyRewardedAd(){
        rewardedAd?.fullScreenContentCallback = null
        rewardedAd = null
    }

    /**
     * Forwards the reward amount and type exactly as the SDK reports them.
     */
    private val rewardedAdCallback = OnUserEarnedRewardListener {
        fireworkRewardedAdListener?.onUserEarnedReward(it.amount, it.type)
    }

    /**
     * Does nothing unless a native ad is stored; otherwise it fills adLayout with one of three
     * layouts chosen from the ad's store and icon assets.
     */
    fun setNativeAd(adLayout: ViewGroup, mInflater: LayoutInflater) {
        nativeAd?.let {
            // Clearing first keeps repeated calls from stacking several ad views inside the same
            // container.
            adLayout.removeAllViews()
            Log.v("AdLog", " before size : "+adLayout.childCount)

            val adView: NativeAdView
            // true when the ad has a store listing and uses the app install layout
            val assetIcon = if (it.store.isNullOrEmpty()) {
                // Example: store empty and icon present picks fw_ad_unified; store empty and no
                // icon picks fw_ad_unified_no_icon; both give false.
                if (it.icon != null) {
                    Log.v("AdLog", " 1")
                    // With attachToRoot true, inflate returns adLayout itself, so the lookup
                    // searches the container; the !! throws if the layout lacks native_ad_view.
                    adView = mInflater.inflate(
                        R.layout.fw_ad_unified,
                        adLayout,
                        true
                    ).findViewById<NativeAdView>(R.id.native_ad_view)!!
                } else {
                    Log.v("AdLog", " 2")
                    adView = mInflater.inflate(
                        R.layout.fw_ad_unified_no_icon,
                        adLayout,
                        true
                    ).findViewById<NativeAdView>(R.id.native_ad_view)!!
                }
                false
            } else {
                Log.v("AdLog", " 3")
                adView = mInflater.inflate(
                    R.layout.fw_native_app_install,
                    adLayout,
                    true
                ).findViewById<NativeAdView>(R.id.native_ad_view)!!
                true
            }
            Log.v("AdLog", " after size : "+adLayout.childCount)
            adView.mediaView  = adView.findViewById(R.id.media_view)
            val mediaView: MediaView? = adView.mediaView
            if (mediaView != null) {
                it.mediaContent?.let { mediaContent ->
                    val ratio = mediaContent.aspectRatio
                    mediaView.setMediaContent(mediaContent)
                    // The media view's parent must be a ConstraintLayout, otherwise this cast
                    // throws.
                    var decConstraintLayout = mediaView.parent as ConstraintLayout
                    var decConstraintSet = ConstraintSet()
                    decConstraintSet.clone(decConstraintLayout)
                    // An aspect ratio of 1.7777778 becomes "1.7777778:1", sizing the media view as
                    // width to height.
                    decConstraintSet.setDimensionRatio(R.id.media_view,"$ratio:1")
                    decConstraintSet.applyTo(decConstraintLayout)
                }
            }

            Log.v("AdLog", " ${it.headline}   ${it.body}   ${it.callToAction}")
            // In the app install layout ad_headline shows the headline; in the other two it shows
            // the advertiser name, and the headline moves to ad_body below.
            if (assetIcon) {
                adView.headlineView = adView.findViewById(R.id.ad_headline)
                (adView.headlineView as TextView).text = it.headline
            } else {
                adView.advertiserView = adView.findViewById(R.id.ad_headline)
                (adView.advertiserView as TextView).text = it.advertiser
            }
            if (assetIcon) {
                // Body is bound only when present, so an empty body leaves ad_body unregistered
                // with the SDK.
                if (!it.body.isNullOrEmpty()) {
                    adView.bodyView = adView.findViewById(R.id.ad_body)
                    (adView.bodyView as TextView).text = it.body
                }
            } else {
                adView.headlineView = adView.findViewById(R.id.ad_body)
                (adView.headlineView as TextView).text = it.headline
            }
            // The call-to-action button is optional; a layout without ad_cta registers a null
            // view.
            val callToAction = adView.findViewById<View>(R.id.ad_cta) as Button?
            if (callToAction != null) {
                callToAction.text = it.callToAction
            }
            adView.callToActionView = callToAction

            // Layouts other than app install show the body in long_description, because their
            // ad_body already holds the headline.
            if (!assetIcon) {
                adView.bodyView = adView.findViewById<View>(R.id.long_description) as TextView?
                val vgLongDescription =
                    adView.bodyView as TextView?
                if (vgLongDescription != null) {
                    vgLongDescription.text = it.body
                }
            }
            // The icon view is registered only when the ad has an icon; the gray background shows
            // while the image is missing.
            if (it.icon != null) {
                adView.iconView = adView.findViewById<View>(R.id.ad_app_icon) as ImageView?
                val vgAppIcon =
                    adView.iconView as ImageView?
                if (vgAppIcon != null) {
                    vgAppIcon.background = ColorDrawable(Color.LTGRAY)
                    it.icon?.let { drawable ->
                        vgAppIcon.setImageDrawable(drawable.drawable)
                    }
                }
            }
            // Must come after all asset views are assigned, because the SDK registers the views
            // present at this call for clicks and impressions.
            adView.setNativeAd(it)
        }
    }

    /**
     * Releases the SDK resources; afterwards setNativeAd does nothing until another ad loads.
     */
    fun destroyNativeAd() {
        nativeAd?.destroy()
        nativeAd = null
    }

    /**
     * All methods have empty defaults so implementers override only what they need; only
     * onAdLoaded and onAdOpened are ever called from this object.
     */
    interface FireworkAdListener{
        fun onAdLoaded() {}
        fun onAdFailedToLoad(errorCode: Int) {}
        fun onAdOpened() {}
        fun onAdClosed() {}
        fun onAdLeftApplication() {}
        fun onAdClicked() {}
    }

    interface FireworkNativeAdListener{
        /**
         * A null adType signals that loading failed.
         */
        fun onAdLoaded(adType: AdType?)
    }

    interface FireworkRewardedAdListener{
        /**
         * No default body, so every implementer must handle it; null means the rewarded ad failed
         * to load.
         */
        fun onAdLoaded(adType: AdType?)
        fun onRewardedAdOpened() {}
        fun onRewardedAdFailedToShow() {}
        fun onRewardedAdClosed() {}
        fun onUserEarnedReward(amount: Int, currency: String) {}
    }
}
