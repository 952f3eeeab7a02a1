package com.hyphenate.easeui.interfaces;

import android.view.View;

import com.hyphenate.chat.EMMessage;

/* Stand-in for EaseIMKit's MessageListItemClickListener: a long press on a message row. */
public interface MessageListItemClickListener {
    boolean onBubbleLongClick(View v, EMMessage message);
}
