/*
 * Delegate that matches text messages whose message_recall attribute is true and renders them as
 * an ordinary EaseUI text row with the standard view holder.
 */
package com.dalveno.nethosp.doctor.hx.delegates;

import android.view.View;
import android.view.ViewGroup;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.delegate.EaseMessageAdapterDelegate;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowText;

/**
 * 撤回提示行：带属性 message_recall = true 的文本消息（本应用隐藏了撤回菜单，一般不会出现）。
 */
public class ChatRecallAdapterDelegate extends EaseMessageAdapterDelegate<EMMessage, EaseChatRowViewHolder> {

    public static final String ATTR_RECALL = "message_recall";

    @Override
    public boolean isForViewType(EMMessage item, int position) {
        // A missing attribute reads as false, so ordinary text messages are not matched, and
        // non-text messages never are, whatever the attribute says.
        return item.getType() == EMMessage.Type.TXT
                && item.getBooleanAttribute(ATTR_RECALL, false);
    }

    @Override
    protected EaseChatRow getEaseChatRow(ViewGroup parent, boolean isSender) {
        return new EaseChatRowText(parent.getContext(), isSender);
    }

    @Override
    protected EaseChatRowViewHolder createViewHolder(View view, MessageListItemClickListener itemClickListener) {
        // The click listener is passed to the holder, so these rows get the same item-click
        // handling as other text rows.
        return new EaseChatRowViewHolder(view, itemClickListener);
    }
}
