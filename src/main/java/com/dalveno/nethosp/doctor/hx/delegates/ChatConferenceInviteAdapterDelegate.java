/*
 * Message-list delegate that claims text messages carrying a non-empty em_conference_id attribute
 * and draws them with EaseUI's plain text row and standard view holder.
 */
package com.dalveno.nethosp.doctor.hx.delegates;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.delegate.EaseMessageAdapterDelegate;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowText;

/**
 * 多人会议邀请行：带属性 em_conference_id 的文本消息。
 */
public class ChatConferenceInviteAdapterDelegate extends EaseMessageAdapterDelegate<EMMessage, EaseChatRowViewHolder> {

    public static final String ATTR_CONFERENCE_ID = "em_conference_id";

    @Override
    public boolean isForViewType(EMMessage item, int position) {
        // The attribute is read with an empty default, so a text message without it, or with an
        // empty value, is not matched.
        return item.getType() == EMMessage.Type.TXT
                && !TextUtils.isEmpty(item.getStringAttribute(ATTR_CONFERENCE_ID, ""));
    }

    @Override
    protected EaseChatRow getEaseChatRow(ViewGroup parent, boolean isSender) {
        // isSender picks the sent or the received layout of the same text row.
        return new EaseChatRowText(parent.getContext(), isSender);
    }

    @Override
    protected EaseChatRowViewHolder createViewHolder(View view, MessageListItemClickListener itemClickListener) {
        return new EaseChatRowViewHolder(view, itemClickListener);
    }
}
