package com.pritalia.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

/**
 * ListView whose header image grows when the list is pulled down at its top and goes back on release,
 * and whose image container scrolls at half speed
 */
public class ParallaxScrollListView extends ListView {

    private ImageView mImageView;
    private View mImageContainer;
    private int mImageViewHeight = -1;

    public ParallaxScrollListView(Context context) {
        super(context);
    }

    public ParallaxScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setParallaxImageView(ImageView imageView) {
        mImageView = imageView;
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    public void setParallaxImageContainer(View container) {
        mImageContainer = container;
    }

    public void setmImageViewHeight(int height) {
        mImageViewHeight = height;
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
                                   int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        if (mImageView != null && mImageViewHeight > 0 && isTouchEvent && deltaY < 0
                && mImageView.getHeight() < mImageViewHeight * 2) {
            setImageHeight(mImageView.getHeight() - deltaY / 2);
            return true;
        }
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX,
                maxOverScrollY, isTouchEvent);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mImageContainer != null && getFirstVisiblePosition() == 0 && getChildCount() > 0) {
            mImageContainer.setTranslationY(-getChildAt(0).getTop() / 2f);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP && mImageView != null && mImageViewHeight > 0
                && mImageView.getHeight() > mImageViewHeight) {
            setImageHeight(mImageViewHeight);
        }
        return super.onTouchEvent(ev);
    }

    private void setImageHeight(int height) {
        ViewGroup.LayoutParams params = mImageView.getLayoutParams();
        params.height = height;
        mImageView.setLayoutParams(params);
    }
}
