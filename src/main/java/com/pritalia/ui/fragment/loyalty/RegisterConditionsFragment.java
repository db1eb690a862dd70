package com.pritalia.ui.fragment.loyalty;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalia.R;
import com.pritalia.ui.fragment.common.URFragment;

public class RegisterConditionsFragment extends URFragment {

    @BindView(R.id.loader)
    ProgressBar loader;

    private String url;


    @BindView(R.id.webview)
    WebView webView;

    @Override
    protected void afterSetContentView() {

        ButterKnife.bind(this, getMainLayout());
        url = getArguments().getString("URL");

        loader.setVisibility(View.VISIBLE);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.setInitialScale(1);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

                loader.setVisibility(View.GONE);
                webView.setVisibility(View.GONE);
                showErrorView();
            }

        });


        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                if (newProgress < 100 && loader.getVisibility() != View.VISIBLE) {
                    loader.setVisibility(View.VISIBLE);
                }
                if (newProgress == 100) {
                    loader.setVisibility(View.GONE);
                }
            }
        });

        webView.loadUrl(url);

    }

    @Override
    public int getMainLayoutId() {
        return R.layout.fragment_register_conditions;
    }

    @Override
    public void onResume() {
        super.onResume();

        getActivity().setTitle("");
    }
}
