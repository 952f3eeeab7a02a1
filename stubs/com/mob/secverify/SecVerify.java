// Stand-in for MobTech SecVerify (com.mob.secverify): operator one-click login. It needs the mobile
// operator's gateway, which this host has not: the local check isVerifySupport() passes, then
// preVerify/verify answer (on the main thread, after the call returns) through the failure callback
// with CODE_UNSUPPORTED, as when the gateway can't be reached. The caller then falls back to its
// ordinary login screen.
package com.mob.secverify;

import android.os.Handler;
import android.os.Looper;

import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.datatype.UiSettings;
import com.mob.secverify.ui.component.LoginAdapter;

public final class SecVerify {

    public static final int CODE_UNSUPPORTED = 1;
    private static final String MSG_UNSUPPORTED = "当前环境不支持本机号码一键登录";

    private SecVerify() {
    }

    public static boolean isVerifySupport() {
        return true;
    }

    /**
     * Ignored, like the setters below; SecVerify applies each of them, but this stub never opens a
     * login page or reaches a gateway.
     */
    public static void setTimeOut(int millis) {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void setUiSettings(UiSettings settings) {
    }

    public static void setAdapterClass(Class<? extends LoginAdapter> adapterClass) {
    }

    public static void autoFinishOAuthPage(boolean autoFinish) {
    }

    /** No login page is ever open here, so there is nothing to close. */
    public static void finishOAuthPage() {
    }

    public static void preVerify(final PreVerifyCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(new VerifyException(CODE_UNSUPPORTED, MSG_UNSUPPORTED));
            }
        });
    }

    public static void verify(PageCallback pageCallback, final GetTokenCallback tokenCallback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                tokenCallback.onFailure(new VerifyException(CODE_UNSUPPORTED, MSG_UNSUPPORTED));
            }
        });
    }
}
