/*
 * Extends a place with display settings: an image URI, a position and the size, anchor, altitude,
 * display, orientation and visibility-ramp modes. Name, icon, description and categories still
 * come from the JSON extended data passed to the parent constructor, which accepts null and can
 * throw JSONException. All added fields are final and stored as given with no checks, so null
 * arguments stay null.
 */
package com.renlevex.visiomoveessential.model;

import android.net.Uri;

import com.renlevex.visiomoveessential.interfaces.VMEPlaceInterface;

import org.json.JSONException;
import org.json.JSONObject;

public class VMEPlaceDynamic extends VMEPlace {
    private final android.net.Uri            imageURL;
    private final VMEPosition            position;
    private final VMEPlaceInterface.VMEPlaceSize           size;
    private final VMEPlaceInterface.VMEPlaceAnchorMode     anchorMode;
    private final VMEPlaceInterface.VMEPlaceAltitudeMode   altitudeMode;
    private final VMEPlaceInterface.VMEPlaceDisplayMode    displayMode;
    private final VMEPlaceInterface.VMEPlaceOrientation    orientation;
    private final VMEPlaceInterface.VMEPlaceVisibilityRamp visibilityRamp;

    public VMEPlaceDynamic(final String                               id,
                           final Uri                                  imageURL,
                           final JSONObject                           extendedData,
                           final VMEPosition                          position,
                           final VMEPlaceInterface.VMEPlaceSize           size,
                           final VMEPlaceInterface.VMEPlaceAnchorMode     anchorMode,
                           final VMEPlaceInterface.VMEPlaceAltitudeMode   altitudeMode,
                           final VMEPlaceInterface.VMEPlaceDisplayMode    displayMode,
                           final VMEPlaceInterface.VMEPlaceOrientation    orientation,
                           final VMEPlaceInterface.VMEPlaceVisibilityRamp visibilityRamp)
            throws JSONException {
        // The parent constructor must run first; any JSONException from reading the extended data
        // stops construction here, before any display field is set.
        super(id, extendedData);

        this.imageURL       = imageURL;
        // The position is stored by reference, not copied, so later setter calls on the caller's
        // VMEPosition show up through getPosition.
        this.position       = position;
        this.size           = size;
        this.anchorMode     = anchorMode;
        this.altitudeMode   = altitudeMode;
        this.displayMode    = displayMode;
        this.orientation    = orientation;
        this.visibilityRamp = visibilityRamp;
    }

    public Uri getImageURL() {
        return imageURL;
    }

    /**
     * Returns the stored object itself, unlike getCategories in the parent, which returns a copy;
     * a caller that changes it changes this place.
     */
    public VMEPosition getPosition() {
        return position;
    }

    public VMEPlaceInterface.VMEPlaceSize getSize() {
        return size;
    }

    public VMEPlaceInterface.VMEPlaceAnchorMode getAnchorMode() {
        return anchorMode;
    }

    public VMEPlaceInterface.VMEPlaceAltitudeMode getAltitudeMode() {
        return altitudeMode;
    }

    public VMEPlaceInterface.VMEPlaceDisplayMode getDisplayMode() {
        return displayMode;
    }

    public VMEPlaceInterface.VMEPlaceOrientation getOrientation() {
        return orientation;
    }

    public VMEPlaceInterface.VMEPlaceVisibilityRamp getVisibilityRamp() {
        return visibilityRamp;
    }
}
