/*
 * Shows the signed-in user's loyalty points history as a list with month headers, with a link to a
 * claim screen and, when enabled, a scan-activities button. afterSetContentView binds the views,
 * sets their texts, decides whether the scan button is shown and attaches an empty
 * TimelineAdapter. Each onResume then requests the timeline by customer id, and the subscriber
 * switches between the loader, error, empty-state and list views. Before the data reaches the
 * adapter, addMonthToTimeline adds month header items and sorts everything newest first. A user
 * who is not connected is sent to ContainerActivity instead.
 */
package com.pritalia.ui.fragment.loyalty;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalia.R;
import com.pritalia.analytics.Analytics;
import com.pritalia.analytics.AnalyticsEnum;
import com.pritalia.databinding.FragmentHistoryPointBinding;
import com.pritalia.datas.bean.LPE.LPEResponse;
import com.pritalia.datas.bean.LPE.LPETimeline;
import com.pritalia.datas.bean.LPE.LPETimelineItem;
import com.pritalia.datas.bean.User;
import com.pritalia.helper.Logger;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.activity.LoyaltyPremiumActivity;
import com.pritalia.ui.adapter.TimelineAdapter;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.prinedor.proxyclient.ProxyClient;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import rx.Subscriber;

public class HistoryPointFragment extends URContainerFragment {

    private static final Logger LOGGER = Logger.getLogger(HistoryPointFragment.class);

    @BindView(R.id.history_point_timeline_recycler_view)
    RecyclerView timelineRecyclerView;

    @BindView(R.id.timeline_link)
    TextView timelineLink;
    @BindView(R.id.timeline_link_button)
    TextView timelineLinkButton;

    @BindView(R.id.timeline_link_layout)
    ConstraintLayout timelineLinkLayout;

    @BindView(R.id.timeline_empty)
    LinearLayout emptyStateTimelineLayout;

    @BindView(R.id.timeline_empty_text)
    TextView timelineEmptyText;

    @BindView(R.id.error_server)
    View errorServer;

    @BindView(R.id.timeline_scan_activity_button)
    Button timelineScanActivityButton;

    /**
     * Created in afterSetContentView and filled by the onResume subscriber, so the screen must be
     * set up before onResume's request returns.
     */
    private TimelineAdapter timelineAdapter;

    /**
     * Set once at setup time; onResume reads the user again into a local variable rather than
     * using this field.
     */
    private User user;

    @Override
    protected void afterSetContentView() {
        final View mainLayout = getMainLayout();
        // Fills every @BindView field from the inflated layout; all later view access depends on
        // this running first.
        ButterKnife.bind(this, mainLayout);
        FragmentHistoryPointBinding.bind(mainLayout);

        timelineLink.setText(getString("sitecore.premium.support.tc.label"));
        timelineLinkButton.setText(getString("sitecore.premium.support.tc.cta"));
        // ORs in the underline flag so any paint flags already set on the text are kept.
        timelineLinkButton.setPaintFlags(timelineLinkButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // The list stays hidden until a successful response arrives in onNext.
        timelineRecyclerView.setVisibility(View.GONE);
        timelineLinkLayout.setVisibility(View.VISIBLE);


        // The scan button needs two flags to be true: the loyalty config's premium scan setting
        // and the current user's premium scan setting. A missing config, user or user premium
        // hides it.
        if (ProxyClient.INSTANCE.getLoyaltyConfig() != null && ProxyClient.INSTANCE.getLoyaltyConfig().getPremium().getScan()
                && ContainerActivity.getUser_2() != null
                && ContainerActivity.getUser_2().getPremium() != null
                && ContainerActivity.getUser_2().getPremium().isScan()) {
            timelineScanActivityButton.setVisibility(View.VISIBLE);
        } else {
            timelineScanActivityButton.setVisibility(View.GONE);
        }

        timelineAdapter = new TimelineAdapter((ContainerActivity) getActivity());

        // Turns off nested scrolling so this list does not take part in a parent's nested-scroll
        // handling.
        timelineRecyclerView.setNestedScrollingEnabled(false);
        timelineRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        timelineRecyclerView.setAdapter(timelineAdapter);

        timelineEmptyText.setText(getString("premium.history.empty.state.message"));
        // The error view is a small cell layout; its message and warning icon are found inside it
        // and filled here, and it is only made visible by onError.
        TextView textView = errorServer.findViewById(R.id.cell_error_text);
        textView.setText(getString("timeline.error.server"));
        ImageView warningIcon = errorServer.findViewById(R.id.cell_error_img_warning);
        warningIcon.setImageDrawable(getResources().getDrawable(R.drawable.ico_maintenance));

        user = ContainerActivity.getUser_2();
    }

    @Override
    public String getTitle(Context context) {
        return getString("premium_history_page_title");
    }

    @Override
    public boolean showSearchIcon() {
        return false;
    }

    @Override
    public int getMainLayoutId() {
        return R.layout.fragment_history_point;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Loads only for a connected user; otherwise the user is sent back through finishFragment
        // and no request is made.
        if (ContainerActivity.isUserConnected()) {
            showLoader();
            User user = ContainerActivity.getUser_2();
            Analytics.getInstance(getContext()).screenView(AnalyticsEnum.NAME_HISTORY_PAGE, "account");

            // The request repeats on every resume, so returning to the screen reloads the history
            // and shows the loader again.
            mDataManager.getTimelineByCustomerId(user.getCustomerId())
                    .subscribe(new Subscriber<LPEResponse<LPETimeline>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            removeLoader();
                            // Null clears any list shown by an earlier successful load, leaving
                            // only the error view.
                            timelineAdapter.setData(null);
                            errorServer.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onNext(LPEResponse<LPETimeline> timelineLPEResponse) {
                            timelineRecyclerView.setVisibility(View.VISIBLE);
                            errorServer.setVisibility(View.GONE);
                            timelineLinkLayout.setVisibility(View.VISIBLE);

                            removeLoader();

                            LPETimeline timeline = timelineLPEResponse.getResult();


                            // A null or empty result shows the empty-state text but is still
                            // handed to the adapter. Only a non-empty result gets month headers,
                            // because addMonthToTimeline reads the first item.
                            if (timeline == null || timeline.isEmpty()) {
                                emptyStateTimelineLayout.setVisibility(View.VISIBLE);
                            } else {
                                emptyStateTimelineLayout.setVisibility(View.GONE);
                                timeline = addMonthToTimeline(timeline);
                                timelineLink.setVisibility(View.VISIBLE);
                            }

                            timelineAdapter.setData(timeline);
                        }
                    });
        } else {
            finishFragment();
        }
    }

    /**
     * Starts ContainerActivity with the blockCounter flag; nothing happens if the fragment is no
     * longer attached to an activity.
     */
    private void finishFragment() {
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), ContainerActivity.class);
            intent.putExtra("blockCounter", true);
            startActivity(intent);
        }
    }

    // Inserts a month header item for each month present in the timeline, then sorts newest first
    private LPETimeline addMonthToTimeline(LPETimeline timeline) {
        // The list must hold at least one item, which onNext checks before calling. The first
        // item's month gets a header before the loop.
        List<LPETimelineItem> timelineItems = timeline.getTimeline();
        Date monthDate = timelineItems.get(0).getDateItem();
        List<LPETimelineItem> monthDates = new ArrayList<>();
        monthDates.add(new LPETimelineItem(getMonthDate(monthDate)));
        for (LPETimelineItem item : timelineItems) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(item.getDateItem());

            Calendar monthCalendar = Calendar.getInstance();
            monthCalendar.setTime(monthDate);

            // monthDate holds the month of the last header added, and a new header is added
            // whenever an item's year and month differ from it. For items in months A, A, B, A,
            // headers are made for A, B and A again, so a month that comes back after another
            // month gets two headers with the same date.
            if (!(calendar.get(Calendar.YEAR) == monthCalendar.get(Calendar.YEAR) &&
                    calendar.get(Calendar.MONTH) == monthCalendar.get(Calendar.MONTH))) {
                monthDate = item.getDateItem();
                monthDates.add(new LPETimelineItem(getMonthDate(monthDate)));
            }
        }

        // Headers go into the same list as the items, so the adapter receives one mixed list.
        timelineItems.addAll(monthDates);
        // Sorts by date, latest first. A header dated at the end of its month therefore comes
        // before that month's earlier items; for example, a header for a 30-day month sits on the
        // 30th and lands above an item on the 12th.
        Collections.sort(timelineItems, (o1, o2) -> o2.getDateItem().compareTo(o1.getDateItem()));

        timeline.setTimeline(timelineItems);
        return timeline;
    }

    private Date getMonthDate(Date dateItem) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dateItem);
        // Calendar.HOUR is the 12-hour field, so it becomes 11 and the AM/PM half of the item's
        // time is kept; minutes, seconds and milliseconds go to 59, 59 and 999.
        calendar.set(Calendar.HOUR, calendar.getActualMaximum(Calendar.HOUR));
        calendar.set(Calendar.MINUTE, calendar.getActualMaximum(Calendar.MINUTE));
        calendar.set(Calendar.SECOND, calendar.getActualMaximum(Calendar.SECOND));
        calendar.set(Calendar.MILLISECOND, calendar.getActualMaximum(Calendar.MILLISECOND));
        // Moves to the last day of the item's own month, for example 28 or 29 for February,
        // depending on the year.
        final int actualMaximum = calendar.getActualMaximum(Calendar.DATE);
        calendar.set(Calendar.DATE, actualMaximum);
        return calendar.getTime();
    }

    @OnClick(R.id.timeline_link_button)
    public void goToTCSupport() {
        // Opens the claim screen only from a ContainerActivity and only for a connected user;
        // otherwise the click does nothing.
        if (getActivity() != null && getActivity() instanceof ContainerActivity && ContainerActivity.isUserConnected()) {
            mServiceProxy.sendLogs("GO2TC", "claim_from_timeline");
            Intent intent = new Intent(getActivity(), LoyaltyPremiumActivity.class);
            intent.putExtra("loyalty_premium_source", "claim");
            intent.putExtra("ORIGIN", "Account");

            if (getActivity() != null) {
                getActivity().startActivity(intent);
            }

        }
    }

    @OnClick(R.id.timeline_scan_activity_button)
    public void goToScanActivity() {
        // Unlike the claim link, this makes no connection check; it logs and opens the same
        // activity with the scan_activities source.
        mServiceProxy.sendLogs("GO2TC", "scan_activities_from_timeline");
        Intent intent = new Intent(getActivity(), LoyaltyPremiumActivity.class);
        intent.putExtra("loyalty_premium_source", "scan_activities");
        intent.putExtra("ORIGIN", "Account");

        if (getActivity() != null) {
            getActivity().startActivity(intent);
        }
    }

}
