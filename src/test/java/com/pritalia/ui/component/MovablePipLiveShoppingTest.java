package com.pritalia.ui.component;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.prinedor.proxyclient.ProxyClient;
import com.pritalia.AppScreens;
import com.pritalia.R;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.fragment.liveShopping.LiveShoppingDetailsFragment;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MovablePipLiveShoppingTest {

    @ClassRule
    public static final ExternalResource SERVERS = AppScreens.servers("live");

    @Test
    public void launchShowsTheLiveStreamInThePipWhoseDetailsOpenItsPage() throws Exception {
        AppScreens.waitUntil(() -> ProxyClient.INSTANCE.getAppConfiguration().getFeatures().getHasLiveShopping());
        ContainerActivity container = AppScreens.open(null);
        MovablePipLiveShopping pip = container.findViewById(R.id.movable_pip_live_shopping);
        AppScreens.waitUntil(() -> pip.getVisibility() == View.VISIBLE);
        assertEquals("Spring fashion live", pip.binding.tvTitle.getText().toString());

        pip.binding.tvSeeDetails.performClick();
        AppScreens.waitUntil(() -> container.getCurrentFragment() instanceof LiveShoppingDetailsFragment);
        LiveShoppingDetailsFragment details = (LiveShoppingDetailsFragment) container.getCurrentFragment();
        assertEquals("Spring fashion live", details.tvTitle.getText().toString());
        AppScreens.waitUntil(() -> pip.getVisibility() == View.GONE);
    }

    @Test
    public void thePipHidesWhenTheLiveStreamFinishes() throws Exception {
        Path streams = new File(AppScreens.server.dataDir("lux"), "videostreams.json").toPath();
        byte[] given = Files.readAllBytes(streams);
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        String finishesAt = utc.format(new Date(System.currentTimeMillis() + 120_000));
        Files.write(streams, ("[{\"id\": \"vs9\", \"name\": \"Flash sale\", \"status\": \"active\", \"finishes_at\": \""
            + finishesAt + "\"}]").getBytes(StandardCharsets.UTF_8));
        try {
            AppScreens.waitUntil(() -> ProxyClient.INSTANCE.getAppConfiguration().getFeatures().getHasLiveShopping());
            ContainerActivity container = AppScreens.open(null);
            MovablePipLiveShopping pip = container.findViewById(R.id.movable_pip_live_shopping);
            AppScreens.waitUntil(() -> pip.getVisibility() == View.VISIBLE);
            assertEquals("Flash sale", pip.binding.tvTitle.getText().toString());

            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
            assertEquals(View.GONE, pip.getVisibility());
        } finally {
            Files.write(streams, given);
        }
    }
}
