package com.codeedifice.videoeditornew;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class AppFlags {

    /**
     * The tool picked on the main screen: 1 to 8 from Fragment_Main1, 11 to 16 from Fragment_Main2.
     * Every tool opens the gallery with request code 1111, so this is what tells them apart.
     */
    public static int activityType = 0;

    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
