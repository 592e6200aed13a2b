// Stand-in for the ad service's full-screen ad: the ad service is not part of this app and is not
// rebuilt here. A request is kept as pending, since there is no ad server to answer it, so
// isLoaded stays false and show has nothing to show.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private AdRequest pendingRequest;

    public InterstitialAd(Context context) {
    }

    public void loadAd(AdRequest request) {
        pendingRequest = request;
    }

    /** True while a request waits for an ad; with no ad server it never gets one. */
    public boolean isLoading() {
        return pendingRequest != null;
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
