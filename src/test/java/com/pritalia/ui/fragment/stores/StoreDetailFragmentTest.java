package com.pritalia.ui.fragment.stores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pritalia.AppScreens;
import com.pritalia.R;
import com.pritalia.TestViews;
import com.pritalia.datas.bean.User;
import com.pritalia.ui.activity.ContainerActivity;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class StoreDetailFragmentTest {

    @ClassRule
    public static final ExternalResource SERVERS = AppScreens.servers("stores");

    @After
    public void signOut() {
        ContainerActivity.setUser(null);
    }

    /** A signed-in customer who takes notifications, as the loyalty sign-in leaves the app */
    private static void signIn(String customerId) {
        User user = new User();
        user.setCustomerId(customerId);
        user.setOptinPush(true);
        ContainerActivity.setUser(user);
    }

    /** The visits of a customer that the queue stand-in keeps */
    private static JsonArray visits(String customerId) throws Exception {
        try (InputStream in = new URL(AppScreens.server.baseUrl("queue") + "customers/" + customerId + "/visits").openStream()) {
            return JsonParser.parseString(new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next()).getAsJsonArray();
        }
    }

    private static void clickPartySize(boolean plusOne) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        if (plusOne) {
            dialog.findViewById(R.id.queue_party_size_plus).performClick();
        }
        dialog.findViewById(R.id.queue_party_size_validate).performClick();
        AppScreens.idle();
    }

    @Test
    public void storeShowsItsHoursOffersNewsAndRelatedStoresAndJoinsTheQueue() throws Exception {
        signIn("cust-queue");
        ContainerActivity container = AppScreens.open("parquesur://detail?target=store&id=s1");
        assertTrue(container.getCurrentFragment() instanceof StoreDetailFragment);
        View queue = container.findViewById(R.id.fragment_store_detail_queuing_service_queue_entry_container);
        AppScreens.waitUntil(() -> queue.getVisibility() == View.VISIBLE
                && TestViews.texts(container.findViewById(R.id.fragment_store_detail_related_store_recycler_view)).contains("Bravo Wear")
                && TestViews.texts(container.findViewById(R.id.fragment_store_detail_news_recycler_view)).contains("Alpha Shoes summer sale")
                && TestViews.texts(container.findViewById(R.id.fragment_store_detail_offer_recycler_view)).contains("Sneakers at -30% this week"));
        assertEquals("10:00-20:00", ((TextView) container.findViewById(R.id.fragment_store_detail_schedules_text_view)).getText().toString());

        queue.performClick();
        clickPartySize(true);
        View active = container.findViewById(R.id.fragment_store_detail_queuing_service_active_container);
        AppScreens.waitUntil(() -> active.getVisibility() == View.VISIBLE);

        JsonArray visits = visits("cust-queue");
        assertEquals(1, visits.size());
        JsonObject visit = visits.get(0).getAsJsonObject();
        assertEquals("loc-alpha", visit.get("locationId").getAsString());
        assertEquals("WAITING", visit.get("state").getAsString());
        assertEquals(2, visit.get("partySize").getAsInt());
        // first in the queue: the screen says it is the customer's turn
        assertEquals(View.VISIBLE, container.findViewById(R.id.fragment_store_detail_queuing_service_active_your_turn).getVisibility());
    }

    @Test
    public void storeBooksTheSlotTheCustomerPicks() throws Exception {
        signIn("cust-booking");
        ContainerActivity container = AppScreens.open("parquesur://detail?target=store&id=s1");
        View schedule = container.findViewById(R.id.fragment_store_detail_queuing_service_schedule_entry_container);
        AppScreens.waitUntil(() -> schedule.getVisibility() == View.VISIBLE);

        schedule.performClick();
        clickPartySize(false);
        AppScreens.waitUntil(() -> container.getCurrentFragment() instanceof QueueScheduleSlotFragment);
        GridView slots = container.getCurrentFragment().getView().findViewById(R.id.schedule_entry_slots_time_slot_grid);
        assertEquals(2, slots.getAdapter().getCount());
        slots.performItemClick(slots.getAdapter().getView(1, null, slots), 1, 1);

        AppScreens.waitUntil(() -> container.getCurrentFragment() instanceof StoreDetailFragment && visits("cust-booking").size() == 1
                && container.getCurrentFragment().getView().findViewById(R.id.fragment_store_detail_queuing_service_active_container).getVisibility() == View.VISIBLE);
        JsonObject visit = visits("cust-booking").get(0).getAsJsonObject();
        assertEquals("BOOKED", visit.get("state").getAsString());
        assertEquals(1, visit.get("partySize").getAsInt());
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").parse("2030-06-01T11:30:00.000+0000"),
                new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").parse(visit.get("date").getAsString()));
        assertTrue(TestViews.texts(container.getCurrentFragment().getView().findViewById(R.id.fragment_store_detail_queuing_service_active_your_entry))
                .get(0).startsWith("Your slot: "));
    }
    @Test
    public void joiningAQueueThatClosedMeanwhileShowsTheRefusalAndKeepsTheButtons() throws Exception {
        signIn("cust-late");
        ContainerActivity container = AppScreens.open("parquesur://detail?target=restaurant&id=s4");
        View queue = container.findViewById(R.id.fragment_store_detail_queuing_service_queue_entry_container);
        AppScreens.waitUntil(() -> queue.getVisibility() == View.VISIBLE);
        // the restaurant closes its waitlist while the customer looks at its page
        Path locations = AppScreens.server.dataDir("queue").toPath().resolve("locations.json");
        JsonArray all = JsonParser.parseString(new String(Files.readAllBytes(locations), StandardCharsets.UTF_8)).getAsJsonArray();
        all.get(1).getAsJsonObject().getAsJsonObject("queue_status").addProperty("isWaitlistOpen", false);
        Files.write(locations, all.toString().getBytes(StandardCharsets.UTF_8));

        queue.performClick();
        clickPartySize(false);
        AppScreens.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals("Something went wrong, please try again", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(0, visits("cust-late").size());
        assertEquals(View.VISIBLE, container.findViewById(R.id.fragment_store_detail_queuing_service_logged).getVisibility());
        assertEquals(View.GONE, container.findViewById(R.id.fragment_store_detail_queuing_service_active_container).getVisibility());
    }
}
