package com.salesforce.marketingcloud.analytics.piwama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.salesforce.marketingcloud.analytics.PiCart;
import com.salesforce.marketingcloud.analytics.PiCartItem;
import com.salesforce.marketingcloud.analytics.PiOrder;

import java.util.Collections;
import java.util.Date;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PiEventsTest {
    private final Date time = new Date(1700000000000L);
    private final PiCart cart = new PiCart(Collections.singletonList(new PiCartItem("shoes", 2, 49.9, "sku-1")));

    @Test
    public void cartAndConversionEventsCarryTheCart() throws Exception {
        JSONObject cartEvent = new f(cart, time).e();
        assertEquals("track_cart", cartEvent.getString("api_endpoint"));
        assertEquals("2023-11-14T22:13:20.000Z", cartEvent.getString("timestamp"));
        assertEquals("shoes", cartEvent.getJSONArray("cart").getJSONObject(0).getString("item"));
        assertFalse(cartEvent.has("clear_cart"));

        JSONObject conversion = new g(new PiOrder(cart, "A-17", 4.5, 10), time).e();
        assertEquals("track_conversion", conversion.getString("api_endpoint"));
        assertEquals("A-17", conversion.getString("order_number"));
        assertEquals(2, conversion.getJSONArray("cart").getJSONObject(0).getInt("quantity"));
    }

    @Test
    public void emptyCartClearsTheCart() throws Exception {
        JSONObject event = new f(new PiCart(Collections.emptyList()), time).e();
        assertTrue(event.getBoolean("clear_cart"));
        assertFalse(event.has("cart"));
    }

    @Test
    public void viewEventNeedsAUrlAndLeavesOutWhatIsMissing() throws Exception {
        JSONObject event = new h(" https://mall/stores ", null, "store-9", null, time).e();
        assertEquals("https://mall/stores", event.getString("url"));
        assertEquals("store-9", event.getString("item"));
        assertFalse(event.has("title"));
        assertFalse(event.has("search"));

        try {
            new h("  ", "Stores", null, null, time);
            throw new AssertionError("an empty url was taken");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void appCloseEventIsNamed() throws Exception {
        JSONObject event = new b(time).e();
        assertEquals("track_event", event.getString("api_endpoint"));
        assertEquals("app_close", event.getString("event_name"));
    }
}
