/*
 * Connects DiscoverPremiumFragment's view fields and click handlers to views under a given root.
 * The constructor finds each required view by id, casts it, and assigns it to the fragment. It
 * attaches debounced click listeners that call goToFAQ, signIn, signUp and signInPremium. unbind
 * undoes this by clearing the fragment's fields and the listeners, and it may run only once.
 */
package com.pritalia.ui.fragment.loyalty.premium;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritalia.R;

public class DiscoverPremiumFragment_ViewBinding implements Unbinder {
    /**
     * Stays set until unbind; null afterwards marks the bindings as cleared.
     */
    private DiscoverPremiumFragment target;

    /**
     * These four fields keep the clickable views, so unbind can still detach their listeners after
     * the fragment's fields are nulled.
     */
    private View view7f0a02be;

    private View view7f0a0120;

    private View view7f0a011c;

    private View view7f0a0122;

    public DiscoverPremiumFragment_ViewBinding(final DiscoverPremiumFragment target, View source) {
        this.target = target;

        View view;
        // The required lookups throw if the id is missing from source. The quoted description is
        // used in that error message.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
        view = Utils.findRequiredView(source, R.id.faq_link, "field 'faqLink' and method 'goToFAQ'");
        target.faqLink = Utils.castView(view, R.id.faq_link, "field 'faqLink'", TextView.class);
        view7f0a02be = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap won't open the FAQ
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToFAQ();
            }
        });
        target.buttons = Utils.findRequiredView(source, R.id.buttons_layout, "field 'buttons'");
        view = Utils.findRequiredView(source, R.id.button_login, "field 'buttonLogin' and method 'signIn'");
        target.buttonLogin = Utils.castView(view, R.id.button_login, "field 'buttonLogin'", TextView.class);
        view7f0a0120 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.signIn();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_subscribe, "field 'buttonSubscribe' and method 'signUp'");
        target.buttonSubscribe = Utils.castView(view, R.id.button_subscribe, "field 'buttonSubscribe'", TextView.class);
        view7f0a0122 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.signUp();
            }
        });
        target.button = Utils.findRequiredView(source, R.id.button_layout, "field 'button'");
        view = Utils.findRequiredView(source, R.id.button_connected, "field 'buttonConnected' and method 'signInPremium'");
        target.buttonConnected = Utils.castView(view, R.id.button_connected, "field 'buttonConnected'", TextView.class);
        view7f0a011c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.signInPremium();
            }
        });
    }

    @Override
    public void unbind() {
        DiscoverPremiumFragment target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.faqLink = null;
        target.buttons = null;
        target.buttonLogin = null;
        target.buttonSubscribe = null;
        target.button = null;
        target.buttonConnected = null;

        // Removing the listeners stops the views from keeping the fragment reachable through the
        // anonymous listener classes.
        view7f0a02be.setOnClickListener(null);
        view7f0a02be = null;
        view7f0a0120.setOnClickListener(null);
        view7f0a0120 = null;
        view7f0a0122.setOnClickListener(null);
        view7f0a0122 = null;
        view7f0a011c.setOnClickListener(null);
        view7f0a011c = null;
    }
}
