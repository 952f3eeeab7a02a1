package com.hyphenate.easeui.delegate;

import com.hyphenate.chat.EMMessage;

/* Stand-in for EaseIMKit's EaseLocationAdapterDelegate: location messages, shown by their summary. */
public class EaseLocationAdapterDelegate extends EaseTextAdapterDelegate {

    @Override
    public boolean isForViewType(EMMessage item, int position) {
        return item.getType() == EMMessage.Type.LOCATION;
    }
}
