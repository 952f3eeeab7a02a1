package com.hyphenate.easeui.modules.chat;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMessageBody;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.manager.EasePreferenceManager;
import com.hyphenate.easeui.modules.chat.interfaces.OnRecallMessageResultListener;
import com.hyphenate.easeui.modules.menu.EasePopupWindowHelper;
import com.hyphenate.easeui.modules.menu.MenuItemBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/*
 * Stand-in for EaseIMKit's EaseChatFragment: a plain fragment with the conversation's message list, the
 * input and send. Arguments: "conversationId" (the peer's chat account) and "chatType" (1 = single chat).
 * A send stores the message locally (EMChatManager) and calls onChatSuccess / onChatError; a long press
 * opens the message menu (onPreMenu, then onMenuItemClick, else the default copy/delete/recall).
 */
public class EaseChatFragment extends Fragment implements MessageListItemClickListener, EMMessageListener {
    private static final int REQUEST_PICTURE = 601;
    private static final int REQUEST_CAMERA = 602;
    private static final int REQUEST_VIDEO = 603;

    protected EaseChatLayout chatLayout;
    protected Activity mContext;
    protected String conversationId;
    protected int chatType = 1;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = (Activity) context;
        EasePreferenceManager.getInstance().init(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        chatLayout = new EaseChatLayout(inflater.getContext());
        return chatLayout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            conversationId = args.getString("conversationId");
            chatType = args.getInt("chatType", 1);
        }
        initView();
        initListener();
        initData();
        EMClient.getInstance().chatManager().addMessageListener(this);
    }

    @Override
    public void onDestroyView() {
        EMClient.getInstance().chatManager().removeMessageListener(this);
        chatLayout.getMenuHelper().dismiss();
        super.onDestroyView();
    }

    public void initView() {
        chatLayout.init(conversationId, this);
    }

    public void initListener() {
    }

    public void initData() {
        chatLayout.getChatMessageListLayout().refreshToLatest();
    }

    /** New messages of this conversation appear at once. */
    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        for (EMMessage message : messages) {
            if (conversationId != null && conversationId.equals(message.conversationId()) && chatLayout != null) {
                chatLayout.getChatMessageListLayout().refreshToLatest();
                return;
            }
        }
    }

    /** Touches of the press-to-speak button. There is no recorder on this host, so nothing is recorded. */
    public boolean onRecordTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && mContext != null) {
            Toast.makeText(mContext, "此设备无法录音", Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    public void onChatExtendMenuItemClick(View view, int itemId) {
    }

    protected void selectPicFromLocal() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        start(intent, REQUEST_PICTURE);
    }

    protected void selectPicFromCamera() {
        start(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    protected void selectVideoFromLocal() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("video/*");
        start(intent, REQUEST_VIDEO);
    }

    private void start(Intent intent, int requestCode) {
        try {
            startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(mContext, "没有可用的应用", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_PICTURE && data.getData() != null) {
            sendMediaMessage(EMMessage.Type.IMAGE, new EMImageMessageBody(data.getData()));
        } else if (requestCode == REQUEST_VIDEO && data.getData() != null) {
            sendMediaMessage(EMMessage.Type.VIDEO, new EMVideoMessageBody());
        } else if (requestCode == REQUEST_CAMERA) {
            Uri uri = data.getData();
            Object thumbnail = data.getExtras() == null ? null : data.getExtras().get("data");
            if (uri == null && thumbnail instanceof Bitmap) {
                uri = saveBitmap((Bitmap) thumbnail);
            }
            if (uri != null) {
                sendMediaMessage(EMMessage.Type.IMAGE, new EMImageMessageBody(uri));
            }
        }
    }

    private Uri saveBitmap(Bitmap bitmap) {
        File file = new File(mContext.getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return Uri.fromFile(file);
        } catch (IOException e) {
            return null;
        }
    }

    void sendTextMessage(String content) {
        sendMessage(EMMessage.createTxtSendMessage(content, conversationId));
    }

    private void sendMediaMessage(EMMessage.Type type, EMMessageBody body) {
        EMMessage message = EMMessage.createSendMessage(type);
        message.setBody(body);
        message.setTo(conversationId);
        sendMessage(message);
    }

    /** Sends through the chat manager; the result comes to onChatSuccess / onChatError (main thread). */
    protected void sendMessage(final EMMessage message) {
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                runOnUiThread(() -> {
                    if (isAdded()) onChatSuccess(message);
                });
            }

            @Override
            public void onError(int code, String error) {
                runOnUiThread(() -> {
                    if (isAdded()) onChatError(code, error);
                });
            }
        });
        EMClient.getInstance().chatManager().sendMessage(message);
        chatLayout.getChatMessageListLayout().refreshToLatest();
    }

    public void onChatSuccess(EMMessage message) {
        chatLayout.getChatMessageListLayout().refreshToLatest();
    }

    public void onChatError(int code, String errorMsg) {
        if (mContext != null) {
            Toast.makeText(mContext, "发送失败：" + errorMsg, Toast.LENGTH_SHORT).show();
        }
    }

    /** Opens the message menu. */
    @Override
    public boolean onBubbleLongClick(View v, final EMMessage message) {
        EasePopupWindowHelper helper = chatLayout.getMenuHelper();
        helper.initMenu(mContext, message);
        onPreMenu(helper, message, v);
        helper.show(v, item -> {
            if (!onMenuItemClick(item, message)) {
                onDefaultMenuItemClick(item, message);
            }
        });
        return true;
    }

    public void onPreMenu(EasePopupWindowHelper helper, EMMessage message, View v) {
    }

    /** Return true when the item is handled; false leaves it to the default (copy, delete, recall). */
    public boolean onMenuItemClick(MenuItemBean item, EMMessage message) {
        return false;
    }

    private void onDefaultMenuItemClick(MenuItemBean item, EMMessage message) {
        EasePopupWindowHelper helper = chatLayout.getMenuHelper();
        if (item.getItemId() == helper.getCopyItemId() && message.getBody() instanceof EMTextMessageBody) {
            ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText(null, ((EMTextMessageBody) message.getBody()).getMessage()));
        } else if (item.getItemId() == helper.getDeleteItemId()) {
            chatLayout.deleteMessage(message);
        } else if (item.getItemId() == helper.getRecallItemId()) {
            // Recall here only removes the message from the local conversation and then reports
            // recallSuccess at once, unlike EaseIMKit, where a recall goes to the server through
            // the chat manager's recallMessage and can end in recallFail, which this stub never
            // calls.
            chatLayout.deleteMessage(message);
            if (this instanceof OnRecallMessageResultListener) {
                ((OnRecallMessageResultListener) this).recallSuccess(message);
            }
        }
    }

    protected void runOnUiThread(Runnable runnable) {
        if (mContext != null) {
            mContext.runOnUiThread(runnable);
        }
    }
}
