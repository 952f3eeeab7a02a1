// Stand-in for the Aliyun push SDK's Xiaomi channel (com.alibaba.sdk.android.push.register). There is
// no vendor push service here: registration only records that it was asked for.
package com.alibaba.sdk.android.push.register;

import android.content.Context;
import android.util.Log;

public final class MiPushRegister {

    private MiPushRegister() {
    }

    /** Returns false: the Xiaomi channel is not available on this device. */
    public static boolean register(Context context, String appId, String appKey) {
        Log.i("MiPushRegister", "Xiaomi push channel not available (app id " + appId + "); using the main channel");
        return false;
    }
}
