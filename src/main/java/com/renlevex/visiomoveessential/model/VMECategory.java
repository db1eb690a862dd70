/*
 * Immutable category record. The id comes from the caller, while name and icon are read from the
 * JSON and default to empty strings. categoryJSON must be non-null because it is dereferenced
 * directly.
 */
package com.renlevex.visiomoveessential.model;

import org.json.JSONObject;

public class VMECategory {
    public static final String kNameKey = "name";
    public static final String kIconKey = "icon";

    private final String ID;
    private final String name;
    private final String icon;

    public VMECategory(String id, JSONObject categoryJSON) {
        ID = id;
        name = categoryJSON.optString(kNameKey, "");
        icon = categoryJSON.optString(kIconKey, "");
    }

    public String getID() {
        return ID;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
