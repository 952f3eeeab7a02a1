/*
 * Same text row and holder as the video call-record delegate; only the match differs, requiring
 * call_type to equal CALL_VOICE, so a call record matches exactly one of the two.
 */
package com.dalveno.nethosp.doctor.hx.delegates;

import com.dalveno.nethosp.doctor.hx.VideoCallActivity;
import com.hyphenate.chat.EMMessage;

/**
 * 语音通话记录行：VideoCallActivity 挂断时写入的文本消息（属性 call_type = voice），显示同视频通话记录行。
 */
public class ChatVoiceCallAdapterDelegate extends ChatVideoCallAdapterDelegate {

    @Override
    public boolean isForViewType(EMMessage item, int position) {
        return item.getType() == EMMessage.Type.TXT
                && VideoCallActivity.CALL_VOICE.equals(item.getStringAttribute(VideoCallActivity.ATTR_CALL_TYPE, ""));
    }
}
