package com.hyphenate.easeui.modules.chat.interfaces;

/* Stand-in for EaseIMKit's IChatExtendMenu: the "+" panel of the chat input (pictures, camera, video, call ...). */
public interface IChatExtendMenu {
    void clear();

    void registerMenuItem(int nameRes, int drawableRes, int itemId);
}
