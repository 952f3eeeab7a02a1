/*
 * Row holder for doctor's-advice chat messages; it only hands the view and click listener to
 * EaseChatRowViewHolder and adds no behaviour.
 */
package com.dalveno.nethosp.doctor.hx.viewholder;

import android.view.View;

import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder;

/**
 * 医嘱消息行的 ViewHolder；行内点击（药品、医嘱列表）由 chatRowDoctorsAdvice 自己处理。
 */
public class ChatDoctorsAdviceViewHolder extends EaseChatRowViewHolder {

    public ChatDoctorsAdviceViewHolder(View itemView, MessageListItemClickListener itemClickListener) {
        super(itemView, itemClickListener);
    }
}
