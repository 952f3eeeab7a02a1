// Stand-in for the XXPermissions library (com.hjq.permissions): the permission check this project
// calls, over the platform's own check.
package com.hjq.permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public final class XXPermissions {

    private XXPermissions() {
    }

    /** True when every one of the given permissions is granted to the app. */
    public static boolean isGranted(Context context, String... permissions) {
        if (context == null || permissions == null) {
            return false;
        }
        for (String permission : permissions) {
            // Special permissions also go through checkSelfPermission here, unlike XXPermissions.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
