package com.pritalia.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.FrameLayout;

/**
 * A FrameLayout that changes how system window insets are applied, depending on the platform
 * level.
 */
public class CustomFrameLayout extends FrameLayout {

    public CustomFrameLayout(Context context) {
        super(context);
    }

    public CustomFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    public CustomFrameLayout(Context context, AttributeSet attrs, int defStyle, int res) {
        super(context, attrs, defStyle, res);
    }

    @Override
    protected boolean fitSystemWindows(Rect insets) {
        // Below KITKAT_WATCH (API 20) the top inset is zeroed, so default fitting leaves no room
        // at the top but still applies the other sides.
        if (VERSION.SDK_INT < VERSION_CODES.KITKAT_WATCH) {
            insets.top = 0;
        }
        return super.fitSystemWindows(insets);
    }

    @TargetApi(VERSION_CODES.KITKAT_WATCH)
    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        if (VERSION.SDK_INT >= VERSION_CODES.KITKAT_WATCH) {
            // From KITKAT_WATCH on, only the bottom system inset becomes padding. This overwrites
            // any left, top or right padding with 0, and the insets are consumed so children do
            // not receive them.
            setPadding(0, 0, 0, insets.getSystemWindowInsetBottom());
            return insets.consumeSystemWindowInsets();
        }
        return null;
    }
}
