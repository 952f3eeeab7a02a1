/*
 * Handles the SMS-code step of login for the phone number passed in the intent extra "data". The
 * resend label starts counting down on entry; tapping it calls sendMsg, and tapping login sends
 * the trimmed code through login(). A successful login stores the returned value and the phone,
 * marks the login, posts a "login" event, then asks checkStep() which screen comes next. Every
 * outcome of checkStep closes this page.
 */
package com.dalveno.nethosp.doctor.loginflow;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.activitys.MainActivity;
import com.dalveno.nethosp.doctor.base.BaseActivity;
import com.dalveno.nethosp.doctor.beans.BaseBean;
import com.dalveno.nethosp.doctor.beans.ResultDataBean;
import com.dalveno.nethosp.doctor.beans.ThreeEvent;
import com.dalveno.nethosp.doctor.httpapi.RequestBean;
import com.dalveno.nethosp.doctor.netmvp.action.LoginActionImpl;
import com.dalveno.nethosp.doctor.utils.CountdownUtils;
import com.dalveno.nethosp.doctor.utils.LoginUtil;
import com.dalveno.nethosp.doctor.utils.ShareUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 输入短信验证码登录(新号码即注册)
 * 登录成功后保存token,再按完善信息状态进入完善资料或主页面
 */
public class YzmActivity extends BaseActivity {

    private TextView mTvPhone;
    private EditText mEtYzm;
    private TextView mTvGetCode;
    private LoginActionImpl mLoginAction;
    /**
     * Phone number used in every request; init replaces it with the intent extra before any click
     * can fire.
     */
    private String mPhone = "";

    @Override
    public int setLayout() {
        return R.layout.activity_yzm;
    }

    @Override
    public void initVars() {

    }

    @Override
    public void init() {
        setNoContentVisible(false);
        mTvPhone = findViewById(R.id.tv_phone);
        mEtYzm = findViewById(R.id.et_yzm);
        mTvGetCode = findViewById(R.id.tv_get_code);
        mTvGetCode.setOnClickListener(this::onViewClicked);
        findViewById(R.id.tv_login).setOnClickListener(this::onViewClicked);
        mLoginAction = new LoginActionImpl(activity);
        mPhone = getIntent().getStringExtra("data");
        mTvPhone.setText("验证码已发送至 " + mPhone);
        //倒计时
        new CountdownUtils(mTvGetCode, "").startCountdown();
    }

    @Override
    public void loadData() {

    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return null;
    }

    @Override
    public String setTopTitle() {
        return "输入验证码";
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                sendMsg();
                break;
            case R.id.tv_login:
                // The code is trimmed, so input of only spaces counts as empty and is rejected
                // before any request.
                String code = mEtYzm.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    showToast(this, "请输入验证码");
                    return;
                }
                login(code);
                break;
        }
    }

    //重新发送验证码
    private void sendMsg() {
        onDialogStart();
        // Only code 0 shows the server message and restarts the countdown with a fresh
        // CountdownUtils. Any other response shows the generic service error, and transport errors
        // only close the dialog.
        mLoginAction.sendMsg(mPhone).setiRequestListener(new RequestBean.IRequestListener<BaseBean>() {
            @Override
            public void onSuccess(String Tag, BaseBean data) {
                onDialogEnd();
                if (data != null && data.getCode() == 0) {
                    showToast(YzmActivity.this, data.getMsg());
                    new CountdownUtils(mTvGetCode, "").startCountdown();
                } else {
                    showToast(YzmActivity.this, getString(R.string.service_error));
                }
            }

            @Override
            public void onError(String message) {
                onDialogEnd();
            }

            @Override
            public void onFailure(int code, String message) {
                onDialogEnd();
            }
        });
    }

    private void login(String code) {
        onDialogStart();
        mLoginAction.login(mPhone, code).setiRequestListener(new RequestBean.IRequestListener<ResultDataBean>() {
            @Override
            public void onSuccess(String Tag, ResultDataBean data) {
                onDialogEnd();
                // Success needs code 0 and a non-empty data string. The value is saved as user_id,
                // with the phone, before LoginOK, the event and checkStep run, in that order.
                if (data != null && data.getCode() == 0 && !TextUtils.isEmpty(data.getData())) {
                    ShareUtil share = new ShareUtil(YzmActivity.this);
                    share.SetContent("user_id", data.getData());
                    share.SetContent("user_mobile", mPhone);
                    LoginUtil.LoginOK(YzmActivity.this, mPhone);
                    EventBus.getDefault().post(new ThreeEvent("login"));
                    checkStep();
                } else if (data != null) {
                    showToast(YzmActivity.this, "" + data.getMsg());
                }
            }

            @Override
            public void onError(String message) {
                onDialogEnd();
            }

            @Override
            public void onFailure(int code, String message) {
                onDialogEnd();
                // Only onFailure shows a non-empty message; onError closes the dialog without one.
                if (!TextUtils.isEmpty(message)) {
                    showToast(YzmActivity.this, message);
                }
            }
        });
    }

    //完善信息状态:"0"未完善资料,先完善;否则进入主页面
    private void checkStep() {
        // No loading dialog here; the login dialog has already closed before this request starts.
        mLoginAction.checkStep().setiRequestListener(new RequestBean.IRequestListener<ResultDataBean>() {
            @Override
            public void onSuccess(String Tag, ResultDataBean data) {
                // Only code 0 with data exactly "0" opens PerfectPerActivity. Any other body, a
                // null body, an error or a failure goes to MainActivity.
                if (data != null && data.getCode() == 0 && "0".equals(data.getData())) {
                    openActivity(PerfectPerActivity.class);
                } else {
                    openActivity(MainActivity.class);
                }
                // Every branch finishes this page once the next screen has been opened.
                finish();
            }

            @Override
            public void onError(String message) {
                openActivity(MainActivity.class);
                finish();
            }

            @Override
            public void onFailure(int code, String message) {
                openActivity(MainActivity.class);
                finish();
            }
        });
    }
}
