package com.dalveno.nethosp.doctor.hx;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.utils.PathConstant;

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
        titleView.setText(!TextUtils.isEmpty(remarkName) ? remarkName
                : !TextUtils.isEmpty(ptName) ? ptName : hxUsername);
        findViewById(R.id.iv_chat_back).setOnClickListener(v -> finish());

        if (savedInstanceState == null) {
            Bundle args = new Bundle();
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
}
