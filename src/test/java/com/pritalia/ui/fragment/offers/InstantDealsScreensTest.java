package com.pritalia.ui.fragment.offers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.URApplication;
import com.pritalia.AppScreens;
import com.pritalia.ScreenViews;
import com.pritalia.datas.bean.CognitoAuthentication;
import com.pritalia.datas.bean.OrchestratorResponse;
import com.pritalia.datas.bean.UserAuthentication;
import com.pritalia.helper.SDKUtils;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.fragment.stores.StoreDetailFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

/** Instant deals (job B8): the deals list from the menu, a deal's detail, its activation and redemption countdown. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class InstantDealsScreensTest {

    @BeforeClass
    public static void startServers() throws Exception {
        AppScreens.start("instantdeals");
        System.setProperty("instantdeals.baseUrl", AppScreens.server.baseUrl("instantdeals"));
    }

    @AfterClass
    public static void stopServers() {
        AppScreens.stop();
    }

    /** Signs in through the app's data manager, as its sign-in screen does */
    private static void signIn() throws Exception {
        UserAuthentication credentials = new UserAuthentication();
        credentials.setCenterId(12);
        credentials.setOrigin("email");
        credentials.setEmail("ana@example.org");
        credentials.setPassword("s3cret-Pass");
        AtomicReference<OrchestratorResponse<CognitoAuthentication>> answer = new AtomicReference<>();
        ((URApplication) RuntimeEnvironment.getApplication()).component.dataManager().customerLogin(credentials).subscribe(answer::set);
        AppScreens.waitUntil(() -> answer.get() != null);
        assertEquals(200, answer.get().getStatus());
    }

    private static String redemptions(String dealId, String userId) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(AppScreens.server.baseUrl("instantdeals") + "deals/" + dealId + "/redemptions").openConnection();
        connection.setRequestProperty("X-User-Id", userId);
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void theMenuListsTheDealsAndActivatingOneStartsItsRedemptionCountdown() throws Exception {
        SDKUtils.initInstantDealsSDK(RuntimeEnvironment.getApplication());
        signIn();
        ContainerActivity container = AppScreens.open("parquesur://menu?target=instantDeals");
        assertTrue(container.getCurrentFragment() instanceof InstantDealsListFragment);
        View list = container.getCurrentFragment().getView();
        AppScreens.waitUntil(() -> ScreenViews.withText(list, "Second book half price") != null);
        assertTrue(ScreenViews.texts(list).contains("Bean Bar"));

        ScreenViews.tap(list, "Coffee for 1 euro");
        AppScreens.idle();
        assertTrue(container.getCurrentFragment() instanceof InstantDealsDetailFragment);
        View detail = container.getCurrentFragment().getView();
        assertTrue(ScreenViews.texts(detail).contains("Any coffee of the menu."));
        TextView expireTime = detail.findViewById(com.prinedor.instantdeals.R.id.tv_expire_time);
        assertEquals(View.GONE, expireTime.getVisibility());

        detail.findViewById(com.prinedor.instantdeals.R.id.ll_activate_deal).performClick();
        Dialog confirmation = ShadowDialog.getLatestDialog();
        assertTrue(confirmation.isShowing());
        confirmation.findViewById(com.prinedor.instantdeals.R.id.bt_yes).performClick();
        AppScreens.waitUntil(() -> expireTime.getVisibility() == View.VISIBLE);
        assertTrue(expireTime.getText().toString().matches(".* 00:(29:[0-5][0-9]|30:00)"));
        assertTrue(redemptions("7", "1001").contains("ACTIVE"));

        // The store hours open the deal's store, not a store of the deal's id
        detail.findViewById(com.prinedor.instantdeals.R.id.rl_store_hours).performClick();
        AppScreens.idle();
        assertTrue(container.getCurrentFragment() instanceof StoreDetailFragment);
        assertEquals("12", container.getCurrentFragment().getArguments().getString("STORE_ID"));
    }
}
