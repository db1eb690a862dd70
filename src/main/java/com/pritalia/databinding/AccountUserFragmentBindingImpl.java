/*
 * Concrete binding for account_user_fragment. It finds each view once, hands them to the parent
 * constructor, and applies constant styles, texts and one visibility through the app's binding
 * adapters. The static table maps view ids to slots 9–53 of a 54-slot array that mapBindings
 * fills; slots 0–8 have no entry there, and their tags are cleared after lookup. Changes are
 * tracked in a long of dirty bits: invalidateAll sets bit 0x2 and requests a rebind, and
 * executeBindings reads and clears the bits under the object lock, then runs the adapter calls
 * only if bit 0x2 was set.
 */
package com.pritalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;

public class AccountUserFragmentBindingImpl extends AccountUserFragmentBinding  {

    /**
     * Null because the layout has no included layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id below gets a fixed slot in the bindings array. For example,
        // R.id.account_error_server goes to slot 9, which the constructor casts to View and passes
        // as accountErrorServer.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.account_error_server, 9);
        sViewsWithIds.put(R.id.account_container, 10);
        sViewsWithIds.put(R.id.title_points_basic, 11);
        sViewsWithIds.put(R.id.points_container_basic, 12);
        sViewsWithIds.put(R.id.center_name, 13);
        sViewsWithIds.put(R.id.container_pass_premium, 14);
        sViewsWithIds.put(R.id.container_pass_relative, 15);
        sViewsWithIds.put(R.id.background_pro, 16);
        sViewsWithIds.put(R.id.code_bar_container, 17);
        sViewsWithIds.put(R.id.data_matrix, 18);
        sViewsWithIds.put(R.id.enlarge_codebar, 19);
        sViewsWithIds.put(R.id.text_enlarge, 20);
        sViewsWithIds.put(R.id.user_name, 21);
        sViewsWithIds.put(R.id.account_pro, 22);
        sViewsWithIds.put(R.id.card_number, 23);
        sViewsWithIds.put(R.id.account_tempting_block, 24);
        sViewsWithIds.put(R.id.account_tempting_title_container, 25);
        sViewsWithIds.put(R.id.account_tempting_icon, 26);
        sViewsWithIds.put(R.id.account_tempting_description, 27);
        sViewsWithIds.put(R.id.account_tempting_form_container, 28);
        sViewsWithIds.put(R.id.account_tempting_license_plate_placeholder, 29);
        sViewsWithIds.put(R.id.account_tempting_license_plate, 30);
        sViewsWithIds.put(R.id.account_tempting_cta_container_2_options, 31);
        sViewsWithIds.put(R.id.account_tempting_cta_dismiss, 32);
        sViewsWithIds.put(R.id.account_tempting_cta_validate, 33);
        sViewsWithIds.put(R.id.account_tempting_cta_validate_solo, 34);
        sViewsWithIds.put(R.id.title_points_premium, 35);
        sViewsWithIds.put(R.id.points_container_premium, 36);
        sViewsWithIds.put(R.id.unlocked_gauge_container, 37);
        sViewsWithIds.put(R.id.gauge_container, 38);
        sViewsWithIds.put(R.id.arc_progress, 39);
        sViewsWithIds.put(R.id.premium_points_for_cashback, 40);
        sViewsWithIds.put(R.id.premium_unlock_purchase, 41);
        sViewsWithIds.put(R.id.premium_account_fid_banner, 42);
        sViewsWithIds.put(R.id.premium_account_fid_pink, 43);
        sViewsWithIds.put(R.id.homepage_fid_banner_image_base, 44);
        sViewsWithIds.put(R.id.homepage_fid_banner_image, 45);
        sViewsWithIds.put(R.id.premium_account_fid_banner_txt, 46);
        sViewsWithIds.put(R.id.homepage_chevron_banner, 47);
        sViewsWithIds.put(R.id.ilogs_action_fragment_container, 48);
        sViewsWithIds.put(R.id.account_menu_fragment_container, 49);
        sViewsWithIds.put(R.id.account_menu_line1, 50);
        sViewsWithIds.put(R.id.account_menu_line2, 51);
        sViewsWithIds.put(R.id.logout_button, 52);
        // 53 is the highest slot, which is why mapBindings is given an array size of 54.
        sViewsWithIds.put(R.id.delete_account_button, 53);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView7;

    /**
     * 54 is the slot count, one more than the highest index 53 in sViewsWithIds.
     */
    public AccountUserFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast reads one slot by index, in the parent constructor's parameter order. Slot 10,
     * registered for R.id.account_container, becomes accountContainer, and slot 0, the root
     * ScrollView, becomes accountScroll. A local field count of 0 means no observable objects are
     * watched, which matches the empty switch in onFieldChange.
     */
    private AccountUserFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.view.View) bindings[9]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ScrollView) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[24]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[27]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.EditText) bindings[30]
            , (com.google.android.material.textfield.TextInputLayout) bindings[29]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[25]
            , (com.pritalia.ui.component.ArcProgress) bindings[39]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.Button) bindings[53]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.FrameLayout) bindings[48]
            , (android.widget.Button) bindings[52]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[36]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.TextView) bindings[46]
            , (android.view.View) bindings[43]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[35]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.TextView) bindings[21]
            );
        // Tags of the views in slots 0–8 are reset to null once they have been found.
        this.accountScroll.setTag(null);
        this.accountTemptingTitle.setTag(null);
        this.btnRewardEnroll.setTag(null);
        this.homepageFidWestfield.setTag(null);
        // Slot 7 has no field in the parent class; it is held only here and is not touched by
        // executeBindings.
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.textLinkSeeMore.setTag(null);
        this.textRewardAmount.setTag(null);
        this.textRewardDescription.setTag(null);
        this.textRewardInvitation.setTag(null);
        // setRootTag stores this binding on the root view, so the binding can be looked up from
        // that view later.
        setRootTag(root);
        // Narrows the initial all-ones flags to bit 0x2 and schedules the first executeBindings
        // pass, which applies the constant styles and texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Any other bit is dropped, but 0x2 is the only bit
                // executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any non-zero flag counts as pending, including the all-ones start value before
        // invalidateAll runs.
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
        // 35 is the binding id of the "user" variable
        if (35 == variableId) {
            setUser((com.pritalia.datas.bean.User) variable);
        }
        else {
            // Returns false for any other id, telling the caller the variable does not belong to
            // this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.pritalia.datas.bean.User User) {
        // Only stores the user. No dirty bit is set and no rebind is requested, and
        // executeBindings reads nothing from the user.
        this.mUser = User;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no observable fields are registered, so a field change is
        // never reported.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so an invalidation that happens after
        // the copy stays set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every argument below is a string constant, so these calls run on the first pass and
        // again only after another invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

                com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.accountTemptingTitle, "account_tempting_title");
                com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.btnRewardEnroll, "btn_reward_enroll");
                // setTextAttr is given a key, not the final text; the adapter works out the
                // displayed string from it.
                com.pritalia.binding.BindingAdaptersKt.setTextAttr(this.btnRewardEnroll, "associate.bank.account");
                // Visibility comes from the key "fid_banner_westfield"; the adapter decides
                // whether the view is shown.
                com.pritalia.binding.BindingAdaptersKt.setVisibility(this.homepageFidWestfield, "fid_banner_westfield");
                com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.textLinkSeeMore, "text_link_see_more");
                com.pritalia.binding.BindingAdaptersKt.setTextAttr(this.textLinkSeeMore, "label.seeMore");
                com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.textRewardAmount, "account_points_explanation_amount");
                com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.textRewardDescription, "text_reward_description");
                com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.textRewardInvitation, "text_reward_invitation");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
