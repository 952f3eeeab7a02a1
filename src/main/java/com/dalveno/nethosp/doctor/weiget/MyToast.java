/*
 * Shows a short toast centred on screen, keeping the last toast in a static field so that each new
 * call cancels the previous one first. A null context or empty message does nothing. The toast is
 * built from the application context, so the static field does not hold an activity.
 */
package com.dalveno.nethosp.doctor.weiget;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

/**
 * 居中的短提示；新提示会替换还在显示的旧提示。
 */
public class MyToast {
    private static Toast mToast;

    public static void showToast(Context context, String msg) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.show();
    }
}
