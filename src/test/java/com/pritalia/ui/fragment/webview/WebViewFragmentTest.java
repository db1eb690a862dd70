package com.pritalia.ui.fragment.webview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.pritalia.AppScreens;
import com.pritalia.R;
import com.pritalia.ui.activity.ContainerActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** The in-app web view (job B24): a web view link opens its page, whole with its own parameters, under the centre's name. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WebViewFragmentTest {

    @ClassRule
    public static final ExternalResource SERVERS = AppScreens.servers("webview");

    @Test
    public void webViewLinkOpensItsPageInTheApp() throws Exception {
        ContainerActivity container = AppScreens.open("parquesur://detail?target=webview&url=https://mall.example/events?month=5&day=12");

        WebViewFragment page = (WebViewFragment) container.getCurrentFragment();
        WebView web = (WebView) ((ViewGroup) page.getView()).getChildAt(0);
        assertEquals("https://mall.example/events?month=5&day=12", shadowOf(web).getLastLoadedUrl());
        assertEquals("Test Mall", page.getTitle(container));
    }
}
