/*
 * Shows the gift card purchase page in a full-screen WebView. Once the layout is set,
 * afterSetContentView builds the page URL from three inputs: the quantity and price in the
 * fragment arguments and the loyalty center id. It then configures the WebView and loads that URL,
 * and page load progress is forwarded to the hosting activity's progress bar.
 */
package com.pritalia.ui.fragment.cartecadeau;

import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pritalia.R;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.pritalia.webservice.WebserviceUrlBuilder;
import com.prinedor.proxyclient.ProxyClient;

public class GiftCardWebViewFragment extends URContainerFragment {

	private WebView	webview;

	/**
	 * Empty constructor required for fragment subclasses
	 */
	public GiftCardWebViewFragment() {

		super();

		this.webview = null;
	}

	@Override
	public int getMainLayoutId() {

		return R.layout.fragment_carte_webview;
	}

	@Override
	protected void afterSetContentView() {

		final String uri;
		final String quantity;
		final String price;
		final String fidCenter;

		this.webview = (WebView) this.findViewById(R.id.carte_webview);
		// The arguments bundle is expected to hold the QUANTITY_KEY and PRICE_KEY strings given
		// when the fragment was created.
		final Bundle arg = this.getArguments();
		quantity = arg.getString("QUANTITY_KEY");
		price = arg.getString("PRICE_KEY");

		// Concatenating with an empty string turns the center id into its text form for the URL
		// builder.
		fidCenter = "" + ProxyClient.INSTANCE.getAppConfiguration().getLoyalty()
				.getFidCenterId();
		uri = WebserviceUrlBuilder.getInstance(this.getActivity())
				.getGiftCardWebviewUrl(quantity, price,
						this.getString("menu_giftCard"), "", fidCenter);
		this.webview.getSettings().setUserAgentString(
				"Mozilla/5.0 (Android CarteCadeauApp CarteCadeauCentre)");
		this.webview.setBackgroundColor(Color.BLACK);
		this.webview.getSettings().setJavaScriptEnabled(true);
		this.webview.getSettings().setDomStorageEnabled(true);
		this.webview.getSettings().setAllowUniversalAccessFromFileURLs(false);
		this.webview.getSettings().setAllowFileAccessFromFileURLs(false);
		this.webview.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {

				// Every navigated URL is loaded in this same WebView instead of being handed to
				// another app.
				view.loadUrl(url);
				return false;
			}
		});

		this.webview.setWebChromeClient(new WebChromeClient() {

			@Override
			public void onProgressChanged(WebView view, int newProgress) {

				// Progress callbacks can arrive after the fragment is detached, when getActivity
				// returns null, so updates are dropped then.
				if (GiftCardWebViewFragment.this.getActivity() != null) {
					GiftCardWebViewFragment.this.setActivityProgress(newProgress);
				}
			}
		});

		this.webview.loadUrl(uri);
	}

	/**
	 * Set the progress bar value
	 */
	private void setActivityProgress(final int progress) {

		// WebView progress runs from 0 to 100 while the activity progress bar runs to 10000, so 45
		// percent becomes 4500.
		this.getActivity().setProgress(progress * 100);
	}
}
