package com.renlevex.visiomoveessential.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

/**
 * This class is used to animate weight layout
 */

public class VMEWeightAnimation extends Animation {

    private final float mStartWeight;
    private final float mDeltaWeight;

    private View mView;

    /**
     * Animating weight means animating width or height in a {@link LinearLayout}.
     * @param startWeight initial weight value
     * @param endWeight end weight value
     * @param view view to animate
     */
    public VMEWeightAnimation(float startWeight, float endWeight, View view) {
        mStartWeight = startWeight;
        mDeltaWeight = endWeight - startWeight;
        mView = view;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // The view's layout params must be LinearLayout ones, otherwise the cast throws
        // ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mView.getLayoutParams();
        // Linear in interpolated time: going from 1 to 3, t = 0.5 gives 2.
        params.weight = mStartWeight + (mDeltaWeight * interpolatedTime);
        mView.setLayoutParams(params);
    }

    @Override
    public boolean willChangeBounds() {
        // Changing weight resizes the view, so the animated bounds change.
        return true;
    }
}
