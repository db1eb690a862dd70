/*
 * Shows live-shopping video streams in a RecyclerView, with an optional progress-bar footer at the
 * end of the list. Each event row runs its own countdown on a main-thread Handler that re-posts
 * itself every second. When the start time arrives, the row switches to its live controls and can
 * open a picture-in-picture player. onBindViewHolder parses startsAt into the holder's futureDate
 * before bind starts the countdown, and onViewRecycled cancels the holder's pending ticks.
 */
package com.pritalia.ui.adapter.liveShopping

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.velsalin.fireworklibrary.FeedType
import com.velsalin.fireworklibrary.FwSDK
import com.pritalia.R
import com.pritalia.analytics.Analytics
import com.pritalia.analytics.AnalyticsEnum
import com.pritalia.databinding.CellLiveShoppingEventBinding
import com.pritalia.datas.bean.liveShopping.Videostream
import com.pritalia.helper.Utils
import com.pritalia.ui.activity.ContainerActivity
import com.pritalia.ui.fragment.liveShopping.LiveShoppingDetailsFragment
import com.pritalia.ui.utils.DateUtils
import com.pritalia.ui.utils.ImageUtils
import com.pritalia.ui.utils.StringUtils
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Random
import java.util.TimeZone

/**
 * When isPastEventDisplaying is true, rows show a play icon and no countdown runs; otherwise the
 * play icon is hidden and each bound row starts a countdown.
 */
class LiveShoppingEventAdapter(
    private val mActivity: ContainerActivity,
    private val isPastEventDisplaying: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * While a loading footer is present, the last entry here is an empty Videostream placeholder,
     * so getItemCount counts it as well.
     */
    private val liveShoppingEventItemList = ArrayList<Videostream>()
    private var LOADING = 0
    private var isLoadingAdded = false
    private val ITEM = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == ITEM) {
            val cellLiveShoppingEventBinding =
                DataBindingUtil.inflate<ViewDataBinding>(
                    mActivity.layoutInflater,
                    R.layout.cell_live_shopping_event,
                    parent,
                    false
                ) as CellLiveShoppingEventBinding
            viewHolder = ViewHolder(cellLiveShoppingEventBinding)
        } else {
            val v = mActivity.layoutInflater.inflate(R.layout.cell_loader, parent, false)
            viewHolder = LoadingViewHolder(v)
        }
        return viewHolder
    }

    override fun getItemViewType(position: Int): Int {
        // Example: with 5 entries and the footer added, position 4 returns LOADING and positions 0
        // to 3 return ITEM.
        return if (position == liveShoppingEventItemList.size - 1 && isLoadingAdded) LOADING else ITEM
    }

    override fun onBindViewHolder(mainHolder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        if (viewType == ITEM) {
            val holder = mainHolder as ViewHolder
            if (isPastEventDisplaying) {
                holder.itemView.findViewById<TextView>(R.id.tv_countdown_ls).visibility = View.GONE
                holder.itemView.findViewById<ImageView>(R.id.ivPlay).visibility = View.VISIBLE
            } else {
                holder.itemView.findViewById<ImageView>(R.id.ivPlay).visibility = View.GONE
            }
            val liveShoppingEvent = liveShoppingEventItemList[position]
            if (!isPastEventDisplaying) {
                if (!liveShoppingEvent.startsAt.isNullOrEmpty()) {
                    // The pattern takes a literal Z and the formatter is set to UTC, so startsAt
                    // is read as a UTC instant.
                    val dateFormatter =
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
                    dateFormatter.timeZone = TimeZone.getTimeZone("UTC")
                    val date: Date = try {
                        dateFormatter.parse(liveShoppingEvent.startsAt!!)
                    } catch (exception: java.lang.Exception) {
                        // If parsing fails, futureDate becomes the current time, which is normally
                        // already past by the first tick one second later.
                        Calendar.getInstance().time
                    }
                    holder.futureDate = date
                }
            }
            holder.bind(liveShoppingEvent)
        } else {
            val loadingVH = mainHolder as LoadingViewHolder
            loadingVH.progressBar.visibility = View.VISIBLE
        }
    }

    override fun onViewRecycled(mainHolder: RecyclerView.ViewHolder) {
        super.onViewRecycled(mainHolder)
        // Removing the pending runnable stops this holder's self-re-posting loop; bind starts it
        // again through countDownStart when the holder is reused.
        if (mainHolder is ViewHolder) {
            val viewHolder: ViewHolder = mainHolder
            if (viewHolder.runnable != null) {
                viewHolder.handler.removeCallbacks(viewHolder.runnable!!)
            }
        }
    }

    override fun getItemCount(): Int = liveShoppingEventItemList.size

    fun add(item: Videostream) {
        liveShoppingEventItemList.add(item)
        // Each add sends one insertion notice for the new last index, so addAll sends one per
        // item.
        notifyItemInserted(liveShoppingEventItemList.size - 1)
    }

    fun removeAll() {
        liveShoppingEventItemList.clear()
    }

    fun addAll(allResult: List<Videostream>) {
        for (liveShoppingEventItem in allResult) {
            add(liveShoppingEventItem)
        }
    }

    /**
     * The footer is a real list entry, and getItemViewType recognises it by its last position
     * while isLoadingAdded is true.
     */
    fun addLoadingFooter() {
        isLoadingAdded = true
        add(Videostream())
    }

    fun removeLoadingFooter() {
        // The flag is cleared first, and the current last entry is then removed and notified,
        // whatever that entry is.
        isLoadingAdded = false
        val position = liveShoppingEventItemList.size - 1
        val item = getItem(position)
        if (item != null) {
            liveShoppingEventItemList.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun getItem(position: Int): Videostream {
        return liveShoppingEventItemList[position]
    }

    inner class ViewHolder(private val binding: CellLiveShoppingEventBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * onBindViewHolder sets this from startsAt, and the runnable reads it on every tick.
         */
        var futureDate: Date? = null

        /**
         * The Handler uses the main looper, so the runnable may update views directly.
         */
        var handler = Handler(Looper.getMainLooper())

        /**
         * Records whether a positive countdown has been shown since countDownStart. A negative
         * diff ends the timer only when this is true; otherwise the countdown is just hidden.
         */
        private var countdownRunning = false

        // Re-posts itself every second to refresh the countdown until the event starts
        var runnable: Runnable? = object : Runnable {
            override fun run() {
                // The runnable re-posts itself before doing any work, so the loop keeps going even
                // when the body throws. Only removeCallbacks, in handleEndTimer or onViewRecycled,
                // stops it.
                handler.postDelayed(this, 1000)
                try {
                    val currentDate = Calendar.getInstance().time

                    val futureCalendar = Calendar.getInstance()
                    futureCalendar.time = futureDate!!
                    // Both times are cut to whole seconds, so diff is a multiple of 1000 and can
                    // become exactly 0 at the start moment.
                    futureCalendar.set(Calendar.MILLISECOND, 0)
                    val currentDate1 = Calendar.getInstance()
                    currentDate1.set(Calendar.MILLISECOND, 0)
                    val diff = futureCalendar.time.time - currentDate1.time.time

                    if (futureDate != null && diff > 0) {
                        // get the difference between current date and future date
                        val duration = futureDate!!.time - currentDate.time
                        // Example: a duration of 90,061,000 ms gives 1 day, 1 hour, 1 minute and 1
                        // second, because each unit is taken from what remains after the larger
                        // units.
                        val days = duration / (1000 * 60 * 60 * 24)
                        val hours = (duration - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60)
                        val min = (duration - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60)
                        val sec = (duration - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60) - min * (1000 * 60)) / 1000

                        binding.tvCountdownLs.visibility = View.VISIBLE
                        binding.tvCountdownLs.text = mActivity.getString("live.shopping.countdown", days, hours, min, sec)
                        countdownRunning = true
                    } else if (futureDate != null && (diff == 0L || (countdownRunning && diff < 0L))) {
                        countdownRunning = false
                        handleEndTimer()
                    } else {
                        binding.tvCountdownLs.visibility = View.INVISIBLE
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        private fun countDownStart() {
            // The flag is reset before the first tick, which is scheduled one second later rather
            // than run at once.
            countdownRunning = false
            handler.postDelayed(runnable!!, 1000L)
        }

        fun bind(liveShoppingEventItem: Videostream) {
            binding.tvTitleEventLs.text = liveShoppingEventItem.name

            val retailers = liveShoppingEventItem.retailers
            // More than one retailer shows a generic label, exactly one shows its name, and none
            // or null shows empty text.
            if (retailers != null && retailers.isNotEmpty()) {
                if (retailers.size > 1) {
                    binding.tvAnimatorEventsLs.text =
                        mActivity.getString("live.shopping.multiple.retailers")
                } else {
                    binding.tvAnimatorEventsLs.text = retailers[0].retailerName
                }
            } else {
                binding.tvAnimatorEventsLs.text = ""
            }

            val startsAt = liveShoppingEventItem.startsAt
            if (startsAt != null) {
                // Both date and time come from startsAt in UTC. They are joined with the common.at
                // text, for example the "dd MMMM yyyy" date, then that text, then the "H:mm" time.
                val date = DateUtils.formatDateWithGivenTimezone(
                    "yyyy-MM-dd'T'HH:mm:ss'Z'",
                    "dd MMMM yyyy",
                    startsAt,
                    "UTC"
                )
                val hour = DateUtils.formatDateWithGivenTimezone(
                    "yyyy-MM-dd'T'HH:mm:ss'Z'",
                    "H:mm",
                    startsAt,
                    "UTC"
                )
                val dateString = "$date ${mActivity.getString("common.at")} $hour"
                binding.tvDateEventsLs.text = dateString
            }

            if (liveShoppingEventItem.media != null) {
                val urlImage: String? =
                    if (StringUtils.isNotEmpty(liveShoppingEventItem.media?.mobileImage)) liveShoppingEventItem.media?.mobileImage else liveShoppingEventItem.media?.eventImage
                ImageUtils.loadImageIntoView(
                    binding.imageHeaderLs.context,
                    binding.imageHeaderLs,
                    urlImage,
                    R.drawable.blank,
                    R.drawable.blank
                )
            } else {
                binding.imageHeaderLs.setImageResource(R.drawable.blank)
            }

            // The live badge and watch button are hidden first, so only an "active" status shows
            // them. Any other status leaves the countdown visibility as it was.
            binding.tvLiveNow.visibility = View.GONE
            binding.buttonWatchLiveLs.visibility = View.GONE
            if (liveShoppingEventItem.status == "upcoming") {
                binding.tvCountdownLs.visibility = View.VISIBLE
            } else if (liveShoppingEventItem.status == "active") {
                binding.tvLiveNow.visibility = View.VISIBLE
                binding.buttonWatchLiveLs.visibility = View.VISIBLE
                binding.tvCountdownLs.visibility = View.INVISIBLE
            }

            binding.buttonSeeDetailsLs.setOnClickListener {
                val fragment = LiveShoppingDetailsFragment()
                val bundle = Bundle()
                // The whole item is passed to the details fragment as a Serializable under the key
                // "model".
                bundle.putSerializable("model", liveShoppingEventItem)
                fragment.arguments = bundle
                mActivity.changeMainFragment(fragment, true, true)
                Analytics.getInstance(mActivity.applicationContext).liveShoppingClickDetailsScreenEvent(AnalyticsEnum.NAME_LIVE_SHOPPING_LIST.firebaseValue,
                    Utils.generateLabelFirebase(liveShoppingEventItem)
                )
            }

            binding.buttonWatchLiveLs.setOnClickListener {
                // nextInt(1015) yields 0 to 1014, so the value passed to FwSDK.play ranges from 10
                // to 1024.
                val randomNumber = Random().nextInt(1015) + 10
                FwSDK.play(
                    mActivity,
                    randomNumber,
                    FeedType.PLAYLIST,
                    liveShoppingEventItem.channelId,
                    liveShoppingEventItem.playlistId
                )
                Analytics.getInstance(mActivity.applicationContext).liveShoppingClickWatchScreenEvent(AnalyticsEnum.NAME_LIVE_SHOPPING_LIST.firebaseValue,
                    Utils.generateLabelFirebase(liveShoppingEventItem)
                )
            }

            // Past events never get a countdown loop.
            if (!isPastEventDisplaying) {
                countDownStart()
            }
        }

        internal fun handleEndTimer() {

            binding.tvLiveNow.visibility = View.VISIBLE
            binding.buttonWatchLiveLs.visibility = View.VISIBLE
            binding.tvCountdownLs.visibility = View.INVISIBLE
            // Because run re-posted itself before calling this method, removing callbacks here
            // cancels that pending next tick and ends the loop.
            handler.removeCallbacks(runnable!!)
            // The status change and the picture-in-picture player happen only when
            // ContainerActivity's upcoming array holds more than one entry. The item is looked up
            // at this holder's absolute adapter position.
            if (ContainerActivity.upcomingStreamModelArray != null && ContainerActivity.upcomingStreamModelArray.size > 1) {
                val upcomingStreamModel = liveShoppingEventItemList[absoluteAdapterPosition]
                upcomingStreamModel.status = "active"
                var selectedPosition: Videostream? = null
                for (`object` in ContainerActivity.upcomingStreamModelArray) {
                    if (`object`.videostreamId == upcomingStreamModel.videostreamId) {
                        selectedPosition = `object`
                        break
                    }
                }

                // The item marked active is handed to the activity to show in picture-in-picture.
                mActivity.displayLiveShoppingPIP(upcomingStreamModel)
            }
        }
    }

    /**
     * Holder for the footer row; onBindViewHolder only makes its progress bar visible.
     */
    inner class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val progressBar: ProgressBar = itemView.findViewById(R.id.cell_loader_progress_bar)

    }
}
