package com.renlevex.visiomoveessential.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.renlevex.visiomoveessential.R;

/**
 * The Class VMEPagerWidget. To customize the shape of the elements, use the attribute
 * <i>stepDrawable</i> to provide a different shapeDrawable to be used for a
 * single step.
 */
public class VMEPagerWidget extends LinearLayout {

	/** One image view per step. */
	private ImageView[] mImageViews;
	
	/** The number of steps. */
	private int mNumSteps;
	
	/** The index of the selected step. */
	private int mCurStep;
	
	/** The margin between two steps, in pixels. */
	private int mStepMargin;
	
	/** The drawable resource used for a single step. */
	private int mStepDrawable;

	/**
	 * Instantiates a new VME pager widget.
	 *
	 * @param context the context
	 * @param attrs the attrs
	 * @param defStyleAttr the def style attr
	 * @param defStyleRes the def style res
	 */
	public VMEPagerWidget(Context context, AttributeSet attrs, int defStyleAttr,
			int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		getStyleable(context, attrs, defStyleAttr, defStyleRes);
	}

	/**
	 * Instantiates a new VME pager widget.
	 *
	 * @param context the context
	 * @param attrs the attrs
	 * @param defStyleAttr the def style attr
	 */
	public VMEPagerWidget(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		getStyleable(context, attrs, defStyleAttr, 0);
	}

	/**
	 * Instantiates a new VME pager widget.
	 *
	 * @param context the context
	 * @param attrs the attrs
	 */
	public VMEPagerWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		getStyleable(context, attrs, 0, 0);
	}

	/**
	 * Instantiates a new VME pager widget.
	 *
	 * @param context the context
	 */
	public VMEPagerWidget(Context context) {
		// Attributes are not read here, so all fields keep 0. onFinishInflate is not called for
		// views created in code, so steps exist only after setNumSteps.
		super(context);
	}

	/**
	 * Reads the styled attributes of the widget.
	 *
	 * @param context the context
	 * @param attrs the attrs
	 * @param defStyleAttr the def style attr
	 * @param defStyleRes the def style res
	 */
	private void getStyleable(Context context, AttributeSet attrs,
			int defStyleAttr, int defStyleRes) {
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.VMEPagerWidget, defStyleAttr, defStyleRes);
		mNumSteps = a.getInt(R.styleable.VMEPagerWidget_numSteps, 0);
		mCurStep = a.getInt(R.styleable.VMEPagerWidget_curStep, 0);
		mStepDrawable = a.getResourceId(R.styleable.VMEPagerWidget_stepDrawable, 0);
		mStepMargin = a.getDimensionPixelSize(R.styleable.VMEPagerWidget_stepMargin, 0);
		// recycle returns the TypedArray to the shared pool; it must not be read after this.
		a.recycle();
	}

	/* (non-Javadoc)
	 * @see android.view.View#onFinishInflate()
	 */
	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		init();
	}

	/**
	 * Creates one image view per step and selects the current step.
	 */
	private void init() {
		// Called once after inflation and again from setNumSteps. It only appends children, so
		// callers must clear old steps first.
		mImageViews = new ImageView[mNumSteps];
		for (int i = 0; i < mNumSteps; ++i) {
			ImageView imageView = new ImageView(getContext());
			imageView.setImageResource(mStepDrawable);
			imageView.setSelected(false);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			switch(getOrientation()){
			case LinearLayout.HORIZONTAL:
				// Only steps after the first get a leading margin, so n steps yield n-1 gaps: 4
				// steps with an 8 px margin add 24 px.
				if (i == 0) {
					lp.setMargins(0, 0, 0, 0);
					lp.setMarginStart(0);
					lp.setMarginEnd(0);
				} else {
					lp.setMargins(mStepMargin, 0, 0, 0);
					// The start margin is set as well so the gap stays on the leading side under
					// right-to-left layout, where start/end margins override left/right.
					lp.setMarginStart(mStepMargin);
					lp.setMarginEnd(0);
				}
				break;
				
			case LinearLayout.VERTICAL:
				if (i == 0) {
					lp.setMargins(0, 0, 0, 0);
					lp.setMarginStart(0);
					lp.setMarginEnd(0);
				} else {
					lp.setMargins(0, mStepMargin, 0, 0);
					lp.setMarginStart(0);
					lp.setMarginEnd(0);
				}
				break;
				
			}
			addView(imageView, lp);
			mImageViews[i] = imageView;
		}
		// A curStep beyond the last step leaves every step unselected.
		if (mCurStep < mImageViews.length) {
			mImageViews[mCurStep].setSelected(true);
		}
		requestLayout();
	}

	/**
	 * Sets the num steps.
	 *
	 * @param numSteps the new num steps
	 */
	public void setNumSteps(int numSteps) {
		// Removes the old steps because init appends; the current step index is kept and reapplied
		// if still in range.
		removeAllViews();
		this.mNumSteps = numSteps;
		init();
	}

	/**
	 * Sets the cur step.
	 *
	 * @param curStep the new cur step
	 */
	public void setCurStep(int curStep) {
		// Out-of-range indices are ignored and leave the selection unchanged.
		if (curStep < mImageViews.length) {
			if (mCurStep < mImageViews.length) {
				mImageViews[mCurStep].setSelected(false);
			}
			this.mCurStep = curStep;
			mImageViews[curStep].setSelected(true);
		}
	}

}
