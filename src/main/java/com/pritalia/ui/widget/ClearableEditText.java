/*
 * Provides an EditText that shows a clear cross in its bottom-right corner while it is enabled and
 * holds text. The cross is shown by swapping the background for a layer of the original background
 * plus the icon. Tapping that corner empties the field and calls Listener.didClearText. init
 * installs the view as its own touch and focus listener. The overridden setters keep outside
 * listeners in fields instead of replacing it, so the view's own handlers can forward to them.
 */
package com.pritalia.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnTouchListener;
import android.widget.EditText;

import com.pritalia.R;

public class ClearableEditText extends EditText implements OnTouchListener, OnFocusChangeListener, TextWatcher {

    public interface Listener {
        void didClearText();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    private Listener listener;
    private Drawable clearIcon;
    private Drawable originalBackground;
    /**
     * visible is true only while the cross is drawn, and it gates both the hit test and the
     * forwarding of touches.
     */
    private boolean visible;
    private OnTouchListener touchListener;
    private OnFocusChangeListener focusChangeListener;

    /**
     * This is set to a fifth of the view height each time the layered background is built. It
     * stays 0 when there is no original background.
     */
    private int heightDrawable = 0;
    private LayerDrawable layerBackground = null;

    public ClearableEditText(Context context) {
        super(context);
        init();
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        clearIcon = getResources().getDrawable(R.drawable.clearable_edit_text_cross);
        originalBackground = getBackground();
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        visible = false;
        setClearIconVisible();

        // super is called because this class's own setters only store an outside listener and
        // never register anything.
        super.setOnTouchListener(this);
        super.setOnFocusChangeListener(this);
    }

    @Override
    public void setOnTouchListener(OnTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener focusChangeListener) {
        this.focusChangeListener = focusChangeListener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // While the cross is shown, every touch returns false and the outside touch listener is
        // not called. It is only reached when the cross is hidden.
        if (visible) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // With a width of 400, a height of 100, no padding and heightDrawable 20, an
                // ACTION_UP clears the text only when x > 380 and y > 80.
                boolean clearButtonRight = (event.getX() > (getWidth() - getPaddingRight() - this.heightDrawable));
                boolean clearButtonTop = (event.getY() > (getHeight() - getPaddingBottom() - this.heightDrawable));
                if (clearButtonRight && clearButtonTop) {
                    setText("");
                    if (listener != null) {
                        listener.didClearText();
                    }
                }
            }
            return false;
        }

        if (touchListener != null) {
            return touchListener.onTouch(view, event);
        }

        return false;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // The cross is hidden on focus loss. On focus gain it appears only for non-empty, enabled
        // text.
        this.visible = hasFocus && getText() != null && getText().length() > 0 && isEnabled();
        setClearIconVisible();

        if (this.focusChangeListener != null) {
            this.focusChangeListener.onFocusChange(view, hasFocus);
        }
    }

    public void hideClearIcon() {
        this.visible = false;
        setClearIconVisible();
    }

    protected void setClearIconVisible() {
        // This guards calls that arrive before init has loaded the icon, for example text set
        // during the superclass constructor.
        if (clearIcon == null) {
            return;
        }

        setBackground(visible ? getBackgroundForModification() : originalBackground);
    }

    private Drawable getBackgroundForModification() {
        if (originalBackground == null) {
            return clearIcon;
        }

        // A new LayerDrawable is built on every show, sized from the current width and height.
        layerBackground = new LayerDrawable(new Drawable[]{originalBackground, clearIcon});
        this.heightDrawable = getHeight() / 5;

        // For a 400×100 view the cross is inset 380 from the left, 80 from the top and 10 from the
        // right and bottom, so it fills a 10×10 area.
        layerBackground.setLayerInset(
                1, //this is the drawable's index in array
                getWidth() - this.heightDrawable,  // left
                getHeight() - this.heightDrawable,     // top
                10,                                         // right
                10                                   // bottom
        );

        return layerBackground;
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        this.visible = text != null && text.length() > 0 && isEnabled();
        setClearIconVisible();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
}
