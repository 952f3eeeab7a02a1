/*
 * Runs the verification step for deregistering an account. init takes the phone number from the
 * "phone" intent extra, shows it, and creates the request object that both requests use. The
 * get-code button asks the server to send a code to that number and, on success, starts a
 * countdown on the button. The next button submits the typed code to setLogoff, and an accepted
 * code opens LogOffStateActivity.
 */
package com.dalveno.nethosp.doctor.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.base.BaseActivity;
import com.dalveno.nethosp.doctor.beans.BaseBean;
import com.dalveno.nethosp.doctor.httpapi.RequestBean;
import com.dalveno.nethosp.doctor.netmvp.action.LoginActionImpl;
import com.dalveno.nethosp.doctor.utils.CountdownUtils;
import com.dalveno.nethosp.doctor.weiget.EditTextView;

/**
 * Description:验证中心
 */
public class CheckCenterActivity extends BaseActivity {
    @BindView(R.id.etv_account)
    TextView mEtvAccount;
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
    @BindView(R.id.etv_password)
    EditTextView mEtvPassword;
    private LoginActionImpl mLoginAction;
    /**
     * Set from the "phone" extra in init; it may be null if the extra is missing, and in that case
     * the get-code button does nothing.
     */
    private String mPhone = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_check_center2;
    }

    @Override
    public void initVars() {

    }

    @Override
    public void init() {
        //关闭无内容状态页
        setNoContentVisible(false);
        mPhone = getIntent().getStringExtra("phone");
        // Concatenating with "" means a missing extra is shown as the text "null" rather than
        // throwing.
        mEtvAccount.setText("" + mPhone);
        mLoginAction = new LoginActionImpl(activity);
    }

    @Override
    public void loadData() {

    }

    @Override
    public String setTopTitle() {
        return "验证中心";
    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return null;
    }

    @Override
    @OnClick({R.id.tv_get_code, R.id.next_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            // A code is requested only when a phone number is present, and the countdown starts
            // only after the server reports success.
            case R.id.tv_get_code:
                if (!TextUtils.isEmpty(mPhone)) {
                    sendMsg(mPhone);
                }
                break;
            case R.id.next_btn:
                // Only an empty code is rejected here; any other text is sent as typed and checked
                // by the server.
                String s = mEtvPassword.getText().toString();
                if (TextUtils.isEmpty(s)) {
                    showToast(this, "请输入验证码");
                    return;
                }
                setLogoff(s);
                break;
        }
    }


    //注销账号
    private void setLogoff(String code) {
        onDialogStart();
        mLoginAction.setLogoff(code).setiRequestListener(new RequestBean.IRequestListener<BaseBean>() {
            @Override
            public void onSuccess(String Tag, BaseBean data) {
                onDialogEnd();
                if (data != null) {
                    try {
                        // Code 0 opens LogOffStateActivity without finishing this screen; any
                        // other code shows the server message if there is one. Exceptions inside
                        // this block are caught and ignored.
                        if (data.getCode() == 0) {
                            startActivity(new Intent(CheckCenterActivity.this, LogOffStateActivity.class));
                        } else {
                            if (!TextUtils.isEmpty(data.getMsg())) {
                                showToast(CheckCenterActivity.this, data.getMsg());
                            }
                        }
                    } catch (Exception ex) {

                    }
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

    //发送验证码
    private void sendMsg(String account) {
        onDialogStart();
        mLoginAction.sendMsg(account).setiRequestListener(new RequestBean.IRequestListener<BaseBean>() {
            @Override
            public void onSuccess(String Tag, BaseBean data) {
                onDialogEnd();
                // Success needs code 0. The server message is shown and a new CountdownUtils runs
                // on the get-code button; any other result shows the generic service error string
                // instead of the server's message.
                if (data != null && data.getCode() == 0) {
                    showToast(CheckCenterActivity.this, data.getMsg());
                    //倒计时
                    new CountdownUtils(mTvGetCode, "").startCountdown();
                } else {
                    showToast(CheckCenterActivity.this, getString(R.string.service_error));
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
}
