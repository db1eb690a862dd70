/*
 * Builds a loading placeholder whose layout depends on a type key. The constructor inflates one of
 * four placeholder layouts into this RelativeLayout. It then starts the left_right animation on
 * that layout's gradient view, so the placeholder animates as soon as it is created.
 */
package com.pritalia.ui.component;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.pritalia.R;

/**
 * Class used to display a placeholder
 */
public class AnimatedPlaceholder extends RelativeLayout {

    /**
     * Accepted values for the constructor's type argument; each one selects one placeholder
     * layout.
     */
    public static final String NEWS = "news";
    public static final String OFFER = "offer";
    public static final String TOPBRANDS = "top_brands";
    public static final String LIVE_SHOPPING = "live_shopping";

    /**
     * Constructor
     *
     * @param context Application context
     */
    public AnimatedPlaceholder(Context context, String type) {
        super(context);

        if (type.equals(NEWS)) {
            inflate(context, R.layout.placeholder_news, this);
        } else if (type.equals(OFFER)) {
            inflate(context, R.layout.placeholder_offer, this);
        } else if (type.equals(TOPBRANDS)) {
            inflate(context, R.layout.placeholder_top_brands, this);
        } else if (type.equals(LIVE_SHOPPING)) {
            inflate(context, R.layout.placeholder_live_shopping, this);
        }

        // Every layout selected above must contain a view with id gradient, because it is animated
        // without a null check.
        View gradient = findViewById(R.id.gradient);
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.left_right);
        gradient.startAnimation(anim);
        gradient.setVisibility(View.VISIBLE);
    }
}
