// Stand-in for the GsonFactory library (com.hjq.gson.factory): one shared Gson for the app.
package com.hjq.gson.factory;

import com.google.gson.Gson;

public final class GsonFactory {

    private static volatile Gson sGson;

    private GsonFactory() {
    }

    public static Gson getSingletonGson() {
        if (sGson == null) {
            synchronized (GsonFactory.class) {
                if (sGson == null) {
                    // Plain Gson here; the library's registers lenient type adapters.
                    sGson = new Gson();
                }
            }
        }
        return sGson;
    }
}
