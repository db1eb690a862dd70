// Stand-in for the Salesforce Marketing Cloud SDK's PiCartItem (not served): one line of a PI analytics cart.
package com.salesforce.marketingcloud.analytics;

import org.json.JSONException;
import org.json.JSONObject;

public class PiCartItem {
    private final String item;
    private final int quantity;
    private final double price;
    private final String uniqueId;

    public PiCartItem(String item, int quantity, double price, String uniqueId) {
        this.item = item;
        this.quantity = quantity;
        this.price = price;
        this.uniqueId = uniqueId;
    }

    JSONObject _toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("item", item);
        json.put("quantity", quantity);
        json.put("price", price);
        if (uniqueId != null) {
            json.put("unique_id", uniqueId);
        }
        return json;
    }
}
