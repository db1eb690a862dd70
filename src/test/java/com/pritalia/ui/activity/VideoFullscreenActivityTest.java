package com.pritalia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoFullscreenActivityTest {

    private static VideoFullscreenActivity open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoFullscreenActivity.class);
        intent.putExtra("videoURL", url);
        return Robolectric.buildActivity(VideoFullscreenActivity.class, intent).setup().get();
    }

    @Test
    public void trailerPageOpensInTheWebView() {
        VideoFullscreenActivity activity = open("https://trailers.example/embed/42");

        assertEquals(View.VISIBLE, activity.webView.getVisibility());
        assertEquals(View.GONE, activity.videoContainer.getVisibility());
        assertEquals("https://trailers.example/embed/42", shadowOf(activity.webView).getLastLoadedUrl());
    }

    @Test
    public void trailerFilePlaysOnTheSurface() {
        VideoFullscreenActivity activity = open("https://trailers.example/42.mp4?v=1");

        assertEquals(View.GONE, activity.webView.getVisibility());
        assertEquals(View.VISIBLE, activity.videoContainer.getVisibility());
        assertEquals(View.VISIBLE, activity.loader.getVisibility());
    }
}
