package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

/* Stand-in for EaseIMKit's EaseChatRowText: a text bubble; other bodies show their summary ("[语音] 3\"" ...). */
public class EaseChatRowText extends EaseChatRow {
    protected TextView contentView;

    public EaseChatRowText(Context context, boolean isSender) {
        super(context, isSender);
    }

    @Override
    protected void onInflateView() {
        contentView = new TextView(context);
        contentView.setTextSize(15);
        contentView.setTextColor(Color.parseColor("#333333"));
        contentView.setMaxWidth(dp(240));
        contentView.setPadding(dp(10), dp(8), dp(10), dp(8));
        GradientDrawable bubble = new GradientDrawable();
        bubble.setCornerRadius(dp(6));
        bubble.setColor(Color.parseColor(showSenderType ? "#A9EA7A" : "#FFFFFF"));
        contentView.setBackground(bubble);
        addView(contentView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onFindViewById() {
    }

    @Override
    protected void onSetUpView() {
        // The body's toString is shown as plain text; EaseIMKit's row instead turns emoji codes in
        // the message into images with EaseSmileUtils.
        contentView.setText(message.getBody() == null ? "" : message.getBody().toString());
    }
}
