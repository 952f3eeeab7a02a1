package com.hyphenate.easecallkit.base;

/* Stand-in for EaseCallKit's EaseCallType: the kind of call. */
public enum EaseCallType {
    SINGLE_VOICE_CALL, SINGLE_VIDEO_CALL
}
