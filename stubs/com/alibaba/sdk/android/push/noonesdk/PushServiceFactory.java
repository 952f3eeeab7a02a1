// Stand-in for the Aliyun mobile push SDK (com.alibaba.sdk.android.push): makes the push service.
// There is no push cloud here: registration succeeds locally with a device id kept in the app's
// preferences, and messages are handed in through MessageReceiver's deliver methods.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import java.util.UUID;

/**
 * The first init creates one service from the application context, and getCloudPushService returns
 * null until then. register creates the id only once and stores it, so every later register
 * returns the same id. bindAccount fails with NOT_REGISTERED before that and leaves the account
 * unchanged.
 */
public final class PushServiceFactory {

    private static LocalPushService sService;

    private PushServiceFactory() {
    }

    public static synchronized void init(Context context) {
        if (sService == null) {
            sService = new LocalPushService(context.getApplicationContext());
        }
    }

    /** The service after init, else null. */
    public static synchronized CloudPushService getCloudPushService() {
        return sService;
    }

    private static final class LocalPushService implements CloudPushService {
        private static final String TAG = "CloudPushService";
        private final Context mContext;
        private String mDeviceId;
        private String mAccount;
        private int mLogLevel;

        LocalPushService(Context context) {
            mContext = context;
        }

        @Override
        public synchronized void register(Context context, CommonCallback callback) {
            SharedPreferences prefs = mContext.getSharedPreferences("stub_cloud_push", Context.MODE_PRIVATE);
            String id = prefs.getString("device_id", null);
            if (id == null) {
                id = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString("device_id", id).apply();
            }
            mDeviceId = id;
            if (mLogLevel > 0) {
                Log.i(TAG, "registered device " + id);
            }
            if (callback != null) {
                callback.onSuccess(id);
            }
        }

        @Override
        public synchronized void bindAccount(String account, CommonCallback callback) {
            if (mDeviceId == null) {
                if (callback != null) {
                    callback.onFailed("NOT_REGISTERED", "register the device before binding an account");
                }
                return;
            }
            if (account == null || account.isEmpty()) {
                if (callback != null) {
                    callback.onFailed("BAD_ACCOUNT", "empty account");
                }
                return;
            }
            mAccount = account;
            if (mLogLevel > 0) {
                Log.i(TAG, "bound account " + account + " to device " + mDeviceId);
            }
            if (callback != null) {
                callback.onSuccess(account);
            }
        }

        @Override
        public void setLogLevel(int level) {
            mLogLevel = level;
        }

        @Override
        public synchronized String getDeviceId() {
            return mDeviceId;
        }

        @Override
        public synchronized String getAccount() {
            return mAccount;
        }
    }
}
