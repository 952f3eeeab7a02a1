/*
 * Opens a one-to-one chat from intent extras: sets the title, asks the server to clear the
 * patient's unread count, and on first creation hosts a ChatFragment with the conversation
 * arguments. The clear request reports success by posting ThreeEvent "send_message" on EventBus,
 * and its error and failure callbacks do nothing.
 */
package com.dalveno.nethosp.doctor.hx;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.beans.BaseBean;
import com.dalveno.nethosp.doctor.beans.ThreeEvent;
import com.dalveno.nethosp.doctor.httpapi.RequestBean;
import com.dalveno.nethosp.doctor.netmvp.action.LoginActionImpl;
import com.dalveno.nethosp.doctor.utils.PathConstant;

import org.greenrobot.eventbus.EventBus;

/**
 * 与患者的单聊页：标题为备注名（无则患者姓名），内容为 ChatFragment。
 * 打开时传入下面的 EXTRA_*（SystemHelper.openChatActivity）。
 */
@Route(path = PathConstant.CHATS_PATH)
public class ChatsActivity extends AppCompatActivity {

    /** 患者的环信账号（会话 id） */
    public static final String EXTRA_HX_USERNAME = "conversationId";
    /** 患者 id */
    public static final String EXTRA_PATIENT_ID = "ptid";
    /**
     * Patient's name, used as the title when no remark name is given.
     */
    public static final String EXTRA_PT_NAME = "ptName";
    public static final String EXTRA_REMARK_NAME = "remarkName";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chats);
        String hxUsername = getIntent().getStringExtra(EXTRA_HX_USERNAME);
        String remarkName = getIntent().getStringExtra(EXTRA_REMARK_NAME);
        String ptName = getIntent().getStringExtra(EXTRA_PT_NAME);

        TextView titleView = findViewById(R.id.tv_chat_title);
        // Fallback chain is remark name, then patient name, then the chat account; an empty remark
        // and name "A" show "A", and with both empty the account is shown, which may itself be
        // null.
        titleView.setText(!TextUtils.isEmpty(remarkName) ? remarkName
                : !TextUtils.isEmpty(ptName) ? ptName : hxUsername);
        findViewById(R.id.iv_chat_back).setOnClickListener(v -> finish());

        // Runs on every creation, including recreation after rotation, so the unread reset is
        // requested again then.
        clearUnread(getIntent().getStringExtra(EXTRA_PATIENT_ID));

        // Only on first creation; after recreation the fragment manager restores the existing
        // ChatFragment, and replacing it here would build a fresh one.
        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            // The argument keys are literal strings equal to the values of EXTRA_HX_USERNAME and
            // EXTRA_PATIENT_ID.
            args.putString("conversationId", hxUsername);
            // 1 = 单聊
            args.putInt("chatType", 1);
            args.putString("ptid", getIntent().getStringExtra(EXTRA_PATIENT_ID));
            ChatFragment fragment = new ChatFragment();
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_chat_fragment, fragment)
                    .commit();
        }
    }

    /** 打开会话即清零该患者的未读数，并让消息列表重新加载 */
    private void clearUnread(String ptid) {
        new LoginActionImpl(this).clear_msg(ptid).setiRequestListener(new RequestBean.IRequestListener<BaseBean>() {
            @Override
            public void onSuccess(String Tag, BaseBean data) {
                EventBus.getDefault().post(new ThreeEvent("send_message"));
            }

            @Override
            public void onError(String Tag) {
            }

            @Override
            public void onFailure(int code, String Tag) {
            }
        });
    }
}
