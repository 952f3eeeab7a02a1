package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/*
 * Stand-in for the Hyphenate chat SDK's EMChatManager. There is no chat server here: a sent message is
 * stored in the peer's in-memory conversation and reported sent; a message "from the peer" comes in
 * through receiveMessage.
 */
public class EMChatManager {
    private final Map<String, EMConversation> conversations = new LinkedHashMap<>();
    private final List<EMMessageListener> messageListeners = new CopyOnWriteArrayList<>();
    private final List<String[]> reports = new CopyOnWriteArrayList<>();

    /** Stores the message in the conversation with its receiver, then calls its status callback on the main thread. */
    public void sendMessage(EMMessage message) {
        final EMCallBack callback = message.getMessageStatusCallback();
        String user = EMClient.getInstance().getCurrentUser();
        if (TextUtils.isEmpty(user)) {
            // Status callbacks run on the main thread here; the SDK calls them on a worker thread.
            runOnMain(() -> {
                if (callback != null) callback.onError(EMError.USER_NOT_LOGIN, "not logged in to the chat server");
            });
            return;
        }
        if (TextUtils.isEmpty(message.getTo())) {
            runOnMain(() -> {
                if (callback != null) callback.onError(EMError.MESSAGE_INVALID, "message has no receiver");
            });
            return;
        }
        message.setFrom(user);
        getConversation(message.getTo()).add(message);
        runOnMain(() -> {
            if (callback != null) callback.onSuccess();
        });
    }

    /**
     * Stand-in hook: a message arrives from its sender (message.getFrom(), the conversation id); it is
     * stored and the message listeners (chat screen, chat presenter) are told on the main thread.
     */
    public void receiveMessage(final EMMessage message) {
        if (TextUtils.isEmpty(message.getTo())) {
            message.setTo(EMClient.getInstance().getCurrentUser());
        }
        getConversation(message.getFrom()).add(message);
        runOnMain(() -> {
            List<EMMessage> list = Collections.singletonList(message);
            for (EMMessageListener l : messageListeners) {
                l.onMessageReceived(list);
            }
        });
    }

    /** The conversation with the given peer, made empty if there is none yet. */
    public synchronized EMConversation getConversation(String conversationId) {
        EMConversation conversation = conversations.get(conversationId);
        if (conversation == null) {
            conversation = new EMConversation();
            conversations.put(conversationId, conversation);
        }
        return conversation;
    }

    /** Records the report locally ({msgId, label, reason}, see getReports) and calls back success. */
    public void asyncReportMessage(String msgId, String label, String reason, EMCallBack callback) {
        // Calls back at once on the caller's thread; the SDK first sends the report to the server.
        reports.add(new String[]{msgId, label, reason});
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** Reports made so far, each {msgId, label, reason}. */
    public List<String[]> getReports() {
        return new ArrayList<>(reports);
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        messageListeners.remove(listener);
    }

    private static void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }
}
