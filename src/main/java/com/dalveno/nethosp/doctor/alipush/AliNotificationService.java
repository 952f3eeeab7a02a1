/*
 * Started service that opens MainActivity through an ARouter route when it receives the
 * notification-click action. The delete action and any other action lead nowhere. jumpMain is
 * static, so other code can open the same route, and its navigation callback only logs the route
 * path for each outcome.
 */
package com.dalveno.nethosp.doctor.alipush;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;

public class AliNotificationService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e("ettt", "dianjoi");
        // A sticky restart delivers a null intent
        final String action = intent != null ? intent.getAction() : null;
        // The null check covers both a null intent and an intent without an action.
        if (action != null && action.equals("notification.click.action")) {
            jumpMain(this);
        } else if (action != null && action.equals("notification.delete.action")) {

        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported: a bind caller gets no IBinder.
        return null;
    }

    public static void jumpMain(Context context) {
        // Navigation goes by path string, which has to match the route registered for
        // MainActivity. onLost reports that no route matched, and onInterrupt reports that an
        // interceptor stopped the navigation.
        ARouter.getInstance()
                .build("/activitys/MainActivity")
                .navigation(context, new NavigationCallback() {
                    @Override
                    public void onFound(Postcard postcard) {
                        Log.e("error--1111", postcard.getPath());
                    }

                    @Override
                    public void onLost(Postcard postcard) {
                        Log.e("error--333", postcard.getPath());
                    }

                    @Override
                    public void onArrival(Postcard postcard) {
                        Log.e("error--4444", postcard.getPath());
                    }

                    @Override
                    public void onInterrupt(Postcard postcard) {
                        Log.e("error--2222", postcard.getPath());
                    }
                });
    }
}
