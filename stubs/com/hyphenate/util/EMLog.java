package com.hyphenate.util;

import android.util.Log;

/* Stand-in for the Hyphenate chat SDK's EMLog: writes to the Android log. */
public class EMLog {
    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
