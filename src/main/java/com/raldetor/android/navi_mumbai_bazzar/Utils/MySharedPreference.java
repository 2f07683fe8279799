package com.raldetor.android.navi_mumbai_bazzar.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key/value store. A key never written reads as "" (never null).
 */
public class MySharedPreference {
    private static final String PREF_NAME = "navi_mumbai_bazzar";

    private final SharedPreferences preferences;

    public MySharedPreference(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public String getMyString(String key) {
        return preferences.getString(key, "");
    }

    public void insertString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /** Removes every stored value (sign-out). */
    public void clearsession() {
        preferences.edit().clear().apply();
    }
}
