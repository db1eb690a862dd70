/* Stand-in for the Google Mobile Ads SDK API (20.x) that the served play-services-ads 19.0.1 lacks: loads no ad. */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    /** The answer of every load here: no ad to show. */
    static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No ad config.", "com.google.android.gms.ads");
    }

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
