package com.prinedor.instantdeals.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinedor.instantdeals.InstantDeals;
import com.prinedor.instantdeals.R;
import com.prinedor.instantdeals.models.webservice.WSInstantDeal;
import com.prinedor.instantdeals.utils.EnvironmentEnum;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.server.StandInServer;

/** The instant deals list and the activation of a deal, against the instant deals stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DealsViewsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StandInServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        File deals = folder.newFolder("instantdeals", "deals");
        try (InputStream in = getClass().getResourceAsStream("7.json")) {
            Files.copy(in, new File(deals, "7.json").toPath());
        }
        server = StandInServer.start(folder.getRoot(), 0);
        System.setProperty("instantdeals.baseUrl", server.baseUrl("instantdeals"));
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        HashMap<String, String> lexical = new HashMap<>();
        lexical.put("instant.deals.expires.in", "Expires in");
        InstantDeals.getInstance().initEuSdk(activity, EnvironmentEnum.TEST, "en", true, "42", "mall", lexical);
        InstantDeals.getInstance().connectUser("user-1", null);
    }

    @After
    public void tearDown() {
        InstantDeals.getInstance().disconnectUser();
        server.stop();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private WSInstantDeal listedDeal() throws InterruptedException {
        DealsListView list = new DealsListView(activity);
        WSInstantDeal[] clicked = new WSInstantDeal[1];
        list.setDealsListInterface((position, deal) -> clicked[0] = deal);
        list.onResume();
        RecyclerView recycler = list.findViewById(R.id.rv_deals);
        await(() -> recycler.getAdapter().getItemCount() == 1);
        RecyclerView.ViewHolder holder = recycler.getAdapter().createViewHolder(recycler, 0);
        recycler.getAdapter().bindViewHolder(holder, 0);
        assertEquals("Bean Bar", ((TextView) holder.itemView.findViewById(R.id.tv_deal_item_retailer)).getText().toString());
        holder.itemView.performClick();
        return clicked[0];
    }

    @Test
    public void listedDealOpensAndActivatingItStartsTheRedemptionCountdownOnce() throws Exception {
        WSInstantDeal deal = listedDeal();
        assertEquals("Coffee for 1 euro", deal.getTitle());

        DealsDetailView detail = new DealsDetailView(activity);
        detail.setDealId(deal);
        TextView expireTime = detail.findViewById(R.id.tv_expire_time);
        assertEquals(View.GONE, expireTime.getVisibility());
        detail.callActivateDealAPI();
        await(() -> expireTime.getVisibility() == View.VISIBLE);

        // reopened, the deal carries the user's active redemption and shows its countdown at once
        WSInstantDeal again = listedDeal();
        assertEquals("ACTIVE", again.getRedemptionStatus().get(0).getStatus());
        DealsDetailView reopened = new DealsDetailView(activity);
        reopened.setDealId(again);
        TextView reopenedExpireTime = reopened.findViewById(R.id.tv_expire_time);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, reopenedExpireTime.getVisibility());
        assertTrue(reopenedExpireTime.getText().toString().startsWith("Expires in 00:"));
    }
}
