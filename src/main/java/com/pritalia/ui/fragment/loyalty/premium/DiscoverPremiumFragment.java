/*
 * Presents the premium loyalty offer. afterSetContentView binds the views, loads the discover URL
 * from the loyalty config of ProxyClient.INSTANCE into a WebView, styles the FAQ link and the
 * call-to-action buttons, and then sets which button group is visible from the user's connection
 * and premium state. The click handlers open the FAQ fragment, or start LoyaltyActivity or
 * LoyaltyPremiumActivity for a result with request codes 256, 128 and 23. Back presses are
 * intercepted only when the arguments carry ORIGIN_IN_APP.
 */
package com.pritalia.ui.fragment.loyalty.premium;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalia.R;
import com.pritalia.analytics.Analytics;
import com.pritalia.analytics.AnalyticsEnum;
import com.pritalia.datas.Centre;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.activity.LoyaltyActivity;
import com.pritalia.ui.activity.LoyaltyPremiumActivity;
import com.pritalia.ui.fragment.account.FaqFragment;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.pritalia.ui.fragment.common.URFragment;
import com.pritalia.ui.fragment.homepage.HomePageFragment;
import com.pritalia.ui.utils.ImageUtils;
import com.pritalia.ui.utils.ScreenUtils;
import com.prinedor.proxyclient.ProxyClient;

public class DiscoverPremiumFragment extends URContainerFragment {

    @BindView(R.id.buttons_layout)
    View buttons;

    @BindView(R.id.faq_link)
    TextView faqLink;

    @BindView(R.id.button_login)
    TextView buttonLogin;

    @BindView(R.id.button_connected)
    TextView buttonConnected;

    @BindView(R.id.button_subscribe)
    TextView buttonSubscribe;

    @BindView(R.id.button_layout)
    View button;

    @BindView(R.id.webview)
    WebView webView;

    @Override
    public String getTitle(Context context) {
        // The title is chosen from the connection state at the moment it is asked for, so it can
        // differ between calls.
        return ContainerActivity.isUserConnected() ? getString("profile_advantages") : getString("discover_menu_title");
    }

    @Override
    public int getMainLayoutId() {
        return R.layout.fragment_discover_premium;
    }

    @Override
    protected void afterSetContentView() {
        // Binding must come first, because every view field used below stays null until it runs.
        ButterKnife.bind(this, getMainLayout());
        // When the loyalty config is absent, no URL is loaded and showLoader is never called.
        if (ProxyClient.INSTANCE.getLoyaltyConfig() != null) {
            loadWebView(ProxyClient.INSTANCE.getLoyaltyConfig().getPremium().getUrlDiscover());
        }
        loadFaq();
        loadButtons();
        Analytics.getInstance(getContext()).screenView(AnalyticsEnum.NAME_LOYALTY, "loyalty presentation");
    }

    @Override
    public boolean overrideBackPressed() {
        // Missing arguments or an absent flag count as false, so the host's default back handling
        // runs.
        boolean isUserFromUrl = getArguments() != null && getArguments().getBoolean("ORIGIN_IN_APP", false);
        if (!isUserFromUrl) {
            return false;
        }

        // The press is consumed (true) even when the activity is already gone. The cast assumes
        // the host is a ContainerActivity.
        if (getActivity() != null) {
            ((ContainerActivity) getActivity()).changeMainFragment(new HomePageFragment(), false);
        }
        return true;
    }

    private void displayButtons() {
        // This defaults to true when there are no arguments or no key. For example, a user who is
        // not connected and has no arguments sees the login/subscribe group. A known non-premium
        // user sees the single connect button. Every other case hides both groups.
        boolean showDiscoverBtn = getArguments() == null || getArguments().getBoolean("Show Discover Buttons", true);
        if (showDiscoverBtn && !ContainerActivity.isUserConnected()) {
            buttons.setVisibility(View.VISIBLE);
            button.setVisibility(View.GONE);
        } else if (ContainerActivity.getUser_2() != null && !ContainerActivity.getUser_2().isPremium()) {
            buttons.setVisibility(View.GONE);
            button.setVisibility(View.VISIBLE);
        } else {
            buttons.setVisibility(View.GONE);
            button.setVisibility(View.GONE);
        }
    }

    private void loadWebView(String url) {
        // JavaScript is turned on before loading so that the page's scripts can run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(final WebView view, String url) {
                removeLoader();
                // The scroll back to the top is posted 100 ms later on a Handler tied to the
                // calling thread's looper, which is the UI thread here.
                new Handler().postDelayed(() -> {
                    view.scrollTo(0, 0);

                }, 100);
            }
        });
        webView.loadUrl(url);
        // loadUrl returns at once and onPageFinished arrives later on the UI thread, so the loader
        // shown here is removed there.
        showLoader();
    }


    private void loadFaq() {
        faqLink.setText(getString("discover_premium_faq"));
        // OR-ing the flag adds the underline and keeps any paint flags already set.
        faqLink.setPaintFlags(faqLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    private void loadButtons() {
        buttonSubscribe.setText(getString("discover_premium_signup"));
        buttonLogin.setText(getString("discover_premium_signin"));
        buttonConnected.setText(getString("associate_bank_account"));

        // Styling needs the context, the Centre instance and the loyalty config all present.
        // Otherwise the buttons keep their layout styling, but displayButtons still runs.
        if (getContext() != null && Centre.getInstance() != null && ProxyClient.INSTANCE.getLoyaltyConfig() != null) {
            String colorPrimary = ProxyClient.INSTANCE.getLoyaltyConfig().getCtaColor();
            String colorSecondary = ProxyClient.INSTANCE.getLoyaltyConfig().getCtaColorText();

            // A null colour from the config falls back to a fixed default. A non-null string that
            // Color.parseColor can't parse throws IllegalArgumentException.
            if (colorPrimary == null) {
                colorPrimary = "#F5EC48";
            }

            if (colorSecondary == null) {
                colorSecondary = "#393939";
            }

            int intColorPrimary = Color.parseColor(colorPrimary);
            int intColorSecondary = Color.parseColor(colorSecondary);
            int colorTertiary = getResources().getColor(R.color.FULL_BLACK);

            // The login button's current background must already be a GradientDrawable, or the
            // cast throws. The 2 dp stroke is applied to that existing drawable.
            GradientDrawable shapeSend = (GradientDrawable) buttonLogin.getBackground();
            shapeSend.setStroke(ImageUtils.convertDiptoPix(2, getContext()), intColorPrimary);
            buttonLogin.setTextColor(colorTertiary);

            // Subscribe and connect each get their own new drawable: a fill in the primary colour
            // with 3 dp corners.
            GradientDrawable sendShape = new GradientDrawable();
            sendShape.setColor(intColorPrimary);
            sendShape.setCornerRadius(ScreenUtils.dpToPx(getContext(), 3));
            buttonSubscribe.setBackground(sendShape);
            buttonSubscribe.setTextColor(intColorSecondary);

            GradientDrawable sendShapeConnected = new GradientDrawable();
            sendShapeConnected.setColor(intColorPrimary);
            sendShapeConnected.setCornerRadius(ScreenUtils.dpToPx(getContext(), 3));
            buttonConnected.setBackground(sendShapeConnected);
            buttonConnected.setTextColor(intColorSecondary);
        }

        // Visibility is set after styling and runs whether or not the styling block ran.
        displayButtons();
    }

    @OnClick(R.id.faq_link)
    public void goToFAQ() {
        Bundle bundle = new Bundle();
        URFragment fragment = new FaqFragment();

        // The FAQ fragment receives fromDiscover=true in its arguments.
        bundle.putBoolean("fromDiscover", true);
        fragment.setArguments(bundle);

        // Nothing happens when the host is not a ContainerActivity.
        if (getActivity() != null && (getActivity() instanceof ContainerActivity)) {
            ((ContainerActivity) getActivity()).changeMainFragment(fragment, true);
        }

    }

    @OnClick(R.id.button_subscribe)
    public void signUp() {
        Intent intent;
        intent = new Intent(getActivity(), LoyaltyActivity.class);
        intent.putExtra("prehomeReason", "prehomeRegister");
        intent.putExtra("ORIGIN", "fromLoyaltyPage");
        if (getActivity() != null) {
            // The call is made on the activity, so the result goes to the activity's
            // onActivityResult with request code 256, not to this fragment.
            getActivity().startActivityForResult(intent, 256);
        }
    }

    @OnClick(R.id.button_login)
    public void signIn() {
        Intent intent;
        intent = new Intent(getActivity(), LoyaltyActivity.class);
        // Same launch as signUp, but with the login reason and request code 128.
        intent.putExtra("prehomeReason", "prehomeLogin");
        intent.putExtra("ORIGIN", "fromLoyaltyPage");
        if (getActivity() != null) {
            getActivity().startActivityForResult(intent, 128);
        }
    }

    @OnClick(R.id.button_connected)
    public void signInPremium() {
        Intent intent;
        intent = new Intent(getActivity(), LoyaltyPremiumActivity.class);
        // Opens the premium flow with source "edition" and request code 23, also through the
        // activity.
        intent.putExtra("loyalty_premium_source", "edition");
        intent.putExtra("ORIGIN", "fromDiscover");
        if (getActivity() != null) {
            getActivity().startActivityForResult(intent, 23);
        }
    }

    private enum ButtonType {
        PRIMARY, SECONDARY
    }

}
