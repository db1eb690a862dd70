/*
 * Declares the abstract binding for the store detail layout. It holds final references to the
 * views that layout exposes, one bindable string, and static factories that inflate the layout or
 * attach to an already inflated one. A concrete subclass hands the views to the protected
 * constructor in the exact parameter order and implements setStatusStore, while getStatusStore
 * only reads the shared mStatusStore field that the subclass writes. Every factory overload ends
 * in a ViewDataBinding call keyed by R.layout.fragment_store_detail, and the overloads without a
 * component argument fall back to DataBindingUtil's default component.
 */
package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pritalia.R;
import com.pritalia.ui.component.OptionFooterView;
import com.pritalia.ui.widget.UnScrollableTextView;

public abstract class FragmentStoreDetailBinding extends ViewDataBinding {
    @NonNull
    public final Button btnShowInfoMore;
    @NonNull
    public final TextView fragmentStoreDetailAvailableServiceLabel;
    @NonNull
    public final LinearLayout fragmentStoreDetailAvailableServiceLayout;
    /**
     * One of four RecyclerView fields. This class sets no adapter or layout manager on any of
     * them, so that work falls to the code holding the binding.
     */
    @NonNull
    public final RecyclerView fragmentStoreDetailAvailableServiceRecyclerView;
    @NonNull
    public final ConstraintLayout fragmentStoreDetailDescriptionLayout;
    /**
     * Typed as the project's UnScrollableTextView instead of a plain TextView, so callers can
     * reach that class's own members without a cast.
     */
    @NonNull
    public final UnScrollableTextView fragmentStoreDetailDescriptionTextView;
    @NonNull
    public final LinearLayout fragmentStoreDetailEmptyOffers;
    @NonNull
    public final LinearLayout fragmentStoreDetailLocationLayout;
    @NonNull
    public final TextView fragmentStoreDetailLocationTextView;
    @NonNull
    public final ImageView fragmentStoreDetailLogoImageView;
    /**
     * A ScrollView reference, kept apart from the ConstraintLayout fields above and below it.
     */
    @NonNull
    public final ScrollView fragmentStoreDetailMainLayout;
    @NonNull
    public final TextView fragmentStoreDetailNewStore;
    @NonNull
    public final TextView fragmentStoreDetailNewsLabel;
    @NonNull
    public final LinearLayout fragmentStoreDetailNewsLayout;
    @NonNull
    public final RecyclerView fragmentStoreDetailNewsRecyclerView;
    @NonNull
    public final LinearLayout fragmentStoreDetailNewsSeeAll;
    /**
     * Fields are declared in alphabetical order, the same order the constructor takes its
     * parameters. Adding a view means inserting it at the matching place in both lists.
     */
    @NonNull
    public final TextView fragmentStoreDetailOfferLabel;
    @NonNull
    public final LinearLayout fragmentStoreDetailOfferLayout;
    @NonNull
    public final TextView fragmentStoreDetailOfferNoOffer;
    @NonNull
    public final RecyclerView fragmentStoreDetailOfferRecyclerView;
    @NonNull
    public final LinearLayout fragmentStoreDetailOfferSeeAll;
    /**
     * Typed as the project's OptionFooterView so its own members are reachable directly.
     */
    @NonNull
    public final OptionFooterView fragmentStoreDetailOptionFooterView;
    @NonNull
    public final ConstraintLayout fragmentStoreDetailParentLayout;
    /**
     * The fields from here down to fragmentStoreDetailQueuingServiceSeeAll share one name prefix.
     * They mix TextView, LinearLayout and RelativeLayout types, so each must keep the exact type
     * the subclass casts its bindings slot to.
     */
    @NonNull
    public final TextView fragmentStoreDetailQueuingServiceActiveCancel;
    @NonNull
    public final TextView fragmentStoreDetailQueuingServiceActiveCheckinDescription;
    @NonNull
    public final LinearLayout fragmentStoreDetailQueuingServiceActiveContainer;
    @NonNull
    public final TextView fragmentStoreDetailQueuingServiceActiveOtherSlots;
    @NonNull
    public final TextView fragmentStoreDetailQueuingServiceActiveTimer;
    @NonNull
    public final TextView fragmentStoreDetailQueuingServiceActiveYourEntry;
    @NonNull
    public final TextView fragmentStoreDetailQueuingServiceActiveYourTurn;
    @NonNull
    public final LinearLayout fragmentStoreDetailQueuingServiceContainer;
    @NonNull
    public final LinearLayout fragmentStoreDetailQueuingServiceDescriptionContainer;
    @NonNull
    public final TextView fragmentStoreDetailQueuingServiceDescriptionNextSchedule;
    @NonNull
    public final LinearLayout fragmentStoreDetailQueuingServiceDescriptionNextScheduleContainer;
    @NonNull
    public final TextView fragmentStoreDetailQueuingServiceDescriptionQueueTime;
    @NonNull
    public final LinearLayout fragmentStoreDetailQueuingServiceDescriptionQueueTimeContainer;
    @NonNull
    public final TextView fragmentStoreDetailQueuingServiceLabel;
    @NonNull
    public final LinearLayout fragmentStoreDetailQueuingServiceLoading;
    @NonNull
    public final LinearLayout fragmentStoreDetailQueuingServiceLogged;
    @NonNull
    public final LinearLayout fragmentStoreDetailQueuingServiceNotLogged;
    @NonNull
    public final TextView fragmentStoreDetailQueuingServiceNotLoggedBody;
    @NonNull
    public final TextView fragmentStoreDetailQueuingServiceNotLoggedCtaConnection;
    /**
     * One of two RelativeLayout fields in this group. A type change here must be matched in the
     * constructor parameter and in the subclass's cast.
     */
    @NonNull
    public final RelativeLayout fragmentStoreDetailQueuingServiceQueueEntryContainer;
    @NonNull
    public final TextView fragmentStoreDetailQueuingServiceQueueEntryLabel;
    @NonNull
    public final RelativeLayout fragmentStoreDetailQueuingServiceScheduleEntryContainer;
    @NonNull
    public final TextView fragmentStoreDetailQueuingServiceScheduleEntryLabel;
    @NonNull
    public final LinearLayout fragmentStoreDetailQueuingServiceSeeAll;
    /**
     * Typed as SwipeRefreshLayout, so callers can reach its refresh listener and indicator methods
     * without a cast.
     */
    @NonNull
    public final SwipeRefreshLayout fragmentStoreDetailRefresh;
    @NonNull
    public final TextView fragmentStoreDetailRelatedStoreLabel;
    @NonNull
    public final LinearLayout fragmentStoreDetailRelatedStoreLayout;
    @NonNull
    public final RecyclerView fragmentStoreDetailRelatedStoreRecyclerView;
    @NonNull
    public final LinearLayout fragmentStoreDetailRelatedStoreSeeAll;
    @NonNull
    public final LinearLayout fragmentStoreDetailSchedulesLayout;
    @NonNull
    public final TextView fragmentStoreDetailSchedulesTextView;
    @NonNull
    public final LinearLayout fragmentStoreDetailWebsiteLayout;
    @NonNull
    public final TextView fragmentStoreDetailWebsiteTextView;
    /**
     * From here on, the last four view fields lack the shared prefix but still follow the
     * alphabetical ordering rule.
     */
    @NonNull
    public final ImageView infoIcon;
    @NonNull
    public final ImageView storeBookmark;
    @NonNull
    public final LinearLayout storeDetailsVisits;
    @NonNull
    public final TextView storeDetailsVisitsNumber;
    @Bindable
    protected String mStatusStore;

    /**
     * _localFieldCount is passed straight to ViewDataBinding as the number of observable local
     * fields the subclass tracks. Each view argument must sit at the position whose parameter name
     * and type it matches, because a swap of two same-typed views compiles but wires the wrong
     * view.
     */
    protected FragmentStoreDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnShowInfoMore, TextView fragmentStoreDetailAvailableServiceLabel,
        LinearLayout fragmentStoreDetailAvailableServiceLayout,
        RecyclerView fragmentStoreDetailAvailableServiceRecyclerView,
        ConstraintLayout fragmentStoreDetailDescriptionLayout,
        UnScrollableTextView fragmentStoreDetailDescriptionTextView,
        LinearLayout fragmentStoreDetailEmptyOffers, LinearLayout fragmentStoreDetailLocationLayout,
        TextView fragmentStoreDetailLocationTextView, ImageView fragmentStoreDetailLogoImageView,
        ScrollView fragmentStoreDetailMainLayout, TextView fragmentStoreDetailNewStore,
        TextView fragmentStoreDetailNewsLabel, LinearLayout fragmentStoreDetailNewsLayout,
        RecyclerView fragmentStoreDetailNewsRecyclerView,
        LinearLayout fragmentStoreDetailNewsSeeAll, TextView fragmentStoreDetailOfferLabel,
        LinearLayout fragmentStoreDetailOfferLayout, TextView fragmentStoreDetailOfferNoOffer,
        RecyclerView fragmentStoreDetailOfferRecyclerView,
        LinearLayout fragmentStoreDetailOfferSeeAll,
        OptionFooterView fragmentStoreDetailOptionFooterView,
        ConstraintLayout fragmentStoreDetailParentLayout,
        TextView fragmentStoreDetailQueuingServiceActiveCancel,
        TextView fragmentStoreDetailQueuingServiceActiveCheckinDescription,
        LinearLayout fragmentStoreDetailQueuingServiceActiveContainer,
        TextView fragmentStoreDetailQueuingServiceActiveOtherSlots,
        TextView fragmentStoreDetailQueuingServiceActiveTimer,
        TextView fragmentStoreDetailQueuingServiceActiveYourEntry,
        TextView fragmentStoreDetailQueuingServiceActiveYourTurn,
        LinearLayout fragmentStoreDetailQueuingServiceContainer,
        LinearLayout fragmentStoreDetailQueuingServiceDescriptionContainer,
        TextView fragmentStoreDetailQueuingServiceDescriptionNextSchedule,
        LinearLayout fragmentStoreDetailQueuingServiceDescriptionNextScheduleContainer,
        TextView fragmentStoreDetailQueuingServiceDescriptionQueueTime,
        LinearLayout fragmentStoreDetailQueuingServiceDescriptionQueueTimeContainer,
        TextView fragmentStoreDetailQueuingServiceLabel, LinearLayout fragmentStoreDetailQueuingServiceLoading,
        LinearLayout fragmentStoreDetailQueuingServiceLogged,
        LinearLayout fragmentStoreDetailQueuingServiceNotLogged,
        TextView fragmentStoreDetailQueuingServiceNotLoggedBody,
        TextView fragmentStoreDetailQueuingServiceNotLoggedCtaConnection,
        RelativeLayout fragmentStoreDetailQueuingServiceQueueEntryContainer,
        TextView fragmentStoreDetailQueuingServiceQueueEntryLabel,
        RelativeLayout fragmentStoreDetailQueuingServiceScheduleEntryContainer,
        TextView fragmentStoreDetailQueuingServiceScheduleEntryLabel,
        LinearLayout fragmentStoreDetailQueuingServiceSeeAll,
        SwipeRefreshLayout fragmentStoreDetailRefresh, TextView fragmentStoreDetailRelatedStoreLabel,
        LinearLayout fragmentStoreDetailRelatedStoreLayout,
        RecyclerView fragmentStoreDetailRelatedStoreRecyclerView,
        LinearLayout fragmentStoreDetailRelatedStoreSeeAll,
        LinearLayout fragmentStoreDetailSchedulesLayout,
        TextView fragmentStoreDetailSchedulesTextView,
        LinearLayout fragmentStoreDetailWebsiteLayout,
        TextView fragmentStoreDetailWebsiteTextView, ImageView infoIcon, ImageView storeBookmark,
        LinearLayout storeDetailsVisits, TextView storeDetailsVisitsNumber) {
        // The superclass must be set up before the view fields are assigned, as Java requires the
        // super call first.
        super(_bindingComponent, _root, _localFieldCount);
        // Each parameter is copied to the field of the same name. Since the fields are final, this
        // is the only place they can be set.
        this.btnShowInfoMore = btnShowInfoMore;
        this.fragmentStoreDetailAvailableServiceLabel = fragmentStoreDetailAvailableServiceLabel;
        this.fragmentStoreDetailAvailableServiceLayout = fragmentStoreDetailAvailableServiceLayout;
        this.fragmentStoreDetailAvailableServiceRecyclerView = fragmentStoreDetailAvailableServiceRecyclerView;
        this.fragmentStoreDetailDescriptionLayout = fragmentStoreDetailDescriptionLayout;
        this.fragmentStoreDetailDescriptionTextView = fragmentStoreDetailDescriptionTextView;
        this.fragmentStoreDetailEmptyOffers = fragmentStoreDetailEmptyOffers;
        this.fragmentStoreDetailLocationLayout = fragmentStoreDetailLocationLayout;
        this.fragmentStoreDetailLocationTextView = fragmentStoreDetailLocationTextView;
        this.fragmentStoreDetailLogoImageView = fragmentStoreDetailLogoImageView;
        this.fragmentStoreDetailMainLayout = fragmentStoreDetailMainLayout;
        this.fragmentStoreDetailNewStore = fragmentStoreDetailNewStore;
        this.fragmentStoreDetailNewsLabel = fragmentStoreDetailNewsLabel;
        this.fragmentStoreDetailNewsLayout = fragmentStoreDetailNewsLayout;
        this.fragmentStoreDetailNewsRecyclerView = fragmentStoreDetailNewsRecyclerView;
        this.fragmentStoreDetailNewsSeeAll = fragmentStoreDetailNewsSeeAll;
        this.fragmentStoreDetailOfferLabel = fragmentStoreDetailOfferLabel;
        this.fragmentStoreDetailOfferLayout = fragmentStoreDetailOfferLayout;
        this.fragmentStoreDetailOfferNoOffer = fragmentStoreDetailOfferNoOffer;
        this.fragmentStoreDetailOfferRecyclerView = fragmentStoreDetailOfferRecyclerView;
        this.fragmentStoreDetailOfferSeeAll = fragmentStoreDetailOfferSeeAll;
        this.fragmentStoreDetailOptionFooterView = fragmentStoreDetailOptionFooterView;
        this.fragmentStoreDetailParentLayout = fragmentStoreDetailParentLayout;
        this.fragmentStoreDetailQueuingServiceActiveCancel = fragmentStoreDetailQueuingServiceActiveCancel;
        this.fragmentStoreDetailQueuingServiceActiveCheckinDescription = fragmentStoreDetailQueuingServiceActiveCheckinDescription;
        this.fragmentStoreDetailQueuingServiceActiveContainer = fragmentStoreDetailQueuingServiceActiveContainer;
        this.fragmentStoreDetailQueuingServiceActiveOtherSlots = fragmentStoreDetailQueuingServiceActiveOtherSlots;
        this.fragmentStoreDetailQueuingServiceActiveTimer = fragmentStoreDetailQueuingServiceActiveTimer;
        this.fragmentStoreDetailQueuingServiceActiveYourEntry = fragmentStoreDetailQueuingServiceActiveYourEntry;
        this.fragmentStoreDetailQueuingServiceActiveYourTurn = fragmentStoreDetailQueuingServiceActiveYourTurn;
        this.fragmentStoreDetailQueuingServiceContainer = fragmentStoreDetailQueuingServiceContainer;
        this.fragmentStoreDetailQueuingServiceDescriptionContainer = fragmentStoreDetailQueuingServiceDescriptionContainer;
        this.fragmentStoreDetailQueuingServiceDescriptionNextSchedule = fragmentStoreDetailQueuingServiceDescriptionNextSchedule;
        this.fragmentStoreDetailQueuingServiceDescriptionNextScheduleContainer = fragmentStoreDetailQueuingServiceDescriptionNextScheduleContainer;
        this.fragmentStoreDetailQueuingServiceDescriptionQueueTime = fragmentStoreDetailQueuingServiceDescriptionQueueTime;
        this.fragmentStoreDetailQueuingServiceDescriptionQueueTimeContainer = fragmentStoreDetailQueuingServiceDescriptionQueueTimeContainer;
        this.fragmentStoreDetailQueuingServiceLabel = fragmentStoreDetailQueuingServiceLabel;
        this.fragmentStoreDetailQueuingServiceLoading = fragmentStoreDetailQueuingServiceLoading;
        this.fragmentStoreDetailQueuingServiceLogged = fragmentStoreDetailQueuingServiceLogged;
        this.fragmentStoreDetailQueuingServiceNotLogged = fragmentStoreDetailQueuingServiceNotLogged;
        this.fragmentStoreDetailQueuingServiceNotLoggedBody = fragmentStoreDetailQueuingServiceNotLoggedBody;
        this.fragmentStoreDetailQueuingServiceNotLoggedCtaConnection = fragmentStoreDetailQueuingServiceNotLoggedCtaConnection;
        this.fragmentStoreDetailQueuingServiceQueueEntryContainer = fragmentStoreDetailQueuingServiceQueueEntryContainer;
        this.fragmentStoreDetailQueuingServiceQueueEntryLabel = fragmentStoreDetailQueuingServiceQueueEntryLabel;
        this.fragmentStoreDetailQueuingServiceScheduleEntryContainer = fragmentStoreDetailQueuingServiceScheduleEntryContainer;
        this.fragmentStoreDetailQueuingServiceScheduleEntryLabel = fragmentStoreDetailQueuingServiceScheduleEntryLabel;
        this.fragmentStoreDetailQueuingServiceSeeAll = fragmentStoreDetailQueuingServiceSeeAll;
        this.fragmentStoreDetailRefresh = fragmentStoreDetailRefresh;
        this.fragmentStoreDetailRelatedStoreLabel = fragmentStoreDetailRelatedStoreLabel;
        this.fragmentStoreDetailRelatedStoreLayout = fragmentStoreDetailRelatedStoreLayout;
        this.fragmentStoreDetailRelatedStoreRecyclerView = fragmentStoreDetailRelatedStoreRecyclerView;
        this.fragmentStoreDetailRelatedStoreSeeAll = fragmentStoreDetailRelatedStoreSeeAll;
        this.fragmentStoreDetailSchedulesLayout = fragmentStoreDetailSchedulesLayout;
        this.fragmentStoreDetailSchedulesTextView = fragmentStoreDetailSchedulesTextView;
        this.fragmentStoreDetailWebsiteLayout = fragmentStoreDetailWebsiteLayout;
        this.fragmentStoreDetailWebsiteTextView = fragmentStoreDetailWebsiteTextView;
        this.infoIcon = infoIcon;
        this.storeBookmark = storeBookmark;
        this.storeDetailsVisits = storeDetailsVisits;
        this.storeDetailsVisitsNumber = storeDetailsVisitsNumber;
    }

    /**
     * Left abstract so the concrete subclass decides how storing the value marks the binding for a
     * rebind.
     */
    public abstract void setStatusStore(@Nullable String statusStore);

    @Nullable
    public String getStatusStore() {
        // Returns whatever the subclass last stored, or null if setStatusStore was never called.
        return mStatusStore;
    }

    @NonNull
    public static FragmentStoreDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentStoreDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_store_detail into root, adding the result to
        // root only when attachToRoot is true, and returns the binding typed as this class.
        return ViewDataBinding.<FragmentStoreDetailBinding>inflateInternal(inflater, R.layout.fragment_store_detail, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentStoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentStoreDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent and attachToRoot false, the returned root view has no parent, so
        // parent-specific layout params from the XML root are not applied.
        return ViewDataBinding.<FragmentStoreDetailBinding>inflateInternal(inflater, R.layout.fragment_store_detail, null, false, component);
    }

    public static FragmentStoreDetailBinding bind(@NonNull View view) {
        // Attaches to a view that was already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentStoreDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding's bind looks up or creates the binding for the given view and this
        // layout id. The cast assumes the view was inflated from fragment_store_detail.
        return (FragmentStoreDetailBinding)bind(component, view, R.layout.fragment_store_detail);
    }
}
