package com.hyphenate.push;

/* Stand-in for the Hyphenate chat SDK's PushListener: push errors and whether a channel is supported. */
public abstract class PushListener {
    public abstract void onError(EMPushType pushType, long errorCode);

    /** No vendor push service exists on this machine. */
    public boolean isSupportPush(EMPushType pushType, EMPushConfig pushConfig) {
        return false;
    }
}
