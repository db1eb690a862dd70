// Stand-in for the Salesforce Marketing Cloud SDK's NotificationMessage (not served): the fields of a Marketing Cloud
// push payload ("_m" id, "title", "alert", "_od" open-direct url).
package com.salesforce.marketingcloud.notifications;

import android.os.Bundle;

import java.util.Map;

public class NotificationMessage {
    private final Bundle payload;

    NotificationMessage(Bundle payload) {
        this.payload = payload;
    }

    public static NotificationMessage fromData(Map<String, String> data) {
        Bundle payload = new Bundle();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            payload.putString(entry.getKey(), entry.getValue());
        }
        return new NotificationMessage(payload);
    }

    Bundle payload() {
        return payload;
    }

    public String id() {
        return payload.getString("_m");
    }

    public String title() {
        return payload.getString("title");
    }

    public String alert() {
        return payload.getString("alert");
    }

    public String url() {
        return payload.getString("_od");
    }
}
