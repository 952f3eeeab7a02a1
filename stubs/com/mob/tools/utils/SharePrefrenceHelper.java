// Stand-in for the MobTech tools (com.mob.tools.utils): a small key-value store over SharedPreferences.
package com.mob.tools.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePrefrenceHelper {

    private final Context mContext;
    private SharedPreferences mPrefs;

    public SharePrefrenceHelper(Context context) {
        mContext = context.getApplicationContext();
    }

    /** Opens the store name, at the given version (another version is a separate store). */
    public void open(String name, int version) {
        mPrefs = mContext.getSharedPreferences(name + "_" + version, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key) {
        return mPrefs.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        mPrefs.edit().putBoolean(key, value).apply();
    }
}
