package com.hyphenate.easecallkit.base;

import java.util.HashMap;
import java.util.Map;

/* Stand-in for EaseCallKit's EaseCallKitConfig: call settings and the call members' display info. */
public class EaseCallKitConfig {
    /**
     * These are only stored here; no timeout, Agora id or member info is applied, unlike
     * EaseCallKit.
     */
    private long callTimeOut = 30 * 1000L;
    private String agoraAppId;
    private boolean enableRTCToken;
    private final Map<String, EaseCallUserInfo> userInfoMap = new HashMap<>();

    public void setCallTimeOut(long callTimeOut) {
        this.callTimeOut = callTimeOut;
    }

    /** How long (ms) an unanswered call rings. */
    public long getCallTimeOut() {
        return callTimeOut;
    }

    public void setAgoraAppId(String agoraAppId) {
        this.agoraAppId = agoraAppId;
    }

    public void setEnableRTCToken(boolean enableRTCToken) {
        this.enableRTCToken = enableRTCToken;
    }

    public void setUserInfo(String userName, EaseCallUserInfo userInfo) {
        userInfoMap.put(userName, userInfo);
    }
}
