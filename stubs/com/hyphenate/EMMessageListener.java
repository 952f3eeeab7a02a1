package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

/* Stand-in for the Hyphenate chat SDK's com.hyphenate.EMMessageListener: told (on the main thread) of messages received. */
public interface EMMessageListener {
    void onMessageReceived(List<EMMessage> messages);
}
