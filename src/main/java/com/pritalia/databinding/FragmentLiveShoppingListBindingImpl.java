/*
 * Fills a FragmentLiveShoppingListBinding from an inflated fragment_live_shopping_list tree whose
 * root is a ScrollView. mapBindings gathers 15 views into slots, and the private constructor
 * passes fourteen of them to the parent class and keeps the root here. A dirty-flag word controls
 * the only work done at bind time. When bit 0x1 is set, executeBindings passes a fixed text key to
 * BindingAdaptersKt.setTextAttr for each of four TextViews. invalidateAll sets that bit and
 * schedules the rebind.
 */
package com.pritalia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pritalia.R;
import com.pritalia.binding.BindingAdaptersKt;
import com.viewpagerindicator.CirclePageIndicator;

public class FragmentLiveShoppingListBindingImpl extends FragmentLiveShoppingListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 5 to 14 come from view ids. Slot 0 is the root, and slots 1 to 4, the four TextViews
     * that take text keys, are missing here because mapBindings locates them by their binding
     * tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_live_event_layout, 5);
        sViewsWithIds.put(R.id.viewpager, 6);
        sViewsWithIds.put(R.id.indicator, 7);
        sViewsWithIds.put(R.id.upcoming_event_layout, 8);
        sViewsWithIds.put(R.id.rcv_upcoming_event, 9);
        sViewsWithIds.put(R.id.ll_upcoming_event_loader, 10);
        sViewsWithIds.put(R.id.ll_upcoming_event_empty, 11);
        sViewsWithIds.put(R.id.past_event_layout, 12);
        sViewsWithIds.put(R.id.rcv_past_event, 13);
        sViewsWithIds.put(R.id.ll_past_event_empty, 14);
    }
    /**
     * The root ScrollView is held privately because the parent class has no field for it.
     */
    @NonNull
    private final ScrollView mboundView0;

    /**
     * Initialised to -1 (all bits set), so the binding counts as pending from the start.
     */
    private long mDirtyFlags = -1L;

    public FragmentLiveShoppingListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root, four tagged TextViews and ten id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentLiveShoppingListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers follow the parent's parameter order rather than counting up; for example
        // bindings[4] is tvPastEventEmpty and bindings[1] is tvUpcomingEventTitle.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[5]
            , (CirclePageIndicator) bindings[7]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[12]
            , (RecyclerView) bindings[13]
            , (RecyclerView) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (LinearLayout) bindings[8]
            , (ViewPager) bindings[6]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the four TextViews that get values have their tags cleared; the
        // id-mapped views keep theirs.
        this.tvPastEventEmpty.setTag(null);
        this.tvPastEventTitle.setTag(null);
        this.tvUpcomingEventEmpty.setTag(null);
        this.tvUpcomingEventTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, such as 0x1 after invalidateAll, means the four text keys have
            // not yet been applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Keeps nothing and returns true whatever id or value is given.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are registered, so no observed change can mark the binding dirty; the
        // result is false in every case.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock lets an invalidateAll that comes later set
        // them again for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x1 is the single flag bit, so all four keys are applied together on the first rebind
        // and after every invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdaptersKt.setTextAttr(this.tvPastEventEmpty, "live.shopping.no.past.events");
            BindingAdaptersKt.setTextAttr(this.tvPastEventTitle, "live.shopping.past.events");
            BindingAdaptersKt.setTextAttr(this.tvUpcomingEventEmpty, "live.shopping.no.upcoming.events");
            BindingAdaptersKt.setTextAttr(this.tvUpcomingEventTitle, "live.shopping.upcoming.events");
        }
    }
}
