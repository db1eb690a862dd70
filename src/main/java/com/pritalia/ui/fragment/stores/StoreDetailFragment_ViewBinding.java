package com.pritalia.ui.fragment.stores;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritalia.R;
import com.pritalia.ui.component.OptionFooterView;
import com.pritalia.ui.widget.UnScrollableTextView;

public class StoreDetailFragment_ViewBinding implements Unbinder {
  private StoreDetailFragment target;

  private View dashboardOfferAllView;

  private View dashboardRelatedAllView;

  private View dashboardNewsAllView;

  private View btnShowInfoMoreView;

  private View storeBookmarkView;

  private View fragmentStoreDetailQueuingServiceNotLoggedCtaConnectionView;

  private View fragmentStoreDetailQueuingServiceScheduleEntryContainerView;

  private View fragmentStoreDetailQueuingServiceQueueEntryContainerView;

  private View fragmentStoreDetailQueuingServiceActiveOtherSlotsView;

  private View fragmentStoreDetailQueuingServiceActiveCancelView;

  public StoreDetailFragment_ViewBinding(final StoreDetailFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.store_bookmark, "field 'bookmark' and method 'switchBookmark'");
    target.bookmark = Utils.castView(view, R.id.store_bookmark, "field 'bookmark'", ImageView.class);
    storeBookmarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchBookmark();
      }
    });
    target.labelAvailableService = Utils.findRequiredViewAsType(source, R.id.fragment_store_detail_available_service_label, "field 'labelAvailableService'", TextView.class);
    target.mLogoImageView = Utils.findRequiredViewAsType(source, R.id.fragment_store_detail_logo_image_view, "field 'mLogoImageView'", ImageView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.fragment_store_detail_description_text_view, "field 'mDescription'", UnScrollableTextView.class);
    target.mFooter = Utils.findRequiredViewAsType(source, R.id.fragment_store_detail_option_footer_view, "field 'mFooter'", OptionFooterView.class);
    target.mLocationLayout = Utils.findRequiredViewAsType(source, R.id.fragment_store_detail_location_layout, "field 'mLocationLayout'", LinearLayout.class);
    target.mLocationTextView = Utils.findRequiredViewAsType(source, R.id.fragment_store_detail_location_text_view, "field 'mLocationTextView'", TextView.class);
    target.mWebsiteLayout = Utils.findRequiredViewAsType(source, R.id.fragment_store_detail_website_layout, "field 'mWebsiteLayout'", LinearLayout.class);
    target.mWebsiteTextView = Utils.findRequiredViewAsType(source, R.id.fragment_store_detail_website_text_view, "field 'mWebsiteTextView'", TextView.class);
    target.mSchedulesLayout = Utils.findRequiredViewAsType(source, R.id.fragment_store_detail_schedules_layout, "field 'mSchedulesLayout'", LinearLayout.class);
    target.mSchedulesTextView = Utils.findRequiredViewAsType(source, R.id.fragment_store_detail_schedules_text_view, "field 'mSchedulesTextView'", TextView.class);
    target.mAvailableServiceLayout = Utils.findRequiredViewAsType(source, R.id.fragment_store_detail_available_service_layout, "field 'mAvailableServiceLayout'", LinearLayout.class);
    target.mAvailableServiceRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_store_detail_available_service_recycler_view, "field 'mAvailableServiceRecyclerView'", RecyclerView.class);
    target.mOfferLayout = Utils.findRequiredViewAsType(source, R.id.fragment_store_detail_offer_layout, "field 'mOfferLayout'", LinearLayout.class);
    target.mOfferRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_store_detail_offer_recycler_view, "field 'mOfferRecyclerView'", RecyclerView.class);
    target.mNewsLayout = Utils.findRequiredViewAsType(source, R.id.fragment_store_detail_news_layout, "field 'mNewsLayout'", LinearLayout.class);
    target.mNewsRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_store_detail_news_recycler_view, "field 'mNewsRecyclerView'", RecyclerView.class);
    target.mStoresLayout = Utils.findRequiredViewAsType(source, R.id.fragment_store_detail_related_store_layout, "field 'mStoresLayout'", LinearLayout.class);
    target.mStoresRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_store_detail_related_store_recycler_view, "field 'mStoresRecyclerView'", RecyclerView.class);
    target.visitsNumber = Utils.findRequiredViewAsType(source, R.id.store_details_visits_number, "field 'visitsNumber'", TextView.class);
    target.visitsLayout = Utils.findRequiredViewAsType(source, R.id.store_details_visits, "field 'visitsLayout'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_store_detail_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mEmptyOfferLayout = Utils.findRequiredViewAsType(source, R.id.fragment_store_detail_empty_offers, "field 'mEmptyOfferLayout'", LinearLayout.class);
    target.offerLabel = Utils.findRequiredViewAsType(source, R.id.fragment_store_detail_offer_label, "field 'offerLabel'", TextView.class);
    target.newsLabel = Utils.findRequiredViewAsType(source, R.id.fragment_store_detail_news_label, "field 'newsLabel'", TextView.class);
    target.relatedStoreLabel = Utils.findRequiredViewAsType(source, R.id.fragment_store_detail_related_store_label, "field 'relatedStoreLabel'", TextView.class);
    target.noOfferLabel = Utils.findRequiredViewAsType(source, R.id.fragment_store_detail_offer_no_offer, "field 'noOfferLabel'", TextView.class);
    target.newStoreBanner = Utils.findRequiredView(source, R.id.fragment_store_detail_newStore, "field 'newStoreBanner'");
    target.queuingServiceContainer = Utils.findRequiredViewAsType(source, R.id.fragment_store_detail_queuing_service_container, "field 'queuingServiceContainer'", LinearLayout.class);
    target.queuingServiceLabel = Utils.findRequiredViewAsType(source, R.id.fragment_store_detail_queuing_service_label, "field 'queuingServiceLabel'", TextView.class);
    target.queuingServiceLoader = Utils.findRequiredViewAsType(source, R.id.fragment_store_detail_queuing_service_loading, "field 'queuingServiceLoader'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fragment_store_detail_queuing_service_queue_entry_container, "field 'queuingServiceQueueButton' and method 'queueEntryButton'");
    target.queuingServiceQueueButton = Utils.castView(view, R.id.fragment_store_detail_queuing_service_queue_entry_container, "field 'queuingServiceQueueButton'", RelativeLayout.class);
    fragmentStoreDetailQueuingServiceQueueEntryContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.queueEntryButton();
      }
    });
    target.queuingServiceQueueButtonText = Utils.findRequiredViewAsType(source, R.id.fragment_store_detail_queuing_service_queue_entry_label, "field 'queuingServiceQueueButtonText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_store_detail_queuing_service_schedule_entry_container, "field 'queuingServiceScheduleButton' and method 'scheduleEntryButton'");
    target.queuingServiceScheduleButton = Utils.castView(view, R.id.fragment_store_detail_queuing_service_schedule_entry_container, "field 'queuingServiceScheduleButton'", RelativeLayout.class);
    fragmentStoreDetailQueuingServiceScheduleEntryContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scheduleEntryButton();
      }
    });
    target.queuingServiceScheduleButtonText = Utils.findRequiredViewAsType(source, R.id.fragment_store_detail_queuing_service_schedule_entry_label, "field 'queuingServiceScheduleButtonText'", TextView.class);
    target.queuingServiceNotLoggedContainer = Utils.findRequiredViewAsType(source, R.id.fragment_store_detail_queuing_service_not_logged, "field 'queuingServiceNotLoggedContainer'", LinearLayout.class);
    target.queuingServiceNotLoggedDescription = Utils.findRequiredViewAsType(source, R.id.fragment_store_detail_queuing_service_not_logged_body, "field 'queuingServiceNotLoggedDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_store_detail_queuing_service_not_logged_cta_connection, "field 'queuingServiceNotLoggedCTA' and method 'queueLoginCta'");
    target.queuingServiceNotLoggedCTA = Utils.castView(view, R.id.fragment_store_detail_queuing_service_not_logged_cta_connection, "field 'queuingServiceNotLoggedCTA'", TextView.class);
    fragmentStoreDetailQueuingServiceNotLoggedCtaConnectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.queueLoginCta();
      }
    });
    target.queuingServiceLoggedContainer = Utils.findRequiredViewAsType(source, R.id.fragment_store_detail_queuing_service_logged, "field 'queuingServiceLoggedContainer'", LinearLayout.class);
    target.queuingServiceNextSchedule = Utils.findRequiredViewAsType(source, R.id.fragment_store_detail_queuing_service_description_next_schedule, "field 'queuingServiceNextSchedule'", TextView.class);
    target.queuingServiceNextScheduleContainer = Utils.findRequiredViewAsType(source, R.id.fragment_store_detail_queuing_service_description_next_schedule_container, "field 'queuingServiceNextScheduleContainer'", LinearLayout.class);
    target.queuingServiceQueueTime = Utils.findRequiredViewAsType(source, R.id.fragment_store_detail_queuing_service_description_queue_time, "field 'queuingServiceQueueTime'", TextView.class);
    target.queuingServiceQueueTimeContainer = Utils.findRequiredViewAsType(source, R.id.fragment_store_detail_queuing_service_description_queue_time_container, "field 'queuingServiceQueueTimeContainer'", LinearLayout.class);
    target.queuingServiceActiveContainer = Utils.findRequiredViewAsType(source, R.id.fragment_store_detail_queuing_service_active_container, "field 'queuingServiceActiveContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fragment_store_detail_queuing_service_active_other_slots, "field 'queuingServiceActiveOtherSlots' and method 'queueOtherSlot'");
    target.queuingServiceActiveOtherSlots = Utils.castView(view, R.id.fragment_store_detail_queuing_service_active_other_slots, "field 'queuingServiceActiveOtherSlots'", TextView.class);
    fragmentStoreDetailQueuingServiceActiveOtherSlotsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.queueOtherSlot();
      }
    });
    target.queuingServiceActiveCheckInDescription = Utils.findRequiredViewAsType(source, R.id.fragment_store_detail_queuing_service_active_checkin_description, "field 'queuingServiceActiveCheckInDescription'", TextView.class);
    target.queuingServiceActiveYourEntry = Utils.findRequiredViewAsType(source, R.id.fragment_store_detail_queuing_service_active_your_entry, "field 'queuingServiceActiveYourEntry'", TextView.class);
    target.queuingServiceActiveTimer = Utils.findRequiredViewAsType(source, R.id.fragment_store_detail_queuing_service_active_timer, "field 'queuingServiceActiveTimer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_store_detail_queuing_service_active_cancel, "field 'queuingServiceActiveCancel' and method 'queueCancel'");
    target.queuingServiceActiveCancel = Utils.castView(view, R.id.fragment_store_detail_queuing_service_active_cancel, "field 'queuingServiceActiveCancel'", TextView.class);
    fragmentStoreDetailQueuingServiceActiveCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.queueCancel();
      }
    });
    target.queuingServiceActiveYourTurn = Utils.findRequiredViewAsType(source, R.id.fragment_store_detail_queuing_service_active_your_turn, "field 'queuingServiceActiveYourTurn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_show_info_more, "field 'btnShowExpandDescription' and method 'toggleDescription'");
    target.btnShowExpandDescription = Utils.castView(view, R.id.btn_show_info_more, "field 'btnShowExpandDescription'", Button.class);
    btnShowInfoMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleDescription();
      }
    });
    view = Utils.findRequiredView(source, R.id.dashboard_offer_all, "method 'showAllOffers'");
    dashboardOfferAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAllOffers();
      }
    });
    view = Utils.findRequiredView(source, R.id.dashboard_related_all, "method 'showAllStores'");
    dashboardRelatedAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAllStores();
      }
    });
    view = Utils.findRequiredView(source, R.id.dashboard_news_all, "method 'showAllNews'");
    dashboardNewsAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAllNews();
      }
    });
  }

  @Override
  public void unbind() {
    StoreDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookmark = null;
    target.labelAvailableService = null;
    target.mLogoImageView = null;
    target.mDescription = null;
    target.mFooter = null;
    target.mLocationLayout = null;
    target.mLocationTextView = null;
    target.mWebsiteLayout = null;
    target.mWebsiteTextView = null;
    target.mSchedulesLayout = null;
    target.mSchedulesTextView = null;
    target.mAvailableServiceLayout = null;
    target.mAvailableServiceRecyclerView = null;
    target.mOfferLayout = null;
    target.mOfferRecyclerView = null;
    target.mNewsLayout = null;
    target.mNewsRecyclerView = null;
    target.mStoresLayout = null;
    target.mStoresRecyclerView = null;
    target.visitsNumber = null;
    target.visitsLayout = null;
    target.swipeRefreshLayout = null;
    target.mEmptyOfferLayout = null;
    target.offerLabel = null;
    target.newsLabel = null;
    target.relatedStoreLabel = null;
    target.noOfferLabel = null;
    target.newStoreBanner = null;
    target.queuingServiceContainer = null;
    target.queuingServiceLabel = null;
    target.queuingServiceLoader = null;
    target.queuingServiceQueueButton = null;
    target.queuingServiceQueueButtonText = null;
    target.queuingServiceScheduleButton = null;
    target.queuingServiceScheduleButtonText = null;
    target.queuingServiceNotLoggedContainer = null;
    target.queuingServiceNotLoggedDescription = null;
    target.queuingServiceNotLoggedCTA = null;
    target.queuingServiceLoggedContainer = null;
    target.queuingServiceNextSchedule = null;
    target.queuingServiceNextScheduleContainer = null;
    target.queuingServiceQueueTime = null;
    target.queuingServiceQueueTimeContainer = null;
    target.queuingServiceActiveContainer = null;
    target.queuingServiceActiveOtherSlots = null;
    target.queuingServiceActiveCheckInDescription = null;
    target.queuingServiceActiveYourEntry = null;
    target.queuingServiceActiveTimer = null;
    target.queuingServiceActiveCancel = null;
    target.queuingServiceActiveYourTurn = null;
    target.btnShowExpandDescription = null;

    dashboardOfferAllView.setOnClickListener(null);
    dashboardOfferAllView = null;
    dashboardRelatedAllView.setOnClickListener(null);
    dashboardRelatedAllView = null;
    dashboardNewsAllView.setOnClickListener(null);
    dashboardNewsAllView = null;
    btnShowInfoMoreView.setOnClickListener(null);
    btnShowInfoMoreView = null;
    storeBookmarkView.setOnClickListener(null);
    storeBookmarkView = null;
    fragmentStoreDetailQueuingServiceNotLoggedCtaConnectionView.setOnClickListener(null);
    fragmentStoreDetailQueuingServiceNotLoggedCtaConnectionView = null;
    fragmentStoreDetailQueuingServiceScheduleEntryContainerView.setOnClickListener(null);
    fragmentStoreDetailQueuingServiceScheduleEntryContainerView = null;
    fragmentStoreDetailQueuingServiceQueueEntryContainerView.setOnClickListener(null);
    fragmentStoreDetailQueuingServiceQueueEntryContainerView = null;
    fragmentStoreDetailQueuingServiceActiveOtherSlotsView.setOnClickListener(null);
    fragmentStoreDetailQueuingServiceActiveOtherSlotsView = null;
    fragmentStoreDetailQueuingServiceActiveCancelView.setOnClickListener(null);
    fragmentStoreDetailQueuingServiceActiveCancelView = null;
  }
}
