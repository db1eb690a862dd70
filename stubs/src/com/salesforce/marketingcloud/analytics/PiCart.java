// Stand-in for the Salesforce Marketing Cloud SDK's PiCart (not served): the cart items of a PI analytics event.
package com.salesforce.marketingcloud.analytics;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PiCart {
    private final List<PiCartItem> cartItems;

    public PiCart(List<PiCartItem> cartItems) {
        this.cartItems = Collections.unmodifiableList(new ArrayList<>(cartItems));
    }

    public List<PiCartItem> cartItems() {
        return cartItems;
    }

    public JSONArray _toJson() throws JSONException {
        JSONArray json = new JSONArray();
        for (PiCartItem item : cartItems) {
            json.put(item._toJson());
        }
        return json;
    }
}
