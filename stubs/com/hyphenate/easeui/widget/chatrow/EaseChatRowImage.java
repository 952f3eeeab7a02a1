package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import com.hyphenate.chat.EMImageMessageBody;

/* Stand-in for EaseIMKit's EaseChatRowImage: shows a picture message from its local file. */
public class EaseChatRowImage extends EaseChatRow {
    private ImageView imageView;

    public EaseChatRowImage(Context context, boolean isSender) {
        super(context, isSender);
    }

    @Override
    protected void onInflateView() {
        imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        imageView.setMaxWidth(dp(140));
        imageView.setMaxHeight(dp(140));
        imageView.setContentDescription("[图片]");
        addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onFindViewById() {
    }

    @Override
    protected void onSetUpView() {
        if (message.getBody() instanceof EMImageMessageBody) {
            // Only the local file is loaded; EaseIMKit's row falls back to the thumbnail or the
            // server copy when that file is missing.
            Glide.with(context).load(((EMImageMessageBody) message.getBody()).getLocalUri()).into(imageView);
        }
    }
}
