// Stand-in for MobTech ShareSDK (cn.sharesdk): keeps each platform's developer settings (AppId,
// AppSecret, Enable ...) by platform name.
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

public final class ShareSDK {

    private static final Map<String, HashMap<String, Object>> DEV_INFO = new HashMap<>();

    private ShareSDK() {
    }

    public static synchronized void setPlatformDevInfo(String platformName, HashMap<String, Object> info) {
        DEV_INFO.put(platformName, new HashMap<>(info));
    }

    /** True when the platform has settings with Enable not false. */
    public static synchronized boolean isPlatformEnabled(String platformName) {
        HashMap<String, Object> info = DEV_INFO.get(platformName);
        return info != null && !Boolean.FALSE.equals(info.get("Enable"));
    }
}
