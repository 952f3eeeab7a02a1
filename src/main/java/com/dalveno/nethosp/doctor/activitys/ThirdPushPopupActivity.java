/*
 * Shows the popup screen that the push SDK opens when a system notification is tapped, and moves
 * the user on to the main screen. actionStart can launch it from any Context. When
 * onSysNoticeOpened fires, it logs the notification's title, summary and extras, then asks ARouter
 * to navigate to "/activitys/MainActivity". Only the arrival callback runs SystemHelper.initAPP
 * and finishes the popup, so a lost or interrupted route leaves the popup on screen.
 */
package com.dalveno.nethosp.doctor.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.push.AndroidPopupActivity;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.utils.SystemHelper;

import java.util.Map;

/**
 * 示例代码 接入第三方推送
 */
public class ThirdPushPopupActivity extends AndroidPopupActivity {

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, ThirdPushPopupActivity.class);
        // Starting an activity from a Context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, or Android refuses the start.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.demo_activity_third_push);

    }

    /**
     * Log tag, used only by the debug log in onSysNoticeOpened.
     */
    final String TAG = "ThirdPushPopupActivity";

    @Override
    protected void onSysNoticeOpened(String title, String summary, Map<String, String> extraMap) {
        Log.d(TAG, "Receive ThirdPush notification, " +
                "title: " + title +
                ", content: " + summary + ", extraMap: " + extraMap);

        try {
            // Navigation reports back through the callback below; every callback logs the route
            // path so the outcome can be told apart in logcat.
            ARouter.getInstance().build("/activitys/MainActivity").navigation(this, new NavigationCallback() {
                @Override
                public void onFound(Postcard postcard) {
                    Log.e("error--1111", "" + postcard.getPath());
                }

                @Override
                public void onLost(Postcard postcard) {
                    Log.e("error--3333", "" + postcard.getPath());
                }

                @Override
                public void onArrival(Postcard postcard) {
                    // initAPP needs a non-null context, so it is skipped when the postcard carries
                    // none.
                    if (postcard != null && postcard.getContext() != null) {
                        Log.e("error--2222--33", "config");
                        SystemHelper.initAPP(postcard.getContext());
                    }
                    // The popup closes once the target screen has arrived, whether or not initAPP
                    // ran.
                    finish();
                    Log.e("error--2222", "" + postcard.getPath());
                }

                @Override
                public void onInterrupt(Postcard postcard) {
                    Log.e("error--4444", "" + postcard.getPath());
                }
            });
        } catch (Exception e) {
            // Any exception from building or starting the navigation is logged here and swallowed,
            // so the popup stays open.
            Log.e("error--5555", "cfccccc");
            e.printStackTrace();
        }
    }
}
