package com.renlevex.visiomoveessential.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A vertical drawer: its first child is the handle, which opens and closes the drawer when clicked; the other
 * children are the content, shown only while the drawer is open.
 */
public class VMEDrawerLayout extends LinearLayout {

    /** Told when the drawer has opened. */
    public interface OnDrawerOpenListener {
        void onDrawerOpen();
    }

    /** Told when the drawer has closed. */
    public interface OnDrawerCloseListener {
        void onDrawerClose();
    }

    private boolean mOpened;
    private OnDrawerOpenListener mOpenListener;
    private OnDrawerCloseListener mCloseListener;

    public VMEDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        getHandle().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOpened) {
                    closeDrawer();
                } else {
                    openDrawer();
                }
            }
        });
        showContent(false);
    }

    public View getHandle() {
        return getChildAt(0);
    }

    public boolean isOpened() {
        return mOpened;
    }

    public void setOnDrawerOpenListener(OnDrawerOpenListener listener) {
        mOpenListener = listener;
    }

    public void setOnDrawerCloseListener(OnDrawerCloseListener listener) {
        mCloseListener = listener;
    }

    public void openDrawer() {
        mOpened = true;
        showContent(true);
        if (mOpenListener != null) {
            mOpenListener.onDrawerOpen();
        }
    }

    public void closeDrawer() {
        mOpened = false;
        showContent(false);
        if (mCloseListener != null) {
            mCloseListener.onDrawerClose();
        }
    }

    /** Closes the drawer; there is no animation. */
    public void animateClose() {
        closeDrawer();
    }

    private void showContent(boolean show) {
        for (int i = 1; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(show ? VISIBLE : GONE);
        }
    }
}
