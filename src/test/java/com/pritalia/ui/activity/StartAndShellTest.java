package com.pritalia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.pritalia.AppScreens;
import com.pritalia.R;
import com.solraren.android.Solraren;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/** The app's start and shell on a configuration with SolraRen and a home page tutorial: the SDKs it starts, the tutorial overlay. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartAndShellTest {

    @ClassRule
    public static final ExternalResource SERVERS = AppScreens.servers("start-shell");

    @Test
    public void theLaunchStartsNewRelicAndTheSolraRenTheConfigurationAsksFor() throws Exception {
        AppScreens.open(null);

        assertTrue(Solraren.wasInitialized());
        // New Relic's agent was started; its own check refuses a build its plugin did not instrument
        assertTrue(ShadowLog.getLogsForTag("com.newrelic.android").stream()
                .anyMatch(log -> log.msg.startsWith("Failed to detect New Relic instrumentation")));
    }

    @Test
    public void theHomePageShowsItsTutorialInTheConfiguredColoursAndNoEmptyNoticesBanner() throws Exception {
        ContainerActivity container = AppScreens.open(null);
        TextView cta = container.findViewById(R.id.tuto_cta);
        AppScreens.waitUntil(() -> "See the offers".contentEquals(cta.getText()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertEquals(View.VISIBLE, container.findViewById(R.id.tuto_container_homepage).getVisibility());
        assertEquals(Color.parseColor("#E30613"), ((GradientDrawable) cta.getBackground()).getColor().getDefaultColor());
        assertEquals(Color.WHITE, cta.getCurrentTextColor());
        assertEquals(View.GONE, container.findViewById(R.id.notices_banner).getVisibility());
    }
}
