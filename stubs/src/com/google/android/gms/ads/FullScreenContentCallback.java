/* Stand-in for the Google Mobile Ads SDK API (20.x) that the served play-services-ads 19.0.1 lacks: loads no ad. */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
