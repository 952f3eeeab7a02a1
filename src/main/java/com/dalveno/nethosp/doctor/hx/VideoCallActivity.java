/*
 * Outgoing call screen built on EaseUI's call activity: onCreate reads the callee account and call
 * type, shows the callee's nickname and a waiting status, and schedules a timeout. The timeout,
 * the hang-up button and back all go through endCall, whose mEnded guard lets only the first one
 * write the record, end the call, post the events and close.
 */
package com.dalveno.nethosp.doctor.hx;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.hx.livedatas.LiveDataBus;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easecallkit.EaseCallKit;
import com.hyphenate.easecallkit.base.EaseCallEndReason;
import com.hyphenate.easecallkit.base.EaseCallType;
import com.hyphenate.easecallkit.ui.EaseVideoCallActivity;
import com.hyphenate.easeui.EaseIM;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.model.EaseEvent;
import com.hyphenate.easeui.provider.EaseUserProfileProvider;

/**
 * 音视频通话页：显示通话类型、对方和呼叫状态。对方在呼叫超时（EaseCallKitConfig.getCallTimeOut）内未接听
 * 或医生挂断时结束：在会话里写一条通话记录（ChatVideoCall/ChatVoiceCallAdapterDelegate 显示），
 * 并发出 "message_change"、"send_video_voice_message"，由聊天页刷新并上报通话记录。
 */
public class VideoCallActivity extends EaseVideoCallActivity {

    /** 通话记录消息的属性：video / voice */
    public static final String ATTR_CALL_TYPE = "call_type";
    public static final String CALL_VIDEO = "video";
    public static final String CALL_VOICE = "voice";

    /**
     * The handler runs on the main looper, so the timeout fires on the UI thread and can update
     * mTvState.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private TextView mTvState;
    private String mUsername;
    private boolean mVideo;
    /**
     * Set by the first endCall; later timeout, button or back calls return early.
     */
    private boolean mEnded;

    private final Runnable mTimeout = () -> endCall(EaseCallEndReason.EaseCallEndReasonRemoteNoResponse, "对方无应答");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_call);
        mUsername = getIntent().getStringExtra(EaseCallKit.EXTRA_USER_ID);
        // Any call type other than a single video call is treated as voice.
        mVideo = EaseCallKit.getInstance().getCallType() == EaseCallType.SINGLE_VIDEO_CALL;

        TextView tvType = findViewById(R.id.tv_call_type);
        TextView tvName = findViewById(R.id.tv_call_name);
        mTvState = findViewById(R.id.tv_call_state);
        tvType.setText(mVideo ? "视频通话" : "语音通话");
        tvName.setText(getDisplayName(mUsername));
        mTvState.setText("正在等待对方接受邀请…");
        findViewById(R.id.btn_call_hangup).setOnClickListener(v -> endCall(EaseCallEndReason.EaseCallEndReasonCancel, "已取消"));

        // The delay is in milliseconds from the CallKit config; endCall and onDestroy both remove
        // it, so it cannot fire after the screen has ended.
        mHandler.postDelayed(mTimeout, EaseCallKit.getInstance().getCallKitConfig().getCallTimeOut());
    }

    private String getDisplayName(String username) {
        EaseUserProfileProvider provider = EaseIM.getInstance().getUserProvider();
        // Falls back to the account when there is no provider, no user or an empty nickname, or
        // when the lookup throws; a null account gives an empty string.
        if (provider != null && username != null) {
            try {
                EaseUser user = provider.getUser(username);
                if (user != null && !TextUtils.isEmpty(user.getNickname())) {
                    return user.getNickname();
                }
            } catch (Exception e) {
                // 联系人库未初始化时显示账号
            }
        }
        return username == null ? "" : username;
    }

    @Override
    public void onBackPressed() {
        // Back counts as a cancel and does not call super; the finish in endCall closes the screen
        // instead.
        endCall(EaseCallEndReason.EaseCallEndReasonCancel, "已取消");
    }

    /**
     * 结束通话：记录到会话、通知 CallKit 与聊天页，然后关闭页面。只执行一次。
     */
    private void endCall(EaseCallEndReason reason, String state) {
        if (mEnded) {
            return;
        }
        mEnded = true;
        mHandler.removeCallbacks(mTimeout);
        mTvState.setText(state);

        // Without a callee account no record is written, but the call still ends and both events
        // are still posted.
        if (!TextUtils.isEmpty(mUsername)) {
            // The record text is the type label followed by the status, and the call_type
            // attribute is what the call-record delegates match on.
            EMMessage record = EMMessage.createTxtSendMessage((mVideo ? "[视频通话] " : "[语音通话] ") + state, mUsername);
            record.setAttribute(ATTR_CALL_TYPE, mVideo ? CALL_VIDEO : CALL_VOICE);
            EMClient.getInstance().chatManager().sendMessage(record);
        }
        // 未接通，通话时长为 0
        EaseCallKit.getInstance().endCall(reason, 0);
        LiveDataBus.get().with("message_change").postValue(new EaseEvent("message_change", EaseEvent.TYPE.MESSAGE));
        LiveDataBus.get().with("send_video_voice_message").postValue(new EaseEvent("send_video_voice_message", EaseEvent.TYPE.MESSAGE));
        finish();
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacks(mTimeout);
        super.onDestroy();
    }
}
