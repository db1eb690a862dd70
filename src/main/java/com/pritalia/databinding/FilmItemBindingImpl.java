package com.pritalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pritalia.R;

public class FilmItemBindingImpl extends FilmItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.actorsTextView, 1);
        sViewsWithIds.put(R.id.descriTextView, 2);
        sViewsWithIds.put(R.id.movie_img, 3);
        sViewsWithIds.put(R.id.movie_language, 4);
        sViewsWithIds.put(R.id.nextTextView, 5);
        sViewsWithIds.put(R.id.scheduleHolder, 6);
        sViewsWithIds.put(R.id.scheduleTextView, 7);
        sViewsWithIds.put(R.id.titleTextView, 8);
    }
    // views
    @NonNull
    private final android.view.ViewGroup mboundView0;

    public FilmItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FilmItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (18 == variableId) {
            setMovie((com.prinedor.proxyclient.model.remote.CenterMovie) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMovie(@Nullable com.prinedor.proxyclient.model.remote.CenterMovie Movie) {
        this.mMovie = Movie;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prinedor.proxyclient.model.remote.CenterMovie movie = mMovie;
        java.lang.String movieTitle = null;
        java.lang.String movieVersion = null;
        java.lang.String movieCategory = null;
        java.lang.String movieDirectors = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (movie != null) {
                // read movie.title, movie.version, movie.category, movie.directors
                movieTitle = movie.getTitle();
                movieVersion = movie.getVersion();
                movieCategory = movie.getCategory();
                movieDirectors = movie.getDirectors();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, movieTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.movieLanguage, movieVersion);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriTextView, movieCategory);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actorsTextView, movieDirectors);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
