package com.renlevex.visiomoveessential.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.renlevex.visiomoveessential.R;

/**
 * This class implement a textview that with 2 css : normal and selected
 * return to default css when unselected
 */

public class VMETextView extends AppCompatTextView {
    private boolean selected;

    /**
     * Default constructor.
     * @param context context to use.
     */
    public VMETextView(Context context) {
        // This constructor skips init, so the view starts unselected.
        super(context);
    }

    /**
     * Default constructor.
     * @param context context to use.
     * @param attrs attributes to use.
     */
    public VMETextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    /**
     * defStyleRes is passed as 0, so only the theme attribute supplies defaults.
     */
    public VMETextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        getStyleable(context, attrs, defStyleAttr, defStyleRes);
    }

    private void getStyleable(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray attrsArray = context.obtainStyledAttributes(attrs, R.styleable.VMETextView, defStyleAttr, defStyleRes);
        // Defaults to false when the layout does not set the attribute.
        selected = attrsArray.getBoolean(R.styleable.VMETextView_selected, false);
        setSelected(selected);
        // The TypedArray must not be read after it is recycled.
        attrsArray.recycle();
    }
}
