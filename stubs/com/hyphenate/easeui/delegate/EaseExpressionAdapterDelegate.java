package com.hyphenate.easeui.delegate;

import com.hyphenate.chat.EMMessage;

/* Stand-in for EaseIMKit's EaseExpressionAdapterDelegate: big-expression text messages (marked by the attribute em_is_big_expression), shown as text. */
public class EaseExpressionAdapterDelegate extends EaseTextAdapterDelegate {

    @Override
    public boolean isForViewType(EMMessage item, int position) {
        return item.getType() == EMMessage.Type.TXT && item.getBooleanAttribute("em_is_big_expression", false);
    }
}
