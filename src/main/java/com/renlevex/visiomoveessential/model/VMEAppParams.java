/*
 * Parses the app-parameters JSON into one settings object per feature section. A null input is
 * treated as an empty object, and optJSONObject yields null for any missing section key. Each
 * section constructor therefore receives null for an absent section. The section classes defined
 * alongside this one (explore, compass, locate-place, camera-driven explorer) then fall back to
 * their own defaults.
 */
package com.renlevex.visiomoveessential.model;

import java.lang.reflect.Field;

import org.json.JSONObject;

public class VMEAppParams {
    private int mVersion;

    public VMEExploreParams mExploreParams;
    public VMECompassParams mCompassParams;
    public VMELocationParams mLocationParams;
    public VMELocatePlaceParams mLocatePlaceParams;
    public VMERoutingParams mRoutingParams;
    public VMENavigationParams mNavigationParams;
    public VMECameraDrivenExplorerParams mCameraDrivenExplorerParams;
    public VMEStatisticsParams mStatisticsParams;

    public VMEAppParams(JSONObject appParamsJson) {
        JSONObject json = appParamsJson != null? appParamsJson : new JSONObject();

        // optInt returns 0 when "version" is absent or not numeric.
        mVersion = json.optInt("version");

        mExploreParams = new VMEExploreParams(json.optJSONObject("exploreParams"));
        mCompassParams = new VMECompassParams(json.optJSONObject("compassParams"));
        mLocationParams = new VMELocationParams(json.optJSONObject("locationParams"));
        mLocatePlaceParams = new VMELocatePlaceParams(json.optJSONObject("locatePlaceParams"));
        mRoutingParams = new VMERoutingParams(json.optJSONObject("routingParams"));
        mNavigationParams = new VMENavigationParams(json.optJSONObject("navigationParams"));
        // This key has no "Params" suffix, unlike the other section keys.
        mCameraDrivenExplorerParams = new VMECameraDrivenExplorerParams(json.optJSONObject("cameraDrivenExplorer"));
        mStatisticsParams = new VMEStatisticsParams(json.optJSONObject("statisticsParams"));
    }

    public boolean equals(VMEAppParams rhs) throws IllegalAccessException {
        boolean result = true;

        // getFields returns only public fields, so the private mVersion is never compared; &=
        // still evaluates every field after a mismatch.
        Field[] fields = this.getClass().getFields();
        for (Field field : fields) {
            result &= field.get(this).equals(field.get(rhs));
        }

        return result;
    }
}
