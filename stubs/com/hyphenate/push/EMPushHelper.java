package com.hyphenate.push;

/* Stand-in for the Hyphenate chat SDK's EMPushHelper: keeps the app's push listener. */
public class EMPushHelper {
    private static final EMPushHelper INSTANCE = new EMPushHelper();
    private PushListener pushListener;

    public static EMPushHelper getInstance() {
        return INSTANCE;
    }

    public void setPushListener(PushListener listener) {
        this.pushListener = listener;
    }
}
