// Stand-in for the Google Mobile Ads SDK (play-services-ads is not served here): a request that
// carries nothing, since no ad is ever fetched.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
