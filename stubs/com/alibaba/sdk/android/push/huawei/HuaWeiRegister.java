// Stand-in for the Aliyun push SDK's Huawei channel (com.alibaba.sdk.android.push.huawei). There is no
// vendor push service here: registration only records that it was asked for.
package com.alibaba.sdk.android.push.huawei;

import android.app.Application;
import android.util.Log;

public final class HuaWeiRegister {

    private HuaWeiRegister() {
    }

    /** Returns false: the Huawei channel is not available on this device. */
    public static boolean register(Application application) {
        Log.i("HuaWeiRegister", "Huawei push channel not available; using the main channel");
        return false;
    }
}
