/*
 * Delegate for call-record messages: it matches text messages whose call_type attribute equals
 * VideoCallActivity.CALL_VIDEO and shows them as a plain text row; ChatVoiceCallAdapterDelegate
 * reuses its row and holder and changes only the match.
 */
package com.dalveno.nethosp.doctor.hx.delegates;

import android.view.View;
import android.view.ViewGroup;

import com.dalveno.nethosp.doctor.hx.VideoCallActivity;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.delegate.EaseMessageAdapterDelegate;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowText;

/**
 * 视频通话记录行：VideoCallActivity 挂断时写入的文本消息（属性 call_type = video）。
 */
public class ChatVideoCallAdapterDelegate extends EaseMessageAdapterDelegate<EMMessage, EaseChatRowViewHolder> {

    @Override
    public boolean isForViewType(EMMessage item, int position) {
        // Comparing from the constant side is null-safe, and the empty default makes messages
        // without call_type fail the match.
        return item.getType() == EMMessage.Type.TXT
                && VideoCallActivity.CALL_VIDEO.equals(item.getStringAttribute(VideoCallActivity.ATTR_CALL_TYPE, ""));
    }

    @Override
    protected EaseChatRow getEaseChatRow(ViewGroup parent, boolean isSender) {
        // The record's text, the type label plus the status, is shown as is.
        return new EaseChatRowText(parent.getContext(), isSender);
    }

    @Override
    protected EaseChatRowViewHolder createViewHolder(View view, MessageListItemClickListener itemClickListener) {
        return new EaseChatRowViewHolder(view, itemClickListener);
    }
}
