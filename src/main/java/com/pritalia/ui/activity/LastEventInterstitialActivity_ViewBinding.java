/*
 * Connects LastEventInterstitialActivity's annotated fields and click handler to the views of its
 * layout, as ButterKnife.bind(this) needs. The constructor looks up every required view in the
 * source view, stores each in the activity, and wires the CTA button to redirectToUrl. unbind
 * clears those fields and the button listener again. One binding serves one activity, and unbind
 * may run only once.
 */
package com.pritalia.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.pritalia.R;

public class LastEventInterstitialActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind sets it to null, which is how a second unbind call is detected.
     */
    private LastEventInterstitialActivity target;

    /**
     * Holds the CTA button so unbind can detach its click listener.
     */
    private View view7f0a0465;

    public LastEventInterstitialActivity_ViewBinding(LastEventInterstitialActivity target) {
        // Looks up views in the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public LastEventInterstitialActivity_ViewBinding(final LastEventInterstitialActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
        // another type, so layout changes fail here.
        target.iconImageView = Utils.findRequiredViewAsType(source, R.id.last_event_interstitial_image, "field 'iconImageView'", ImageView.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.last_event_interstitial_title, "field 'titleTextView'", TextView.class);
        target.subtitleTextView = Utils.findRequiredViewAsType(source, R.id.last_event_interstitial_subtitle, "field 'subtitleTextView'", TextView.class);
        target.messageTextView = Utils.findRequiredViewAsType(source, R.id.last_event_interstitial_message, "field 'messageTextView'", TextView.class);
        // The button is found once as a plain View, then cast for the field and reused for the
        // click listener.
        view = Utils.findRequiredView(source, R.id.last_event_interstitial_button, "field 'ctaButton' and method 'redirectToUrl'");
        target.ctaButton = Utils.castView(view, R.id.last_event_interstitial_button, "field 'ctaButton'", Button.class);
        view7f0a0465 = view;
        // DebouncingOnClickListener filters rapid repeat clicks, so a double tap calls
        // redirectToUrl once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.redirectToUrl();
            }
        });
        target.layout = Utils.findRequiredViewAsType(source, R.id.last_event_interstitial, "field 'layout'", ConstraintLayout.class);
        target.lottiePulse = Utils.findRequiredViewAsType(source, R.id.last_event_interstitial_lottie_pulse, "field 'lottiePulse'", LottieAnimationView.class);
    }

    @Override
    public void unbind() {
        LastEventInterstitialActivity target = this.target;
        // Refuses a second unbind call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iconImageView = null;
        target.titleTextView = null;
        target.subtitleTextView = null;
        target.messageTextView = null;
        target.ctaButton = null;
        target.layout = null;
        target.lottiePulse = null;

        // Removing the listener drops the button's reference back to the activity.
        view7f0a0465.setOnClickListener(null);
        view7f0a0465 = null;
    }
}
