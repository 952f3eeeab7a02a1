package com.hyphenate.easecallkit.base;

/* Stand-in for EaseCallKit's EaseCallEndReason: why a call ended. */
public enum EaseCallEndReason {
    EaseCallEndReasonCancel, EaseCallEndReasonRemoteNoResponse
}
