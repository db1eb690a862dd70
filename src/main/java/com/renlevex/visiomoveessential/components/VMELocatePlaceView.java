/*
 * Runs a search panel listing places and categories through an adapter that is created only when
 * place data is loaded. The list is filtered by the search text and, optionally, by one chosen
 * category, which appears as a removable tag chip. Tapping a place, the dismiss button or the back
 * key broadcasts a finish signal addressed to the receiver id from the latest request; tapping a
 * place sends its id, and the other two send null. Filtering, category tags and request handling
 * all use mAdapter, mTheme or mResourceManager without null checks. The place-data signal, and the
 * parameters signal for tags, must therefore arrive before those paths run.
 */
package com.renlevex.visiomoveessential.components;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.renlevex.abaf.api.Component;
import com.renlevex.abaf.api.SignalHandler;
import com.renlevex.abaf.runtime.VgAfComponent;
import com.renlevex.abaf.runtime.VgAfSignalHandler;
import com.renlevex.abaf.runtime.VgAfStateMachine;
import com.renlevex.visiomoveessential.BuildConfig;
import com.renlevex.visiomoveessential.R;
import com.renlevex.visiomoveessential.model.VMECategory;
import com.renlevex.visiomoveessential.model.VMEPlace;
import com.renlevex.visiomoveessential.model.VMETheme;
import com.renlevex.visiomoveessential.model.VMEVenueLayout;
import com.renlevex.visiomoveessential.signals.VMELocatePlaceFinishSignal;
import com.renlevex.visiomoveessential.signals.VMELocatePlaceRequestSignal;
import com.renlevex.visiomoveessential.signals.VMEParametersLoadedSignal;
import com.renlevex.visiomoveessential.signals.VMEPlaceDataAddedSignal;
import com.renlevex.visiomoveessential.signals.VMEPlaceDataLoadedSignal;
import com.renlevex.visiomoveessential.signals.VMEPlaceDataRemovedSignal;
import com.renlevex.visiomoveessential.signals.VMEPlaceDataUpdatedSignal;
import com.renlevex.visiomoveessential.utils.VMELocatePlaceAdapter;
import com.renlevex.visiomoveessential.utils.VMEViewInterface;

import java.util.ArrayList;
import java.util.Collection;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

@Component
public class VMELocatePlaceView extends VgAfComponent implements VMEViewInterface {
	/*
	 * ########
	 * CONSTANT
	 * ########
	 */
	private static final String TAG = BuildConfig.DEBUG ? "VMELocatePlaceView" : "VisioMoveEssential";
	
	/**
	 * Assigned only in PlaceDataLoadedReceiver; used to fetch category icons for tag chips.
	 */
	private VMEResourceManager mResourceManager;
	
	/*
	 * ##########
	 * PROPERTIES
	 * ##########
	 */
	public LinearLayout mView;
	private SearchView mSearchTextView;
	private LinearLayout mSearchGroupContainerView;
	private ListView mListView;
	private ImageButton mDismissButton;
	private VMELocatePlaceAdapter mAdapter;
	private VMETheme mTheme;
	private VMEVenueLayout mVenueLayout;
	/**
	 * The id of the component that sent the latest request; it is echoed in every finish signal
	 * and is null before any request arrives.
	 */
	private UUID mReceiverId;
	private TextView mTitleTextView;
	private RelativeLayout mHeaderView;
	/**
	 * An empty string means no category filter. It is set when a category row is tapped and
	 * cleared when the tag is removed, a place is picked or the view is shown again.
	 */
	private String mCategoryID;
	
	/*
	 * #######
	 * METHODS
	 * #######
	 */
	/*
	 * INITIALIZATION
	 */
	public VMELocatePlaceView(VgAfStateMachine sm,
			JSONObject configurationObject) throws JSONException {
		super(sm, configurationObject);
	
		this.mCategoryID = "";
		
		// Inflated without a parent; addView supplies the layout params each time the panel is
		// shown.
		this.mView = (LinearLayout)((LayoutInflater) this.mStateMachine.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.locate_place_view, null);
		this.mSearchTextView = (SearchView)this.mView.findViewById(R.id.searchText);
        this.mTitleTextView = (TextView)this.mView.findViewById(R.id.searchTitle);
        this.mHeaderView = (RelativeLayout)this.mView.findViewById(R.id.locatePlaceHeader);	
		this.mSearchGroupContainerView = (LinearLayout)this.mView.findViewById(R.id.searchTagContainer);
		this.mDismissButton = (ImageButton)this.mView.findViewById(R.id.dismissButton);
		this.mListView = (ListView)this.mView.findViewById(R.id.listView);
	

		this.mDismissButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	// A null place id tells the requester the search was dismissed without a
            	// selection.
            	VMELocatePlaceView.this.mStateMachine.sendBroadcast(new VMELocatePlaceFinishSignal(VMELocatePlaceView.this.mReceiverId, null));
            }
        });
		
		this.mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@SuppressWarnings("null")
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Disabled rows are ignored entirely.
				if(view.isEnabled()){
					Object item = VMELocatePlaceView.this.mAdapter.getItem(position);
					if(item instanceof VMECategory){
						VMECategory category = (VMECategory)item;
						VMELocatePlaceView.this.mCategoryID = category.getID();
						// Clears the typed text without submitting it, so a category pick starts
						// from the full category result.
						VMELocatePlaceView.this.mSearchTextView.setQuery("", false);
						VMELocatePlaceView.this.addCategoryView(category);
						// Refilters with the new category and the now-empty query, then closes the
						// keyboard because the user chose from the list.
						VMELocatePlaceView.this.performFilteringWithSearchBarAndCategory();
						VMELocatePlaceView.this.hideSoftInputFromWindow();
					}
					else if(item instanceof VMEPlace){
						// The category is reset before reporting, so the next search does not
						// inherit it.
						VMELocatePlaceView.this.mCategoryID = "";
						VMEPlace place = (VMEPlace)item;
						VMELocatePlaceFinishSignal sign = new VMELocatePlaceFinishSignal(VMELocatePlaceView.this.mReceiverId, place.getID());
						VMELocatePlaceView.this.mStateMachine.sendBroadcast(sign);
					}
				}
				 
			}
		});
		this.mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// If the user starts scrolling the list,
		        // close the keyboard
				if(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL){
					VMELocatePlaceView.this.hideSoftInputFromWindow();
				}
			}
			
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				
			}
		});
		
		this.mSearchTextView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextSubmit(String query) {
				// Returning false leaves submit handling to the SearchView's default behaviour.
				return false;
			}
			
			@Override
			public boolean onQueryTextChange(String newText) {
				// Each keystroke refilters through the adapter's filter, and the list jumps back
				// to the top so the best matches are visible.
				mAdapter.getFilter().filter(newText);
				mListView.smoothScrollToPosition(0);
				return true;
			}
		});
	}

	/*
	 * VMEViewInterface
	 */
	@Override
	public void addView(ViewGroup a_viewGroup, RelativeLayout.LayoutParams a_layoutParams) {
		this.mView.setLayoutParams(a_layoutParams);
		if(this.mView.getParent() == null){
			a_viewGroup.addView(this.mView);
		}
		
		// Every time the panel is shown it starts fresh: the query is emptied, the search field is
		// expanded, any category chip is removed, and the list is refiltered to its unfiltered
		// state.
		this.mSearchTextView.setQuery("", true);
		this.mSearchTextView.onActionViewExpanded();
		this.removeCategoryView();
		
		this.performFilteringWithSearchBarAndCategory();
	}
	
	@Override
	public void removeView(ViewGroup viewGroup) {
		// The keyboard is hidden first, while the search field is still attached and its window
		// token is valid.
		this.hideSoftInputFromWindow();
		
		// Collapsing and clearing focus keeps the keyboard from reappearing on the removed view.
		this.mSearchTextView.onActionViewCollapsed();
		this.mView.clearFocus();
		this.mSearchTextView.clearFocus();
		viewGroup.removeView(this.mView);
	}
	
	@Override
	public int getViewID() {
		return R.id.locatePlaceBackground;
	}

	@Override
	public boolean onKeyHandler(View v, int keyCode, KeyEvent event) {
		// Only the release of the back key is consumed; it reports a dismissal just as the dismiss
		// button does. A key press, or any other key, returns false.
		boolean bConsumed = false;
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getAction() == KeyEvent.ACTION_UP)) {
            this.mStateMachine.sendBroadcast(new VMELocatePlaceFinishSignal(this.mReceiverId, null));
            bConsumed = true;
        }
        return bConsumed;
	}

	
    /*
     * Hide the keyboard if it's visible
     */
    private void hideSoftInputFromWindow() {
        InputMethodManager imm = (InputMethodManager) this.mStateMachine.getContext().getSystemService( Context.INPUT_METHOD_SERVICE );
        // A flags value of 0 hides the keyboard however it was shown.
        imm.hideSoftInputFromWindow( this.mSearchTextView.getWindowToken(), 0 );
    }
    
    /*
     * Getters
     */
    public VMETheme getTheme() {
    	return this.mTheme;
    }
    
    private void addCategoryView(VMECategory category){
    	final LayoutInflater inflater = (LayoutInflater)this.mStateMachine.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no root, so the chip has no layout params until it is added to the
        // container.
        final View cv = inflater.inflate(R.layout.tag_view, null);
        this.mSearchGroupContainerView.addView(cv);

        GradientDrawable shape = new GradientDrawable();
		// mTheme is used without a null check, so a category must not be picked before a
		// parameters signal has arrived.
		shape.setColor(this.mTheme.getColorPrimaryLight());
		shape.setCornerRadius((int)this.mView.getContext().getResources().getDimension(R.dimen.corner_radius));
		shape.setStroke((int)this.mView.getContext().getResources().getDimension(R.dimen.border_width), this.mTheme.getColorPrimaryDark());
		
		cv.setBackground(shape);
		((LinearLayout.LayoutParams)(cv.getLayoutParams())).setMargins(0 , 0, 0, (int)this.mStateMachine.getContext().getResources().getDimension(R.dimen.locate_place_margins));

		final ImageView lImage = ((ImageView)cv.findViewById(R.id.tagImage));
		// The icon may arrive later through the callback, so the final image view reference is
		// captured for it.
		this.mResourceManager.getDrawable(category.getIcon(), new VMEResourceManager.VMEDrawableReadyCallback() {
			@Override
			public void onDrawableReady(Drawable drawable) {
				lImage.setImageDrawable(drawable);
			}
		});
        
        final TextView lTextView = (TextView)cv.findViewById(R.id.tagText);
        lTextView.setText(category.getName());
        lTextView.setTextColor(this.mTheme.getTextColorPrimary());

        ImageButton lRemoveTagBtn = (ImageButton)cv.findViewById(R.id.tagClose);
        lRemoveTagBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Closing the chip drops the category filter and refilters with whatever text is
                // currently typed.
                VMELocatePlaceView.this.removeCategoryView();
                VMELocatePlaceView.this.performFilteringWithSearchBarAndCategory();
            }
        });
    }
    
    private void removeCategoryView(){
    	this.mCategoryID = "";
    	// Every chip in the container is removed, not only the most recent one.
    	this.mSearchGroupContainerView.removeAllViews();
    }
    
    public VMEVenueLayout getVenueLayout() {
    	return this.mVenueLayout;
    }

    // Return all the children objects of a ViewGroup whose class
    // descends from c.
    private static <V extends View> Collection<V> findChildrenByClass(ViewGroup viewGroup, Class<V> c) {
        Collection<V> vClass = new ArrayList<>();
        return gatherChildrenByClass(viewGroup, c, vClass);
    }

    /**
     * Walks the tree depth-first. Each child is tested, and nested groups are then searched into
     * the same collection. For a SearchView holding a LinearLayout that holds a text field, both
     * are visited, and the text field is collected if it is a TextView.
     */
    private static <V extends View> Collection<V> gatherChildrenByClass(ViewGroup viewGroup, Class<V> c, Collection<V> vClass) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            // isAssignableFrom also matches subclasses, so an EditText counts as a TextView.
            if (c.isAssignableFrom(child.getClass())) {
                vClass.add((V)child);
            }
            if (child instanceof ViewGroup) {
                vClass = gatherChildrenByClass((ViewGroup)child, c, vClass);
            }
        }
        return vClass;
    }
    
	private void loadTheme() {
		if (this.mTheme == null) {
			return;
		}
		this.mView.setBackgroundColor(this.mTheme.getColorPrimary());
		GradientDrawable shape = new GradientDrawable();
		shape.setColor(this.mTheme.getColorPrimaryLight());
		shape.setCornerRadius((int)this.mView.getContext().getResources().getDimension(R.dimen.corner_radius));
		shape.setStroke((int)this.mView.getContext().getResources().getDimension(R.dimen.border_width), this.mTheme.getColorPrimaryDark());
		
		this.mSearchTextView.setBackground(shape);
		// Set the color for the text items of the search bar
		Collection<TextView> tvClass = findChildrenByClass(this.mSearchTextView, TextView.class);
		for (TextView tv : tvClass) {
		    tv.setTextColor(this.mTheme.getTextColorPrimary());
		    tv.setHintTextColor(this.mTheme.getTextColorSecondary());
		}
		this.mTitleTextView.setTextColor(this.mTheme.getTextColorPrimary());
		this.mListView.setBackgroundColor(this.mTheme.getColorPrimary());
		this.mHeaderView.setBackgroundColor(this.mTheme.getColorPrimary());
		this.mSearchGroupContainerView.setBackgroundColor(this.mTheme.getColorPrimary());
		(this.mView.findViewById(R.id.headerSeparator)).setBackgroundColor(this.mTheme.getColorPrimaryDark());
		(this.mView.findViewById(R.id.searchSeparator)).setBackgroundColor(this.mTheme.getColorPrimaryDark());
	}
	
	private void performFilteringWithSearchBarAndCategory() {
		CharSequence filterConstraint = this.mSearchTextView.getQuery();
		
		final VMELocatePlaceAdapter.LocatePlaceFilter filter = (VMELocatePlaceAdapter.LocatePlaceFilter) this.mAdapter.getFilter();
		// The category is stored on the filter before the run, so this run applies both the query
		// and the category.
		filter.setCategoryID(this.mCategoryID);
		filter.filter(filterConstraint);
		
		// Scrolls to the top because the previous position may no longer exist in the filtered
		// result.
		this.mListView.smoothScrollToPosition(0);
	}
	
	/*
	 * ###############
	 * SIGNAL HANDLERS
	 * ###############
	 */
	@SignalHandler(signal = VMEPlaceDataUpdatedSignal.class)
	public class PlaceDataUpdatedReceiver extends VgAfSignalHandler<VMEPlaceDataUpdatedSignal> {
		/*
		 * #########
		 * METHODS
		 * #########
		 */
		@Override
		public void handleSignal(VMEPlaceDataUpdatedSignal signal) {
			// Any change to place data refreshes the adapter and reapplies the current query and
			// category, so the list matches the new data.
			VMELocatePlaceView.this.mAdapter.placeUpdated();
			VMELocatePlaceView.this.performFilteringWithSearchBarAndCategory();
		}
	}
	
	@SignalHandler(signal = VMEPlaceDataRemovedSignal.class)
	public class PlaceDataRemovedReceiver extends VgAfSignalHandler<VMEPlaceDataRemovedSignal> {
		/*
		 * #########
		 * METHODS
		 * #########
		 */
		@Override
		public void handleSignal(VMEPlaceDataRemovedSignal signal) {
			// Handled the same way as an update: refresh the adapter, then reapply the current
			// filters.
			VMELocatePlaceView.this.mAdapter.placeUpdated();
			VMELocatePlaceView.this.performFilteringWithSearchBarAndCategory();
		}
	}
	
	@SignalHandler(signal = VMEPlaceDataAddedSignal.class)
	public class PlaceDataAddedReceiver extends VgAfSignalHandler<VMEPlaceDataAddedSignal> {
		/*
		 * #########
		 * METHODS
		 * #########
		 */
		@Override
		public void handleSignal(VMEPlaceDataAddedSignal signal) {
			// Added places are handled the same way as updates, so new entries appear only if they
			// match the active filters.
			VMELocatePlaceView.this.mAdapter.placeUpdated();
			VMELocatePlaceView.this.performFilteringWithSearchBarAndCategory();
		}
	}
	
	@SignalHandler(signal = VMEPlaceDataLoadedSignal.class)
	public class PlaceDataLoadedReceiver extends VgAfSignalHandler<VMEPlaceDataLoadedSignal> {
		/*
		 * #########
		 * METHODS
		 * #########
		 */
		@Override
		public void handleSignal(VMEPlaceDataLoadedSignal signal) {
			// The resource manager is looked up by its component name and cast. It is stored for
			// chip icons and shared with the adapter.
			VMEResourceManager resourceManager = (VMEResourceManager)VMELocatePlaceView.this.mStateMachine.getComponent("resourceManager");
			VMELocatePlaceView.this.mResourceManager = resourceManager;
			// Each data load builds a new adapter from the signal's data sources, replacing the
			// previous one, and applies the current filters to it straight away.
			VMELocatePlaceView.this.mAdapter= new VMELocatePlaceAdapter(
					VMELocatePlaceView.this.mStateMachine.getContext(), 
					VMELocatePlaceView.this.mResourceManager,
					VMELocatePlaceView.this, signal.mPoiDao, signal.mPlaceDao, signal.mCategoryDao);
			VMELocatePlaceView.this.mListView.setAdapter(VMELocatePlaceView.this.mAdapter);
			VMELocatePlaceView.this.performFilteringWithSearchBarAndCategory();
		}
	}
	
	@SignalHandler(signal = VMEParametersLoadedSignal.class)
	public class ParametersLoadedReceiver extends VgAfSignalHandler<VMEParametersLoadedSignal> {
		/*
		 * #########
		 * METHODS
		 * #########
		 */
		@Override
		public void handleSignal(VMEParametersLoadedSignal signal) {
			VMELocatePlaceView.this.mVenueLayout = signal.mVenueLayout;
			// A later parameters signal replaces both the theme and the venue layout and restyles
			// the whole panel.
			VMELocatePlaceView.this.mTheme = signal.mTheme;
			VMELocatePlaceView.this.loadTheme();
		}
	}
	
	@SignalHandler (signal = VMELocatePlaceRequestSignal.class)
	public class LocatePlaceRequestReceiver extends VgAfSignalHandler<VMELocatePlaceRequestSignal> {
		/*
		 * #########
		 * METHODS
		 * #########
		 */
		@Override
		public void handleSignal(VMELocatePlaceRequestSignal signal) {
			// The stored id decides who receives the finish signal. The request's styler and
			// custom filter are applied to the current adapter, which must already exist.
			VMELocatePlaceView.this.mReceiverId = signal.mReceiverId;
			VMELocatePlaceView.this.mTitleTextView.setText(signal.mTitle);
			VMELocatePlaceView.this.mAdapter.setStyler(signal.mStyler);
			VMELocatePlaceView.this.mAdapter.setCustomFilter(signal.mFilter);
		}
	}
}
