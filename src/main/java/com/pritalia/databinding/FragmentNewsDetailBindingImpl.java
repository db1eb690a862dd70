/*
 * Builds the concrete news detail binding: it walks the inflated hierarchy once, hands each view
 * to the parent constructor and applies fixed text styles to four views. The static table assigns
 * view ids to slot numbers, mapBindings fills a slot array from it, and the private constructor
 * reads that array by index. The only state shared between threads is the single bit in
 * mDirtyFlags. invalidateAll sets that bit under the object lock, and executeBindings consumes it
 * after requestRebind. There are no variables or observable fields, so only invalidateAll marks
 * the binding dirty again.
 */
package com.pritalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pritalia.R;

public class FragmentNewsDetailBindingImpl extends FragmentNewsDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 5 through 34. Slots 1 to 4 hold the four views with binding
        // expressions, which are found by their layout tags, and slot 0 holds the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.news_scrollview, 5);
        sViewsWithIds.put(R.id.visualContainer, 6);
        sViewsWithIds.put(R.id.visual_news, 7);
        sViewsWithIds.put(R.id.video_news, 8);
        sViewsWithIds.put(R.id.news_bookmark, 9);
        sViewsWithIds.put(R.id.loyalty_layout, 10);
        sViewsWithIds.put(R.id.event_loyalty_worker_image, 11);
        sViewsWithIds.put(R.id.event_date_layout, 12);
        sViewsWithIds.put(R.id.event_start_date_layout, 13);
        sViewsWithIds.put(R.id.event_date_from_num_day, 14);
        sViewsWithIds.put(R.id.event_date_from_month, 15);
        sViewsWithIds.put(R.id.event_date_from_day, 16);
        sViewsWithIds.put(R.id.event_chevron, 17);
        sViewsWithIds.put(R.id.event_end_date_layout, 18);
        sViewsWithIds.put(R.id.event_date_to_num_day, 19);
        sViewsWithIds.put(R.id.event_date_to_month, 20);
        sViewsWithIds.put(R.id.event_date_to_day, 21);
        sViewsWithIds.put(R.id.scheduleLayout, 22);
        sViewsWithIds.put(R.id.scheduleText, 23);
        sViewsWithIds.put(R.id.fragment_store_detail_description_layout, 24);
        sViewsWithIds.put(R.id.fragment_news_detail_description_text_view, 25);
        sViewsWithIds.put(R.id.fragment_store_detail_description_gradient_view_bis, 26);
        sViewsWithIds.put(R.id.related_offer_layout, 27);
        sViewsWithIds.put(R.id.news_detail_more_offers, 28);
        sViewsWithIds.put(R.id.related_offers_recycler_view, 29);
        sViewsWithIds.put(R.id.fragment_news_detail_button_layout, 30);
        sViewsWithIds.put(R.id.fragment_news_detail_sign_up_button, 31);
        sViewsWithIds.put(R.id.fragment_news_detail_sign_in_button, 32);
        sViewsWithIds.put(R.id.calendar_button, 33);
        sViewsWithIds.put(R.id.bookingbug_button, 34);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentNewsDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 is the slot count, one more than the highest index, 34, so that bindings[34] exists
        // when the array is read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private FragmentNewsDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields matches the lack of observables. Each cast picks a slot: bindings[1]
        // becomes actuDetailItemTxtType and bindings[2] becomes titleNews, following the parent's
        // alphabetical parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[33]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.view.View) bindings[26]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.LinearLayout) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[2]
            , (android.webkit.WebView) bindings[8]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            );
        // Clears the binding tags that mapBindings used to find the tagged views; only the root
        // and slots 1 to 4 carried such tags.
        this.actuDetailItemTxtType.setTag(null);
        this.eventLoyaltyWorkerText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.newsDetailPromotions.setTag(null);
        this.titleNews.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil.getBinding(root) can return
        // it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs in the bit: the initial all-ones value becomes 1, the
                // only bit executeBindings tests.
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so no field change ever schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step, so an invalidateAll that runs during the
        // pass sets the bit again and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after invalidateAll, dirtyFlags is 1, and 1 & 1 is nonzero, so the four styles
        // are set. A second run before another invalidate sees 0 and does nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.actuDetailItemTxtType, "detail_news_type");
            com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.eventLoyaltyWorkerText, "event_loyalty_worker_text");
            com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.newsDetailPromotions, "carousel_title");
            com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.titleNews, "detail_news_title");
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
