/*
 * Renders chat messages of the doctor's-advice kind in the chat list. It claims custom messages
 * tagged with a fixed event name and builds a chatRowDoctorsAdvice row for them. That row is
 * wrapped in a ChatDoctorsAdviceViewHolder, which receives the list's item click listener.
 */
package com.dalveno.nethosp.doctor.hx.delegates;

import android.view.View;
import android.view.ViewGroup;

import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.delegate.EaseMessageAdapterDelegate;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.dalveno.nethosp.doctor.hx.viewholder.ChatDoctorsAdviceViewHolder;
import com.dalveno.nethosp.doctor.hx.views.chatRowDoctorsAdvice;

public class ChatDoctorsAdviceAdapterDelegate extends EaseMessageAdapterDelegate<EMMessage, EaseChatRowViewHolder> {

    @Override
    public boolean isForViewType(EMMessage item, int position) {
        // Only custom messages can qualify; every other message type returns false so that another
        // delegate renders it.
        if (item.getType() == EMMessage.Type.CUSTOM) {
            EMCustomMessageBody customMessageBody = (EMCustomMessageBody) item.getBody();
            boolean result = customMessageBody.event().equals("doctors_event");
            return result;
        }
        return false;
    }

    @Override
    protected EaseChatRow getEaseChatRow(ViewGroup parent, boolean isSender) {
        // isSender is passed through so the row picks the sent or received card layout.
        return new chatRowDoctorsAdvice(parent.getContext(), isSender);
    }

    @Override
    protected EaseChatRowViewHolder createViewHolder(View view, MessageListItemClickListener itemClickListener) {
        return new ChatDoctorsAdviceViewHolder(view, itemClickListener);
    }
}
