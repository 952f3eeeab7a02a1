/*
 * Customizes the library chat screen for one conversation and links it to the app's own messaging
 * helpers. initView styles the message list and reads the "ptid" argument, and initData rebuilds
 * the extend menu, adds a report menu item, restores the unsent draft and subscribes to several
 * LiveDataBus keys. Those keys either refresh the list or send follow-up messages through
 * SendMessageUtils. The record button and every extend-menu action first check a permission group
 * through XXPermissions, and otherwise hand the group and a reason text to
 * SystemHelper.disagreeClick. Long-press menu items lead to a delete confirmation or a chain of
 * dialogs ending in asyncReportMessage. When the host is finishing, onStop saves the input text as
 * a draft keyed by conversationId.
 */
package com.dalveno.nethosp.doctor.hx;

import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.hjq.permissions.XXPermissions;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easecallkit.EaseCallKit;
import com.hyphenate.easecallkit.base.EaseCallType;
import com.hyphenate.easeui.manager.EasePreferenceManager;
import com.hyphenate.easeui.model.EaseEvent;
import com.hyphenate.easeui.modules.chat.EaseChatFragment;
import com.hyphenate.easeui.modules.chat.EaseChatMessageListLayout;
import com.hyphenate.easeui.modules.chat.interfaces.IChatExtendMenu;
import com.hyphenate.easeui.modules.chat.interfaces.OnRecallMessageResultListener;
import com.hyphenate.easeui.modules.menu.EasePopupWindowHelper;
import com.hyphenate.easeui.modules.menu.MenuItemBean;
import com.hyphenate.util.EMLog;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.base.BaseApplication;
import com.dalveno.nethosp.doctor.hx.livedatas.LiveDataBus;
import com.dalveno.nethosp.doctor.netmvp.action.LoginActionImpl;
import com.dalveno.nethosp.doctor.utils.AppConfig;
import com.dalveno.nethosp.doctor.utils.SystemHelper;
import com.dalveno.nethosp.doctor.utils.ToastUtil;
import com.dalveno.nethosp.doctor.weiget.CollectDialog;
import com.dalveno.nethosp.doctor.weiget.SelectReasonDialog;

/**
 * The recall-result callbacks this class implements only log the outcome.
 */
public class ChatFragment extends EaseChatFragment implements OnRecallMessageResultListener {

    private LoginActionImpl mLoginAction;
    /**
     * Holds the "ptid" fragment argument and is passed unchanged to every SendMessageUtils.sendMsg
     * call; it stays null when there are no arguments or the key is absent.
     */
    private String mPtId;

    @Override
    public void initView() {
        // Runs the base setup first, because the lines below configure chatLayout, which must
        // already exist.
        super.initView();
        mLoginAction = new LoginActionImpl(getActivity());
        Bundle bundle = getArguments();
        if (bundle != null) {
            mPtId = bundle.getString("ptid");
        }
        //默认使用自定义头像
        EaseChatMessageListLayout messageListLayout = chatLayout.getChatMessageListLayout();
        messageListLayout.setAvatarDefaultSrc(ContextCompat.getDrawable(mContext, R.mipmap.theme2x));

        chatLayout.getChatMessageListLayout().setItemShowType(
           EaseChatMessageListLayout.ShowType.NORMAL);

        //设置发送方和接收方头像形状，1为矩形，2为圆形
        chatLayout.getChatMessageListLayout().setAvatarShapeType(1);
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public boolean onRecordTouch(View v, MotionEvent event) {
        // Only the press-to-speak button is gated here; any other view goes straight to the base
        // handler.
        if (v.getId() == R.id.btn_press_to_speak) {
            if (!XXPermissions.isGranted(getActivity(), AppConfig.AudioPer)) {

                SystemHelper.disagreeClick(getActivity(), AppConfig.AudioPer , "为了发送语音消息，我们需要申请您设备的麦克风权限。");
                // Returning false without calling super means this touch never starts recording,
                // and the user gets the microphone permission prompt instead.
                return false;
            }
        }
        return super.onRecordTouch(v, event);
    }

    @Override
    public void initData() {
        super.initData();
        // Clears the extend menu and registers this screen's own items, so the menu holds only
        // what resetChatExtendMenu lists.
        resetChatExtendMenu();
        //在menu中添加按钮
        addItemMenuAction();
        // Puts back the draft that onStop stored for this conversationId, so text typed before
        // leaving reappears in the input box.
        chatLayout.getChatInputMenu().getPrimaryMenu().getEditText().setText(getUnSendMsg());
        //刷新列表
        LiveDataBus.get().with("message_change").postValue(new EaseEvent("message_change", EaseEvent.TYPE.MESSAGE));
        // Observers are bound to the view lifecycle owner and stop when the view is destroyed. On
        // this key null and false are ignored, and only true scrolls the list to the newest
        // message.
        LiveDataBus.get().with("message_call_save", Boolean.class).observe(getViewLifecycleOwner(), savedAsFile -> {
            if (savedAsFile == null) {

                return;
            }
            if (savedAsFile) {
                chatLayout.getChatMessageListLayout().refreshToLatest();
            }
        });

        // conversation_delete and conversation_read reload the list in place with refreshMessages,
        // while message_change and send_doctors_advice_message jump to the latest message with
        // refreshToLatest.
        LiveDataBus.get().with("conversation_delete", EaseEvent.class).observe(getViewLifecycleOwner(), event -> {
            if (event == null) {
                return;
            }
            if (event.isMessageChange()) {
                chatLayout.getChatMessageListLayout().refreshMessages();
            }
        });

        LiveDataBus.get().with("message_change", EaseEvent.class).observe(getViewLifecycleOwner(), event -> {
            if (event == null) {
                return;
            }
            if (event.isMessageChange()) {
                chatLayout.getChatMessageListLayout().refreshToLatest();
            }
        });
        LiveDataBus.get().with("conversation_read", EaseEvent.class).observe(getViewLifecycleOwner(), event -> {
            if (event == null) {
                return;
            }
            if (event.isMessageChange()) {
                chatLayout.getChatMessageListLayout().refreshMessages();
            }
        });
        LiveDataBus.get().with("send_doctors_advice_message", EaseEvent.class).observe(getViewLifecycleOwner(),event -> {
            if (event == null){
                return;
            }
            if (event.isMessageChange()){
                chatLayout.getChatMessageListLayout().refreshToLatest();
            }
        });
        // For a call-related event the current EaseCallKit call type picks the code sent with a
        // null message: 1 for SINGLE_VIDEO_CALL and 2 for any other type, voice included.
        LiveDataBus.get().with("send_video_voice_message", EaseEvent.class).observe(getViewLifecycleOwner(),event -> {
            if (event == null){
                return;
            }
            if (event.isMessageChange()){
                if (EaseCallKit.getInstance().getCallType() == EaseCallType.SINGLE_VIDEO_CALL){
                    SendMessageUtils.sendMsg(getActivity(),
                            null, 1, mPtId);
                }else {
                    SendMessageUtils.sendMsg(getActivity(),
                            null, 2, mPtId);
                }
            }
        });
    }



    /**
     * Stored per conversationId, so each conversation keeps its own draft.
     */
    public void saveUnSendMsg(String inputContent){
        EasePreferenceManager.getInstance().saveUnSendMsgInfo(conversationId, inputContent);
    }

    public String getUnSendMsg(){
        return EasePreferenceManager.getInstance().getUnSendMsgInfo(conversationId);

    }

    @Override
    public void onStop() {
        super.onStop();
        // Saves only when the host activity is finishing, not on every stop such as moving to the
        // background, and only while the input menu exists.
        if (mContext != null && mContext.isFinishing()){
            if (chatLayout.getChatInputMenu() != null){
                saveUnSendMsg(chatLayout.getInputContent());
                // After the draft is saved, true is posted on message_not_send for any observer of
                // that key.
                LiveDataBus.get().with("message_not_send").postValue(true);
            }
        }
    }

    private void resetChatExtendMenu() {
        // Skips the whole rebuild when chatLayout has not been created yet.
        if (chatLayout != null) {
            IChatExtendMenu chatExtendMenu = chatLayout.getChatInputMenu().getChatExtendMenu();
            // Clearing first keeps repeated calls from registering the same items twice.
            chatExtendMenu.clear();
            chatExtendMenu.registerMenuItem(R.string.attach_picture, R.drawable.ease_chat_image_selector,
                    R.id.extend_item_picture);
            chatExtendMenu.registerMenuItem(R.string.attach_take_pic, R.drawable.ease_chat_takepic_selector,
                    R.id.extend_item_take_picture);
            //发送视频
            chatExtendMenu.registerMenuItem(R.string.attach_video, R.drawable.em_chat_video_selector,
                    R.id.extend_item_video);
            // 单聊
            if (chatType == 1) {
                //视频和语音通话
                chatExtendMenu.registerMenuItem(R.string.attach_media_call, R.drawable.em_chat_video_call_selector,
                        R.id.extend_item_video_call);
            }
        }
    }

    @Override
    public void onChatExtendMenuItemClick(View view, int itemId) {

        // The base handler is not called, so an item id not listed here does nothing. Each listed
        // item checks its own permission group, and when it is missing the action is skipped for
        // this click and disagreeClick gets the group and a reason text.
        switch (itemId){
            case R.id.extend_item_picture:
                if (XXPermissions.isGranted(getActivity(), AppConfig.SavePer)){
                    selectPicFromLocal();
                }else {
                    SystemHelper.disagreeClick(getActivity(), AppConfig.SavePer , "为了上传相关图片或视频，我们需要申请您设备的存储权限。");
                }
                break;
            case R.id.extend_item_take_picture:
                if (XXPermissions.isGranted(getActivity(), AppConfig.CameraSavePer)){
                    selectPicFromCamera();
                }else {
                    SystemHelper.disagreeClick(getActivity(), AppConfig.CameraSavePer , "为了上传相关图片或视频，我们需要申请您设备的存储权限以及相机权限。");
                }
                break;
            case R.id.extend_item_video:
                if (XXPermissions.isGranted(getActivity(), AppConfig.SavePer)){
                    selectVideoFromLocal();
                }else {
                    SystemHelper.disagreeClick(getActivity(), AppConfig.SavePer , "为了上传相关图片或视频，我们需要申请您设备的存储权限。");
                }
                break;
            case R.id.extend_item_video_call:
                if (XXPermissions.isGranted(getActivity(), AppConfig.CallPer)){
                    showSelectDialog();
                }else {
                    SystemHelper.disagreeClick(getActivity(), AppConfig.CallPer , "为了使用在线音视频，我们需要申请您设备的相机、麦克风以及存储权限。");
                }
                break;
        }
    }


    private static final int REQUEST_CODE_STORAGE_PICTURE = 111;
    private static final int REQUEST_CODE_STORAGE_VIDEO = 112;
    private static final int REQUEST_CODE_STORAGE_FILE = 113;
    private static final int REQUEST_CODE_CAMERA = 110;
    private static final int REQUEST_CODE_LOCATION = 114;
    private static final int REQUEST_CODE_VOICE = 115;
    private static final int REQUEST_CODE_SELECT_USER_CARD = 20;
    /**
     * Shows the calls list, where position 0 starts a single video call and position 1 a single
     * voice call to conversationId. Both use VideoCallActivity, and the positions must match the
     * order of the calls array.
     */
    private void showSelectDialog() {
        // The cast requires the host activity to be an AppCompatActivity.
        new DemoListDialogFragment.Builder((AppCompatActivity) getActivity())
                .setData(calls)
                .setCancelColorRes(R.color.black)
                .setWindowAnimations(R.style.animate_dialog)
                .setOnItemClickListener(new DemoListDialogFragment.OnDialogItemClickListener() {
                    @Override
                    public void OnItemClick(View view, int position) {
                        switch (position){
                            case 0:
                                EaseCallKit.getInstance().startSingleCall(EaseCallType.SINGLE_VIDEO_CALL, conversationId, null, VideoCallActivity.class);
                                break;
                            case 1:
                                EaseCallKit.getInstance().startSingleCall(EaseCallType.SINGLE_VOICE_CALL, conversationId, null, VideoCallActivity.class);

                                break;
                        }
                    }
                }).show();
    }

    @Override
    public void onChatSuccess(EMMessage message) {
        // After the base handles the successful send, every sent message is also passed to
        // SendMessageUtils with code 0 and mPtId.
        super.onChatSuccess(message);
        SendMessageUtils.sendMsg(getActivity(),
                message, 0,
                mPtId);
        Log.e("errror---", "发送成功" + message.getBody().toString());
    }

    @Override
    public boolean onBubbleLongClick(View v, EMMessage message) {
        return super.onBubbleLongClick(v, message);

    }

    @Override
    public void onPreMenu(EasePopupWindowHelper helper, EMMessage message, View v) {
        // Runs after super.onPreMenu, so these visibility settings override whatever the base
        // chose for this message.
        super.onPreMenu(helper, message, v);
        // 隐藏撤回，举报仅对接收的消息显示
        chatLayout.getMenuHelper().findItemVisible(R.id.action_chat_recall, false);
        chatLayout.getMenuHelper().findItemVisible(R.id.action_jb_label, message.direct() != EMMessage.Direct.SEND);
    }

    /**
     * Both strings are read once from the application context when the class loads, in the order
     * video then voice that showSelectDialog relies on.
     */
    private static final String[] calls = {BaseApplication.getInstance().getApplicationContext().getString(R.string.video_call),BaseApplication.getInstance().getApplicationContext().getString(R.string.voice_call)};
    @Override
    public boolean onMenuItemClick(MenuItemBean item, EMMessage message) {
        // Returning true marks the click handled; recall returns true with no action, so choosing
        // it does nothing. Ids not listed return false.
        switch (item.getItemId()) {
            case R.id.action_chat_recall://撤回
                return true;
            case R.id.action_chat_delete://删除
                showDeleteDialog(message);
                return true;
            case R.id.action_jb_label://举报
                showLabelDialog(message);
                return true;
        }
        return false;

    }
    /**
     * The label chosen by position is passed as the report label text, so this order defines what
     * each row reports.
     */
    private static final String[] labels = {
            BaseApplication.getInstance().getApplicationContext().getString(R.string.tab_politics),
            BaseApplication.getInstance().getApplicationContext().getString(R.string.tab_yellow_related),
            BaseApplication.getInstance().getApplicationContext().getString(R.string.tab_advertisement),
            BaseApplication.getInstance().getApplicationContext().getString(R.string.tab_abuse),
            BaseApplication.getInstance().getApplicationContext().getString(R.string.tab_violent),
            BaseApplication.getInstance().getApplicationContext().getString(R.string.tab_contraband),
            BaseApplication.getInstance().getApplicationContext().getString(R.string.tab_other)
    };

    /**
     * The cast requires the host to be a ChatsActivity. This is the first step of the report flow:
     * pick a label, then a reason, then confirm.
     */
    private void showLabelDialog(EMMessage message) {
        new DemoListDialogFragment.Builder((ChatsActivity) mContext)
                .setData(labels)
                .setCancelColorRes(R.color.black)
                .setWindowAnimations(R.style.animate_dialog)
                .setOnItemClickListener(new DemoListDialogFragment.OnDialogItemClickListener() {
                    @Override
                    public void OnItemClick(View view, int position) {
                        // Position indexes labels directly, so the dialog rows must be exactly the
                        // seven labels set above.
                        showLabelDialog(message, labels[position]);
                    }
                }).show();
    }

    private void showLabelDialog(EMMessage message, String label) {
        SelectReasonDialog  dialog = new SelectReasonDialog(getActivity());
        dialog.setListener(new SelectReasonDialog.CollectListener() {
            @Override
            public void onClick(String reason) {
                EMLog.e("ReportMessage：", "msgId: " + message.getMsgId() + "label: " + label + " reason: " + reason);
                // Only a chosen reason moves on to the confirmation; cancelling here ends the
                // report flow with nothing sent.
                showJuBaoDialog(message, label, reason);

            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }

    private void showJuBaoDialog(EMMessage message, String label, String reason) {
        CollectDialog dialog = new CollectDialog(getActivity());
        dialog.setListener(new CollectDialog.CollectListener() {
            @Override
            public void onClick() {
                // Sends the message id, label and reason. Both outcomes show their toast through
                // runOnUiThread, since toasts must be shown on the main thread.
                EMClient.getInstance().chatManager().asyncReportMessage(message.getMsgId(), label, reason, new EMCallBack() {

                    @Override
                    public void onSuccess() {
                        EMLog.e("ReportMessage：", "onSuccess 举报成功");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast(getContext(), "举报成功，我们将尽快审核。");
                            }
                        });
                    }

                    @Override
                    public void onError(int code, String error) {
                        EMLog.e("ReportMessage：", "onError 举报失败: code " + code + "  : " + error);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The failure path tells the user the report was not accepted.
                                ToastUtil.showToast(getContext(), "举报失败，请稍后重试。");
                            }
                        });
                    }

                    @Override
                    public void onProgress(int progress, String status) {

                    }
                });
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
        dialog.setTitle("提示");
        dialog.setMsg("确认举报？");
    }

    //删除消息
    private void showDeleteDialog(EMMessage message) {
        CollectDialog dialog = new CollectDialog(getActivity());
        dialog.setListener(new CollectDialog.CollectListener() {
            @Override
            public void onClick() {
                // Deletes only when the layout still exists and a message was given; otherwise
                // confirming does nothing.
                if (chatLayout != null && message != null){
                    chatLayout.deleteMessage(message);
                }
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
        dialog.setTitle("提示");
        dialog.setMsg("确认刪除？");
    }

    /**
     * Adds the report entry to the long-press menu with the values 0 and 11 as given. onPreMenu
     * hides it for sent messages, and onMenuItemClick routes it to showLabelDialog.
     */
    private void addItemMenuAction() {

        // add item action
        MenuItemBean mjbMenuItem = new MenuItemBean(0, R.id.action_jb_label, 11, getString(R.string.action_jubao_label));
        mjbMenuItem.setResourceId(R.mipmap.jubao);
        chatLayout.addItemMenu(mjbMenuItem);
    }





    @Override
    public void recallSuccess(EMMessage message) {
        Log.e("errror---", "recallSuccess" + message.getBody().toString());
    }

    @Override
    public void recallFail(int code, String errorMsg) {
        Log.e("errror---", "recallFail" + errorMsg);
    }

    @Override
    public void onChatError(int code, String errorMsg) {
        // Lets the base handle the failure first, then only logs the error text.
        super.onChatError(code, errorMsg);
        Log.e("errror---", "发送失败" + errorMsg);
    }


}
