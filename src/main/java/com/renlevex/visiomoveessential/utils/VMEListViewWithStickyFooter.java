package com.renlevex.visiomoveessential.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.renlevex.visiomoveessential.BuildConfig;
import com.renlevex.visiomoveessential.R;

/**
 * This custom View is displaying a ListView with a footer
 * that is always at bottom of screen, even when the list is short
 */
public class VMEListViewWithStickyFooter extends LinearLayout
{

	//region Members
	static final private String TAG = BuildConfig.DEBUG ? "VMEListViewWithStickyFooter"
			: "VisioMoveEssential";
	static final private boolean DEBUG = BuildConfig.DEBUG && false;
	/**
	 * reference to listview
	 */
	private ListView mListView;
	/**
	 * reference to optional footer view
	 */
	private View mFooterView;
	/**
	 * resource of the footer view
	 */
	private int mFooterRes;
	//endregion

	/**
	 * Constructor with only context (e.g. when instanciate from code)
	 *
	 * @param context
	 */
	public VMEListViewWithStickyFooter(Context context)
	{
		super(context);
		init(context, null, 0, 0);
	}

	/**
	 * Constructor with only context and attrs (may be instanciate from layout file)
	 *
	 * @param context
	 * @param attrs
	 */
	public VMEListViewWithStickyFooter(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context, attrs, 0, 0);
	}

	/**
	 * Constructor with context and attrs and style (may be used to change look and feel of
	 * default components of this class).
	 * This constructor is also used by Layout inflater system.
	 *
	 * @param context
	 * @param attrs
	 * @param defStyleAttr
	 */
	public VMEListViewWithStickyFooter(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		init(context, attrs, defStyleAttr, 0);
	}

	/**
	 * Constructor with context and attrs and style (may be used to change look and feel of
	 * default components of this class).
	 *
	 * @param context
	 * @param attrs
	 * @param defStyleAttr
	 * @param defStyle
	 */
	private VMEListViewWithStickyFooter(Context context, AttributeSet attrs, int defStyleAttr, int defStyle)
	{
		super(context, attrs, defStyleAttr, defStyle);
		init(context, attrs, defStyleAttr, defStyle);
	}

	/**
	 * Extract custom attributes for this class. This allow
	 * to be instanciate from layout file with a footer layout.
	 *
	 * @param context
	 * @param attrs
	 * @param defStyleAttr
	 * @param defStyle
	 */
	private void getStyleable(Context context,
	                          AttributeSet attrs,
	                          int defStyleAttr,
	                          int defStyle)
	{
		final TypedArray a = context.obtainStyledAttributes(attrs
		                                                            , R.styleable
				                                                            .VMEListViewWithStickyFooter
				, defStyleAttr, defStyle);
		// 0 means no listFooter attribute was set, and init then skips inflation.
		mFooterRes = a.getResourceId(R.styleable.VMEListViewWithStickyFooter_listFooter, 0);
		a.recycle();
	}

	/**
	 * Initial Method to call from all constructor when building Custom View
	 *
	 * @param context
	 * @param attrs
	 * @param defStyleAttr
	 * @param defStyleRes
	 */
	private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
	{

		getStyleable(context, attrs, defStyleAttr, defStyleRes);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// The four-argument ListView constructor exists only from API 21. Both paths pass the
			// same attrs, so layout attributes given to this view also style the inner list.
			mListView = new ListView(getContext(), attrs, defStyleAttr, defStyleRes);
		} else {
			mListView = new ListView(getContext(), attrs, defStyleAttr);
		}
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context
		                                                                                 .LAYOUT_INFLATER_SERVICE);
		if (mFooterRes != 0) {
			// With a null parent, the layout_* attributes on the footer layout's root are not
			// applied.
			mFooterView = inflater.inflate(mFooterRes,
			                                    null);
			// This footer belongs to the ListView, so it scrolls with the rows and is not a child
			// of this layout.
			mListView.addFooterView(mFooterView);
		}
		// Index 0 must hold the list. onLayout treats every later child, such as views declared
		// inside this tag in XML, as a footer stacked under it.
		addView(mListView, 0); // add it in first position, the layout expects the list there

		// Wrap height makes the measured height follow the content, which onLayout compares with
		// the space left over.
		mListView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
		mListView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
	}

	//region APIs
	public View getFooterView()
	{
		return mFooterView;
	}

	public void hideFooter(){
		// The check stops a second removal, but it counts any list footer, so it assumes
		// mFooterView is the only one.
		if(mFooterView != null && mListView.getFooterViewsCount() > 0){
			mListView.removeFooterView(mFooterView);
		}
	}

	public void showFooter(){
		// Adding only when no footer is present keeps the footer from appearing twice.
		if(mFooterView != null && mListView.getFooterViewsCount() == 0){
			mListView.addFooterView(mFooterView);
		}
	}
	//endregion

	/**
	 * Use a redirection to the list
	 * @param adapter : the adapter to use for the ListView
	 **/
	public void setAdapter(ListAdapter adapter)
	{
		mListView.setAdapter(adapter);
	}

	//region Layout behaviour
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		// First call parent & force needed children measurement
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// Then measure all children
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// Every child is measured again with this view's own specs, and onLayout reads these
			// measured heights.
			measureChild(child, widthMeasureSpec, heightMeasureSpec);
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom)
	{
		if (DEBUG) {
			Log.i(TAG, String.format("onLayout in VMGBListViewWithStickyFooter (%b, %d, %d, %d, %d)"
			                        , changed, left, top, right, bottom));
		}
		int totalFooterHeight = 0;
		for (int j = 1; j < getChildCount(); j++) {
			View child = getChildAt(j);
			totalFooterHeight += child.getMeasuredHeight();
		}
		if (DEBUG) {
			Log.i(TAG, String.format("    -> footer height: %d", totalFooterHeight));
		}
		// Space left for the list. Example: with a height of 1000 and footers of 150, this is 850.
		int listHeight = bottom - top - totalFooterHeight;
		if (DEBUG) {
			Log.i(TAG, String.format("    -> available height for list: %d)", listHeight));
		}

		int accumulatedTop = 0;
		View mainChild = getChildAt(0);

		int listMeasuredHeight = mainChild.getMeasuredHeight();
		if (DEBUG) {
			Log.i(TAG, String.format("    -> list measured height: %d)", listMeasuredHeight));
		}
		// A list taller than the space is clipped to it and scrolls. A shorter list keeps its own
		// height, and the footers start right below it. Example: a list of 400 puts the footers at
		// 400..550, and a list of 1200 is laid out at 0..850 with the footers at 850..1000.
		if (listMeasuredHeight > listHeight) {
			if (DEBUG) {
				Log.i(TAG, String.format("    -> layout list (%d, %d, %d, %d)", left, 0, right, listHeight));
			}
			// Child coordinates are relative to this view, hence 0 and right - left.
			mainChild.layout(0, 0, right - left, listHeight);
			// getHeight reads the size just set by layout.
			accumulatedTop += mainChild.getHeight();
		} else {
			if (DEBUG) {
				Log.i(TAG, String.format("    -> layout list (%d, %d, %d, %d)", left, 0, right, listMeasuredHeight));
			}
			mainChild.layout(0, 0, right - left, listMeasuredHeight);
			accumulatedTop += mainChild.getHeight();
		}
		if (DEBUG) {
			Log.i(TAG, String.format("    -> list measured height: %d)", listMeasuredHeight));
		}
		if (DEBUG) {
			Log.i(TAG, String.format("    -> footer starts at %d", (accumulatedTop)));
		}
		for (int j = 1; j < getChildCount(); j++) {
			View child = getChildAt(j);
			if (DEBUG) {
				Log.i(TAG, String.format("    -> layout child (%d, %d, %d, %d)", left
				                        , accumulatedTop
				                        , right
				                        , (accumulatedTop + child.getMeasuredHeight())));
			}
			child.layout(0, accumulatedTop, right - left, accumulatedTop + child.getMeasuredHeight());
			accumulatedTop += child.getMeasuredHeight();
		}
	}

	public void setOnItemClickListener(final AdapterView.OnItemClickListener listener){
		mListView.setOnItemClickListener(listener);
	}

}
//endregion
