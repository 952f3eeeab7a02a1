package com.hyphenate.easecallkit.base;

import android.content.Context;

import com.hyphenate.easecallkit.EaseCallKit;

import org.json.JSONObject;

/* Stand-in for EaseCallKit's EaseCallKitListener: events of the call kit reported to the app. */
public interface EaseCallKitListener {
    void onEndCallWithReason(EaseCallType callType, String channelName, EaseCallEndReason reason, long callTime);

    void onInviteUsers(Context context, String[] users, JSONObject ext);

    void onGenerateToken(String userId, String channelName, String appKey, EaseCallKitTokenCallback callback);

    void onReceivedCall(EaseCallType callType, String fromUserId, JSONObject ext);

    void onCallError(EaseCallKit.EaseCallError type, int errorCode, String description);

    void onInViteCallMessageSent();

    void onRemoteUserJoinChannel(String channelName, String userName, int uid, EaseGetUserAccountCallback callback);
}
