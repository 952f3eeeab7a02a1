/*
 * Reads and writes strings, flags and ints in one private SharedPreferences file, and returns
 * fixed defaults for keys never written.
 */
package com.dalveno.nethosp.doctor.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 封装：字符串、开关、整数三类本地存储。
 * 未保存过的字符串读作 ""，开关读作 false，整数读作 -1。
 */
public class ShareUtil {
    private static final String FILE_NAME = "nethosp_doctor";
    private SharedPreferences mSp;

    public ShareUtil(Context context) {
        // Taking the application context means a long-lived instance does not hold on to the
        // caller's activity.
        mSp = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public String GetContent(String key) {
        return mSp.getString(key, "");
    }

    /**
     * value 为 null 时删除该键，之后读出 ""。
     */
    public void SetContent(String key, String value) {
        if (value == null) {
            mSp.edit().remove(key).apply();
        } else {
            // apply() updates the in-memory values at once and writes to disk in the background,
            // so a read right after already sees the new value.
            mSp.edit().putString(key, value).apply();
        }
    }

    public boolean GetStatus(String key) {
        return mSp.getBoolean(key, false);
    }

    public void SetStatus(String key, boolean value) {
        mSp.edit().putBoolean(key, value).apply();
    }

    public int GetIntContent(String key) {
        return mSp.getInt(key, -1);
    }

    public void SetIntContent(String key, int value) {
        mSp.edit().putInt(key, value).apply();
    }
}
