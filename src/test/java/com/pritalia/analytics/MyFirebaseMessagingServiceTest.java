package com.pritalia.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.URApplication;
import com.google.firebase.messaging.RemoteMessage;
import com.pritalia.AppScreens;
import com.pritalia.datas.bean.UserAuthentication;
import com.pritalia.helper.UBSharedPreferencesHelper;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.activity.LoyaltyActivity;
import com.pritalia.ui.activity.SplashActivity;
import com.pritalia.ui.fragment.homepage.HomePageFragment;
import com.salesforce.marketingcloud.MarketingCloudSdk;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Firebase pushes through the app's messaging service: its own notification (opening the app), Marketing Cloud's (opening its link), and a new token. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MyFirebaseMessagingServiceTest {

    private MyFirebaseMessagingService service;

    @ClassRule
    public static final ExternalResource SERVERS = AppScreens.servers("signin");

    @Before
    public void setUp() {
        service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
    }

    @After
    public void signOut() {
        ContainerActivity.setUser(null);
    }

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void aPushWithANotificationBecomesTheAppsNotificationThatOpensTheApp() throws Exception {
        // the app runs: Firebase hands it the pushes with a notification
        AppScreens.open(null);
        service.onMessageReceived(new RemoteMessage.Builder("4242@fcm.googleapis.com")
                .addData("gcm.n.e", "1")
                .addData("gcm.n.title", "Sales week")
                .addData("gcm.n.body", "-30% in every shop")
                .build());

        Notification posted = shadowOf(notifications()).getNotification(42069);
        assertEquals("my_firebase_service", posted.getChannelId());
        assertEquals("Sales week", shadowOf(posted).getContentTitle());
        assertEquals("-30% in every shop", shadowOf(posted).getContentText());

        // tapped, it opens the app on its home page
        posted.contentIntent.send();
        Intent tapped = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ContainerActivity.class.getName(), tapped.getComponent().getClassName());
        ContainerActivity container = Robolectric.buildActivity(ContainerActivity.class, tapped).setup().get();
        AppScreens.idle();
        assertTrue(container.getCurrentFragment() instanceof HomePageFragment);
    }

    @Test
    public void aMarketingCloudPushIsPostedOnTheChannelTheAppConfiguredAndOpensItsLink() throws Exception {
        boolean[] ready = new boolean[1];
        MarketingCloudSdk.requestSdk(sdk -> ready[0] = true);
        AppScreens.waitUntil(() -> ready[0]);

        service.onMessageReceived(new RemoteMessage.Builder("4242@fcm.googleapis.com")
                .addData("_sid", "SFMC")
                .addData("_m", "m-17")
                .addData("title", "Welcome back")
                .addData("alert", "Your card has 120 points")
                .addData("_od", "parquesur://menu?target=connection")
                .build());

        Notification posted = shadowOf(notifications()).getNotification("m-17".hashCode());
        assertEquals("salesforce_channel", posted.getChannelId());
        assertEquals("Your card has 120 points", shadowOf(posted).getContentText());

        Intent launch = shadowOf(posted.contentIntent).getSavedIntent();
        launch.setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Intent[] next = new Intent[1];
        AppScreens.waitUntil(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        ContainerActivity container = Robolectric.buildActivity(ContainerActivity.class, next[0]).setup().get();
        AppScreens.waitUntil(() -> shadowOf(container).peekNextStartedActivity() != null);
        assertEquals(LoyaltyActivity.class.getName(), shadowOf(container).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNewTokenOfASignedInCustomerReachesTheAccount() throws Exception {
        UserAuthentication credentials = new UserAuthentication();
        credentials.setCenterId(12);
        credentials.setOrigin("email");
        credentials.setEmail("ana@example.org");
        credentials.setPassword("s3cret!");
        URApplication.Companion.get(service).getComponent().dataManager().customerLogin(credentials)
                .subscribe(response -> ContainerActivity.setUser(response.getResponse().getCustomer()));
        AppScreens.waitUntil(ContainerActivity::isUserConnected);

        service.onNewToken("token-2");

        AppScreens.waitUntil(() -> "token-2".equals(UBSharedPreferencesHelper.getRemoteFirebasePushToken()));
        String accounts = new String(Files.readAllBytes(new File(AppScreens.server.dataDir("accounts"), "accounts.json").toPath()),
                StandardCharsets.UTF_8);
        assertTrue(accounts, accounts.contains("\"token-2\""));
    }
}
