package com.pritalia.ui.adapter.LinePass;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.URApplication;
import com.pritalia.AppScreens;
import com.pritalia.datas.DataManager;
import com.pritalia.datas.bean.UserAuthentication;
import com.pritalia.datas.bean.queue.VisitRequestBody;
import com.pritalia.R;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.activity.LoyaltyActivity;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;

/** The LinePass screen's sections: the reservations (a sign-in cell when signed out), then the stores with a queue. */
@SuppressWarnings("unchecked")
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LinePassSectionTest {

    @ClassRule
    public static final ExternalResource SERVERS = AppScreens.servers("linepass-sections");

    @After
    public void signOut() {
        ContainerActivity.setUser(null);
    }

    /** The rows the screen's adapter makes and binds: a header's title, a store's name, or "login" for the sign-in cell */
    private static List<View> rows(RecyclerView list) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows.add(holder.itemView);
        }
        return rows;
    }

    private static String text(View row) {
        if (row.findViewById(R.id.cell_line_pass_header_title) != null) {
            return ((TextView) row.findViewById(R.id.cell_line_pass_header_title)).getText().toString();
        } else if (row.findViewById(R.id.boutique_item_txtTitle) != null) {
            return ((TextView) row.findViewById(R.id.boutique_item_txtTitle)).getText().toString();
        }
        return row.findViewById(R.id.cell_line_pass_login_container).getVisibility() == View.VISIBLE ? "login" : "";
    }

    @Test
    public void signedOutTheReservationsAskToSignInAndOnlyStoresWithAQueueFollow() throws Exception {
        ContainerActivity container = AppScreens.open("parquesur://menu?target=queues");
        RecyclerView list = container.findViewById(R.id.line_pass_recyclerview);
        AppScreens.waitUntil(() -> list.getAdapter() != null);

        List<View> rows = rows(list);
        List<String> texts = new ArrayList<>();
        rows.forEach(row -> texts.add(text(row)));
        assertEquals(List.of("My reservations", "login", "Participating stores", "Burger", "Zara"), texts);

        rows.get(1).findViewById(R.id.cell_line_pass_login_cta).performClick();
        Intent signIn = shadowOf(container).getNextStartedActivity();
        assertEquals(LoyaltyActivity.class.getName(), signIn.getComponent().getClassName());
        assertEquals("prehomeLogin", signIn.getStringExtra("prehomeReason"));
    }

    @Test
    public void aPlaceInAQueueIsListedFirstUnderTheReservations() throws Exception {
        DataManager dataManager = URApplication.Companion.get(RuntimeEnvironment.getApplication()).getComponent().dataManager();
        UserAuthentication credentials = new UserAuthentication();
        credentials.setOrigin("email");
        credentials.setEmail("ana@example.org");
        credentials.setPassword("s3cret!");
        dataManager.customerLogin(credentials).subscribe(response -> ContainerActivity.setUser(response.getResponse().getCustomer()));
        AppScreens.waitUntil(ContainerActivity::isUserConnected);
        VisitRequestBody visit = new VisitRequestBody();
        visit.setLocationId("loc-open");
        visit.setState("WAITING");
        visit.setPartySize(2);
        boolean[] placed = new boolean[1];
        dataManager.postCustomerVisits("1001", visit).subscribe(answer -> placed[0] = true);
        AppScreens.waitUntil(() -> placed[0]);

        ContainerActivity container = AppScreens.open("parquesur://menu?target=queues");
        RecyclerView list = container.findViewById(R.id.line_pass_recyclerview);
        AppScreens.waitUntil(() -> list.getAdapter() != null);

        List<String> texts = new ArrayList<>();
        rows(list).forEach(row -> texts.add(text(row)));
        assertEquals(List.of("My reservations", "Zara", "Participating stores", "Burger", "Zara"), texts);
    }
}
