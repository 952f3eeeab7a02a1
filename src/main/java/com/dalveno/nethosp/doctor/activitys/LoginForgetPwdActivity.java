/*
 * Lets a user reset a password using a phone number, an SMS code and a new password. Clicks from
 * four views arrive in onViewClicked, which branches to the code request, the show/hide toggle,
 * the confirm checks, or clearing the phone field. mLoginAction is created in init, and the code
 * request depends on it. Confirm checks the fields in order and stops with a toast at the first
 * one that fails.
 */
package com.dalveno.nethosp.doctor.activitys;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.base.BaseActivity;
import com.dalveno.nethosp.doctor.beans.BaseBean;
import com.dalveno.nethosp.doctor.httpapi.RequestBean;
import com.dalveno.nethosp.doctor.netmvp.action.LoginActionImpl;
import com.dalveno.nethosp.doctor.utils.SystemHelper;

/**
 * 忘记密码分页
 */
public class LoginForgetPwdActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_registerYzm)
    EditText mEt_registerYzm;
    @BindView(R.id.tv_getValidateCode)
    TextView mTv_getValidateCode;
    @BindView(R.id.et_newPwd)
    EditText mEt_newPwd;
    @BindView(R.id.ll_pwdSet)
    LinearLayout mll_pwdSet;
    @BindView(R.id.tv_register_confirm)
    TextView mTv_register_confirm;
    private LoginActionImpl mLoginAction;

    /**
     * ll_clear has no field here; tapping it only empties the phone input.
     */
    @OnClick({R.id.tv_getValidateCode, R.id.tv_register_confirm, R.id.ll_pwdSet, R.id.ll_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_clear:
                mEtPhone.setText("");
                break;
            case R.id.tv_getValidateCode:
                getInvalidateCodeAction();
                break;
            case R.id.ll_pwdSet:
                mingMiPwdChangedAction();
                break;
            case R.id.tv_register_confirm:
                confirmAction();
                break;
        }
    }

    /**
     * Uses the same phone rule as the login screen: input that is empty or shorter than 11
     * characters after trimming is rejected, and longer input passes. This path has no
     * double-click guard, unlike confirmAction.
     */
    private void getInvalidateCodeAction() {
        String phoneStr = mEtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phoneStr)) {
            showToast(this, "请输入手机号码");
            return;
        }
        if (phoneStr.length() < 11) {
            showToast(this, "请输入正确手机号码");
            return;
        }
        doGetSmsNetworkAction(phoneStr);
    }

    /**
     * 获取验证码
     */
    public void doGetSmsNetworkAction(String phoneStr) {
        // The loading dialog is ended in every callback, whatever the result.
        onDialogStart();
        mLoginAction.sendMsg(phoneStr).setiRequestListener(new RequestBean.IRequestListener<BaseBean>() {
            @Override
            public void onSuccess(String Tag, BaseBean bean) {
                onDialogEnd();
                if (bean != null) {
                    int code = bean.getCode();
                }
            }

            @Override
            public void onError(String Tag) {
                onDialogEnd();
            }

            @Override
            public void onFailure(int stateCode, String data) {
                onDialogEnd();
                if (!TextUtils.isEmpty(data)) {
                }
            }
        });
    }

    /**
     * True while the new password is masked, so the first toggle shows it as plain text.
     */
    private boolean defaultPwdState = true;

    /**
     * 明密码转换
     */
    private void mingMiPwdChangedAction() {
        if (defaultPwdState) {
            mEt_newPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            mEt_newPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        defaultPwdState = !defaultPwdState;
        // Places the cursor after the last character so typing continues at the end after the
        // switch.
        mEt_newPwd.setSelection(mEt_newPwd.getText().length());
    }

    /**
     * 确认
     */
    private void confirmAction() {
        // Returns before any validation when SystemHelper reports a repeated tap.
        if (SystemHelper.isDoubleClick()) {
            return;
        }
        String phoneStr = mEtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phoneStr)) {
            showToast(this, "请输入手机号码");
            return;
        }
        if (phoneStr.length() < 11) {
            showToast(this, "请输入正确手机号码");
            return;
        }
        // The code and password are only checked for being non-empty after trimming; trimming also
        // removes leading and trailing spaces from the password that is passed on.
        String codeStr = mEt_registerYzm.getText().toString().trim();
        if (TextUtils.isEmpty(codeStr)) {
            showToast(this, "请输入验证码");
            return;
        }
        String newPwdStr = mEt_newPwd.getText().toString().trim();
        if (TextUtils.isEmpty(newPwdStr)) {
            showToast(this, "请输入新的密码");
            return;
        }
        doRegisterNetworkTask(phoneStr, codeStr, newPwdStr);
    }

    private void doRegisterNetworkTask(String phoneStr, String codeStr, String nowpassword) {
        finish();
    }

    /**
     * Shows the show/hide control only while the trimmed password is non-empty. Clearing the field
     * hides the control but leaves defaultPwdState and the current masking as they are.
     */
    private void initViews() {
        mEt_newPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().trim().isEmpty()) {
                    mll_pwdSet.setVisibility(View.VISIBLE);
                } else {
                    mll_pwdSet.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void initVars() {

    }

    @Override
    public void init() {
        // The action object is created here along with the password watcher, and the code request
        // needs it.
        loadAagin();
        mLoginAction = new LoginActionImpl(this);
        initViews();
    }

    @Override
    public void loadData() {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_login_forgetpwd;
    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return null;
    }

    @Override
    public String setTopTitle() {
        return "忘记密码";
    }

}
