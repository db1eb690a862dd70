/*
 * Drives an accordion-style map landing menu, where sections expand to show items and each item
 * holds a wrap-around grid of selectable sub item tiles. Only one section stays open at a time,
 * and collapsing all sections re-opens the first one. Only one titled item across all sections
 * shows its tiles at a time. Tapping a tile changes the shared selection flags on the sub item
 * beans, tells the redirection listener which places to show or filter, and then rebinds every
 * row. The selection can be copied out to the listener and restored from it by id.
 */
package com.pritalia.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.google.android.flexbox.FlexboxLayout;
import com.pritalia.R;
import com.pritalia.analytics.Analytics;
import com.pritalia.databinding.MapLandingSectionBinding;
import com.pritalia.datas.bean.MapLandingItem;
import com.pritalia.datas.bean.MapLandingSection;
import com.pritalia.datas.bean.MapLandingSubItem;
import com.pritalia.helper.Utils;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.fragment.map.RedirectionListener;
import com.pritalia.ui.utils.ImageUtils;
import com.pritalia.ui.utils.StringUtils;
import com.pritalia.ui.widget.expandablerecyclerview.ChildViewHolder;
import com.pritalia.ui.widget.expandablerecyclerview.ExpandableRecyclerAdapter;
import com.pritalia.ui.widget.expandablerecyclerview.ParentListItem;
import com.pritalia.ui.widget.expandablerecyclerview.ParentViewHolder;
import com.pritalia.ui.widget.expandablerecyclerview.ParentWrapper;
import com.prinedor.proxyclient.ProxyClient;

import java.util.ArrayList;
import java.util.List;

public class MapLandingAdapter extends ExpandableRecyclerAdapter<MapLandingAdapter.MapLandingSectionViewHolder, MapLandingAdapter.MapLandingItemViewHolder> {

    /**
     * Name of the section last opened through a toggle. It starts as the first section's generic
     * name, and section holders compare against it when choosing the analytics event.
     */
    private String previouslyExtended = "";
    /**
     * Used to hide the soft keyboard, to look up localized strings by key and to inflate sub item
     * tiles; each use except tile inflation checks for null.
     */
    private ContainerActivity mActivity;
    private Context mContext;

    private LayoutInflater mInflator;
    private RedirectionListener redirectionListener;

    /**
     * The parent list must be non-empty and its first element must be a MapLandingSection, because
     * get(0) is cast here and an empty list throws.
     */
    public MapLandingAdapter(Context context, ContainerActivity activity,
                             List<? extends ParentListItem> parentItemList) {
        super(parentItemList);
        mActivity = activity;
        mContext = context;
        mInflator = LayoutInflater.from(context);
        previouslyExtended = ((MapLandingSection) parentItemList.get(0)).getGenericName();
    }

    public void setRedirectionListener(RedirectionListener redirectionListener) {
        this.redirectionListener = redirectionListener;
    }

    @Override
    public MapLandingSectionViewHolder onCreateParentViewHolder(ViewGroup parentViewGroup) {
        MapLandingSectionBinding binding =
                DataBindingUtil.inflate(
                        mInflator,
                        R.layout.map_landing_section,
                        parentViewGroup,
                        false);

        return new MapLandingSectionViewHolder(binding.getRoot());
    }

    @Override
    public MapLandingItemViewHolder onCreateChildViewHolder(ViewGroup childViewGroup) {
        View view =
                mInflator.inflate(
                        R.layout.map_landing_item,
                        childViewGroup,
                        false);

        return new MapLandingItemViewHolder(view);
    }

    @Override
    public void onBindParentViewHolder(MapLandingSectionViewHolder parentViewHolder, int position, ParentListItem parentListItem) {
        MapLandingSection mapLandingSection = (MapLandingSection) parentListItem;
        parentViewHolder.bind(mapLandingSection);
    }

    @Override
    public void onBindChildViewHolder(MapLandingItemViewHolder childViewHolder, int position, Object childListItem) {
        MapLandingItem mapLandingItem = (MapLandingItem) childListItem;
        childViewHolder.bind(mapLandingItem);
    }

    /**
     * Makes sections behave as an accordion: once a parent row opens, every other parent is
     * collapsed, compared by reference against the wrapped item. Rows that are not ParentWrapper
     * instances skip the loop.
     */
    @Override
    public void onParentListItemExpanded(int position) {
        super.onParentListItemExpanded(position);

        Object obj = getListItem(position);

        if (obj != null && obj instanceof ParentWrapper) {
            for (ParentListItem parent : getParentItemList()) {
                ParentWrapper parentWrapper = (ParentWrapper) obj;
                if (parent != parentWrapper.getParentListItem()) {
                    collapseParent(parent);
                }
            }
        }

        if (this.mActivity != null)
            this.mActivity.hideSoftKeyboard();
    }

    @Override
    public void onParentListItemCollapsed(int position) {
        super.onParentListItemCollapsed(position);
        if (this.mActivity != null)
            this.mActivity.hideSoftKeyboard();
    }

    /**
     * Re-expands the first section right after collapsing, so a "collapse all" always leaves
     * section 0 open; this needs a non-empty parent list.
     */
    @Override
    public void collapseAllParents() {
        super.collapseAllParents();
        expandParent(getParentItemList().get(0));
    }

    /**
     * Also clears the selected flag on every sub item in every section and hides the listener's
     * filter button, returning the menu to its unselected state.
     */
    public void collapseAllParentsAndReset() {
        collapseAllParents();
        for (ParentListItem parent : getParentItemList()) {
            for (MapLandingItem mapLandingItem : ((MapLandingSection) parent).getChildItemList()) {
                for (MapLandingSubItem mapLandingSubItem : mapLandingItem.getSubItems()) {
                    mapLandingSubItem.setSelected(false);
                }
            }
        }
        if (this.redirectionListener != null) {
            this.redirectionListener.hideFilterButton();
        }
    }

    /**
     * Clears the listener's stored sub items first, then hands it every sub item, so the stored
     * set mirrors the current selection state with no leftovers from an earlier save.
     */
    public void saveCurrentSubItems() {
        if (this.redirectionListener != null) {
            this.redirectionListener.resetFilterSubItems();
            for (ParentListItem parent : getParentItemList()) {
                for (MapLandingItem mapLandingItem : ((MapLandingSection) parent).getChildItemList()) {
                    for (MapLandingSubItem mapLandingSubItem : mapLandingItem.getSubItems()) {
                        this.redirectionListener.saveFilterSubItems(mapLandingSubItem);
                    }
                }
            }
        }
    }

    /**
     * Copies the saved selected flag onto each current sub item whose id matches a stored one; sub
     * items with no match keep their flag. For example, a stored entry with id X and selected true
     * marks the current sub item X as selected. The refresh runs even when nothing was stored.
     */
    public void retrieveOldSubItems() {
        if (this.redirectionListener != null) {
            for (ParentListItem parent : getParentItemList()) {
                for (MapLandingItem mapLandingItem : ((MapLandingSection) parent).getChildItemList()) {
                    for (MapLandingSubItem mapLandingSubItem : mapLandingItem.getSubItems()) {
                        if (Utils.isNotEmptyList(this.redirectionListener.getFilterSubItems())) {
                            for (MapLandingSubItem mapLandingSubItemFilter : this.redirectionListener.getFilterSubItems()) {
                                if (mapLandingSubItemFilter.getId().equals(mapLandingSubItem.getId())) {
                                    mapLandingSubItem.setSelected(mapLandingSubItemFilter.isSelected());
                                }
                            }
                        }
                    }
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Header row of a section, showing its name and a plus or minus icon that rotates when the
     * section is toggled.
     */
    class MapLandingSectionViewHolder extends ParentViewHolder {
        private static final float INITIAL_POSITION = 0.0f;
        private static final float ROTATED_POSITION = 180f;

        /**
         * Generic name of the bound section, used for analytics and compared with
         * previouslyExtended.
         */
        private String name;
        private TextView mSectionTextView;
        private final ImageView mArrowExpandImageView;

        MapLandingSectionViewHolder(View itemView) {
            super(itemView);
            mSectionTextView =  (TextView) itemView.findViewById(R.id.landing_section_text);
            mArrowExpandImageView = (ImageView) itemView.findViewById(R.id.landing_section_arrow);
        }

        public void bind(MapLandingSection mapLandingSection) {
            name = mapLandingSection.getGenericName();
            mSectionTextView.setText(mapLandingSection.getName());
        }

        /**
         * Swaps the icon to minus when expanded and plus otherwise, so rebound rows show the right
         * state without animating.
         */
        @Override
        public void setExpanded(boolean expanded) {
            super.setExpanded(expanded);

            if (expanded) {
                mArrowExpandImageView.setImageResource(R.drawable.minus_24px);
            } else {
                mArrowExpandImageView.setImageResource(R.drawable.plus_24px);
            }
        }

        /**
         * The true branch logs a close event, but only when this section was the last one opened,
         * and rotates from 180 to 0 degrees. The false branch records this section as the last
         * opened, logs an open event and rotates from -180 to 0. Both rotate about the icon's
         * centre over 200 ms, and fillAfter keeps the final frame.
         */
        @Override
        public void onExpansionToggled(boolean expanded) {
            super.onExpansionToggled(expanded);

            RotateAnimation rotateAnimation;
            if (expanded) {
                if (previouslyExtended.equals(name)) {
                    Analytics.getInstance(mContext).clickOnLandingSection("Close", name);
                }
                rotateAnimation = new RotateAnimation(ROTATED_POSITION,
                        INITIAL_POSITION,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
            } else {
                previouslyExtended = name;
                Analytics.getInstance(mContext).clickOnLandingSection("Open", name);
                rotateAnimation = new RotateAnimation(-1 * ROTATED_POSITION,
                        INITIAL_POSITION,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
            }

            rotateAnimation.setDuration(200);
            rotateAnimation.setFillAfter(true);
            mArrowExpandImageView.startAnimation(rotateAnimation);
        }


    }

    /**
     * Child row for one item, with an optional tappable title over a flex container that gets
     * rebuilt with one tile per sub item on every bind.
     */
    class MapLandingItemViewHolder extends ChildViewHolder {

        TextView mItemTitle;
        FlexboxLayout mFlexContainer;

        MapLandingItemViewHolder(View itemView) {
            super(itemView);
            mFlexContainer = (FlexboxLayout) itemView.findViewById(R.id.landing_item_layout);
            mItemTitle = (TextView) itemView.findViewById(R.id.landing_item_title);
        }

        /**
         * When the item has a name, its tiles show only if its initially-expanded flag is set, and
         * the title turns bold to match. A nameless item hides its title and always shows its
         * tiles.
         */
        public void bind(MapLandingItem mapLandingItem) {
            if (StringUtils.isNotEmpty(mapLandingItem.getName())) {
                mItemTitle.setVisibility(View.VISIBLE);
                mItemTitle.setText(mapLandingItem.getName());
                mItemTitle.setOnClickListener(view -> clickOnItem(mapLandingItem));
                if (mapLandingItem.isInitiallyExpanded()) {
                    mFlexContainer.setVisibility(View.VISIBLE);
                    mItemTitle.setTypeface(mItemTitle.getTypeface(), Typeface.BOLD);
                } else {
                    mFlexContainer.setVisibility(View.GONE);
                    mItemTitle.setTypeface(mItemTitle.getTypeface(), Typeface.NORMAL);
                }
            } else {
                mItemTitle.setVisibility(View.GONE);
                mFlexContainer.setVisibility(View.VISIBLE);
            }

            // Recycled holders still carry the tiles of the item they were last bound to, so the
            // container is emptied before rebuilding or tiles would pile up.
            mFlexContainer.removeAllViews();
            for (MapLandingSubItem mapLandingSubItem : mapLandingItem.getSubItems()) {
                View view = mActivity.getLayoutInflater().inflate(R.layout.map_landing_subitem, mFlexContainer, false);
                TextView mSubItemText = (TextView) view.findViewById(R.id.landing_subitem_text);
                ImageView mSubItemImage = (ImageView) view.findViewById(R.id.landing_subitem_icon);
                RelativeLayout mSubItemItem = (RelativeLayout) view.findViewById(R.id.landing_subitem_item);
                LinearLayout mSubItemTile = (LinearLayout) view.findViewById(R.id.landing_subitem_tile);

                // Elevation can only be set on API 21 and above; older devices show a flat tile.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    mSubItemItem.setElevation(6);
                }
                LinearLayout.LayoutParams lp;
                // A tile with an icon is 95x95 dp and allows two text lines. A tile without an
                // icon is 95x65 dp and allows three lines, so the shorter tile holds more text.
                if (StringUtils.isNotEmpty(mapLandingSubItem.getIcon())) {
                    lp = new LinearLayout.LayoutParams(ImageUtils.convertDiptoPix(95, mContext),
                            ImageUtils.convertDiptoPix(95, mContext));
                    mSubItemImage.setVisibility(View.VISIBLE);
                    ImageUtils.loadImageIntoView(mContext, mSubItemImage, mapLandingSubItem.getIcon());
                    mSubItemText.setMaxLines(2);
                } else {
                    lp = new LinearLayout.LayoutParams(ImageUtils.convertDiptoPix(95, mContext),
                            ImageUtils.convertDiptoPix(65, mContext));
                    mSubItemImage.setVisibility(View.GONE);
                    mSubItemText.setMaxLines(3);
                }
                // Margins in dp are left 3, top 2, right 4 and bottom 3, converted to pixels for
                // the current density.
                lp.setMargins(ImageUtils.convertDiptoPix(3, mContext), ImageUtils.convertDiptoPix(2, mContext),
                        ImageUtils.convertDiptoPix(4, mContext), ImageUtils.convertDiptoPix(3, mContext));

                mSubItemItem.setLayoutParams(lp);
                mSubItemText.setGravity(Gravity.CENTER);
                mSubItemText.setText(mapLandingSubItem.getName());

                // coloring
                if (!mapLandingSubItem.isSelected()) {
                    mSubItemTile.setBackground(mContext.getResources().getDrawable(R.drawable.white_rounded_button));
                    mSubItemText.setTextColor(mContext.getResources().getColor(R.color.BLACK));
                } else {
                    if (ProxyClient.INSTANCE.getAppConfiguration().getDetails().isWestfield()) {
                        mSubItemTile.setBackground(mContext.getResources().getDrawable(R.drawable.black_rounded_button));
                        mSubItemText.setTextColor(mContext.getResources().getColor(R.color.WHITE));
                    } else {
                        mSubItemTile.setBackground(mContext.getResources().getDrawable(R.drawable.green_rounded_button));
                    }
                }

                // Init filter button
                if (redirectionListener != null) {
                    // Runs once for each sub item tile bound.
                    redirectionListener.initFilterButton();
                }

                // A sub item without an id gets no click handler and becomes INVISIBLE rather than
                // GONE, so it still takes up its grid slot.
                if (StringUtils.isNotEmpty(mapLandingSubItem.getId())) {
                    mSubItemItem.setOnClickListener(view1 -> clickOnSubItem(mapLandingItem, mapLandingSubItem));
                } else {
                    mSubItemItem.setOnClickListener(null);
                    mSubItemItem.setVisibility(View.INVISIBLE);
                }
                mFlexContainer.addView(view);
            }
        }

        /**
         * Makes item expansion exclusive across all sections: every other item, compared by
         * equals, loses its expanded flag, and this item's flag is flipped. A full refresh then
         * redraws each row from the flags.
         */
        void clickOnItem(MapLandingItem item) {
            for (ParentListItem parent : getParentItemList()) {
                for (MapLandingItem otherMapLandingItem : ((MapLandingSection) parent).getChildItemList()) {
                    if (!otherMapLandingItem.equals(item)) {
                        otherMapLandingItem.setDefaultExpanded(false);
                    }
                }
            }

            if (item.isInitiallyExpanded()) {
                item.setDefaultExpanded(false);
            } else {
                item.setDefaultExpanded(true);
            }

            MapLandingAdapter.this.notifyDataSetChanged();
            if (mActivity != null)
                mActivity.hideSoftKeyboard();
        }

        /**
         * Does nothing except hide the keyboard when no listener is set. Selection is keyed on the
         * sub item's origin: store-origin tiles can be multi-selected into a filter, and any other
         * tile acts as a single choice that redirects straight to its places.
         */
        void clickOnSubItem(MapLandingItem item, MapLandingSubItem subItem) {
            if (redirectionListener != null) {
                Analytics.getInstance(mContext).clickOnLandingSectionItem(subItem.getGenericName());
                if (!subItem.isSelected()) {
                    // In this branch, sections that do not contain the tapped item have all their
                    // sub items cleared.
                    if (subItem.getOrigin().equals(mActivity.getString("menu.stores", new Object[0]))) {
                        boolean isAllStores = subItem.getName().equals(mActivity.getString("label.filter.all", new Object[0]));
                        for (ParentListItem parent : getParentItemList()) {
                            if (!((MapLandingSection) parent).getChildItemList().contains(item)) {
                                for (MapLandingItem otherMapLandingItem : ((MapLandingSection) parent).getChildItemList()) {
                                    for (MapLandingSubItem otherMapLandingSubItem : otherMapLandingItem.getSubItems()) {
                                        otherMapLandingSubItem.setSelected(false);
                                    }
                                }
                            } else {
                                for (MapLandingItem otherMapLandingItem : ((MapLandingSection) parent).getChildItemList()) {
                                    for (MapLandingSubItem otherMapLandingSubItem : otherMapLandingItem.getSubItems()) {
                                        // && binds tighter than ||, so picking the "all" entry
                                        // clears every other sub item in its section, while
                                        // picking a specific one clears only the "all" entries and
                                        // keeps other specific selections.
                                        if ((isAllStores && !otherMapLandingSubItem.getName().equals(mActivity.getString("label.filter.all", new Object[0]))) || (!isAllStores && otherMapLandingSubItem.getName().equals(mActivity.getString("label.filter.all", new Object[0]))) || (isAllStores && otherMapLandingSubItem.getName().equals(mActivity.getString("label.filter.all", new Object[0])))
                                                && !otherMapLandingSubItem.equals(subItem)) {
                                            otherMapLandingSubItem.setSelected(false);
                                        }
                                    }
                                }
                            }

                        }
                        subItem.setSelected(true);
                        // The "all" entry shows its places directly with no filter button. A
                        // specific store entry adds its places to the filter and shows the filter
                        // button.
                        if (isAllStores) {
                            redirectionListener.hideFilterButton();
                            redirectionListener.redirectToPlaces(subItem.getLocations());
                        } else {
                            redirectionListener.displayFilterButton();
                            redirectionListener.addPlacesToFilter(subItem.getLocations());
                        }

                    } else {
                        // Any non-store origin is a single choice: every sub item in every section
                        // is cleared before this one is selected and its places shown.
                        for (ParentListItem parent : getParentItemList()) {
                            for (MapLandingItem otherMapLandingItem : ((MapLandingSection) parent).getChildItemList()) {
                                for (MapLandingSubItem otherMapLandingSubItem : otherMapLandingItem.getSubItems()) {
                                    otherMapLandingSubItem.setSelected(false);
                                }
                            }
                        }
                        redirectionListener.hideFilterButton();
                        redirectionListener.redirectToPlaces(subItem.getLocations());
                        subItem.setSelected(true);
                    }
                } else {
                    // Deselecting a store tile removes its places from the filter, and the "all"
                    // entry also resets the filter. Deselecting any other tile hides the filter
                    // button and shows an empty place list.
                    if (subItem.getOrigin().equals(mActivity.getString("menu.stores", new Object[0]))) {
                        if (subItem.getName().equals(mActivity.getString("label.filter.all", new Object[0]))) {
                            redirectionListener.removeAndResetPlacesToFilter(subItem.getLocations());
                        } else {
                            redirectionListener.removePlacesToFilter(subItem.getLocations());
                        }
                        subItem.setSelected(false);
                    } else {
                        redirectionListener.hideFilterButton();
                        redirectionListener.redirectToPlaces(new ArrayList<>());
                        subItem.setSelected(false);
                    }
                }
                // All rows are rebound so each tile's colours match the flags changed above.
                MapLandingAdapter.this.notifyDataSetChanged();
            }
            if (mActivity != null)
                mActivity.hideSoftKeyboard();
        }
    }
}
