package com.hyphenate.easeui.modules.chat;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.hyphenate.easeui.modules.chat.interfaces.IChatExtendMenu;

/*
 * Stand-in for EaseIMKit's chat input menu: the primary row (voice toggle, press-to-speak button with the
 * app's id btn_press_to_speak, text field, "+" and send) and the extend panel under it. Built in code.
 */
public class EaseChatInputMenu extends LinearLayout {
    private final EaseChatPrimaryMenu primaryMenu;
    private final EaseChatExtendMenu extendMenu;

    public EaseChatInputMenu(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFF5F5F5);
        primaryMenu = new EaseChatPrimaryMenu(context);
        extendMenu = new EaseChatExtendMenu(context);
        extendMenu.setVisibility(GONE);
        addView(primaryMenu);
        addView(extendMenu);
        primaryMenu.moreButton.setOnClickListener(v ->
                extendMenu.setVisibility(extendMenu.getVisibility() == VISIBLE ? GONE : VISIBLE));
    }

    public EaseChatPrimaryMenu getPrimaryMenu() {
        return primaryMenu;
    }

    public IChatExtendMenu getChatExtendMenu() {
        return extendMenu;
    }

    void setHost(final EaseChatFragment host) {
        primaryMenu.sendButton.setOnClickListener(v -> {
            String text = primaryMenu.editText.getText().toString();
            if (text.trim().length() > 0) {
                host.sendTextMessage(text);
                primaryMenu.editText.setText("");
            }
        });
        primaryMenu.pressToSpeakButton.setOnTouchListener((v, event) -> host.onRecordTouch(v, event));
        extendMenu.host = host;
    }

    static int dp(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** The primary row of the input. */
    public static class EaseChatPrimaryMenu extends LinearLayout {
        final EditText editText;
        final Button voiceButton;
        final Button pressToSpeakButton;
        final Button moreButton;
        final Button sendButton;

        EaseChatPrimaryMenu(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER_VERTICAL);
            int pad = dp(context, 4);
            setPadding(pad, pad, pad, pad);
            voiceButton = button(context, "语音");
            pressToSpeakButton = button(context, "按住 说话");
            int id = context.getResources().getIdentifier("btn_press_to_speak", "id", context.getPackageName());
            pressToSpeakButton.setId(id != 0 ? id : View.generateViewId());
            pressToSpeakButton.setVisibility(GONE);
            editText = new EditText(context);
            editText.setHint("请输入消息");
            moreButton = button(context, "+");
            sendButton = button(context, "发送");
            addView(voiceButton);
            addView(pressToSpeakButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            addView(moreButton);
            addView(sendButton);
            voiceButton.setOnClickListener(v -> {
                boolean voice = pressToSpeakButton.getVisibility() != VISIBLE;
                pressToSpeakButton.setVisibility(voice ? VISIBLE : GONE);
                editText.setVisibility(voice ? GONE : VISIBLE);
                voiceButton.setText(voice ? "键盘" : "语音");
            });
        }

        private static Button button(Context context, String text) {
            Button button = new Button(context);
            button.setText(text);
            button.setAllCaps(false);
            // Button's default 88dp minimum would leave the text field a narrow column
            button.setMinWidth(0);
            button.setMinimumWidth(0);
            return button;
        }

        public EditText getEditText() {
            return editText;
        }
    }

    /** The extend panel: one icon + name per registered item; a tap goes to the fragment. */
    static class EaseChatExtendMenu extends LinearLayout implements IChatExtendMenu {
        EaseChatFragment host;

        EaseChatExtendMenu(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            int pad = dp(context, 8);
            setPadding(pad, pad, pad, pad);
        }

        @Override
        public void clear() {
            removeAllViews();
        }

        @Override
        public void registerMenuItem(int nameRes, int drawableRes, final int itemId) {
            Context context = getContext();
            LinearLayout item = new LinearLayout(context);
            item.setOrientation(VERTICAL);
            item.setGravity(Gravity.CENTER_HORIZONTAL);
            item.setId(itemId);
            ImageView icon = new ImageView(context);
            icon.setImageDrawable(drawable(context, drawableRes));
            TextView name = new TextView(context);
            name.setGravity(Gravity.CENTER);
            try {
                name.setText(nameRes);
            } catch (Resources.NotFoundException e) {
                name.setText("");
            }
            int size = dp(context, 48);
            item.addView(icon, new LayoutParams(size, size));
            item.addView(name);
            item.setOnClickListener(v -> {
                if (host != null) {
                    host.onChatExtendMenuItemClick(v, itemId);
                }
            });
            addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }

        private static Drawable drawable(Context context, int res) {
            try {
                return ContextCompat.getDrawable(context, res);
            } catch (Resources.NotFoundException e) {
                return null;
            }
        }
    }
}
