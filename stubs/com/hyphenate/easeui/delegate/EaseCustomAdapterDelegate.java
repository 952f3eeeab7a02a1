package com.hyphenate.easeui.delegate;

import com.hyphenate.chat.EMMessage;

/* Stand-in for EaseIMKit's EaseCustomAdapterDelegate: custom messages no app delegate claims, shown as [event]. */
public class EaseCustomAdapterDelegate extends EaseTextAdapterDelegate {

    @Override
    public boolean isForViewType(EMMessage item, int position) {
        return item.getType() == EMMessage.Type.CUSTOM;
    }
}
