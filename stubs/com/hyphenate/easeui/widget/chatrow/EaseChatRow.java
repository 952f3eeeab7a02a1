package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseIM;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.provider.EaseUserProfileProvider;

/*
 * Stand-in for EaseIMKit's EaseChatRow: one message row. Above the content, the sender's avatar and nickname as
 * the app's user provider (EaseIM.getUserProvider) gives them. Subclasses add their views in onInflateView,
 * look them up in onFindViewById and fill them from `message` in onSetUpView. Sent rows align right.
 */
public abstract class EaseChatRow extends LinearLayout {
    protected final Context context;
    protected final LayoutInflater inflater;
    protected final boolean showSenderType;
    protected EMMessage message;
    private final ImageView avatarView;
    private final TextView nicknameView;
    private Drawable avatarDefault = new ColorDrawable(Color.parseColor("#CCCCCC"));

    public EaseChatRow(Context context, boolean isSender) {
        super(context);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.showSenderType = isSender;
        setOrientation(VERTICAL);
        setGravity(isSender ? Gravity.END : Gravity.START);
        int pad = dp(8);
        setPadding(pad, pad / 2, pad, pad / 2);
        LinearLayout head = new LinearLayout(context);
        head.setGravity((isSender ? Gravity.END : Gravity.START) | Gravity.CENTER_VERTICAL);
        avatarView = new ImageView(context);
        avatarView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        head.addView(avatarView, new LayoutParams(dp(36), dp(36)));
        nicknameView = new TextView(context);
        nicknameView.setTextSize(12);
        nicknameView.setTextColor(Color.parseColor("#999999"));
        nicknameView.setPadding(dp(6), 0, dp(6), 0);
        head.addView(nicknameView, isSender ? 0 : 1);
        addView(head);
        onInflateView();
        onFindViewById();
    }

    /** The avatar shown while the sender's picture loads or when it has none. */
    public void setAvatarDefault(Drawable drawable) {
        if (drawable != null) {
            avatarDefault = drawable;
        }
    }

    public void setUpView(EMMessage message, final MessageListItemClickListener listener) {
        this.message = message;
        setOnLongClickListener(v -> listener != null && listener.onBubbleLongClick(v, this.message));
        String from = message.getFrom();
        EaseUserProfileProvider provider = EaseIM.getInstance().getUserProvider();
        EaseUser user = provider == null || from == null ? null : provider.getUser(from);
        nicknameView.setText(user != null && !TextUtils.isEmpty(user.getNickname()) ? user.getNickname() : from);
        Glide.with(context).load(user == null ? null : user.getAvatar())
                .apply(new RequestOptions().placeholder(avatarDefault).error(avatarDefault)).into(avatarView);
        onSetUpView();
    }

    protected int dp(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    protected abstract void onInflateView();

    protected abstract void onFindViewById();

    protected abstract void onSetUpView();
}
