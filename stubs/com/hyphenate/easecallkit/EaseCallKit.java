package com.hyphenate.easecallkit;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.hyphenate.easecallkit.base.EaseCallEndReason;
import com.hyphenate.easecallkit.base.EaseCallKitConfig;
import com.hyphenate.easecallkit.base.EaseCallKitListener;
import com.hyphenate.easecallkit.base.EaseCallType;

import java.util.Map;

/*
 * Stand-in for EaseCallKit (audio/video calls over Agora, which is not available here). A call opens the
 * registered call activity with no media; the activity ends the call through endCall.
 */
public class EaseCallKit {
    public enum EaseCallError { PROCESS_ERROR }

    /** Intent extra of the call activity: the chat account called. */
    public static final String EXTRA_USER_ID = "easecall_user_id";

    private static final EaseCallKit INSTANCE = new EaseCallKit();
    private Context context;
    private EaseCallKitConfig callKitConfig = new EaseCallKitConfig();
    private Class<?> videoCallClass;
    private EaseCallKitListener callKitListener;
    private EaseCallType callType;
    private String channelName;

    public static EaseCallKit getInstance() {
        return INSTANCE;
    }

    public void init(Context context, EaseCallKitConfig config) {
        this.context = context.getApplicationContext();
        if (config != null) {
            this.callKitConfig = config;
        }
    }

    public EaseCallKitConfig getCallKitConfig() {
        return callKitConfig;
    }

    public void registerVideoCallClass(Class<?> cls) {
        this.videoCallClass = cls;
    }

    public void setCallKitListener(EaseCallKitListener listener) {
        this.callKitListener = listener;
    }

    /** The kind of the current (or last) call; null before any call. */
    public EaseCallType getCallType() {
        return callType;
    }

    /** Opens the call activity (cls, else the registered one) for a call to user. ext is not used here. */
    public void startSingleCall(EaseCallType type, String user, Map<String, Object> ext, Class<?> cls) {
        Class<?> target = cls != null ? cls : videoCallClass;
        if (context == null || target == null || TextUtils.isEmpty(user)) {
            if (callKitListener != null) {
                callKitListener.onCallError(EaseCallError.PROCESS_ERROR, -1, "call kit not initialised or no callee");
            }
            return;
        }
        // Nothing is sent to the callee and nothing rings; an unanswered call ends only through
        // endCall.
        callType = type;
        channelName = "call_" + System.currentTimeMillis();
        Intent intent = new Intent(context, target);
        intent.putExtra(EXTRA_USER_ID, user);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Ends the current call and tells the app's listener; callTime is the talk time in ms. */
    public void endCall(EaseCallEndReason reason, long callTime) {
        if (callKitListener != null) {
            callKitListener.onEndCallWithReason(callType, channelName, reason, callTime);
        }
    }
}
