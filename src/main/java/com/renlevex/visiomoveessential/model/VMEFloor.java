/*
 * Describes one floor parsed from a JSON entry keyed by floor id. It holds the layer, level index,
 * localizable texts, stack height bounds and gap, and the ids of connected floors. The owning
 * building sorts floors by level index and computes mStackHeight from these bounds. localize later
 * overrides the texts from a map keyed by floor id.
 */
package com.renlevex.visiomoveessential.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VMEFloor {
    public String mId;
    public String mLayer;
    public int mLevelIndex = 0;
    public String mName;
    private String mShortName;
    public String mDescription;
    public double mStackHeight;

    public double mMinHeight;
    public double mMaxHeight;
    public double mStackGap;
    public List<String> mConnectedFloors = new ArrayList<>();


    public VMEFloor(String key, JSONObject o) {
        mId = key;
        mLayer = o.optString("layer");
        // optInt yields 0 when levelIndex is absent, so such a floor sits at level 0.
        mLevelIndex = o.optInt("levelIndex");
        mName = o.optString("name", "");
        mShortName = o.optString("shortName", "");
        mDescription = o.optString("description", "");

        // With the defaults 0, 3 and 0.5, the building's stacking advances y by 0 - 0 + 3 + 0.5 =
        // 3.5 per floor.
        mMinHeight = o.optDouble("stackHeightMin", 0.0);
        mMaxHeight = o.optDouble("stackHeightMax", 3.0);
        mStackGap = o.optDouble("stackGap", 0.5);

        try {
            if (o.has("connectedFloors")) {
                JSONArray connectedFloors = o.getJSONArray("connectedFloors");
                for (int i = 0; i < connectedFloors.length(); i++) {
                    // Each entry must be a string for this cast; only JSONException is caught
                    // below.
                    String floorID = (String) connectedFloors.get(i);
                    mConnectedFloors.add(floorID);
                }
            }
        }  catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void localize(JSONObject locStrings) {
        JSONObject floorLoc = locStrings.optJSONObject(mId);
        // Keys absent from the localization entry keep their current values.
        if (floorLoc != null) {
            mName = floorLoc.optString("name", mName);
            mShortName = floorLoc.optString("shortName", mShortName);
            mDescription = floorLoc.optString("description", mDescription);
        }
    }
}
