/*
 * Feeds a ViewPager with up to three live-shopping event pages, each a data-bound cell showing the
 * event image, title, start date and action buttons. The event's status picks the layout: an
 * upcoming event shows its UTC start day with an ordinal suffix and a single button to the details
 * screen, while any other status shows a full date plus watch and details buttons. Watching plays
 * the event's playlist through FwSDK, details pushes LiveShoppingDetailsFragment onto the
 * ContainerActivity, and both actions log an analytics event. Each page's root view serves as its
 * key, added by instantiateItem and removed by destroyItem.
 */
package com.pritalia.ui.adapter.liveShopping

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import com.velsalin.fireworklibrary.FeedType
import com.velsalin.fireworklibrary.FwSDK
import com.pritalia.R
import com.pritalia.analytics.Analytics
import com.pritalia.analytics.AnalyticsEnum
import com.pritalia.databinding.SliderLiveShoppingCellBinding
import com.pritalia.datas.bean.liveShopping.Videostream
import com.pritalia.helper.Utils
import com.pritalia.ui.activity.ContainerActivity
import com.pritalia.ui.fragment.liveShopping.LiveShoppingDetailsFragment
import com.pritalia.ui.utils.DateUtils
import com.pritalia.ui.utils.ImageUtils
import com.pritalia.ui.utils.StringUtils
import java.util.Random

class CarouselLiveShoppingAdapter(private val mActivity: ContainerActivity, private val liveShoppingEventItemArrayList: ArrayList<Videostream>?) : PagerAdapter() {
    /**
     * Caps the carousel: a list of five events shows only its first three, while a list of two
     * shows two.
     */
    private val PAGE_COUNT = 3
    override fun getCount(): Int {
        return if (liveShoppingEventItemArrayList != null) {
            minOf(liveShoppingEventItemArrayList.size, PAGE_COUNT)
        } else {
            0
        }
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding: SliderLiveShoppingCellBinding = DataBindingUtil.inflate(mActivity.layoutInflater, R.layout.slider_live_shopping_cell, container, false)
        // The !! relies on getCount returning 0 for a null list, so the pager only asks for
        // positions below min(size, 3) of an existing list.
        val liveShoppingData: Videostream = liveShoppingEventItemArrayList!![position]

        if (liveShoppingData.media != null) {
            val urlImage: String? =
                    if (StringUtils.isNotEmpty(liveShoppingData.media!!.mobileImage)) {
                        liveShoppingData.media!!.mobileImage
                    } else {
                        liveShoppingData.media!!.eventImage
                    }
            ImageUtils.loadImageIntoView(binding.imageBackgroundLs.context,
                    binding.imageBackgroundLs,
                    urlImage, R.drawable.blank, R.drawable.blank)
        } else {
            binding.imageBackgroundLs.setImageResource(R.drawable.blank)
        }

        binding.tvTitleLs.text = liveShoppingData.name

        // Any status other than exactly "upcoming", null included, takes the watch-and-details
        // branch.
        if (liveShoppingData.status == "upcoming") {
            val date = DateUtils.formatDateWithGivenTimezone("yyyy-MM-dd'T'HH:mm:ss'Z'", "EEE, MMMM d", liveShoppingData.startsAt, "UTC")
            val day = DateUtils.formatDateWithGivenTimezone("yyyy-MM-dd'T'HH:mm:ss'Z'", "d", liveShoppingData.startsAt, "UTC")
            // The "d" pattern yields the unpadded day of month, so toInt sees 1 to 31; for day 21
            // the label becomes the date text, then "ST", the localized "at" word and the 24-hour
            // hour.
            val daySuffix = getDayNumberSuffix(day!!.toInt())
            val hour = DateUtils.formatDateWithGivenTimezone("yyyy-MM-dd'T'HH:mm:ss'Z'", "H", liveShoppingData.startsAt, "UTC")
            binding.tvDateLs.text = date + daySuffix + " " + mActivity.getString("common.at") + " " + hour
            binding.buttonWatchNowLs.visibility = View.VISIBLE
            binding.buttonWatchNowLs.text = mActivity.getString("live.shopping.button.see.details")
            binding.buttonSeeDetailsLs.visibility = View.GONE
        } else {
            val date = DateUtils.formatDateWithGivenTimezone("yyyy-MM-dd'T'HH:mm:ss'Z'", "MMMM d, yyyy", liveShoppingData.startsAt, "UTC")
            binding.tvDateLs.text = date
            binding.buttonWatchNowLs.visibility = View.VISIBLE
            binding.buttonWatchNowLs.text = mActivity.getString("live.shopping.button.watch.now")
            binding.buttonSeeDetailsLs.visibility = View.VISIBLE
            binding.buttonSeeDetailsLs.text = mActivity.getString("live.shopping.button.see.details")
        }

        // One button with two roles: it opens details for upcoming events and starts playback
        // otherwise, reading the status of the captured item at click time.
        binding.buttonWatchNowLs.setOnClickListener {
            if (liveShoppingData.status == "upcoming") {
                this@CarouselLiveShoppingAdapter.navigateToLiveShoppingDetailScreen(liveShoppingData)
            } else {
                val random = Random()
                // nextInt(1015) returns 0 to 1014, so flowId falls in 10 to 1024.
                val flowId = random.nextInt(1015) + 10
                FwSDK.play(mActivity as Activity, flowId, FeedType.PLAYLIST, liveShoppingData.channelId, liveShoppingData.playlistId)
            }

            val analyticsTracker = Analytics.getInstance(mActivity.applicationContext)
            analyticsTracker.liveShoppingClickWatchScreenEvent(AnalyticsEnum.NAME_LIVE_SHOPPING_LIST.firebaseValue, Utils.generateLabelFirebase(liveShoppingData))
        }

        binding.buttonSeeDetailsLs.setOnClickListener {
            this@CarouselLiveShoppingAdapter.navigateToLiveShoppingDetailScreen(liveShoppingData)
            val analyticsTracker = Analytics.getInstance(mActivity.applicationContext)
            analyticsTracker.liveShoppingClickDetailsScreenEvent(AnalyticsEnum.NAME_LIVE_SHOPPING_LIST.firebaseValue, Utils.generateLabelFirebase(liveShoppingData))
        }
        container.addView(binding.root)

        // Runs on every instantiation, so a page the pager destroys and rebuilds triggers it
        // again.
        Utils.interceptFireworkInteractionVideo(mActivity.applicationContext, liveShoppingData)

        return binding.root

    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    private fun navigateToLiveShoppingDetailScreen(liveShoppingEventData: Videostream) {
        val liveShoppingDetailsFragment = LiveShoppingDetailsFragment()

        val args = Bundle()
        args.putSerializable("model", liveShoppingEventData)
        liveShoppingDetailsFragment.arguments = args

        mActivity.changeMainFragment(liveShoppingDetailsFragment, true, true)
    }

    private fun getDayNumberSuffix(day: Int): String {
        if (day in 11..13) {
            return "TH"
        }
        // Reached only after the 11..13 guard, so 11, 12 and 13 get TH while 1, 21 and 31 get ST,
        // 22 gets ND and 23 gets RD.
        return when (day % 10) {
            1 -> "ST"
            2 -> "ND"
            3 -> "RD"
            else -> "TH"
        }
    }
}
