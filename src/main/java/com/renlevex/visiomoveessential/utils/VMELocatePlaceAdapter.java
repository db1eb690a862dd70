/*
 * Backs a list of categories and named places. Categories come first, then places, each group
 * sorted by name, and the list is narrowed by a text query through the inner filter. The
 * constructor and placeUpdated rebuild the sorted master list from the category and place DAOs.
 * performFiltering walks that list and builds (index, object) pairs, publishResults stores them,
 * and getCount, getItem and getItemId read only those pairs, so the adapter reports zero rows
 * until a filter pass has been published. getView picks a place or category row layout for each
 * item, colours it from the locate view's theme, loads icons through the resource manager's
 * callback and lets an optional styler adjust the finished row.
 */
package com.renlevex.visiomoveessential.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlevex.libVisioMove.VgPOIDescriptor;
import com.renlevex.visiomoveessential.R;
import com.renlevex.visiomoveessential.components.VMELocatePlaceView;
import com.renlevex.visiomoveessential.components.VMEResourceManager;
import com.renlevex.visiomoveessential.interfaces.VMEPoiDao;
import com.renlevex.visiomoveessential.model.VMEBuilding;
import com.renlevex.visiomoveessential.model.VMECategory;
import com.renlevex.visiomoveessential.model.VMEFloor;
import com.renlevex.visiomoveessential.model.VMEPlace;
import com.renlevex.visiomoveessential.model.VMESceneContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class VMELocatePlaceAdapter extends BaseAdapter implements Filterable {

    private VMEPoiDao mPoiDao;
    private VMEPlaceDao mPlaceDao;
    private VMECategoryDao mCategoryDao;
    private VMEResourceManager mResourceManager;
    /**
     * Master list in display order, rebuilt as a new list on each cleanAndSortObjects; filtering
     * reads it, but rows are never served from it directly.
     */
    private List<Object> mSortedPlaceAndCategoryData;
    /**
     * Output of the last filter pass: first is the item's position in the master list and serves
     * as the row ID, second is the category or place itself. It is null until the first
     * publishResults.
     */
    private List<Pair<Long, Object>> mFilteredObjectList;

    /**
     * True when the master list holds at least one category; when false, an empty query lists
     * every place that passes the custom filter.
     */
    private boolean mContainsCategories = false;

    private LocatePlaceFilter mFilter;
    /**
     * Optional extra test that every listed place or category must also pass; null means no extra
     * test.
     */
    private VMELocatePlaceFilter mCustomFilter;
    private ComparatorDisplayOrder mComparatorDisplayOrder = new ComparatorDisplayOrder();
    private VMELocatePlaceView mLocatePlaceView;
    private VMELocatePlaceStyler mStyler;

    private Context mContext;
    private static final int mPlaceViewResource = R.layout.place_view;
    private static final int mCategoryViewResource = R.layout.category_view;

    public void setStyler(VMELocatePlaceStyler styler) {mStyler = styler;}

    public void setCustomFilter(VMELocatePlaceFilter filter) {mCustomFilter = filter;}

    public VMELocatePlaceAdapter(Context context, VMEResourceManager resourceManager, VMELocatePlaceView locatePlaceView,
                                 VMEPoiDao poiDao,
                                 VMEPlaceDao placeDao,
                                 VMECategoryDao categoryDao) {
        mContext = context;
        mPoiDao = poiDao;
        mPlaceDao = placeDao;
        mCategoryDao = categoryDao;
        mResourceManager = resourceManager;
        mLocatePlaceView = locatePlaceView;
        cleanAndSortObjects();
    }

    /**
     * The published rows are not recomputed here; they change only when a filter pass runs again.
     */
    private void cleanAndSortObjects() {
        List<Object> data = getCategoriesAndDisplayablePlaces(getRawPlaceAndCategoryObjects());
        Collections.sort(data, mComparatorDisplayOrder);
        mSortedPlaceAndCategoryData = new ArrayList<Object>(data);
        // Must run after the assignment above because it scans the new master list.
        updateSortedDataContainsCategories();
    }

    /**
     * Adds categories before places, but that order does not matter because the caller sorts the
     * result.
     */
    private List<Object> getRawPlaceAndCategoryObjects() {
        List<Object> data = new ArrayList<>();
        List<String> categories = mCategoryDao.getAllIDs();
        for (String categoryID : categories) {
            data.add(mCategoryDao.get(categoryID));
        }

        List<String> places = new ArrayList<>(mPlaceDao.getActiveIDs());
        for (String placeID : places) {
            data.add(mPlaceDao.get(placeID));
        }
        return data;
    }

    /**
     * Keeps every category, and keeps a place only if its name is non-null and non-empty; objects
     * of any other type, including null entries, fail both instanceof checks and are dropped.
     */
    private List<Object> getCategoriesAndDisplayablePlaces(List<Object> data) {
        List<Object> result = new ArrayList<>();
        for (Object object : data) {
            if (object instanceof VMEPlace) {
                VMEPlace place = (VMEPlace) object;
                if (place.getName() != null && !place.getName().contentEquals("")) {
                    result.add(object);
                }
            } else if (object instanceof VMECategory) {
                result.add(object);
            }
        }
        return result;
    }

    private void updateSortedDataContainsCategories() {
        mContainsCategories = false;
        for(Object object : mSortedPlaceAndCategoryData) {
            if (object instanceof VMECategory) {
                mContainsCategories = true;
                break;
            }
        }
    }

    /**
     * Counts over the whole master list, not the filtered rows, so a category's count stays the
     * same whatever the query is. A place counts when its category ID list contains this
     * category's ID, and each call scans the full list.
     */
    private int countPlaces(VMECategory category) {
        int count = 0;
        for (Object object : mSortedPlaceAndCategoryData) {
            if (object instanceof VMEPlace) {
                VMEPlace place = (VMEPlace) object;
                if ((place.getCategories() != null) && (place.getCategories().contains(category.getID()))) {
                    count++;
                }
            }
        }
        return count;
    }

    public void placeUpdated() {
        cleanAndSortObjects();
    }

    @Override
    public int getCount() {
        if (mFilteredObjectList != null) {
            return mFilteredObjectList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int i) {
        // Positions past the end of the filtered list give null instead of throwing.
        if (mFilteredObjectList != null && i < mFilteredObjectList.size()) {
            return mFilteredObjectList.get(i).second;
        }
        return null;
    }

    @Override
    public long getItemId(int i) {
        // The ID is the item's position in the master list, not its row position, so it stays the
        // same for an item across different queries.
        return mFilteredObjectList.get(i).first;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        Object item = getItem(position);

        if (item instanceof  VMEPlace) {
            // A recycled view is reused only when its ID is the place row ID; any other view, such
            // as a category row, is replaced by a new inflation so the place child views below
            // exist.
            if (convertView != null && convertView.getId() == R.id.locate_place_view_list_place_item) {
                rowView = convertView;
            } else {
                LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                rowView = inflater.inflate(mPlaceViewResource, parent, false);
            }

            // Enabled rows use the theme's primary colour and disabled rows use its disabled
            // button colour; a new drawable is built on every bind.
            ColorStateList colorStateList = new ColorStateList(
                new int[][]{
                    new int[]{android.R.attr.state_enabled}, // enabled
                    new int[]{-android.R.attr.state_enabled} // disabled
                },
                new int[]{
                    mLocatePlaceView.getTheme().getColorPrimary(), // enabled
                    mLocatePlaceView.getTheme().getButtonColorDisabled() // disabled
                }
            );
            VMEGradientDrawable gd = new VMEGradientDrawable();
            gd.setColorStateList(colorStateList);
            rowView.setBackground(gd);

            VMEPlace place = (VMEPlace)item;

            final ImageView lImageView = (ImageView) rowView.findViewById(R.id.item_image);
            // Cleared first so a reused row shows no icon from its previous item while the new one
            // loads.
            lImageView.setImageDrawable(null);
            String iconURL = place.getIcon();
            if (iconURL != null) {
                mResourceManager.getDrawable(iconURL, new VMEResourceManager.VMEDrawableReadyCallback() {
                    @Override
                    public void onDrawableReady(Drawable drawable) {
                        lImageView.setImageDrawable(drawable);
                    }
                });
            }

            TextView textView = (TextView)rowView.findViewById(R.id.place_text);
            textView.setText(place.getName());
            textView.setTextColor(mLocatePlaceView.getTheme().getTextColorPrimary());

            TextView buildingTextView = (TextView)rowView.findViewById(R.id.place_building_text);
            TextView floorTextView = (TextView)rowView.findViewById(R.id.place_floor_text);
            buildingTextView.setTextColor(mLocatePlaceView.getTheme().getTextColorSecondary());
            floorTextView.setTextColor(mLocatePlaceView.getTheme().getTextColorSecondary());
            // The POI descriptor is looked up by the place ID; without one, the building and floor
            // lines are blanked.
            VgPOIDescriptor descriptor = mPoiDao.get(place.getID());
            if (descriptor == null) {
                buildingTextView.setText(null);
                floorTextView.setText(null);
            } else {
                VMESceneContext sceneContext = mLocatePlaceView.getVenueLayout().getSceneForLayerName(descriptor.getMLayerName());
                // Outdoor scenes show the venue name on the building line and no floor.
                if (sceneContext.isOutside()) {
                    buildingTextView.setText(mLocatePlaceView.getVenueLayout().mName);
                    floorTextView.setText(null);
                } else {
                    // Indoor scenes resolve the building from the scene's building ID, then the
                    // floor from that building's floor map using the scene's floor ID.
                    VMEBuilding building = mLocatePlaceView.getVenueLayout().mBuildings.get(sceneContext.getBuildingID());
                    if (building != null) {
                        buildingTextView.setText(building.mName);
                        VMEFloor floor = building.mFloors.get(sceneContext.getFloorID());
                        if (floor != null) {
                            floorTextView.setText(floor.mName);
                        }
                    }
                }
            }

        } else if (item instanceof VMECategory) {
            VMECategory category = (VMECategory) item;
            if (convertView != null && convertView.getId() == R.id.locate_place_view_list_category_item) {
                rowView = convertView;
            } else {
                LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                rowView = inflater.inflate(mCategoryViewResource, parent, false);
            }

            // Category rows get a light primary fill with a dark primary stroke that is one
            // border_width thick.
            GradientDrawable backColorDrawable = new GradientDrawable();
            backColorDrawable.setColor(mLocatePlaceView.getTheme().getColorPrimaryLight());
            backColorDrawable.setStroke(
                (int)(mLocatePlaceView.mView.getContext().getResources().getDimension(R.dimen.border_width)),
                mLocatePlaceView.getTheme().getColorPrimaryDark()
            );
            Drawable[] drawls = {backColorDrawable};
            LayerDrawable bgDrawable = new LayerDrawable(drawls);
            // Every row except the first shifts its background layer up by one border width. This
            // pushes its top stroke out of the row's bounds, so only the previous row's bottom
            // stroke lies between the two rows. For example, with a 2 px border, row 3 gets a top
            // inset of -2 and row 0 keeps 0.
            int inset = (int)mLocatePlaceView.mView.getContext().getResources().getDimension(R.dimen.border_width);
            bgDrawable.setLayerInset(0,
                    0,
                    position == 0 ? 0 : -(inset),
                    0,
                    0
            );
            rowView.setBackground(bgDrawable);

            final ImageView lImageView = (ImageView) rowView.findViewById(R.id.item_image);
            lImageView.setImageDrawable(null);
            String iconURL = category.getIcon();
            if (iconURL != null) {
                mResourceManager.getDrawable(iconURL, new VMEResourceManager.VMEDrawableReadyCallback() {
                    @Override
                    public void onDrawableReady(Drawable drawable) {
                        lImageView.setImageDrawable(drawable);
                    }
                });
            }

            TextView textView = (TextView)rowView.findViewById(R.id.category_text);
            textView.setText(category.getName());
            textView.setTextColor(mLocatePlaceView.getTheme().getTextColorPrimary());

            // The count comes from the master list, so it stays the same whatever the current
            // query.
            int placeCount = countPlaces(category);
            textView = (TextView)rowView.findViewById(R.id.category_details_text);
            String format;
            // Picks the zero, one or other string by count; for example, 5 places uses the "other"
            // string, formatted with 5.
            if (placeCount == 0) {
                format = mContext.getResources().getString(R.string.locate_place_view_places_zero);
            } else if (placeCount == 1) {
                format = mContext.getResources().getString(R.string.locate_place_view_places_one);
            } else {
                format = mContext.getResources().getString(R.string.locate_place_view_places_other);
            }
            textView.setText(String.format(format, placeCount));
            textView.setTextColor(mLocatePlaceView.getTheme().getTextColorSecondary());
        }

        // Runs last so the styler can override any colour or text set above.
        if (mStyler != null) {
            mStyler.styleView(rowView, item);
        }
        return rowView;
    }

    @Override
    public Filter getFilter() {
        // Created once and reused, so a category ID set on it stays in force for later queries.
        if(mFilter == null){
            mFilter = new LocatePlaceFilter();
        }
        return mFilter;
    }

    public class LocatePlaceFilter extends Filter {

        /**
         * An empty ID means no category is selected; a non-empty ID restricts places to that
         * category and hides all category rows.
         */
        private String mCategoryID = new String();

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            FilterResults result = new FilterResults();
            List<Pair<Long, Object>> filteredList = new ArrayList<>();
            // Incremented for every master entry, including ones that are skipped, so each pair
            // records the item's master position; for example, the third master entry gets 2 even
            // if it is the first one kept.
            long index = 0;
            for (Object object : mSortedPlaceAndCategoryData) {
                if (object instanceof VMEPlace) {
                    VMEPlace place = (VMEPlace)object;
                    // A place matches when its name contains the query, ignoring case, and either
                    // no category is selected and the query is non-empty, or the place lists the
                    // selected category. For example, with no category, query "caf" matches "Café
                    // Nord". With a category selected and an empty query, every place in that
                    // category matches, because any name contains the empty string.
                    if (place.getName() != null && !place.getName().isEmpty()
                            && place.getName().toUpperCase().contains(charSequence.toString().toUpperCase())
                            && ((mCategoryID.isEmpty() && (charSequence.length() != 0)) || (place.getCategories() != null && place.getCategories().contains(mCategoryID)))
                            && (mCustomFilter == null || mCustomFilter.test(object))) {
                        filteredList.add(new Pair<Long, Object>(index, object));
                    } else if (mContainsCategories == false && charSequence.length() == 0
                            && (mCustomFilter == null || mCustomFilter.test(object))) {
                        filteredList.add(new Pair<Long, Object>(index, object));
                    }
                } else if (object instanceof VMECategory) {
                    VMECategory category = (VMECategory) object;
                    if (category.getName() != null && !category.getName().isEmpty()) {
                        if (category.getName().toUpperCase().contains(charSequence.toString().toUpperCase())) {
                            if (mCategoryID.isEmpty()) {
                                if (mCustomFilter == null || mCustomFilter.test(object)) {
                                    filteredList.add(new Pair<Long, Object>(index, object));
                                }
                            }
                        }
                    }
                }
                index++;
            }
            result.values = filteredList;
            result.count = filteredList.size();

            return result;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Replaces the filtered list as a whole and tells the list view to redraw, so row
            // positions, getItem and getItemId change together.
            mFilteredObjectList = (List<Pair<Long, Object>>) filterResults.values;
            notifyDataSetChanged();

        }

        /**
         * Takes effect on the next filter call; passing an empty string returns to the unscoped
         * mode.
         */
        public void setCategoryID(String categoryID) {
            mCategoryID = categoryID;
        }
    }

    //Sort function to have categories first by name and then to add visible places by name
    private class ComparatorDisplayOrder implements Comparator<Object> {
        /**
         * Categories sort before places. Within each group names are compared ignoring case, and a
         * null name sorts first; any other pairing of types returns 0.
         */
        @Override
        public int compare(Object lhs, Object rhs) {
            if (lhs instanceof VMECategory) {
                VMECategory categoryLHS = (VMECategory)lhs;
                if (rhs instanceof VMEPlace) {
                    //If lhs is category and rhs is place lhs is first
                    return -1;
                } else if (rhs instanceof VMECategory) {
                    //If lhs is category and rhs is category names are compared
                    VMECategory categoryRHS = (VMECategory)rhs;
                    // Reference equality returns 0 when both names are null or are the same
                    // instance; equal but distinct strings still reach compareToIgnoreCase, which
                    // also returns 0.
                    if (categoryLHS.getName() == categoryRHS.getName()) return 0;
                    if (categoryLHS.getName() == null) return -1;
                    if (categoryRHS.getName() == null) return 1;
                    return categoryLHS.getName().compareToIgnoreCase(categoryRHS.getName());
                }
            } else if (lhs instanceof VMEPlace) {
                VMEPlace placeLHS = (VMEPlace)lhs;
                if (rhs instanceof VMECategory) {
                    //If lhs is a place and rhs is a category rhs is first
                    return 1;
                } else if (rhs instanceof VMEPlace) {
                    //If lhs is a place and rhs is a place names are compared
                    VMEPlace placeRHS = (VMEPlace)rhs;
                    if (placeLHS.getName() == placeRHS.getName()) return 0;
                    if (placeLHS.getName() == null) return -1;
                    if (placeRHS.getName() == null) return 1;
                    return placeLHS.getName().compareToIgnoreCase(placeRHS.getName());
                }
            }
            return 0;
        }
    }
}
