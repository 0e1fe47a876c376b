package com.obdevel.aym.zry.newspapers.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's flags and remembered values, all in one preference file.
 */
public class SharedPref {

    private static final String PREF_NAME = "newspapers_pref";

    private SharedPreferences getPref(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * False until setFirst has saved true under the key.
     */
    public boolean getFirstValue(Context context, String key) {
        return getPref(context).getBoolean(key, false);
    }

    public void setFirst(Context context, boolean value, String key) {
        getPref(context).edit().putBoolean(key, value).apply();
    }

    public void setUrl(Context context, String value, String key) {
        getPref(context).edit().putString(key, value).apply();
    }

    /**
     * Null when nothing was saved under the key.
     */
    public String getUrl(Context context, String key) {
        return getPref(context).getString(key, null);
    }
}
