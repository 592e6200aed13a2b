package com.codeedifice.videoeditornew;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's saved settings, kept in the "settings" shared preferences. */
public class Settings {

    static final String PREFERENCES = "settings";
    static final String PURCHASE_FLAG = "purchaseFlag";
    static final String VIDEO_COUNT = "videoCount";

    private final SharedPreferences preferences;

    private Settings(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static Settings getSettings(Context context) {
        return new Settings(context);
    }

    // No billing code exists in the app, so nothing here sets this flag.
    public boolean getPurchaseFlag() {
        return preferences.getBoolean(PURCHASE_FLAG, false);
    }

    public void setVideoCount(int count) {
        preferences.edit().putInt(VIDEO_COUNT, count).apply();
    }
}
