// Stand-in for the Google Mobile Ads SDK (play-services-ads is not served here): an interstitial
// that never loads, so isLoaded() stays false and show() is never reached.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    /** No ad unit is ever asked for. */
    public void setAdUnitId(String adUnitId) {
    }

    /** No ad loads, so the listener is never called. */
    public void setAdListener(AdListener adListener) {
    }

    /** No ad server is reached; the request is dropped. */
    public void loadAd(AdRequest adRequest) {
    }

    public boolean isLoaded() {
        // Always false, unlike the SDK once an ad loads.
        return false;
    }

    public void show() {
    }
}
