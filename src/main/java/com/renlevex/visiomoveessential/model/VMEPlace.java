/*
 * Builds a read-only place record from an identifier and an optional JSON object holding name,
 * icon, HTML description and a category list. Missing keys or a null object give empty strings and
 * an empty set. Categories are copied in and out, so callers cannot change the stored set.
 */
package com.renlevex.visiomoveessential.model;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VMEPlace {
    private final String ID;

    private final String name;
    private final String icon;
    private final String htmlDescription;
    private final Set<String> categories;

    public static final String kNameKey        = "name";
    public static final String kIconKey        = "icon";
    public static final String kDescriptionKey = "description";
    public static final String kCategoriesKey  = "categories";

    public VMEPlace(final String id, final JSONObject json) throws JSONException {
        this.ID = id;

        if (json == null) {
            this.name            = "";
            this.icon            = "";
            this.htmlDescription = "";
            this.categories      = new HashSet<>();
        } else {
            this.name            = json.optString(kNameKey, "");
            this.icon            = json.optString(kIconKey, "");
            this.htmlDescription = json.optString(kDescriptionKey, "");

            // A set drops duplicates, so ["shop","shop"] becomes a single entry.
            Set<String> catCopy = new HashSet<String>();
            JSONArray catTag = json.optJSONArray(kCategoriesKey);

            if (catTag != null) {
                for (int i = 0; i < catTag.length(); ++i) {
                    // getString can throw JSONException, which the constructor passes on to its
                    // caller.
                    String v = catTag.getString(i);
                    catCopy.add(v);
                }
            }

            this.categories = new HashSet<String>(catCopy);
        }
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

    public String getHtmlDescription() {
        return htmlDescription;
    }

    public Set<String> getCategories() {
        // Each call returns a fresh copy, so callers can change what they get without touching
        // this place.
        return new HashSet<String>(categories);
    }
}
