package com.hyphenate.easecallkit.base;

/* Stand-in for EaseCallKit's EaseCallKitTokenCallback: hands the media token to the kit. */
public interface EaseCallKitTokenCallback {
    void onSetToken(String token, int uId);

    void onGetTokenError(int error, String errorMsg);
}
