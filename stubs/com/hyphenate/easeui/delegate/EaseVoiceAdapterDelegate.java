package com.hyphenate.easeui.delegate;

import com.hyphenate.chat.EMMessage;

/* Stand-in for EaseIMKit's EaseVoiceAdapterDelegate: voice messages, shown by their summary and length. */
public class EaseVoiceAdapterDelegate extends EaseTextAdapterDelegate {

    @Override
    public boolean isForViewType(EMMessage item, int position) {
        return item.getType() == EMMessage.Type.VOICE;
    }
}
