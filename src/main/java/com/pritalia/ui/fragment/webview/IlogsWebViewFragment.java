/*
 * Web view screen that hides the host ContainerActivity's navigation bar when its view loads and
 * shows the bar again when the fragment stops. Its title comes from a localized string key.
 */
package com.pritalia.ui.fragment.webview;

import android.content.Context;
import android.os.Bundle;

import com.pritalia.R;
import com.pritalia.ui.activity.ContainerActivity;

public class IlogsWebViewFragment extends WebViewFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public String getTitle(Context context) {
        return getString("smartparker.ilogs.title.section");
    }

    @Override
    public int getMainLayoutId() {
        return R.layout.fragment_webview;
    }

    @Override
    protected void loadView() {
        if (getActivity() != null) {
            ((ContainerActivity) getActivity()).hideNavigationBar();
        }
    }

    @Override
    public void onStop() {
        // The bar is restored before the superclass stops the fragment, and only when an activity
        // is still attached to cast.
        if (getActivity() != null) {
            ((ContainerActivity) getActivity()).showNavigationBar();
        }
        super.onStop();
    }
}
