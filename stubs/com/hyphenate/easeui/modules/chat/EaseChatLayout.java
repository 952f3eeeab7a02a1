package com.hyphenate.easeui.modules.chat;

import android.content.Context;
import android.widget.LinearLayout;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.modules.menu.EasePopupWindowHelper;
import com.hyphenate.easeui.modules.menu.MenuItemBean;

/* Stand-in for EaseIMKit's EaseChatLayout: the message list above the input menu. Built in code. */
public class EaseChatLayout extends LinearLayout {
    private final EaseChatMessageListLayout messageListLayout;
    private final EaseChatInputMenu inputMenu;
    private final EasePopupWindowHelper menuHelper = new EasePopupWindowHelper();
    private String conversationId;

    public EaseChatLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFEDEDED);
        messageListLayout = new EaseChatMessageListLayout(context);
        inputMenu = new EaseChatInputMenu(context);
        addView(messageListLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(inputMenu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    void init(String conversationId, EaseChatFragment host) {
        this.conversationId = conversationId;
        messageListLayout.init(conversationId, host);
        inputMenu.setHost(host);
    }

    public EaseChatMessageListLayout getChatMessageListLayout() {
        return messageListLayout;
    }

    public EaseChatInputMenu getChatInputMenu() {
        return inputMenu;
    }

    public String getInputContent() {
        return inputMenu.getPrimaryMenu().getEditText().getText().toString();
    }

    public EasePopupWindowHelper getMenuHelper() {
        return menuHelper;
    }

    public void addItemMenu(MenuItemBean item) {
        menuHelper.addItemMenu(item);
    }

    /** Removes the message from the local conversation and the list. */
    public void deleteMessage(EMMessage message) {
        EMClient.getInstance().chatManager().getConversation(conversationId).removeMessage(message.getMsgId());
        messageListLayout.refreshMessages();
    }
}
