/*
 * Binds one news card in a recycler list. It fills the texts, image, loyalty banner and bookmark
 * heart from a CenterNews item. Clicks on the card post a navigation event through EventBus.
 * Clicks on the heart either switch the bookmark through DataManager or, for a signed-out user,
 * post a login event that carries the bookmark as JSON. ButterKnife binds the fields in init, so
 * create must build the view from the layout that holds those ids.
 */
package com.pritalia.ui.common.viewholder

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.google.gson.Gson
import com.pritalia.R
import com.pritalia.analytics.Analytics
import com.pritalia.databinding.TimelineItemEventBinding
import com.pritalia.datas.DataManager
import com.pritalia.datas.bean.Bookmark
import com.pritalia.datas.bean.EligibilityType
import com.pritalia.datas.bean.OrchestratorResponse
import com.pritalia.event.NavEvent
import com.pritalia.ui.activity.ContainerActivity
import com.pritalia.ui.utils.ImageUtils
import com.pritalia.ui.utils.StringUtils
import com.prinedor.proxyclient.ProxyClient
import com.prinedor.proxyclient.model.remote.CenterNews
import org.greenrobot.eventbus.EventBus
import rx.Subscriber

class CenterNewsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    @BindView(R.id.actu_item_iv) lateinit var img: ImageView
    @BindView(R.id.actu_item_txtType) lateinit var title: TextView
    @BindView(R.id.actu_item_txtTitle) lateinit var text: TextView
    @BindView(R.id.actu_item_button_1) lateinit var actionButton: TextView
    @BindView(R.id.actu_item_button_2) lateinit var actionButton2: TextView
    @BindView(R.id.actu_item_buttons_separator) lateinit var buttonsSeparator: View
    @BindView(R.id.news_fid) lateinit var fidBanner: View
    @BindView(R.id.news_fid_picto) lateinit var fidBannerPicto: ImageView
    @BindView(R.id.news_fid_text) lateinit var fidBannerText: TextView
    @BindView(R.id.news_bookmark) lateinit var bookmarkIcon: ImageView
    @BindView(R.id.actu_item) lateinit var layout: View

    init {
        ButterKnife.bind(this, itemView)
    }

    /**
     * Runs again each time a recycled holder gets a new item, so every view it touches is reset or
     * overwritten here.
     */
    fun bind(news: CenterNews, dataManager: DataManager) {
        // The favourite flag is worked out again from the signed-in user on each bind, replacing
        // whatever the item carried.
        if (ContainerActivity.isUserConnected()) {
            news.isFavorite = ContainerActivity.getUser_2().isBookmarked(news.id)
        } else {
            news.isFavorite = false
        }

        title.text = news.typeName
        text.text = news.title
        bookmarkIcon.setImageResource(if (news.isFavorite) R.drawable.heart_36px else R.drawable.heart_empty_36px)

        val appConfiguration = ProxyClient.getAppConfiguration()
        // A null configuration, null details or null flag all count as false, and the Westfield
        // fonts are then not applied.
        val isWestfield= appConfiguration?.details?.isWestfield?:false
        if(isWestfield){
            TextViewCompat.setTextAppearance(title,R.style.WFFlama)
            // The size is set after setTextAppearance, so the style's size does not replace the
            // 20f.
            title.textSize=20f
            TextViewCompat.setTextAppearance(text,R.style.WFOpenSansBold)
            TextViewCompat.setTextAppearance(fidBannerText,R.style.WFOpenSans)
        }
        if (!news.visual.isNullOrEmpty()) {
            ImageUtils.loadImageIntoView(img.context, img, news.visual, 0, R.drawable.blank)
        } else {
            // The height argument works out to 300 * 190 / 300 = 190.
            ImageUtils.resizeImageViewHeight(img, 300, (300.toFloat() * 190.toFloat() / 300.toFloat()).toInt())
            img.setImageResource(R.drawable.blank)
        }

        // Both action buttons and their separator are hidden on every bind.
        actionButton.visibility = View.GONE
        actionButton2.visibility = View.GONE
        buttonsSeparator.visibility = View.GONE
        itemView.tag = news

        // Eligibility codes other than ALL, LOYALTY or WORKER leave the banner's visibility as an
        // earlier bind of this holder left it.
        if (news.eligibility.code == EligibilityType.ALL.code) {
            fidBanner.visibility = View.GONE
        } else if (news.eligibility.code == EligibilityType.LOYALTY.code || news.eligibility.code == EligibilityType.WORKER.code) {
            fidBanner.visibility = View.VISIBLE
            // Color.parseColor throws IllegalArgumentException for a colour string it cannot
            // parse.
            val color = Color.parseColor(news.eligibility.color)
            fidBannerPicto.setColorFilter(color)
            fidBannerText.setTextColor(color)
            fidBannerText.text = news.eligibility.name
        }
        // The listeners are replaced on each bind, so they capture the item currently shown.
        itemView.setOnClickListener { launchNewsDetailFragment(news.id) }
        itemView.findViewById<View>(R.id.news_bookmark).setOnClickListener {
            val bookmark = Bookmark("news", news.id, news.genericName)
            if (ContainerActivity.isUserConnected()) {
                // The current favourite flag is passed in so DataManager can pick add or remove.
                // Only the response status decides the new state.
                dataManager.switchBookmark(bookmark, news.isFavorite, itemView.context)
                        .subscribe(object : Subscriber<OrchestratorResponse<*>>() {
                            override fun onCompleted() {

                            }

                            // A failed call is only logged, and the heart and the user's bookmarks
                            // stay unchanged.
                            override fun onError(e: Throwable?) {
                                Log.e("", e?.localizedMessage ?: "No message")
                            }

                            override fun onNext(response: OrchestratorResponse<*>) {
                                // A 201 status marks an added bookmark and a 204 status a removed
                                // one. Any other status changes nothing.
                                if (response.status == 201) {
                                    news.isFavorite = true
                                    bookmarkIcon.setImageResource(R.drawable.heart_36px)
                                    EventBus.getDefault().post(NavEvent.ShowBookmark("news"))
                                    ContainerActivity.getUser_2().addBookmark(bookmark)
                                    Analytics.getInstance(itemView.context).bookmarkUsage("news", if (StringUtils.isNotEmpty(news.title)) news.title else news.genericName)
                                } else if (response.status == 204) {
                                    news.isFavorite = false
                                    bookmarkIcon.setImageResource(R.drawable.heart_empty_36px)
                                    ContainerActivity.getUser_2().removeBookmark(news.id)
                                }
                            }
                        })
            } else {
                // For a signed-out user the heart turns filled and the item is marked favourite
                // before any login happens. The serialized bookmark travels with the login event.
                val jsonBookmark = Gson().toJson(bookmark)
                EventBus.getDefault().post(NavEvent.GoAuthForBookmarkWithResult("prehomeLogin", "prehomeLogin", jsonBookmark))
                bookmarkIcon.setImageResource(R.drawable.heart_36px)
                news.isFavorite = true
            }

        }
    }

    private fun launchNewsDetailFragment(newsId: String) {
        val bundle = Bundle()
        // The id is stored under "NEWS_ID_KEY" for the details screen that receives
        // GoNewsDetailsEvent.
        bundle.putSerializable("NEWS_ID_KEY", newsId)
        EventBus.getDefault().post(NavEvent.GoNewsDetailsEvent(bundle))
    }

    companion object {

        fun create(parent: ViewGroup): CenterNewsViewHolder {
            // The layout is inflated with attachToParent false because the RecyclerView attaches
            // the row itself.
            val binding:  TimelineItemEventBinding = TimelineItemEventBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            return CenterNewsViewHolder(binding.root)
        }
    }

}
