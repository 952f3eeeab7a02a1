package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

/* Stand-in for the Hyphenate chat SDK's EMConversation: the messages with one peer, kept in memory, oldest first. */
public class EMConversation {
    private final List<EMMessage> messages = new ArrayList<>();

    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<>(messages);
    }

    public synchronized EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public synchronized void removeMessage(String msgId) {
        for (int i = messages.size() - 1; i >= 0; i--) {
            if (messages.get(i).getMsgId().equals(msgId)) {
                messages.remove(i);
            }
        }
    }

    synchronized void add(EMMessage message) {
        messages.add(message);
    }
}
