/*
 * Feeds a RecyclerView with a loyalty timeline: row 0 is a balance header with an animated arc
 * gauge, and every later row is one timeline entry. setData swaps in the timeline and its
 * customer, then refreshes all rows. The adapter position is shifted by one to index the entry
 * list. The header reads the customer, or the signed-in user's premium data when no customer is
 * set, along with the loyalty config captured at construction. Item rows shape their connecting
 * grey bar from their position in the list.
 */
package com.pritalia.ui.adapter;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalia.R;
import com.pritalia.databinding.CellTimelineItemBinding;
import com.pritalia.datas.Centre;
import com.pritalia.datas.bean.LPE.LPECustomerResponse;
import com.pritalia.datas.bean.LPE.LPETimeline;
import com.pritalia.datas.bean.LPE.LPETimelineItem;
import com.pritalia.helper.Utils;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.component.ArcProgress;
import com.pritalia.ui.utils.ImageUtils;
import com.pritalia.ui.utils.StringUtils;
import com.prinedor.proxyclient.ProxyClient;
import com.prinedor.proxyclient.model.remote.CenterLoyaltyConfig;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * The row count depends on both the list and the customer, so a timeline without a customer shows
 * only the header.
 */
public class TimelineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    /**
     * Centre colour fetched on each setData and kept here.
     */
    private int colorFilter;
    private LPETimeline timeline;
    private ContainerActivity mActivity;
    private LPECustomerResponse customer;

    /**
     * Read once in the constructor; a config that arrives later is not seen by this adapter.
     */
    private CenterLoyaltyConfig configLP;


    public TimelineAdapter(ContainerActivity act) {
        // Starting with an empty list keeps getTimeline() non-null for getItemCount and
        // onBindViewHolder before any data arrives.
        timeline = new LPETimeline();
        timeline.setTimeline(new ArrayList<LPETimelineItem>());
        mActivity = act;
        if(ProxyClient.INSTANCE.getLoyaltyConfig() != null){
            configLP = ProxyClient.INSTANCE.getLoyaltyConfig();
        }



    }

    public void setData(LPETimeline timeline) {

        // Empties the list held now; if the new timeline is empty, the adapter keeps this emptied
        // list rather than the argument.
        this.timeline.getTimeline().clear();

        if (timeline != null) {
            if (!timeline.isEmpty()) {
                this.timeline = timeline;
            }
            // The customer is taken even from an empty timeline, so the header can still show that
            // customer's balance.
            this.customer = timeline.getCustomer();
        }

        this.colorFilter = Centre.getInstance().getCenterColor(mActivity);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == TYPE_ITEM) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.cell_timeline_item, parent, false);
            CellTimelineItemBinding.bind(itemView);
            return new TimelineViewHolder(itemView);
        } else if (viewType == TYPE_HEADER) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.cell_timeline_balance, parent, false);
            return new HeaderViewHolder(itemView);
        }
        // Only the two view types returned by getItemViewType are expected here.
        throw new RuntimeException("there is no type that matches the type "
                + viewType + " + make sure your using types correctly");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TimelineViewHolder) {
            // Position 0 is the header, so adapter position 3 reads list index 2.
            LPETimelineItem currentItem = timeline.getTimeline().get(position - 1);
            ((TimelineViewHolder) holder).bind(currentItem);
        } else if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).bind();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionHeader(position)) {
            return TYPE_HEADER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public int getItemCount() {
        // Example: three entries with a customer gives 4 rows; a null customer gives 1.
        return (timeline.getTimeline() != null && customer != null) ? timeline.getTimeline().size() + 1 : 1;
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.arc_progress)
        ArcProgress gauge;

        @BindView(R.id.premium_points_for_cashback)
        TextView pointsForCashback;
        
        @BindView(R.id.premium_unlock_purchase)
        TextView pointsForCashbackDetail;
        
        @BindView(R.id.gauge_container)
        View gaugeContainer;

        HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            view.setBackgroundColor(Color.WHITE);

        }

        void bind() {
            // Without a customer, both numbers come from the signed-in user's premium data
            // instead.
            int currentBalance = customer != null ? customer.getCurrentBalance() : ContainerActivity.getUser_2().getPremium().getBalance();
            int threshold = customer != null ? customer.getThreshold() : ContainerActivity.getUser_2().getPremium().getThreshold();

            gaugeContainer.setVisibility(View.VISIBLE);

            // Animates progress from 0 up to the balance over 500 ms, skipped when the gauge
            // already shows that value, so rebinding an unchanged header does not replay it.
            if (gauge.getProgress() != currentBalance) {
                PropertyValuesHolder pvhRotation = PropertyValuesHolder.ofInt("progress", 0, currentBalance);
                ObjectAnimator animation = ObjectAnimator.ofPropertyValuesHolder(gauge, pvhRotation);
                animation.setDuration(500);
                animation.setInterpolator(new AccelerateDecelerateInterpolator());
                animation.start();
            }

            int finishedPointColor = Color.WHITE;
            // Color.parseColor throws on a colour string it cannot parse, so config colours must
            // be valid colour strings.
            if (Centre.getInstance() != null && configLP != null) {
                int secondaryColor = Color.parseColor(configLP.getSecondaryColor());
                int tertiaryColor = Color.parseColor(configLP.getTertiaryColor());
                gauge.setFinishedStrokeColor(secondaryColor);
                gauge.setUnfinishedStrokeColor(tertiaryColor);
                gauge.setTextColor(Color.parseColor(configLP.getColor()));
                // A zero or negative balance draws the gauge's end point in the secondary colour;
                // otherwise it stays white.
                finishedPointColor = currentBalance <= 0 ? Color.parseColor(configLP.getSecondaryColor()) : Color.WHITE;
            }

            gauge.setMax(threshold);
            // Example: threshold 100 makes the gauge max 100 and its bottom suffix "/100".
            gauge.setSuffixTextBottom("/" + String.valueOf(threshold));
            gauge.setFinishedPointColor(finishedPointColor);
            pointsForCashbackDetail.setText(mActivity.getString("premium.account.unlock.purchase"));

            // The cashback message needs the config's premium values, so it is used only with a
            // config and a positive balance; otherwise the make-purchase text shows and the detail
            // line is hidden.
            if (currentBalance <= 0 || configLP == null) {
                pointsForCashback.setText(mActivity.getString("premium_account_make_purchase"));
                pointsForCashbackDetail.setVisibility(View.GONE);
            } else {
                pointsForCashback.setText(mActivity.getString("premium_account_points_for_cashback", threshold, configLP.getPremium().getCashbackValue(), configLP.getPremium().getCurrency()));
                pointsForCashbackDetail.setVisibility(View.VISIBLE);
            }
        }
    }

    class TimelineViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.timeline_item_message)
        TextView messageView;

        @BindView(R.id.timeline_item_date_separator)
        TextView dateSeparatorView;

        @BindView(R.id.timeline_item_image)
        ImageView iconView;

        @BindView(R.id.timeline_grey_bar)
        ImageView greyBar;


        TimelineViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Index into the entry list, undoing the header offset.
         */
        int getRealPosition() {
            return getAdapterPosition() - 1;
        }

        void setVerticalBar() {
            int pos = getRealPosition();
            // Holders are recycled, so the bar is made visible again before the cases below hide
            // it.
            greyBar.setVisibility(View.VISIBLE);
            // Example with five entries: index 0 hides the bar, index 1 gets a 16 dp top margin,
            // indexes 2 and 3 get no vertical margins, and index 4 gets a 16 dp bottom margin.
            // With two entries, index 1 is also the last one and is hidden.
            if (pos == 0 || (pos == 1 && pos == timeline.getTimeline().size() - 1)) {
                greyBar.setVisibility(View.GONE);
            } else if (pos == 1) {
                ViewGroup.MarginLayoutParams mlayout = (ViewGroup.MarginLayoutParams) greyBar.getLayoutParams();
                int px = ImageUtils.convertDiptoPix(16, mActivity.getApplicationContext());

                mlayout.setMargins(mlayout.getMarginStart(), px, mlayout.getMarginEnd(), 0);
                greyBar.setLayoutParams(mlayout);
            } else if (pos == timeline.getTimeline().size() - 1) {
                ViewGroup.MarginLayoutParams mlayout = (ViewGroup.MarginLayoutParams) greyBar.getLayoutParams();
                int px = ImageUtils.convertDiptoPix(16, mActivity.getApplicationContext());
                mlayout.setMargins(mlayout.getMarginStart(), 0, mlayout.getMarginEnd(), px);
                greyBar.setLayoutParams(mlayout);
            } else {
                ViewGroup.MarginLayoutParams mlayout = (ViewGroup.MarginLayoutParams) greyBar.getLayoutParams();
                mlayout.setMargins(mlayout.getMarginStart(), 0, mlayout.getMarginEnd(), 0);
                greyBar.setLayoutParams(mlayout);
            }
        }

        void bind(LPETimelineItem item) {
            setVerticalBar();
            // Visibilities are reset each time because a recycled holder may carry the month-row
            // or empty-field state from its last use.
            dateSeparatorView.setVisibility(View.GONE);
            messageView.setVisibility(View.VISIBLE);
            iconView.setVisibility(View.VISIBLE);

            // A month entry becomes a separator showing only its month and year.
            if (item.isMonth()) {
                dateSeparatorView.setVisibility(View.VISIBLE);

                Calendar c = Calendar.getInstance();
                c.setTime(item.getDateItem());
                // The "LLLL" pattern gives the standalone month name in the device locale.
                SimpleDateFormat sdf = new SimpleDateFormat("LLLL yyyy", Locale.getDefault());
                String date = sdf.format(c.getTime());
                // Upper-cases only the first character, as some locales give month names in lower
                // case.
                date = date.substring(0, 1).toUpperCase() + date.substring(1);
                dateSeparatorView.setText(date);
                iconView.setVisibility(View.GONE);
                messageView.setVisibility(View.GONE);
            } else {

                // An entry without a pictogram URL hides the icon rather than keeping the previous
                // image.
                if (StringUtils.isNotEmpty(item.getUrlPicto())) {
                    ImageUtils.loadImageIntoView(mActivity, iconView, item.getUrlPicto());
                } else {
                    iconView.setVisibility(View.GONE);
                }

                if (StringUtils.isNotEmpty(item.getTranslation())) {
                    // The translation is rendered as HTML, so tags in it show as formatting.
                    messageView.setText(Utils.fromHtml(item.getTranslation()));
                } else {
                    messageView.setVisibility(View.GONE);
                }
            }
        }
    }
}
