/*
 * Shows a full-screen interstitial for an LPELastEvent passed in the launching intent and reports
 * the user's choice back as the activity result. onCreate picks an accent colour, using the
 * loyalty config colour and falling back to the centre colour, then fills the views through
 * setUpInterstitial, configures the toolbar and starts the pulse animation. The CTA button returns
 * RESULT_OK, while the close menu item and the back key return RESULT_CANCELED, and each of these
 * finishes the activity. The lastEvent field is set once in onCreate and is then read by
 * setUpInterstitial and by the screen-view analytics in onResume.
 */
package com.pritalia.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.TextViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.pritalia.R;
import com.pritalia.analytics.Analytics;
import com.pritalia.analytics.AnalyticsEnum;
import com.pritalia.datas.Centre;
import com.pritalia.datas.bean.LPE.LPELastEvent;
import com.pritalia.helper.Utils;
import com.pritalia.ui.activity.common.URActivity;
import com.pritalia.ui.utils.ImageUtils;
import com.pritalia.ui.utils.ScreenUtils;
import com.pritalia.ui.utils.StringUtils;
import com.prinedor.proxyclient.ProxyClient;

public class LastEventInterstitialActivity extends URActivity {
    /**
     * ButterKnife.bind in onCreate fills the view fields below, so they are null before that call.
     */
    @BindView(R.id.last_event_interstitial_image)
    ImageView iconImageView;
    @BindView(R.id.last_event_interstitial_title)
    TextView titleTextView;
    @BindView(R.id.last_event_interstitial_subtitle)
    TextView subtitleTextView;
    @BindView(R.id.last_event_interstitial_message)
    TextView messageTextView;
    @BindView(R.id.last_event_interstitial_button)
    Button ctaButton;
    @BindView(R.id.last_event_interstitial)
    ConstraintLayout layout;
    @BindView(R.id.last_event_interstitial_lottie_pulse)
    LottieAnimationView lottiePulse;

    private ActionBar mActionBar;
    /**
     * Stays null if the intent has no "lastEvent" extra, in which case onCreate finishes the
     * activity and onResume skips analytics.
     */
    private LPELastEvent lastEvent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int parsedCenterColor;
        setContentView(R.layout.activity_last_event_interstitial);
        ButterKnife.bind(this);
        // The centre colour is the default; the loyalty config replaces it only when the config
        // exists and has a secondary colour set, and isWestfield() decides which of its colours is
        // parsed.
        parsedCenterColor = Centre.getInstance().getCenterColor(this);
        if (ProxyClient.INSTANCE.getLoyaltyConfig() != null && ProxyClient.INSTANCE.getLoyaltyConfig().getSecondaryColor() != null) {
            // Color.parseColor accepts a value like "#FF0000" but throws IllegalArgumentException
            // for a malformed one like "#12". A null colour or missing configuration details
            // surface as NullPointerException. In either case the centre colour is restored.
            try {
                if (ProxyClient.INSTANCE.getAppConfiguration().getDetails().isWestfield()) {
                    parsedCenterColor = Color.parseColor(ProxyClient.INSTANCE.getLoyaltyConfig().getTertiaryColor());
                } else {
                    parsedCenterColor = Color.parseColor(ProxyClient.INSTANCE.getLoyaltyConfig().getColor());
                }
            } catch (IllegalArgumentException | NullPointerException e) {
                parsedCenterColor = Centre.getInstance().getCenterColor(this);
            }
        }

        if (getIntent() != null && getIntent().getExtras() != null) {
            // getSerializableExtra returns null when the key is absent, so lastEvent also stays
            // null when other extras exist.
            lastEvent = (LPELastEvent) getIntent().getSerializableExtra("lastEvent");
        }

        if (lastEvent != null) {
            // setUpInterstitial dereferences lastEvent, so it runs only here. Otherwise finish()
            // only schedules closing, and the toolbar and animation set-up below still run.
            setUpInterstitial(parsedCenterColor);
        } else {
            finish();
        }

        Toolbar myChildToolbar = findViewById(R.id.last_event_container_toolbar);
        // The toolbar takes the same accent colour that setUpInterstitial gives the layout
        // background.
        myChildToolbar.setBackgroundColor(parsedCenterColor);
        setSupportActionBar(myChildToolbar);
        mActionBar = getSupportActionBar();

        // The title and up arrow are turned off, so the close item added in onCreateOptionsMenu is
        // the toolbar's exit.
        if (mActionBar != null) {
            mActionBar.setDisplayShowHomeEnabled(true);
            mActionBar.setDisplayShowTitleEnabled(false);
            mActionBar.setDisplayHomeAsUpEnabled(false);
        }

        // Plays the pulse at 0.9 times its normal speed.
        lottiePulse.setSpeed(0.9f);
        lottiePulse.playAnimation();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (lastEvent != null) {
            // The event type is sent as an empty string when it is null, so the tracked value is
            // never null.
            Analytics.getInstance(this).screenView(AnalyticsEnum.NAME_INTERSTITIAL_LAST_EVENT, "account", lastEvent.getType() != null ? lastEvent.getType() : "");
        }
    }

    @Override
    public void onChangeMainFragment(boolean isMainFragment) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Uses the connection menu but touches only its cancel item; both branches make it
        // visible, and isWestfield() only picks the icon.
        getMenuInflater().inflate(R.menu.menu_actionbar_connection, menu);
        if(ProxyClient.INSTANCE.getAppConfiguration().getDetails().isWestfield()){
            menu.findItem(R.id.actionbar_cancel).setIcon(getResources().getDrawable(R.drawable.croix_dark)).setVisible(true);
        }else {
            menu.findItem(R.id.actionbar_cancel).setIcon(getResources().getDrawable(R.drawable.close_btn)).setVisible(true);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.actionbar_cancel) {
            // Closing from the toolbar is reported as a cancellation, the same as the back key.
            setResult(RESULT_CANCELED);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Needs lastEvent non-null and the views bound, which onCreate guarantees before calling it.
     */
    private void setUpInterstitial(int parsedCenterColor) {
        // One drawable becomes the CTA background: black-filled in the isWestfield() branch, white
        // with a 2dp accent stroke otherwise, and 3dp rounded corners in both.
        GradientDrawable border = new GradientDrawable();
        if(Centre.getInstance() != null && ProxyClient.INSTANCE.getAppConfiguration() !=null &&
                ProxyClient.INSTANCE.getAppConfiguration().getDetails().isWestfield()) {
            // This branch swaps the text styles and forces black text with a white button label,
            // so the accent colour reaches only the layout background.
            TextViewCompat.setTextAppearance(titleTextView, R.style.WFFlama);
            TextViewCompat.setTextAppearance(subtitleTextView, R.style.WFOpenSansBold);
            TextViewCompat.setTextAppearance(messageTextView, R.style.WFOpenSans);
            TextViewCompat.setTextAppearance(ctaButton, R.style.WFOpenSans);
            titleTextView.setTextColor(getResources().getColor(R.color.BLACK));
            subtitleTextView.setTextColor(getResources().getColor(R.color.BLACK));
            messageTextView.setTextColor(getResources().getColor(R.color.BLACK));
            ctaButton.setTextColor(Color.WHITE);
            border.setColor(getResources().getColor(R.color.BLACK));

        }else{
            border.setColor(Color.WHITE);
            // An accent of #FF0000 here gives a white button with a red outline and a red label.
            border.setStroke(ScreenUtils.dpToPx(this, 2), parsedCenterColor);
            ctaButton.setTextColor(parsedCenterColor);
        }
        border.setCornerRadius(ScreenUtils.dpToPx(this, 3));
        ctaButton.setBackground(border);
        ctaButton.setText(lastEvent.getRedirectionCTA());
        // Each text block is hidden when its value is null or empty and otherwise rendered as
        // HTML, so the layout collapses around missing parts.
        if (lastEvent.getInterstitialTitle() == null || lastEvent.getInterstitialTitle().length() < 1) {
            titleTextView.setVisibility(View.GONE);
        } else {
            titleTextView.setVisibility(View.VISIBLE);
            setTextViewHtml(titleTextView, lastEvent.getInterstitialTitle());
        }
        if (lastEvent.getInterstitialSubTitle() == null || lastEvent.getInterstitialSubTitle().length() < 1) {
            subtitleTextView.setVisibility(View.GONE);
        } else {
            subtitleTextView.setVisibility(View.VISIBLE);
            setTextViewHtml(subtitleTextView, lastEvent.getInterstitialSubTitle());
        }
        if (lastEvent.getInterstitialMessage() == null || lastEvent.getInterstitialMessage().length() < 1) {
            messageTextView.setVisibility(View.GONE);
        } else {
            messageTextView.setVisibility(View.VISIBLE);
            setTextViewHtml(messageTextView, lastEvent.getInterstitialMessage());
        }

        if (lastEvent.getPicto() != null) {
            // With no picto the image view keeps what the layout gives it.
            ImageUtils.loadImageIntoView(this, iconImageView, lastEvent.getPicto());
        }
        layout.setBackgroundColor(parsedCenterColor);
    }

    /**
     * Removes CDATA markers and renders the rest as HTML. For example, "<![CDATA[<b>Hi</b>]]>"
     * becomes "<b>Hi</b>" and shows a bold Hi. Text that StringUtils.isEmpty reports as empty
     * hides the view instead.
     */
    private void setTextViewHtml(TextView textView, String text) {
        if (textView == null) return;

        if (!StringUtils.isEmpty(text)) {
            text = text.replace("<![CDATA[", "");
            text = text.replace("]]>", "");
            textView.setText(Utils.fromHtml(text));
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * ButterKnife binds this to the CTA button. No URL is opened here; it returns RESULT_OK so the
     * caller can act on the event.
     */
    @OnClick(R.id.last_event_interstitial_button)
    void redirectToUrl() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Treats back like the close item, with RESULT_CANCELED then finish, and does not call super.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }
}
