package com.renlevex.visiomoveessential.model;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * <p>Defines a venue.</p>
 */
public class VMEVenueLayout {

    public String mName;
    private String mShortName;
    public String mGlobalLayerName;
    public String mDefaultBuilding;
    /**
     * Keyed by building id from "buildings". HashMap order is unspecified, so scans over all
     * buildings return whichever match comes first.
     */
    public HashMap<String, VMEBuilding> mBuildings = new HashMap<String, VMEBuilding>();

    public VMEVenueLayout() {
    }

    /**
     * <p>Constructor of the VMEVenue object.
     *
     * @param pVenueInfo A json object that must fit the layout.json format.
     */
    public VMEVenueLayout(JSONObject pVenueInfo) {
        // optString gives "" for a missing key, so after parsing these fields are empty, never
        // null. The no-argument constructor leaves them null.
        mName = pVenueInfo.optString("name");
        mShortName = pVenueInfo.optString("shortName");
        mGlobalLayerName = pVenueInfo.optString("layer");
        mDefaultBuilding = pVenueInfo.optString("defaultBuilding");
        // iterate through the JSON and build the objects
        JSONObject lBuildings = pVenueInfo.optJSONObject("buildings");
        if (lBuildings != null) {
            Iterator<?> lBuildingIt = lBuildings.keys();

            while (lBuildingIt.hasNext()) {
                String lBuildingID = (String) lBuildingIt.next();
                JSONObject lBuildingInfo = lBuildings.optJSONObject(lBuildingID);
                // A value that is not an object reaches VMEBuilding as null info.
                mBuildings.put(lBuildingID, new VMEBuilding(lBuildingID, lBuildingInfo));
            }
        }
    }

    /**
     * <p>Updates the names in the current language.</p>
     *
     * @param pTranslations JSON object containing the translation for the current language.
     */
    public void localize(JSONObject pTranslations) {
        // Translations are keyed by the global layer name. With no matching entry the current
        // names stay, and buildings are still localized.
        JSONObject lTranslations = pTranslations.optJSONObject(mGlobalLayerName);
        if (lTranslations != null) {
            mName = lTranslations.optString("name", mName);
            mShortName = lTranslations.optString("shortName", mShortName);
        }
        // recursively translate buildings
        for (HashMap.Entry<String, VMEBuilding> entry : mBuildings.entrySet()) {
            VMEBuilding building = entry.getValue();
            building.localize(pTranslations);
        }
    }

    /**
     * <p>Returns the VMESceneContext of the layer named pLayerName.</p>
     *
     * @param pLayerName
     * @return VMESceneContext corresponding to the layer name pLayerName, or null if not found in this venue
     */
    public VMESceneContext getSceneForLayerName(String pLayerName) {
        //Check globalLayer
        if (isGlobalModeAvailable() && mGlobalLayerName.contentEquals(pLayerName)) {
            // A context with no building or floor represents the global scene, the same value
            // getDefaultSceneContext returns for global mode.
            return new VMESceneContext();
        }

        //Check other layers
        for (HashMap.Entry<String, VMEBuilding> buildingEntry : mBuildings.entrySet()) {
            for (HashMap.Entry<String, VMEFloor> floorEntry : buildingEntry.getValue().mFloors.entrySet()) {
                VMEFloor floor = floorEntry.getValue();
                // If several floors share a layer name, the one returned depends on HashMap
                // iteration order.
                if (floor.mLayer.equals(pLayerName)) {
                    return new VMESceneContext(buildingEntry.getValue().mId, floorEntry.getValue().mId);
                }
            }
        }
        //Layer not found, return null
        return null;
    }

    /**
     * <p>Returns the VMEBuilding which contains pFloorid.</p>
     *
     * @param pFloorid
     * @return The building that contains the floor identified with pFloorid
     */
    public VMEBuilding getBuildingForFloorId(String pFloorid) {
        //Check other layers
        for (HashMap.Entry<String, VMEBuilding> buildingEntry : mBuildings.entrySet()) {
            for (HashMap.Entry<String, VMEFloor> floorEntry : buildingEntry.getValue().mFloors.entrySet()) {
                VMEFloor floor = floorEntry.getValue();
                if (floor.mId.equals(pFloorid)) {
                    return buildingEntry.getValue();
                }
            }
        }
        //Layer not found, return null
        return null;
    }

    /**
     * <p>Says if the global mode displayed has to use the bgLayer or if it can simply use the floor mode with the default
     * mode floor directly</p>
     *
     * @return Return true if the global mode is available.
     */
    public boolean isGlobalModeAvailable() {
        // The empty string that optString leaves for a missing "layer" means there is no global
        // mode.
        return (mGlobalLayerName != null && !mGlobalLayerName.isEmpty());
    }

    /**
     * <p>States whether this venue has buildings to display floors. Which is pretty much visible by it contains at least one building</p>
     *
     * @return Return true if the floor mode is available.
     */
    public boolean isFloorModeAvailable() {
        return (this.mBuildings.size() > 0);
    }

    /**
     * <p>Access the layer name of a scene described by a VMEScenesContext.</p>
     *
     * @param pScene
     * @return Returns the layer name of a scene described by a VMEScenesContext.
     */
    public String getLayerName(VMESceneContext pScene) {
        // Outside with no global layer falls through and returns null.
        if (pScene.isOutside()) {
            // Nothing loaded, we are still outside a building
            if (isGlobalModeAvailable()) {
                return mGlobalLayerName;
            }
        } else {
            // Get the building hierarchy
            VMEBuilding lBuilding = mBuildings.get(pScene.getBuildingID());
            if (lBuilding != null) {
                VMEFloor lFloor = lBuilding.mFloors.get(pScene.getFloorID());
                if (lFloor != null) {
                    return lFloor.mLayer;
                }
            }
        }

        return null;
    }

    /**
     * <p>Retrieves the building and the floor from their ids.</p>
     *
     * @param pBuildingID
     * @param pFloorID
     * @return True if a valid building/floor has been retrieved, false otherwise.
     */
    public boolean retrieveBuildingAndFloor(String pBuildingID, String pFloorID, VMEBuilding[] oBuilding, VMEFloor[] oFloor) {
        // Check parameters are valid
        if (((pBuildingID == null || pBuildingID.isEmpty()) &&
                (pFloorID == null || pFloorID.isEmpty()))) {
            // If parameters are empty/null, check if global mode is available
            if (mGlobalLayerName != null && !mGlobalLayerName.isEmpty()) {
                //Global mode case
                oBuilding[0] = null;
                oFloor[0] = null;
                return true;
            }
        }
        // oBuilding and oFloor are one-element output arrays. oBuilding[0] may be set even when
        // false is returned. Two empty ids without a global layer reach here and return false.
        if (pBuildingID != null && !pBuildingID.isEmpty()) {
            // If building ID is not empty, check that it exists
            if ((oBuilding[0] = mBuildings.get(pBuildingID)) != null) {
                // When an explicit floor id is not found, there is no fallback to the default
                // floor.
                if (pFloorID != null && !pFloorID.isEmpty()) {
                    // Get floor with pFloorID
                    if ((oFloor[0] = oBuilding[0].getFloorWithId(pFloorID)) != null) {
                        return true;
                    }
                } else if (oBuilding[0].mDefaultFloorId != null && !oBuilding[0].mDefaultFloorId.isEmpty()) {
                    if ((oFloor[0] = oBuilding[0].getFloorWithId(oBuilding[0].mDefaultFloorId)) != null) {
                        return true;
                    }
                    // If not found, get the first floor
                    if ((oFloor[0] = oBuilding[0].getFloorFromLevelIndex(0)) != null) {
                        return true;
                    }
                }
            }
        } else if (pFloorID != null && !pFloorID.isEmpty()) {
            // Get building for a given floor id
            oBuilding[0] = this.getBuildingForFloorId(pFloorID);
            // A floor-only lookup searches every building.
            if (oBuilding[0] != null) {
                // Get floor with pFloorID
                oFloor[0] = oBuilding[0].getFloorWithId(pFloorID);
                if (oFloor[0] != null) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the default scene that should be loaded when opening this venue.
     * <p/>
     * The priority is as follows:
     * 1) Use the 'defaultBuilding' tag in layout.json
     * 2) Select the building whose display index is 0
     */
    public VMESceneContext getDefaultSceneContext() {
        if (isFloorModeAvailable()) {
            // find default building
            String buildingId;
            if (mDefaultBuilding != null && !mDefaultBuilding.isEmpty()) {
                buildingId = mDefaultBuilding;
            } else {
                // first building by display index
                buildingId = null;
                for (VMEBuilding building : mBuildings.values()) {
                    // Only display index 0 is checked. If no building has it, buildingId stays
                    // null and null is returned even though buildings exist.
                    if (building.mDisplayIndex == 0) {
                        buildingId = building.mId;
                        break;
                    }
                }
            }

            // get default scene from building
            if (buildingId != null) {
                VMEBuilding building = mBuildings.get(buildingId);
                // A defaultBuilding id missing from mBuildings also yields null, without trying
                // display index 0.
                if (building != null) return building.getDefaultScene();
            }
        } else if (isGlobalModeAvailable()) {
            return new VMESceneContext();
        }
        return null;
    }
}
