/*
 * Shows short centred toasts and cancels the previous one first, so rapid messages replace each
 * other instead of queueing.
 */
package com.dalveno.nethosp.doctor.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

/**
 * 居中短提示；同一时刻只保留一个 Toast。
 */
public class ToastUtil {
    private static Toast mToast;

    public static void showToast(Context context, String message) {
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        try {
            if (mToast != null) {
                mToast.cancel();
            }
            // The application context keeps the static toast from holding on to an activity. Any
            // exception from the platform is dropped.
            mToast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.show();
        } catch (Exception e) {
        }
    }
}
