/*
 * Holds a center id, an event id, an event name and a follow flag, which Gson writes under the
 * keys centerId, eventId, eventName and follow.
 */
package com.pritalia.webservice.data;

import com.google.gson.annotations.SerializedName;

public class GeolocatedEvent {
    @SerializedName(value = "centerId")
    String mCenterId;
    @SerializedName(value = "eventId")
    String mEventId;
    @SerializedName(value = "eventName")
    String mEventName;
    /**
     * This is a boxed Boolean, but the constructor takes a primitive boolean, so instances built
     * through it never hold null here.
     */
    @SerializedName(value = "follow")
    Boolean isFollowing;

    public GeolocatedEvent(String centerId, String id, String eventName, boolean follow) {
        this.mCenterId = centerId;
        this.mEventId = id;
        this.mEventName = eventName;
        this.isFollowing = follow;
    }
}
