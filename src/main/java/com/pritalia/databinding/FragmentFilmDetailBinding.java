/*
 * Binds the film detail layout. It exposes final references to twenty of its views: credit and
 * plot text views, schedule containers, a video web view with its container and overlay, and the
 * option footer. It also holds a bindable movie detail object. The static inflate and bind methods
 * route through the data binding library to the layout's concrete binding, whose constructor
 * passes in views that are already located. The subclass implements setMovie, and getMovie returns
 * whatever was last stored.
 */
package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;
import com.pritalia.ui.component.OptionFooterView;
import com.prinedor.proxyclient.model.remote.CenterMovieDetailInformation;

public abstract class FragmentFilmDetailBinding extends ViewDataBinding {
    /**
     * Every view field is assigned once in the constructor, so callers use these references
     * instead of looking views up by id.
     */
    @NonNull
    public final TextView actorsTextView;

    @NonNull
    public final TextView authorTextView;

    @NonNull
    public final RelativeLayout calendarLayout;

    @NonNull
    public final TextView calendarToday;

    @NonNull
    public final ScrollView containerDetailFilm;

    @NonNull
    public final TextView descriTextView;

    @NonNull
    public final HorizontalScrollView horizscrollview;

    @NonNull
    public final ImageView movieImg;

    @NonNull
    public final TextView movieLanguage;

    @NonNull
    public final TextView moviePlot;

    @NonNull
    public final TextView nextTextView;

    @NonNull
    public final OptionFooterView optionfooter;

    @NonNull
    public final TextView releaseDateTextView;

    @NonNull
    public final LinearLayout schedulesContainer;

    @NonNull
    public final LinearLayout schedulesLayout;

    @NonNull
    public final TextView summaryTextView;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final WebView videoWebView;

    @NonNull
    public final RelativeLayout videoWebViewContainer;

    /**
     * Typed as a plain View, so anything beyond View methods needs a cast.
     */
    @NonNull
    public final View videoWebViewOverlay;

    /**
     * Movie detail object held for getMovie; nullable and null until a movie is set.
     */
    @Bindable
    protected CenterMovieDetailInformation mMovie;

    /**
     * _localFieldCount is the number of observable fields the binding tracks; the concrete binding
     * passes 0.
     */
    protected FragmentFilmDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView actorsTextView, TextView authorTextView, RelativeLayout calendarLayout,
            TextView calendarToday, ScrollView containerDetailFilm, TextView descriTextView,
            HorizontalScrollView horizscrollview, ImageView movieImg, TextView movieLanguage,
            TextView moviePlot, TextView nextTextView, OptionFooterView optionfooter,
            TextView releaseDateTextView, LinearLayout schedulesContainer,
            LinearLayout schedulesLayout, TextView summaryTextView, TextView titleTextView,
            WebView videoWebView, RelativeLayout videoWebViewContainer, View videoWebViewOverlay) {
        // The base class records the component and root before the view references are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.actorsTextView = actorsTextView;
        this.authorTextView = authorTextView;
        this.calendarLayout = calendarLayout;
        this.calendarToday = calendarToday;
        this.containerDetailFilm = containerDetailFilm;
        this.descriTextView = descriTextView;
        this.horizscrollview = horizscrollview;
        this.movieImg = movieImg;
        this.movieLanguage = movieLanguage;
        this.moviePlot = moviePlot;
        this.nextTextView = nextTextView;
        this.optionfooter = optionfooter;
        this.releaseDateTextView = releaseDateTextView;
        this.schedulesContainer = schedulesContainer;
        this.schedulesLayout = schedulesLayout;
        this.summaryTextView = summaryTextView;
        this.titleTextView = titleTextView;
        this.videoWebView = videoWebView;
        this.videoWebViewContainer = videoWebViewContainer;
        this.videoWebViewOverlay = videoWebViewOverlay;
    }

    /**
     * The concrete binding decides whether storing a movie schedules a rebind.
     */
    public abstract void setMovie(@Nullable CenterMovieDetailInformation movie);

    @Nullable
    public CenterMovieDetailInformation getMovie() {
        return mMovie;
    }

    @NonNull
    public static FragmentFilmDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the library's default binding component, which stays null unless the app installs
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static FragmentFilmDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Resolves the binding for fragment_film_detail and returns it as this type; root and
        // attachToRoot follow the LayoutInflater rules.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_film_detail, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentFilmDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static FragmentFilmDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and false, the returned root view is detached and has no parent
        // layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_film_detail, null, false, component);
    }

    @NonNull
    public static FragmentFilmDetailBinding bind(@NonNull View view) {
        // Binds an existing view tree instead of inflating one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static FragmentFilmDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from fragment_film_detail for the lookup to yield this type and the
        // cast to succeed.
        return (FragmentFilmDetailBinding)bind(component, view, R.layout.fragment_film_detail);
    }
}
