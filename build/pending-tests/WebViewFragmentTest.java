package com.pritalia.ui.fragment.webview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.URApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The in-app web view (job: generic web view) opens the page and title the app's links give it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = URApplication.class)
public class WebViewFragmentTest {

    @Test
    public void opensThePageOfItsArguments() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        WebViewFragment fragment = new WebViewFragment();
        Bundle arguments = new Bundle();
        arguments.putString("Title", "Parking");
        arguments.putString("URL", "https://example.org/parking");
        fragment.setArguments(arguments);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        assertEquals("https://example.org/parking", shadowOf(fragment.webview).getLastLoadedUrl());
        assertEquals("Parking", fragment.getTitle(activity));
    }
}
