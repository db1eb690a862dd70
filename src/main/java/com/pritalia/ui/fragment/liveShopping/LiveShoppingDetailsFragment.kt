/*
 * Shows the details screen for one live-shopping stream passed in the fragment arguments, and
 * switches its layout among live, upcoming and replay states based on the model's status string.
 * afterSetContentView binds the views, reads the model, calls manageUIBasedOnModel, and logs a
 * screen view built by generateAnalyticsInformation. For an upcoming stream with a start time, a
 * main-thread Runnable re-posts itself each second to refresh a countdown of days, hours, minutes
 * and seconds. When the start time passes, handleEndTimer stops the ticks, marks the model active
 * and redraws the screen, and may also open picture-in-picture in the host activity. The Handler,
 * the Runnable, futureDate and liveShoppingModel are state shared by these methods.
 */
package com.pritalia.ui.fragment.liveShopping

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import butterknife.BindView
import butterknife.ButterKnife
import com.velsalin.fireworklibrary.FeedType
import com.velsalin.fireworklibrary.FwSDK
import com.velsalin.fireworklibrary.views.VideoFeedView
import com.pritalia.R
import com.pritalia.analytics.Analytics
import com.pritalia.analytics.AnalyticsEnum
import com.pritalia.datas.bean.liveShopping.Videostream
import com.pritalia.helper.Utils
import com.pritalia.ui.activity.ContainerActivity
import com.pritalia.ui.fragment.common.URContainerFragment
import com.pritalia.ui.utils.DateUtils
import com.pritalia.ui.utils.ImageUtils
import com.pritalia.ui.utils.StringUtils
import com.prinedor.proxyclient.ProxyClient
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Random
import java.util.TimeZone

class LiveShoppingDetailsFragment : URContainerFragment() {

    /**
     * Fields annotated with BindView stay uninitialized until ButterKnife.bind runs in
     * afterSetContentView, and reading a lateinit field before then throws.
     */
    @BindView(R.id.carouselViewPIP)
    lateinit var carouselViewPIP: VideoFeedView
    @BindView(R.id.ivEventDetailUpcoming)
    lateinit var ivEventDetailUpcoming: ImageView
    @BindView(R.id.tvHeader)
    lateinit var tvHeader: TextView
    @BindView(R.id.tvTitle)
    lateinit var tvTitle: TextView
    @BindView(R.id.tvTime)
    lateinit var tvTime: TextView
    @BindView(R.id.tvDescription)
    lateinit var tvDescription: TextView
    @BindView(R.id.tvTimeLiveIn)
    lateinit var tvTimeLiveIn: TextView
    @BindView(R.id.tvWatchNow)
    lateinit var tvWatchNow: TextView
    @BindView(R.id.tvLiveNowBottom)
    lateinit var tvLiveNowBottom: TextView
    private var liveShoppingModel: Videostream? = null
    /**
     * Start instant of an upcoming stream, set by manageUIBasedOnModel and read on every countdown
     * tick; when it is null, the next tick ends the countdown.
     */
    private var futureDate: Date? = null
    private var handler = Handler(Looper.getMainLooper())
    private var runnable = object : Runnable {
        override fun run() {
            // The next tick is posted before any work, so the loop continues even if the body
            // throws; handleEndTimer removes this pending post to stop the countdown.
            handler.postDelayed(this, 1000)
            try {
                val currentDate = Calendar.getInstance().time
                // A null or past start date ends the countdown. This is also the path taken when
                // startsAt could not be parsed, because futureDate is then set to the time of
                // parsing.
                if (futureDate == null || currentDate.after(futureDate)) {
                    handleEndTimer()
                    return
                }
                // Example: a diff of 90,061,000 ms gives 1 day (86,400,000), leaving 3,661,000 for
                // 1 hour, then 61,000 for 1 minute, then 1,000 for 1 second. Each step is integer
                // division on Long, so any remainder below a second is dropped.
                val diff = futureDate!!.time - currentDate.time
                val days = diff / (24 * 60 * 60 * 1000)
                val diffAfterDays = diff - days * (24 * 60 * 60 * 1000)
                val hours = diffAfterDays / (60 * 60 * 1000)
                val diffAfterHours = diffAfterDays - hours * (60 * 60 * 1000)
                val minutes = diffAfterHours / (60 * 1000)
                val diffAfterMinutes = diffAfterHours - minutes * (60 * 1000)
                val seconds = diffAfterMinutes / 1000
                tvTimeLiveIn.visibility = View.VISIBLE
                // The four values fill the placeholders of the localized countdown string in the
                // order days, hours, minutes, seconds.
                tvTimeLiveIn.text = getString("live.shopping.countdown", days, hours, minutes, seconds)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun getTitle(ctx: Context): String {
        return getString("live.shopping.event.details")
    }

    override fun getMainLayoutId(): Int {
        return R.layout.fragment_live_shopping_details
    }

    override fun afterSetContentView() {
        val view = mainLayout
        // The views must be bound before manageUIBasedOnModel below writes to them.
        ButterKnife.bind(this, view)
        DataBindingUtil.bind<ViewDataBinding>(view)
        val bundle = arguments
        if (bundle != null) {
            if (bundle.size() > 0) {
                if (bundle.containsKey(BUNDLE_KEY_MODEL)) {
                    // Update data source from Arguments
                    liveShoppingModel = bundle.getSerializable(BUNDLE_KEY_MODEL) as Videostream

                    // Avoid model crash
                    if (liveShoppingModel!!.browserTitle == null) {
                        // A null browserTitle is replaced with an empty string, so later readers
                        // of the model get a non-null value.
                        liveShoppingModel!!.browserTitle = ""
                    }

                    // This runs only when the arguments carry the model; without it, the views
                    // keep their layout defaults.
                    manageUIBasedOnModel()
                }
            }
        }
        Utils.interceptFireworkInteractionVideo(getContext(), liveShoppingModel)
        // The screen-view event carries the bundle from generateAnalyticsInformation, which reads
        // the liveShoppingModel loaded above.
        Analytics.getInstance(context).screenView(AnalyticsEnum.NAME_LIVE_SHOPPING_DETAILS, "live_shopping", generateAnalyticsInformation())
    }

    private fun generateAnalyticsInformation(): Bundle {
        val bundle = Bundle()
        // shopIds & shopNames
        var shopIds = ""
        var shopNames = ""
        // Each retailer adds a trailing comma, so ids 3 and 7 yield "3,7,". Names are joined the
        // same way, and the id string is sent under both shopId and associatedRetailerId.
        for (retailer in liveShoppingModel!!.retailers) {
            shopIds += retailer.retailerId.toString() + ","
            shopNames += retailer.retailerName + ","
        }
        bundle.putString("shopId", shopIds)
        // The country comes from the proxy client's app configuration, which must already hold
        // details with a country at this point.
        val country = ProxyClient.getAppConfiguration()!!.details!!.country!!
        bundle.putString("associatedCountry", country)
        bundle.putString("associatedRetailerId", shopIds)
        bundle.putString("associatedRetailerName", shopNames)
        // Category ids are joined with commas and, unlike the retailer strings, carry no trailing
        // comma.
        bundle.putString("associatedCategoryId", liveShoppingModel!!.categoryIds.joinToString(","))
        val fingerPrintPref = requireActivity().getSharedPreferences("fingerprintPreferences", Context.MODE_PRIVATE)
        // The flag stored in the fingerprint preferences decides whether the login method is
        // reported as FingerPrint or Classic. It defaults to Classic when the flag is unset.
        val isFingerPrintSet = fingerPrintPref.getBoolean("fingerprintEnabled", false)
        bundle.putString("loginMethod", if (isFingerPrintSet) "FingerPrint" else "Classic")
        return bundle
    }

    /**
     * Rebuilds the views from the model. It runs once after binding and again from handleEndTimer,
     * so it first resets the optional views to GONE to clear the previous state.
     */
    private fun manageUIBasedOnModel() {
        // Handle visibility views by default
        tvTimeLiveIn.visibility = View.GONE
        ivEventDetailUpcoming.visibility = View.GONE
        tvWatchNow.visibility = View.GONE
        tvLiveNowBottom.visibility = View.GONE
        // Status strings are matched exactly. Any value other than active, upcoming or archive
        // fills only the shared header, title, time and description below.
        if (liveShoppingModel!!.status == "active") {
            // ** Live
            // build Button as first entry
            tvWatchNow.visibility = View.VISIBLE
            tvWatchNow.text = getString("live.shopping.button.watch.now")
            tvLiveNowBottom.visibility = View.VISIBLE
            tvLiveNowBottom.text = getString("live.shopping.button.watch.now")
            carouselViewPIP.visibility = View.VISIBLE
            // The carousel is given a playlist only when playlistId is present, and channelId must
            // then be non-null too.
            if (liveShoppingModel!!.playlistId != null) {
                // Active stream has only Id playlist
                val channelId = liveShoppingModel!!.channelId!!
                val playlistId = liveShoppingModel!!.playlistId!!
                carouselViewPIP.setPlaylist(channelId, playlistId)
            }
        } else if (liveShoppingModel!!.status == "upcoming") {
            // ** Upcoming
            ivEventDetailUpcoming.visibility = View.VISIBLE

            // Load Image view
            if (liveShoppingModel!!.media != null) {
                // mobileImage is used when it is non-empty, otherwise eventImage. The blank
                // drawable serves as both the placeholder and the error image.
                val image = if (StringUtils.isNotEmpty(liveShoppingModel!!.media!!.mobileImage)) {
                    liveShoppingModel!!.media!!.mobileImage
                } else {
                    liveShoppingModel!!.media!!.eventImage
                }
                ImageUtils.loadImageIntoView(ivEventDetailUpcoming.context, ivEventDetailUpcoming, image, R.drawable.blank, R.drawable.blank)
            } else {
                ivEventDetailUpcoming.setImageResource(R.drawable.blank)
            }
            // An empty startsAt shows no countdown and never starts the timer.
            if (liveShoppingModel!!.startsAt!!.length > 0) {
                tvTimeLiveIn.visibility = View.VISIBLE
                // The pattern reads a timestamp with a literal Z suffix. The zone is set to UTC so
                // the parsed instant is not shifted by the device time zone.
                val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
                sdf.timeZone = TimeZone.getTimeZone("UTC")
                futureDate = try {
                    sdf.parse(liveShoppingModel!!.startsAt!!)!!
                } catch (e: Exception) {
                    // If parsing fails, the start is treated as now, so the first tick one second
                    // later finds it past and switches the screen to live.
                    Calendar.getInstance().time
                }
                countDownStart()
            }
        } else if (liveShoppingModel!!.status == "archive") {
            // ** Replay
            tvWatchNow.visibility = View.VISIBLE
            tvWatchNow.text = getString("live.shopping.watch.replay")

            // if videoId is nil then show the image else loop the playlist
            carouselViewPIP.visibility = View.VISIBLE
            // A replay plays only when both playlistId and videoId exist. Otherwise the carousel
            // is hidden and the event image is shown instead.
            if (liveShoppingModel!!.playlistId != null && liveShoppingModel!!.videoId != null) {
                val channelId = liveShoppingModel!!.channelId!!
                val playlistId = liveShoppingModel!!.playlistId!!
                carouselViewPIP.setPlaylist(channelId, playlistId)
            } else {
                // Load Image view
                ivEventDetailUpcoming.visibility = View.VISIBLE
                carouselViewPIP.visibility = View.GONE
                if (liveShoppingModel!!.media != null) {
                    val image = if (StringUtils.isNotEmpty(liveShoppingModel!!.media!!.mobileImage)) {
                        liveShoppingModel!!.media!!.mobileImage
                    } else {
                        liveShoppingModel!!.media!!.eventImage
                    }
                    ImageUtils.loadImageIntoView(ivEventDetailUpcoming.context, ivEventDetailUpcoming, image, R.drawable.blank, R.drawable.blank)
                } else {
                    ivEventDetailUpcoming.setImageResource(R.drawable.blank)
                }
            }
        }
        // partnerName is the default header, and retailer names replace it when the retailer list
        // is non-empty.
        tvHeader.text = liveShoppingModel!!.partnerName
        if (liveShoppingModel!!.retailers != null) {
            if (liveShoppingModel!!.retailers.size != 0) {

                if (liveShoppingModel!!.retailers.size > 1) {
                    // shopNames
                    val retailerNames = liveShoppingModel!!.retailers.map { it.retailerName }
                    // Null or empty names are dropped before joining, so retailer names "A", ""
                    // and "B" display as "A, B".
                    val filteredNames = retailerNames.filter { !it.isNullOrEmpty() }
                    val shopNames = filteredNames.joinToString(", ")
                    tvHeader.text = shopNames
                } else {
                    tvHeader.text = liveShoppingModel!!.retailers[0].retailerName
                }
                tvHeader.visibility = View.VISIBLE
            } else {
                tvHeader.visibility = View.GONE
            }
        } else {
            tvHeader.visibility = View.GONE
        }
        tvTitle.text = liveShoppingModel!!.name
        if (liveShoppingModel!!.startsAt != null) {
            // Date and hour are formatted separately from the same UTC timestamp, then joined with
            // the localized word for "at".
            val dateText: String? = DateUtils.formatDateWithGivenTimezone("yyyy-MM-dd'T'HH:mm:ss'Z'", "dd MMMM yyyy", liveShoppingModel!!.startsAt, "UTC")
            val hourText: String? = DateUtils.formatDateWithGivenTimezone("yyyy-MM-dd'T'HH:mm:ss'Z'", "H:mm", liveShoppingModel!!.startsAt, "UTC")
            tvTime.text = dateText + " " + getString("common.at") + " " + hourText
        }
        tvDescription.text = Utils.fromHtml(liveShoppingModel!!.description)
        // The listener is set again on every redraw, and it plays whatever channel and playlist
        // the model holds when clicked.
        tvWatchNow.setOnClickListener { v ->
            FwSDK.play(requireActivity() as Activity, Random().nextInt(1015) + 10, FeedType.PLAYLIST, liveShoppingModel!!.channelId, liveShoppingModel!!.playlistId)
            val analyticsObject = Analytics.getInstance(context)
            analyticsObject.liveShoppingClickDetailsScreenEvent(AnalyticsEnum.NAME_LIVE_SHOPPING_LIST.getFirebaseValue(), Utils.generateLabelFirebase(liveShoppingModel))
        }
    }

    private fun handleEndTimer() {
        // Cancels the tick that run posted just before calling here, so the countdown text
        // receives no further updates.
        handler.removeCallbacks(runnable)
        // The status is changed locally to active so that the redraw takes the live branch and
        // shows the watch buttons and the playlist.
        liveShoppingModel!!.status = "active"
        manageUIBasedOnModel()
        // When there are several upcoming streams, show this one in picture-in-picture
        if (ContainerActivity.upcomingStreamModelArray != null && ContainerActivity.upcomingStreamModelArray!!.size > 1) {
            // Find this stream in upcoming list
            var streamFound: Videostream? = null
            for (videostream in ContainerActivity.upcomingStreamModelArray!!) {
                if (videostream!!.videostreamId == liveShoppingModel!!.videostreamId) {
                    streamFound = videostream
                    break
                }
            }
            if (streamFound != null) {
            }
            // This branch runs only when the activity's upcoming list holds more than one stream.
            // The host must be a ContainerActivity, which is asked to show this model in
            // picture-in-picture.
            val frag = requireActivity() as ContainerActivity?
            frag!!.displayLiveShoppingPIP(liveShoppingModel)
        }
    }

    private fun countDownStart() {
        // The first update comes one second after the start; until then, tvTimeLiveIn is visible
        // but holds no countdown yet.
        handler.postDelayed(runnable, 1000)
    }

    override fun onDestroyView() {
        // Removing pending ticks here stops the Runnable from writing to views after they are
        // destroyed.
        handler.removeCallbacks(runnable)
        super.onDestroyView()
    }

    companion object {
        /**
         * Argument key under which callers store the serialized Videostream that
         * afterSetContentView reads.
         */
        const val BUNDLE_KEY_MODEL = "model"
    }
}
