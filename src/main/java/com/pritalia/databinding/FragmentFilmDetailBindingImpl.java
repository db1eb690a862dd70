/*
 * Implements the film detail binding. Mapping fills a 21-slot array with the layout's views, and
 * the private constructor passes them to the base class in its parameter order. It then clears the
 * tags of the views it binds and requests a full bind. setMovie stores the movie without touching
 * the dirty mask. executeBindings only applies two text styles, and only when bit 0x2 is set. The
 * mask is read, written and cleared while locked on the instance.
 */
package com.pritalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pritalia.R;

public class FragmentFilmDetailBindingImpl extends FragmentFilmDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 20 are found by id; slots 0 to 2 hold the root layout and the two styled text
        // views.
        sViewsWithIds.put(R.id.container_detail_film, 3);
        sViewsWithIds.put(R.id.movie_img, 4);
        sViewsWithIds.put(R.id.releaseDateTextView, 5);
        sViewsWithIds.put(R.id.authorTextView, 6);
        sViewsWithIds.put(R.id.actorsTextView, 7);
        sViewsWithIds.put(R.id.descriTextView, 8);
        sViewsWithIds.put(R.id.nextTextView, 9);
        sViewsWithIds.put(R.id.movie_language, 10);
        sViewsWithIds.put(R.id.videoWebViewContainer, 11);
        sViewsWithIds.put(R.id.videoWebView, 12);
        sViewsWithIds.put(R.id.videoWebViewOverlay, 13);
        sViewsWithIds.put(R.id.calendarLayout, 14);
        sViewsWithIds.put(R.id.calendarToday, 15);
        sViewsWithIds.put(R.id.schedulesLayout, 16);
        sViewsWithIds.put(R.id.horizscrollview, 17);
        sViewsWithIds.put(R.id.schedulesContainer, 18);
        sViewsWithIds.put(R.id.summaryTextView, 19);
        sViewsWithIds.put(R.id.optionfooter, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentFilmDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the bindings array size, covering slots 0 to 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentFilmDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order; for example the title is
        // slot 1 and the plot slot 2, while actors is slot 7.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ScrollView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.HorizontalScrollView) bindings[17]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (com.pritalia.ui.component.OptionFooterView) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[1]
            , (android.webkit.WebView) bindings[12]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.view.View) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tag clearing covers only the root and the two views styled in executeBindings.
        this.moviePlot.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 is what lets the style step run, so a full invalidate reapplies both
                // styles.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 18 is the variable id of movie
        if (18 == variableId) {
            // Unchecked cast: a value that is not a movie detail object throws ClassCastException.
            setMovie((com.prinedor.proxyclient.model.remote.CenterMovieDetailInformation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMovie(@Nullable com.prinedor.proxyclient.model.remote.CenterMovieDetailInformation Movie) {
        // Only the field changes: no dirty bit is set, no property is notified and no rebind is
        // requested, and executeBindings reads no movie value.
        this.mMovie = Movie;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the mask together keeps an invalidateAll made during the bind
            // from being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
                // Both calls pass fixed style keys and run together only when bit 0x2 is set, for
                // example once after construction.
                com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.moviePlot, "movie_section_title");
                com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.titleTextView, "movie_detail_name");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): movie
        flag 1 (0x2L): null
    flag mapping end*/
}
