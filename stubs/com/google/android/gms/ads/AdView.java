// Stand-in for the ad service's banner view: the ad service is not part of this app and is not
// rebuilt here. It can be placed in layouts; a request is kept as pending, since there is no ad
// server to answer it, so no ad loads and the listener is never told of one.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    private AdRequest pendingRequest;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        pendingRequest = request;
    }

    /** True while a request waits for an ad; with no ad server it never gets one. */
    public boolean isLoading() {
        return pendingRequest != null;
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
        pendingRequest = null;
        adListener = null;
    }
}
