// Stand-in for the Google Mobile Ads SDK (play-services-ads is not served here): an ad service is
// not rebuilt, and no ad ever loads, so this callback is never called.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
