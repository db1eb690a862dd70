/*
 * A scene update aimed at a venue, carrying a view mode and optional building and floor IDs that
 * are stored as given and exposed read-only.
 */
package com.renlevex.visiomoveessential.model;

import com.renlevex.visiomoveessential.interfaces.VMEMapInterface;

public class VMESceneUpdateVenue extends VMEMapInterface.SceneUpdate {
    private VMEViewMode mViewMode;
    private String                                 mBuildingID = null;
    private String                                 mFloorID    = null;

    /**
     * Building and floor are independent: either may be null, and the constructor does not check
     * them against each other.
     */
    public VMESceneUpdateVenue(final VMEViewMode viewMode,
                               final String buildingID, final String floorID) {
        mViewMode   = viewMode;
        mBuildingID = buildingID;
        mFloorID    = floorID;
    }

    public VMEViewMode getViewMode() {
        return (mViewMode);
    }

    public String getBuildingID() {
        return mBuildingID;
    }

    public String getFloorID() {
        return mFloorID;
    }

}
