/*
 * Process-wide singleton hooked into EaseUI's message handling; getInstance is synchronized, so
 * concurrent first calls still yield a single instance.
 */
package com.dalveno.nethosp.doctor.hx;

import com.dalveno.nethosp.doctor.beans.ThreeEvent;
import com.dalveno.nethosp.doctor.hx.livedatas.LiveDataBus;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.manager.EaseChatPresenter;
import com.hyphenate.easeui.model.EaseEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 全局消息处理：收到新消息后通知聊天页刷新（LiveDataBus "message_change"），
 * 并让消息列表重新加载（EventBus "send_message"）。
 */
public class ChatPresenter extends EaseChatPresenter {

    private static ChatPresenter instance;

    private ChatPresenter() {
    }

    public static synchronized ChatPresenter getInstance() {
        if (instance == null) {
            instance = new ChatPresenter();
        }
        return instance;
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        // The base handling runs first, even for null or empty batches; only a non-empty batch
        // triggers the two refresh broadcasts below.
        super.onMessageReceived(messages);
        if (messages == null || messages.isEmpty()) {
            return;
        }
        LiveDataBus.get().with("message_change").postValue(new EaseEvent("message_change", EaseEvent.TYPE.MESSAGE));
        // One event per batch, not per message, so a batch of five messages causes a single
        // reload.
        EventBus.getDefault().post(new ThreeEvent("send_message"));
    }
}
