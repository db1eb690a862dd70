/*
 * Holds the "maps" array and "version" string of a bundle list JSON. It returns the first map
 * entry whose descriptor passes isValid, or null when none does.
 */
package com.renlevex.visiomoveessential.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VMEBundleDescriptorList {
    static final String kVersionKey = "version";
    static final String kMapsKey = "maps";

    private JSONArray mBundleDescriptorList;
    private String mVersion;

    public VMEBundleDescriptorList(JSONObject o) {
        // If "maps" is missing, the exception also skips reading "version" and the list stays
        // null, so getFirstValidDescriptor returns null.
        try {
            mBundleDescriptorList = o.getJSONArray(kMapsKey);
            mVersion = o.getString(kVersionKey);
        } catch (JSONException exc) {
            exc.printStackTrace();
        }
    }

    public VMEBundleDescriptor getFirstValidDescriptor() {
        // Iterate over the list of maps and return the first valid map
        if (mBundleDescriptorList != null) {
            for (int i = 0; i < mBundleDescriptorList.length(); i++) {
                // An entry that is not a JSON object is logged and skipped, and the search
                // continues with the next index.
                try {
                    JSONObject bundle = mBundleDescriptorList.getJSONObject(i);
                    if (bundle != null) {
                        VMEBundleDescriptor descriptor = new VMEBundleDescriptor(bundle);
                        if (descriptor.isValid()) {
                            // found it
                            return descriptor;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // nothing found
        return null;
    }
}
