package com.pritalia.ui.fragment.webview;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pritalia.R;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.pritalia.ui.utils.StringUtils;

/**
 * The in-app web view: opens the page of the argument "URL" under the title of the argument "Title". Its sub-classes
 * follow the pages loaded (overrideOnPageStarted / overrideLoading) and prepare their own views (loadView).
 */
public class WebViewFragment extends URContainerFragment {

    protected WebView webview;

    @Override
    public int getMainLayoutId() {
        return R.layout.fragment_webview;
    }

    @Override
    protected void afterSetContentView() {
        webview = new WebView(getActivity());
        ((ViewGroup) getMainLayout()).addView(webview, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setDomStorageEnabled(true);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                overrideOnPageStarted(url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                overrideLoading(url);
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                removeLoader();
            }
        });
        loadView();
        if (getArguments() != null && StringUtils.isNotEmpty(getArguments().getString("URL"))) {
            showLoader();
            webview.loadUrl(getArguments().getString("URL"));
        }
    }

    /** Called once the web view is made, before the page loads. */
    protected void loadView() {
    }

    protected void overrideOnPageStarted(String url) {
    }

    protected void overrideLoading(String url) {
    }

    protected void finish() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public String getTitle(Context context) {
        String title = getArguments() != null ? getArguments().getString("Title") : null;
        return StringUtils.isNotEmpty(title) ? title : super.getTitle(context);
    }

    @Override
    public boolean overrideBackPressed() {
        if (webview != null && webview.canGoBack()) {
            webview.goBack();
            return true;
        }
        return super.overrideBackPressed();
    }
}
