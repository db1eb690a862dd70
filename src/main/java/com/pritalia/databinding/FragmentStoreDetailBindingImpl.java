/*
 * Binds the store detail screen's views to one string variable, statusStore, and applies fixed
 * text styles to its labels. A static table maps view ids to slots 14–59 of a 60-entry array that
 * mapBindings fills from the inflated root, and the private constructor hands every slot, cast to
 * its widget type, to the superclass. invalidateAll and setStatusStore set bits in mDirtyFlags
 * under the instance lock and then request a rebind. executeBindings later takes and clears those
 * bits in one locked step and updates only the views whose bits were set.
 */
package com.pritalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pritalia.R;

/**
 * Concrete binding for the store detail layout; it registers no observable fields, so only
 * explicit setter calls and invalidateAll schedule binding work.
 */
public class FragmentStoreDetailBindingImpl extends FragmentStoreDetailBinding  {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings has no
     * included-layout slots to fill.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
	private static final android.util.SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		// Maps each id-bearing view to its slot in the bindings array; slots 0–13 do not appear
		// here. The highest slot, 59, fits within the 60 entries the constructor asks mapBindings
		// for, so adding an entry beyond it needs that count raised too.
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(R.id.fragment_store_detail_refresh, 14);
		sViewsWithIds.put(R.id.fragment_store_detail_main_layout, 15);
		sViewsWithIds.put(R.id.fragment_store_detail_logo_image_view, 16);
		sViewsWithIds.put(R.id.store_bookmark, 17);
		sViewsWithIds.put(R.id.fragment_store_detail_location_layout, 18);
		sViewsWithIds.put(R.id.fragment_store_detail_location_text_view, 19);
		sViewsWithIds.put(R.id.store_details_visits, 20);
		sViewsWithIds.put(R.id.store_details_visits_number, 21);
		sViewsWithIds.put(R.id.fragment_store_detail_schedules_layout, 22);
		sViewsWithIds.put(R.id.fragment_store_detail_schedules_text_view, 23);
		sViewsWithIds.put(R.id.fragment_store_detail_website_layout, 24);
		sViewsWithIds.put(R.id.fragment_store_detail_website_text_view, 25);
		sViewsWithIds.put(R.id.fragment_store_detail_queuing_service_description_container, 26);
		sViewsWithIds.put(R.id.fragment_store_detail_queuing_service_description_queue_time_container, 27);
		sViewsWithIds.put(R.id.fragment_store_detail_queuing_service_description_queue_time, 28);
		sViewsWithIds.put(R.id.fragment_store_detail_queuing_service_description_next_schedule_container, 29);
		sViewsWithIds.put(R.id.fragment_store_detail_queuing_service_description_next_schedule, 30);
		sViewsWithIds.put(R.id.fragment_store_detail_description_layout, 31);
		sViewsWithIds.put(R.id.info_icon, 32);
		sViewsWithIds.put(R.id.fragment_store_detail_description_text_view, 33);
		sViewsWithIds.put(R.id.btn_show_info_more, 34);
		sViewsWithIds.put(R.id.fragment_store_detail_queuing_service_container, 35);
		sViewsWithIds.put(R.id.fragment_store_detail_queuing_service_see_all, 36);
		sViewsWithIds.put(R.id.fragment_store_detail_queuing_service_not_logged, 37);
		sViewsWithIds.put(R.id.fragment_store_detail_queuing_service_logged, 38);
		sViewsWithIds.put(R.id.fragment_store_detail_queuing_service_queue_entry_container, 39);
		sViewsWithIds.put(R.id.fragment_store_detail_queuing_service_queue_entry_label, 40);
		sViewsWithIds.put(R.id.fragment_store_detail_queuing_service_schedule_entry_container, 41);
		sViewsWithIds.put(R.id.fragment_store_detail_queuing_service_schedule_entry_label, 42);
		sViewsWithIds.put(R.id.fragment_store_detail_queuing_service_loading, 43);
		sViewsWithIds.put(R.id.fragment_store_detail_queuing_service_active_container, 44);
		sViewsWithIds.put(R.id.fragment_store_detail_queuing_service_active_your_entry, 45);
		sViewsWithIds.put(R.id.fragment_store_detail_available_service_layout, 46);
		sViewsWithIds.put(R.id.fragment_store_detail_available_service_recycler_view, 47);
		sViewsWithIds.put(R.id.fragment_store_detail_offer_layout, 48);
		sViewsWithIds.put(R.id.fragment_store_detail_offer_see_all, 49);
		sViewsWithIds.put(R.id.fragment_store_detail_offer_recycler_view, 50);
		sViewsWithIds.put(R.id.fragment_store_detail_empty_offers, 51);
		sViewsWithIds.put(R.id.fragment_store_detail_offer_no_offer, 52);
		sViewsWithIds.put(R.id.fragment_store_detail_news_layout, 53);
		sViewsWithIds.put(R.id.fragment_store_detail_news_see_all, 54);
		sViewsWithIds.put(R.id.fragment_store_detail_news_recycler_view, 55);
		sViewsWithIds.put(R.id.fragment_store_detail_related_store_layout, 56);
		sViewsWithIds.put(R.id.fragment_store_detail_related_store_see_all, 57);
		sViewsWithIds.put(R.id.fragment_store_detail_related_store_recycler_view, 58);
		sViewsWithIds.put(R.id.fragment_store_detail_option_footer_view, 59);
	}

    /**
     * Bit 0x1 marks a changed statusStore and bit 0x2 a full invalidate. The starting value -1
     * sets every bit, but the constructor's invalidateAll replaces it with 0x2 before any binding
     * pass reads it. Every read and write happens under synchronized(this).
     */
    private long mDirtyFlags = -1L;

	public FragmentStoreDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                          @NonNull View root) {
        // mapBindings walks the inflated root and returns a 60-slot array of views, which the
        // private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 60, sIncludes, sViewsWithIds));
    }
    private FragmentStoreDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                           View root,
                                           Object[] bindings) {
        // Passes 0 local fields, which matches onFieldChange always returning false. Each slot is
        // cast to the widget type the superclass constructor expects at that parameter position,
        // so the argument order must follow that constructor, and a view of the wrong type fails
        // with ClassCastException during construction.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[34]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[46]
            , (androidx.recyclerview.widget.RecyclerView) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (com.pritalia.ui.widget.UnScrollableTextView) bindings[33]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ScrollView) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[53]
            , (androidx.recyclerview.widget.RecyclerView) bindings[55]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.TextView) bindings[52]
            , (androidx.recyclerview.widget.RecyclerView) bindings[50]
            , (android.widget.LinearLayout) bindings[49]
            , (com.pritalia.ui.component.OptionFooterView) bindings[59]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[30]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.RelativeLayout) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.LinearLayout) bindings[36]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[56]
            , (androidx.recyclerview.widget.RecyclerView) bindings[58]
            , (android.widget.LinearLayout) bindings[57]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[21]
            );

        // Clears the tags of the thirteen views that executeBindings writes to, plus the parent
        // layout.
        this.fragmentStoreDetailAvailableServiceLabel.setTag(null);
        this.fragmentStoreDetailNewStore.setTag(null);
        this.fragmentStoreDetailNewsLabel.setTag(null);
        this.fragmentStoreDetailOfferLabel.setTag(null);
        this.fragmentStoreDetailParentLayout.setTag(null);
        this.fragmentStoreDetailQueuingServiceActiveCancel.setTag(null);
        this.fragmentStoreDetailQueuingServiceActiveCheckinDescription.setTag(null);
        this.fragmentStoreDetailQueuingServiceActiveOtherSlots.setTag(null);
        this.fragmentStoreDetailQueuingServiceActiveTimer.setTag(null);
        this.fragmentStoreDetailQueuingServiceActiveYourTurn.setTag(null);
        this.fragmentStoreDetailQueuingServiceLabel.setTag(null);
        this.fragmentStoreDetailQueuingServiceNotLoggedBody.setTag(null);
        this.fragmentStoreDetailQueuingServiceNotLoggedCtaConnection.setTag(null);
        this.fragmentStoreDetailRelatedStoreLabel.setTag(null);

        // Stores this binding on the root view so that a later lookup of the root's binding finds
        // this instance.
        setRootTag(root);
        // Schedules the first pass, which applies both the fixed styles and the status label
        // because 0x2 falls inside the 0x3 mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped; nothing is lost, because
                // 0x2 also passes the 0x3 test that drives the status label.
                mDirtyFlags = 0x2L;
        }
        // Called outside the lock; the actual view updates happen later, in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 23 is the id this class also passes to notifyPropertyChanged for statusStore. Any other
        // id leaves the binding untouched and returns false, so the caller can tell that this
        // layout has no such variable.
        if (23 == variableId) {
            // A value that is not a String throws ClassCastException here; null passes through as
            // a valid status.
            setStatusStore((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatusStore(@Nullable java.lang.String StatusStore) {
        this.mStatusStore = StatusStore;
        synchronized(this) {
            // ORs in 0x1 so that a full invalidate still pending keeps its 0x2 bit and still
            // restyles every label.
            mDirtyFlags |= 0x1L;
        }
        // Tells the binding's property-change listeners that variable 23 changed.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the constructor passes 0), so no field change ever
        // calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a setter call that arrives
        // during this pass sets fresh bits and schedules another pass, instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass uses one value even if the setter runs meanwhile.
        java.lang.String statusStore = mStatusStore;

        // 0x2L is only set by invalidateAll, so the static styles are applied once per full rebind
        if ((dirtyFlags & 0x2L) != 0) {
            com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.fragmentStoreDetailAvailableServiceLabel, "carousel_title");
            com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.fragmentStoreDetailNewsLabel, "carousel_title");
            com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.fragmentStoreDetailOfferLabel, "carousel_title");
            com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.fragmentStoreDetailQueuingServiceActiveCancel, "queue_cancel");
            com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.fragmentStoreDetailQueuingServiceActiveCheckinDescription, "queuing_service_active_checkin");
            com.pritalia.binding.BindingAdaptersKt.applyTextFormat(this.fragmentStoreDetailQueuingServiceActiveOtherSlots, "underline");
            com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.fragmentStoreDetailQueuingServiceActiveTimer, "queuing_service_active_timer");
            com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.fragmentStoreDetailQueuingServiceActiveYourTurn, "queuing_service_active_your_turn");
            com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.fragmentStoreDetailQueuingServiceLabel, "carousel_title");
            com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.fragmentStoreDetailQueuingServiceNotLoggedBody, "personalized_not_logged_body");
            com.pritalia.binding.BindingAdaptersKt.setTextAttr(this.fragmentStoreDetailQueuingServiceNotLoggedCtaConnection, "label.signin");
            com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.fragmentStoreDetailRelatedStoreLabel, "carousel_title");
        }
        // Mask 0x3 passes on either bit. Flags of 0x1 from setStatusStore update only this label,
        // while 0x2 from invalidateAll reaches both this block and the styles above. statusStore
        // is passed on exactly as read, including null.
        if ((dirtyFlags & 0x3L) != 0) {
            com.pritalia.binding.BindingAdaptersKt.setNewLabelLanguage(this.fragmentStoreDetailNewStore, statusStore);
        }
    }
}
