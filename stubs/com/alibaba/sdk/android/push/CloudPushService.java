// Stand-in for the Aliyun mobile push SDK (com.alibaba.sdk.android.push): the push service calls
// this project makes.
package com.alibaba.sdk.android.push;

import android.content.Context;

public interface CloudPushService {
    /** Registers this device for push; the callback gets the device id. */
    void register(Context context, CommonCallback callback);

    /** Ties the registered device to an account (the doctor id); callback may be null. */
    void bindAccount(String account, CommonCallback callback);

    void setLogLevel(int level);

    /** The device id given at registration, or null before it. */
    String getDeviceId();

    /** The bound account, or null. */
    String getAccount();
}
