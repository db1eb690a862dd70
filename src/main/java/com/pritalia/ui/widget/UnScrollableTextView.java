package com.pritalia.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A text view with clickable links (LinkMovementMethod) that never scrolls its own content. */
public class UnScrollableTextView extends AppCompatTextView {

    public UnScrollableTextView(Context context) {
        super(context);
    }

    public UnScrollableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UnScrollableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void scrollTo(int x, int y) {
    }
}
