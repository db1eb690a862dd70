/*
 * Fills a FragmentLiveShoppingDetailsBinding from an inflated fragment_live_shopping_details tree.
 * mapBindings collects 13 views into slots, and the private constructor routes twelve of them to
 * the parent class and keeps the root ConstraintLayout locally. A dirty-flag word drives the one
 * binding this layout has. invalidateAll sets bit 0x1 and requests a rebind, and executeBindings
 * then passes a fixed text key to BindingAdaptersKt.setTextAttr for tvLiveNowBottom.
 */
package com.pritalia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velsalin.fireworklibrary.views.VideoFeedView;
import com.pritalia.R;
import com.pritalia.binding.BindingAdaptersKt;

public class FragmentLiveShoppingDetailsBindingImpl extends FragmentLiveShoppingDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 2 to 12 come from view ids; slot 0 is the root, and slot 1 (tvLiveNowBottom) is absent
     * here because mapBindings finds it by its binding tag instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clTopImageHeader, 2);
        sViewsWithIds.put(R.id.ivEventDetailUpcoming, 3);
        sViewsWithIds.put(R.id.carouselViewPIP, 4);
        sViewsWithIds.put(R.id.view, 5);
        sViewsWithIds.put(R.id.tvHeader, 6);
        sViewsWithIds.put(R.id.tvTitle, 7);
        sViewsWithIds.put(R.id.tvTime, 8);
        sViewsWithIds.put(R.id.tvTimeLiveIn, 9);
        sViewsWithIds.put(R.id.barrierTime, 10);
        sViewsWithIds.put(R.id.tvWatchNow, 11);
        sViewsWithIds.put(R.id.tvDescription, 12);
    }
    /**
     * The root ConstraintLayout is held here because the parent class exposes no field for it.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Starts at -1 with every bit set, so the 0x1 test in executeBindings would pass even before
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentLiveShoppingDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root, one tagged TextView and eleven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentLiveShoppingDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so slot numbers jump about; for example
        // barrierTime is bindings[10] and tvLiveNowBottom is bindings[1].
        super(bindingComponent, root, 0
            , (Barrier) bindings[10]
            , (VideoFeedView) bindings[4]
            , (ConstraintLayout) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[12]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[8]
            , (AppCompatTextView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[11]
            , (View) bindings[5]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // tvLiveNowBottom's tag is cleared because it carries a binding; the other views keep
        // theirs.
        this.tvLiveNowBottom.setTag(null);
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
            // Nonzero, for example 0x1 after invalidateAll, means executeBindings has yet to run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is no observed object, so this returns false in every case.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock, so a call to invalidateAll that comes
        // later sets them again rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is the only flag and is set by invalidateAll, so the text key is applied on the
        // first rebind and after each full invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdaptersKt.setTextAttr(this.tvLiveNowBottom, "live.shopping.live.now");
        }
    }
}
