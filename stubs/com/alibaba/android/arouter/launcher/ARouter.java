// Stand-in for the ARouter library (com.alibaba.android.arouter): path-based activity navigation.
// A path is resolved to the activity declared in the app's manifest whose class carries
// @Route(path = ...) (the served annotation com.alibaba.android.arouter.facade.annotation.Route,
// kept in the class file only, so it is read from the class file by RouteScanner).
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;

public final class ARouter {

    private static final String TAG = "ARouter";
    private static final ARouter INSTANCE = new ARouter();
    private static Application sApplication;

    private ARouter() {
    }

    public static void init(Application application) {
        sApplication = application;
    }

    /**
     * This stub works before init, while the real ARouter.getInstance throws until init has run.
     */
    public static ARouter getInstance() {
        return INSTANCE;
    }

    public Postcard build(String path) {
        if (path == null || path.isEmpty()) {
            throw new IllegalArgumentException("ARouter: empty path");
        }
        return new Postcard(path);
    }

    /** Starts the activity routed to postcard's path; returns null, as for an activity route. */
    public Object navigation(Context context, Postcard postcard, NavigationCallback callback) {
        Context ctx = context != null ? context : sApplication;
        if (ctx == null) {
            throw new IllegalStateException("ARouter: call init(application) first");
        }
        postcard.setContext(ctx);
        String className = RouteScanner.find(ctx, postcard.getPath());
        if (className == null) {
            Log.w(TAG, "no route for " + postcard.getPath());
            if (callback != null) {
                callback.onLost(postcard);
            }
            return null;
        }
        if (callback != null) {
            callback.onFound(postcard);
        }
        Intent intent = new Intent().setClassName(ctx, className);
        if (!(ctx instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ctx.startActivity(intent);
        if (callback != null) {
            callback.onArrival(postcard);
        }
        return null;
    }
}
