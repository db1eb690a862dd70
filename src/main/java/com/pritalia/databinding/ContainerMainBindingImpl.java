package com.pritalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pritalia.R;

public class ContainerMainBindingImpl extends ContainerMainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.blur_image, 1);
        sViewsWithIds.put(R.id.bookmarked_banner, 2);
        sViewsWithIds.put(R.id.bookmarked_banner_label, 3);
        sViewsWithIds.put(R.id.chevron_notif, 4);
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.container_content, 6);
        sViewsWithIds.put(R.id.container_mainLayout, 7);
        sViewsWithIds.put(R.id.container_toolbar, 8);
        sViewsWithIds.put(R.id.drawer_layout, 9);
        sViewsWithIds.put(R.id.loader, 10);
        sViewsWithIds.put(R.id.login_incitation, 11);
        sViewsWithIds.put(R.id.map_banner_click_store, 12);
        sViewsWithIds.put(R.id.map_banner_click_store_cross, 13);
        sViewsWithIds.put(R.id.map_banner_click_store_label, 14);
        sViewsWithIds.put(R.id.movable_pip_live_shopping, 15);
        sViewsWithIds.put(R.id.notices_banner, 16);
        sViewsWithIds.put(R.id.notices_banner_close_btn, 17);
        sViewsWithIds.put(R.id.notices_banner_details, 18);
        sViewsWithIds.put(R.id.notices_banner_image, 19);
        sViewsWithIds.put(R.id.notices_banner_title, 20);
        sViewsWithIds.put(R.id.notification, 21);
        sViewsWithIds.put(R.id.notification_image, 22);
        sViewsWithIds.put(R.id.notification_subtitle, 23);
        sViewsWithIds.put(R.id.notification_title, 24);
        sViewsWithIds.put(R.id.tab_bar, 25);
        sViewsWithIds.put(R.id.toolbar_layout, 26);
        sViewsWithIds.put(R.id.toolbar_logo, 27);
        sViewsWithIds.put(R.id.toolbar_title, 28);
        sViewsWithIds.put(R.id.tuto_animation_container, 29);
        sViewsWithIds.put(R.id.tuto_balls, 30);
        sViewsWithIds.put(R.id.tuto_body, 31);
        sViewsWithIds.put(R.id.tuto_close, 32);
        sViewsWithIds.put(R.id.tuto_container_homepage, 33);
        sViewsWithIds.put(R.id.tuto_cta, 34);
        sViewsWithIds.put(R.id.tuto_image, 35);
        sViewsWithIds.put(R.id.tuto_title, 36);
        sViewsWithIds.put(R.id.tuto_visits_animation_container, 37);
        sViewsWithIds.put(R.id.tuto_visits_body, 38);
        sViewsWithIds.put(R.id.tuto_visits_close, 39);
        sViewsWithIds.put(R.id.tuto_visits_container_homepage, 40);
        sViewsWithIds.put(R.id.tuto_visits_image, 41);
        sViewsWithIds.put(R.id.tuto_visits_title, 42);
    }
    // views
    @NonNull
    private final android.view.ViewGroup mboundView0;

    public ContainerMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private ContainerMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.pritalia.ui.widget.Toolbar) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ProgressBar) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (com.pritalia.ui.component.MovablePipLiveShopping) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageButton) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (com.pritalia.ui.widget.CustomBottomNavigationView) bindings[25]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.FrameLayout) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.FrameLayout) bindings[40]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.TextView) bindings[42]
            );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // nothing is bound by an expression in this layout
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
