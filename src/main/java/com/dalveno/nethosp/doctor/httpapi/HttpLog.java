/*
 * Thin wrappers over android.util.Log that print URLs, responses, errors and request maps, each
 * under a fixed tag and prefix. Every method checks DEBUG first, so that one constant switches all
 * of them.
 */
package com.dalveno.nethosp.doctor.httpapi;

import android.util.Log;

import java.util.Iterator;
import java.util.Map;

public class HttpLog {
    /**
     * Hard-coded to true, so all output is currently written.
     */
    private static final boolean DEBUG = true;
    public static final String TAG = "myLogMsg:";

    public static void logString(String title, String msg) {
        if (DEBUG) {
            Log.i(title, msg);
        }
    }

    public static void logUrl(String msg) {
        if (DEBUG) {
            Log.i("Url", "Url:" + msg);
        }
    }

    public static void logResponse(String msg) {
        if (DEBUG) {
            Log.i("Response", "resoponse:" + msg);
        }
    }

    public static void logResult(String msg) {
        if (DEBUG) {
            // Logs at debug level, unlike the info level of the neighbouring wrappers.
            Log.d("Response", "resoponse:" + msg);
        }
    }

    public static void logError(String msg) {
        if (DEBUG) {
            Log.i("Response", "Error:" + msg);
        }
    }

    public static void Log(String msg) {
        if (DEBUG) {
            Log.e(TAG, msg);
        }
    }

    /**
     * A null map throws NullPointerException and an empty map logs nothing; each entry gives one
     * info line under the Response tag.
     */
    public static void LogMap(Map<String, String> map) {
        if (DEBUG) {
            Iterator<?> iter = map.entrySet().iterator();
            while (iter.hasNext()) {
                @SuppressWarnings("rawtypes")
                Map.Entry entry = (Map.Entry) iter.next();
                String key = (String) entry.getKey();
                String val = (String) entry.getValue();
                Log.i("Response", "key:" + key + "  value:" + val);
            }
        }
    }


}
