// Stand-in for the ad service's request class: the ad service is not part of this app and is not
// rebuilt here. A request carries nothing, as no ad server is reached.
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
