package com.hyphenate.easeui.delegate;

import com.hyphenate.chat.EMMessage;

/* Stand-in for EaseIMKit's EaseFileAdapterDelegate: file messages, shown by their summary. */
public class EaseFileAdapterDelegate extends EaseTextAdapterDelegate {

    @Override
    public boolean isForViewType(EMMessage item, int position) {
        return item.getType() == EMMessage.Type.FILE;
    }
}
