package com.pritalia.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The sign-up form's name for {@link UnScrollableTextView}. */
public class NoScrollTextView extends UnScrollableTextView {

    public NoScrollTextView(Context context) {
        super(context);
    }

    public NoScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
