package com.renlevex.visiomoveessential.interfaces;

import android.location.Location;

import com.renlevex.visiomoveessential.model.VMELocation;
import com.renlevex.visiomoveessential.model.VMEPosition;

/**
 * Interface for creating, updating location objects.
 */
public interface VMELocationInterface {

    /**
     * Update location of the VgLocationProvider to match parameter.
     *
     * @param location new location to update.
     */
    void updateLocation(VMELocation location);

    /**
     * Convert a native Android Location into a VMELocation.
     *
     * @param pos Position to translate.
     * @return Translated position.
     */
    VMELocation createLocationFromLocation(Location pos);

    /**
     * Create a VMEPosition from geodetic position (consisting of longitude,
     * latitude and altitude).
     *
     * @param pos Location to be converted.
     * @return VMEPosition equivalent to the Location given as parameter.
     */
    VMEPosition createPositionFromLocation(Location pos);
}
