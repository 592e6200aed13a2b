// Stand-in for the ad service's listener: the ad service is not part of this app and is not
// rebuilt here. With no ad server nothing ever loads, so onAdLoaded is never called.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
