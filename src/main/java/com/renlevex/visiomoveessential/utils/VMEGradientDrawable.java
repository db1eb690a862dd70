package com.renlevex.visiomoveessential.utils;

import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;

/**
 * The Class VMEGradientDrawable that extends {@link GradientDrawable}
 * to give the possibility to use a ColorStateList instead of a color or int to have
 * more interesting drawables.
 */
public class VMEGradientDrawable extends GradientDrawable {
    private ColorStateList mColorStateList = null;


    /**
     * Instantiates a new {@link VMEGradientDrawable}.
     *
     */
    public VMEGradientDrawable() {
        super();
    }


    /**
     * Sets the color state list to use.
     *
     * @param csl the csl that will be used.
     */
    public void setColorStateList(ColorStateList csl) {
        mColorStateList = csl;
    }


    @Override
    public boolean isStateful() {
        // The drawable is stateful only when a color list is set, so the framework delivers state
        // changes only then.
        return mColorStateList != null;
    }


    @Override
    public boolean onStateChange(int[] state) {
        if (mColorStateList != null) {
            // States not in the list use its default color; returning true tells the framework to
            // redraw.
            super.setColor(mColorStateList.getColorForState(state, mColorStateList.getDefaultColor()));
            return true;
        }

        return false;
    }
}
