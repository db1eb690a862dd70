/*
 * Lets callers query filter state per place ID and reset filters.
 */
package com.renlevex.visiomoveessential.interfaces;

public interface VMEFilterListener {

    boolean isFilterEnabled();

    boolean isPlaceFiltered(String placeId);

    boolean getDisplayReset();

    void resetFilters();
}
