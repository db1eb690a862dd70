/*
 * Delivers the place, category and POI data-access objects in one named signal once place data is
 * loaded.
 */
package com.renlevex.visiomoveessential.signals;

import com.renlevex.abaf.api.AbstractSignal;
import com.renlevex.abaf.api.Signal;
import com.renlevex.visiomoveessential.interfaces.VMEPoiDao;
import com.renlevex.visiomoveessential.utils.VMECategoryDao;
import com.renlevex.visiomoveessential.utils.VMEPlaceDao;

/**
 * Signal conveying Place data.
 *
 */
@Signal(name = VMEPlaceDataLoadedSignal.SIGNAL_NAME)
public class VMEPlaceDataLoadedSignal extends AbstractSignal {
    /**
     * Signal name.
     */
    public static final String SIGNAL_NAME = "PlaceDataLoaded";
    /**
     * Receivers read place data through this object; stored as passed, with no null check.
     */
    public VMEPlaceDao mPlaceDao;
    public VMECategoryDao mCategoryDao;
    public VMEPoiDao mPoiDao;

    /**
     * Argument order is place, category, POI, matching the field order.
     */
    public VMEPlaceDataLoadedSignal(final VMEPlaceDao placeDao,
                                    final VMECategoryDao categoryDao,
                                    final VMEPoiDao poiDao) {
        mPlaceDao = placeDao;
        mCategoryDao = categoryDao;
        mPoiDao = poiDao;
    }
}
