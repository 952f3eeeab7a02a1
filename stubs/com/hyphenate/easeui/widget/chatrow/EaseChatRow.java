package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;

/*
 * Stand-in for EaseIMKit's EaseChatRow: one message row. Subclasses add their views in onInflateView,
 * look them up in onFindViewById and fill them from `message` in onSetUpView. Sent rows align right.
 */
public abstract class EaseChatRow extends LinearLayout {
    protected final Context context;
    protected final LayoutInflater inflater;
    protected final boolean showSenderType;
    protected EMMessage message;

    public EaseChatRow(Context context, boolean isSender) {
        super(context);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.showSenderType = isSender;
        setOrientation(VERTICAL);
        setGravity(isSender ? Gravity.END : Gravity.START);
        int pad = dp(8);
        setPadding(pad, pad / 2, pad, pad / 2);
        onInflateView();
        onFindViewById();
    }

    public void setUpView(EMMessage message, final MessageListItemClickListener listener) {
        this.message = message;
        setOnLongClickListener(v -> listener != null && listener.onBubbleLongClick(v, this.message));
        onSetUpView();
    }

    protected int dp(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    protected abstract void onInflateView();

    protected abstract void onFindViewById();

    protected abstract void onSetUpView();
}
