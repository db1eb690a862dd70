package com.renlevex.visiomoveessential.model;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Map's Building Config
 */
public class VMEBuilding {
    public String mId;
    public String mName;
    public String mShortName;
    public String mDescription;
    private String mGroundFloorId;
    public int mDisplayIndex;
    public String mDefaultFloorId; // Falls back to the ground floor when not specified.

    public Boolean mExploreTo;  // Indicate if this building is exploreTo or not
    public Boolean mExploreFrom;  // Indicate if this building is exploreFrom or not

    /**
     * The floors, keyed by floor id.
     */
    public HashMap<String, VMEFloor> mFloors = new HashMap<>();

    /**
     * Builds a building without floors. mGroundFloorId and mDescription stay null, and no stack
     * heights are computed.
     */
    public VMEBuilding(String key) {
        mId = key;
        // No name is available here, so the id is used
        mName = key;
        mShortName = key;
    }

    public VMEBuilding(String key, JSONObject o) {
        mId = key;
        mName = o.optString("name", "");
        mShortName = o.optString("shortName", "");
        mDescription = o.optString("description", "");

        VMEFloor groundFloor = null;
        // Stays null when the key is absent, so the ground-floor fallback below can fill it in.
        mDefaultFloorId = o.optString("defaultFloor", null);
        mDisplayIndex = o.optInt("displayIndex");
        // Optional tag : indicate if the building is exploreTo, by default the building is explore to
        mExploreTo = o.optBoolean("exploreTo", true);
        // Optional tag : indicate if the building is exploreFrom, by default the building is explore from
        mExploreFrom = o.optBoolean("exploreFrom", true);

        JSONObject floors = o.optJSONObject("floors");
        if (null != floors) {
            // The floors come in non-sorted order; the lowest non-negative level index is the ground floor.
            Iterator<String> floorskeys = floors.keys();
            while (floorskeys.hasNext()) {
                String floorKey = floorskeys.next();
                JSONObject floorData = floors.optJSONObject(floorKey);
                VMEFloor floor = new VMEFloor(floorKey, floorData);

                mFloors.put(floorKey, floor);

                // Negative level indices never become the ground floor. If every floor is
                // negative, mGroundFloorId and mDefaultFloorId stay null.
                if (floor.mLevelIndex >= 0) { // If the level is not virtual
                    if (groundFloor == null || floor.mLevelIndex < groundFloor.mLevelIndex) {
                        groundFloor = floor;
                    }
                }
            }

            if (groundFloor != null) {
                mGroundFloorId = groundFloor.mId;

                // if no default floor is specified use ground floor as default floor
                if (mDefaultFloorId == null) {
                    mDefaultFloorId = mGroundFloorId;
                }
            }
        }

        // This must run after mGroundFloorId is set, because the heights are shifted relative to
        // the ground floor.
        computeStackHeights();
    }

    /**
     * Stacks the floors bottom-up by level index. With the defaults (min 0, max 3, gap 0.5) and
     * levels -1, 0, 1, the raw heights are 0, 3.5 and 7, which become -3.5, 0 and 3.5 after the
     * shift. With no ground floor, nothing is shifted.
     */
    private void computeStackHeights(){
        List<VMEFloor> floors = getFloorList();
        double y = 0.0;
        boolean first = true;
        double groundHeight = 0;
        for (VMEFloor floor: floors) {
            // The first floor sits at 0. Each later floor is lowered by its own minimum height.
            if (!first) {
                y -= floor.mMinHeight;
            }
            first = false;
            floor.mStackHeight = y;
            if (floor.mId.equals(this.mGroundFloorId)) {
                groundHeight = y;
            }
            y += floor.mMaxHeight + floor.mStackGap;
        }

        // We shift the all floor heights so that the ground floor is at y=0
        for (VMEFloor floor: floors) {
            floor.mStackHeight -= groundHeight;
        }
    }

    /**
     * The same locStrings object is looked up by building id and by each floor id. Values missing
     * from it keep their current text.
     */
    public void localize(JSONObject locStrings) {
        JSONObject buildingLoc = locStrings.optJSONObject(mId);
        if (buildingLoc != null) {
            mName = buildingLoc.optString("name", mName);
            mShortName = buildingLoc.optString("shortName", mShortName);
            mDescription = buildingLoc.optString("description", mDescription);
        }

        for (Map.Entry<String, VMEFloor> entry : mFloors.entrySet()) {
            VMEFloor floor = entry.getValue();
            floor.localize(locStrings);
        }
    }

    /**
     * Return the list of floors in ascending order
     */
    private List<VMEFloor> getFloorList(){

        List<VMEFloor> floors = new LinkedList<>();

        for (Map.Entry<String, VMEFloor> entry : mFloors.entrySet()) {
            VMEFloor floor = entry.getValue();
            floors.add(floor);
        }

        // Floors with equal level indices are left in HashMap iteration order, which is not
        // defined.
        Collections.sort(floors, new Comparator<VMEFloor>() {
            @Override
            public int compare(VMEFloor floor1, VMEFloor floor2) {
                //ascending order
                if (floor1.mLevelIndex < floor2.mLevelIndex){
                    return -1;
                }else if (floor1.mLevelIndex > floor2.mLevelIndex){
                    return 1;
                }
                return 0;
            }
        });

        return floors;
    }
    /**
     * Add a floor to an existing list of floors
     * Handle if that new floor is the ground floor
     * @param floor
     */
    public void addFloor(VMEFloor floor){
        // When no ground floor exists yet, any floor becomes the ground floor, even one with a
        // negative level.
        if (mGroundFloorId == null || (floor.mLevelIndex >= 0 && floor.mLevelIndex < mFloors.get(mGroundFloorId).mLevelIndex)) {
            mGroundFloorId = floor.mId;
        }
        mFloors.put(floor.mId, floor);
    }

    /**
     * Gets the floor matching the level index.
     * @param levelIndex the level index of the floor to retrieve.
     * @return the floor data object.
     */
    public VMEFloor getFloorFromLevelIndex(int levelIndex) {
        for (Map.Entry<String, VMEFloor> entry : mFloors.entrySet()) {
            if (entry.getValue().mLevelIndex == levelIndex) {
                return entry.getValue();
            }
        }
        return null;
    }

    /**
     * Gets the floor matching the layer ID specified.
     * @param layerID the layerID of the floor to retrieve.
     * @return the floor data object.
     */
    public VMEFloor getFloorWithLayerId(String layerID) {
        for (Map.Entry<String, VMEFloor> entry : mFloors.entrySet()) {
            if (entry.getValue().mLayer.equals(layerID)) {
                return entry.getValue();
            }
        }
        return null;
    }

    /**
     * Gets the floor matching the map floor id specified.
     * @param floorId the MapFloorId of the floor to retrieve.
     * @return the floor data object.
     */
    public VMEFloor getFloorWithId(String floorId) {
        for (Map.Entry<String, VMEFloor> entry : mFloors.entrySet()) {
            if (entry.getValue().mId.equals(floorId)) {
                return entry.getValue();
            }
        }
        return null;
    }

    /**
     * Create an instance of VMESceneContext with the default floor associated with this building
     * @return default scene
     */
    public VMESceneContext getDefaultScene() {
        String defaultFloorId;
        // An empty default floor id is treated the same as an unset one.
        if (mDefaultFloorId != null && !mDefaultFloorId.isEmpty()) {
            defaultFloorId = mDefaultFloorId;
        } else {
            // Fall back to the floor at level index 0, else the ground floor
            VMEFloor levelZeroFloor = getFloorFromLevelIndex(0);
            // This can still be null when there is no level-0 floor and no ground floor.
            defaultFloorId = levelZeroFloor != null ? levelZeroFloor.mId : mGroundFloorId;
        }
        return new VMESceneContext(mId, defaultFloorId);
    }
}
