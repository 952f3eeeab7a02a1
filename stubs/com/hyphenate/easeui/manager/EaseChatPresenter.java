package com.hyphenate.easeui.manager;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMMessage;

import java.util.List;

/* Stand-in for EaseIMKit's EaseChatPresenter: app-wide handler of incoming messages, added through EaseIM.addChatPresenter. */
public class EaseChatPresenter implements EMMessageListener {
    @Override
    public void onMessageReceived(List<EMMessage> messages) {
    }
}
