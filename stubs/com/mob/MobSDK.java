// Stand-in for the MobTech SDK core (com.mob): keeps the app context and the privacy-grant answer.
// The app key and secret are not used: there is no MobTech service here.
package com.mob;

import android.content.Context;

public final class MobSDK {

    private static Context sContext;
    private static boolean sPolicyGranted;

    private MobSDK() {
    }

    public static void init(Context context, String appKey, String appSecret) {
        sContext = context.getApplicationContext();
    }

    /** The application context given to init, or null before it. */
    public static Context getContext() {
        return sContext;
    }

    /** Records whether the user accepted MobTech's privacy policy. */
    public static void submitPolicyGrantResult(boolean granted) {
        sPolicyGranted = granted;
    }
}
