/*
 * Concrete binding for the fragment_homepage layout. The public constructor has mapBindings fill a
 * 62-slot array: slot 0 is the root ConstraintLayout, slots 1 to 12 hold the views whose tags are
 * cleared, and slots 13 to 61 come from the id table. The private constructor casts each slot and
 * passes it to the parent constructor in field order, then clears tags, sets the root tag and
 * calls invalidateAll. With no variables and no observed fields, executeBindings runs one fixed
 * pass of adapter calls with constant string keys whenever the single dirty bit is set.
 */
package com.pritalia.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;
import com.pritalia.ui.widget.CustomSwipeToRefresh;
import com.pritalia.ui.widget.LockableHorizontalScrollView;

public class FragmentHomepageBindingImpl extends FragmentHomepageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its bindings slot. The slots run without gaps from 13 to 61, which
        // is 49 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh_home, 13);
        sViewsWithIds.put(R.id.homepage_scrollview, 14);
        sViewsWithIds.put(R.id.homepage_header, 15);
        sViewsWithIds.put(R.id.homepage_background, 16);
        sViewsWithIds.put(R.id.homepage_schedule_space, 17);
        sViewsWithIds.put(R.id.homepage_schedule_exceptional, 18);
        sViewsWithIds.put(R.id.separator_schedules, 19);
        sViewsWithIds.put(R.id.homepage_schedules_caption, 20);
        sViewsWithIds.put(R.id.homepage_schedules_caption_link, 21);
        sViewsWithIds.put(R.id.homepage_menu6, 22);
        sViewsWithIds.put(R.id.homepage_menu_line1, 23);
        sViewsWithIds.put(R.id.homepage_menu_line2, 24);
        sViewsWithIds.put(R.id.homepage_fid_banner, 25);
        sViewsWithIds.put(R.id.homepage_fid_black, 26);
        sViewsWithIds.put(R.id.homepage_fid_pink, 27);
        sViewsWithIds.put(R.id.homepage_fid_banner_image_base, 28);
        sViewsWithIds.put(R.id.homepage_fid_banner_image, 29);
        sViewsWithIds.put(R.id.homepage_fid_banner_txt_base, 30);
        sViewsWithIds.put(R.id.homepage_fid_banner_layout_lastevent, 31);
        sViewsWithIds.put(R.id.homepage_fid_banner_txt_title, 32);
        sViewsWithIds.put(R.id.homepage_fid_banner_txt_message, 33);
        sViewsWithIds.put(R.id.homepage_chevron_banner, 34);
        sViewsWithIds.put(R.id.homepage_live_shopping_banner, 35);
        sViewsWithIds.put(R.id.homepage_live_shopping_banner_chevron, 36);
        sViewsWithIds.put(R.id.offers_layout, 37);
        sViewsWithIds.put(R.id.more_offers, 38);
        sViewsWithIds.put(R.id.carroussel_offers, 39);
        sViewsWithIds.put(R.id.carroussel_offers_container, 40);
        sViewsWithIds.put(R.id.empty_offers, 41);
        sViewsWithIds.put(R.id.home_promotions_empty, 42);
        sViewsWithIds.put(R.id.news_layout, 43);
        sViewsWithIds.put(R.id.more_news, 44);
        sViewsWithIds.put(R.id.carroussel_news, 45);
        sViewsWithIds.put(R.id.carroussel_news_container, 46);
        sViewsWithIds.put(R.id.empty_news, 47);
        sViewsWithIds.put(R.id.home_news_empty, 48);
        sViewsWithIds.put(R.id.top_layout, 49);
        sViewsWithIds.put(R.id.more_top, 50);
        sViewsWithIds.put(R.id.carroussel_top, 51);
        sViewsWithIds.put(R.id.carroussel_top_container, 52);
        sViewsWithIds.put(R.id.movies_layout, 53);
        sViewsWithIds.put(R.id.more_movies, 54);
        sViewsWithIds.put(R.id.carroussel_movies, 55);
        sViewsWithIds.put(R.id.carroussel_movies_container, 56);
        sViewsWithIds.put(R.id.empty_movies, 57);
        sViewsWithIds.put(R.id.home_movies_empty, 58);
        sViewsWithIds.put(R.id.version, 59);
        sViewsWithIds.put(R.id.carroussel_flags, 60);
        sViewsWithIds.put(R.id.homepage_language_flag_container, 61);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentHomepageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 62 is the highest slot, 61, plus one; adding a slot means raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 62, sIncludes, sViewsWithIds));
    }
    private FragmentHomepageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at its slot. For example, slot 60 must be a
        // LockableHorizontalScrollView, or construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (LockableHorizontalScrollView) bindings[60]
            , (HorizontalScrollView) bindings[55]
            , (LinearLayout) bindings[56]
            , (HorizontalScrollView) bindings[45]
            , (LinearLayout) bindings[46]
            , (HorizontalScrollView) bindings[39]
            , (LinearLayout) bindings[40]
            , (HorizontalScrollView) bindings[51]
            , (LinearLayout) bindings[52]
            , (LinearLayout) bindings[57]
            , (LinearLayout) bindings[47]
            , (LinearLayout) bindings[41]
            , (TextView) bindings[12]
            , (TextView) bindings[58]
            , (TextView) bindings[10]
            , (TextView) bindings[48]
            , (TextView) bindings[9]
            , (TextView) bindings[42]
            , (TextView) bindings[11]
            , (ImageView) bindings[16]
            , (ImageView) bindings[34]
            , (RelativeLayout) bindings[25]
            , (ImageView) bindings[29]
            , (ImageView) bindings[28]
            , (RelativeLayout) bindings[31]
            , (TextView) bindings[30]
            , (TextView) bindings[33]
            , (TextView) bindings[32]
            , (View) bindings[26]
            , (View) bindings[27]
            , (ImageView) bindings[7]
            , (FrameLayout) bindings[15]
            , (TextView) bindings[4]
            , (RelativeLayout) bindings[1]
            , (LinearLayout) bindings[61]
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[35]
            , (ImageView) bindings[36]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[22]
            , (LinearLayout) bindings[23]
            , (LinearLayout) bindings[24]
            , (TextView) bindings[18]
            , (TextView) bindings[6]
            , (ConstraintLayout) bindings[17]
            , (TextView) bindings[5]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (ScrollView) bindings[14]
            , (LinearLayout) bindings[54]
            , (LinearLayout) bindings[44]
            , (LinearLayout) bindings[38]
            , (LinearLayout) bindings[50]
            , (LinearLayout) bindings[53]
            , (LinearLayout) bindings[43]
            , (LinearLayout) bindings[37]
            , (CustomSwipeToRefresh) bindings[13]
            , (View) bindings[19]
            , (LinearLayout) bindings[49]
            , (TextView) bindings[59]
            );
        // These twelve views, slots 1 to 12, are exactly the ones executeBindings touches.
        this.appHomeLogo.setTag(null);
        this.homeMovies.setTag(null);
        this.homeNews.setTag(null);
        this.homePromotions.setTag(null);
        this.homeTopBrands.setTag(null);
        this.homepageFidWestfield.setTag(null);
        this.homepageHeaderCenterName.setTag(null);
        this.homepageHeaderMenu.setTag(null);
        this.homepageLightGrayGradient.setTag(null);
        this.homepageLiveShoppingBannerText.setTag(null);
        this.homepageScheduleHour.setTag(null);
        this.homepageScheduleTxt.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links this binding to the root view so it can be found from the root later.
        // invalidateAll then requests the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x1, the only bit executeBindings tests, which replaces the all-ones
                // start value.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any invalidateAll until the next executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so the value is ignored and every id reports success.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is observed, and false means no rebind is needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together means an invalidateAll during the pass sets
            // the bit again and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // One bit gates the whole pass, so every invalidation reapplies all twelve calls together.
        if ((dirtyFlags & 0x1L) != 0) {

                // The drawable is resolved from this view's context on each pass.
                // AppCompatResources also loads vector drawables on older API levels.
                com.pritalia.binding.BindingAdaptersKt.setHomePageLogo(this.appHomeLogo, AppCompatResources.getDrawable(this.appHomeLogo.getContext(), R.drawable.logo));
                com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.homeMovies, "carousel_title");
                com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.homeNews, "carousel_title");
                com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.homePromotions, "carousel_title");
                com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.homeTopBrands, "carousel_title");
                // This is the only visibility call; the rest of the pass sets styles, backgrounds,
                // a text key and the logo.
                com.pritalia.binding.BindingAdaptersKt.setVisibility(this.homepageFidWestfield, "fid_banner_westfield");
                com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.homepageHeaderCenterName, "home_center_name");
                com.pritalia.binding.BindingAdaptersKt.setDynamicBackground(this.homepageHeaderMenu, "home_banner");
                com.pritalia.binding.BindingAdaptersKt.setDynamicBackground(this.homepageLightGrayGradient, "home_banner");
                com.pritalia.binding.BindingAdaptersKt.setTextAttr(this.homepageLiveShoppingBannerText, "home.banner.live.shopping");
                com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.homepageScheduleHour, "homepage_schedule");
                com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.homepageScheduleTxt, "homepage_schedule_label");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
