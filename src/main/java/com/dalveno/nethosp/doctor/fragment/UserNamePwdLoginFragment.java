/*
 * Username and password login form shown inside LoginActivity. It validates the phone number and
 * password, toggles password visibility, tracks the agreement checkbox in mSelect, and opens the
 * forgot-password and register screens. The protocol text is a clickable span supplied by the host
 * activity.
 */
package com.dalveno.nethosp.doctor.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.activitys.LoginActivity;
import com.dalveno.nethosp.doctor.activitys.LoginForgetPwdActivity;
import com.dalveno.nethosp.doctor.base.BaseFragment;
import com.dalveno.nethosp.doctor.netmvp.action.LoginActionImpl;
import com.dalveno.nethosp.doctor.utils.SystemHelper;

public class UserNamePwdLoginFragment extends BaseFragment{
	@BindView(R.id.et_userName)EditText et_userName;//用户名
	@BindView(R.id.et_userPwd)EditText et_userPwd;//密码
	@BindView(R.id.ll_pwdSet)LinearLayout mll_pwdSet;//密码可见切换
	@BindView(R.id.tv_userNameLogin)TextView tv_userNameLogin;// 用户名登录
	@BindView(R.id.tv_forgetPwd)TextView mTv_forgetPwd;// 忘记密码
	@BindView(R.id.tv_register)TextView mTv_register;//用户注册
	@BindView(R.id.select_im) ImageView mSelectIm;// 选择协议按钮
	@BindView(R.id.select_ll) LinearLayout mSelectLl;
	@BindView(R.id.tv_protocol) TextView mTvProtocol;// 协议内容
	/**
	 * 0 means the agreement is unticked, 1 means ticked; setSelect flips it.
	 */
	private int mSelect = 0;
	LoginActivity activity;
	private LoginActionImpl mLoginAction;

	@Override
	public int setLayout() {
		return R.layout.fragment_login_name;
	}

	@Override
	public void init() {
		// The cast requires the host to be LoginActivity; any other host throws ClassCastException
		// here.
		activity = (LoginActivity) getActivity();
		mLoginAction = new LoginActionImpl(activity);
		// 服务条款
		mTvProtocol.setText(activity.getClickableSpan("注册/登录示例健康即代表您已阅读并同意"));
		// LinkMovementMethod is needed for the clickable spans in the protocol text to receive
		// taps.
		mTvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
		initView();
	}

	@Override
	public void loadData() {
	}
	private void initView() {
		et_userPwd.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}
			@Override
			public void afterTextChanged(Editable s) {
			    // The visibility toggle shows only when the trimmed password is non-empty, so a
			    // password of only spaces hides it.
			    if(!s.toString().trim().isEmpty()){
                    mll_pwdSet.setVisibility(View.VISIBLE);
                }else{
                    mll_pwdSet.setVisibility(View.GONE);
                }
			}
		});
	}

	@OnClick({R.id.ll_clear,R.id.ll_pwdSet, R.id.tv_userNameLogin, R.id.tv_forgetPwd, R.id.tv_register, R.id.select_ll})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.ll_clear:
				et_userName.setText("");
				break;
			case R.id.ll_pwdSet: // 密码可见切换
				setPasswordState();
				break;
			case R.id.tv_userNameLogin: // 用户名登录
				// isDoubleClick ignores rapid repeat taps before any validation runs.
				if (!SystemHelper.isDoubleClick()) {
					String name = et_userName.getText().toString().trim();
					if (TextUtils.isEmpty(name)) {
						showToast(getActivity(),"请输入手机号码");
						return;
					} else if (name.length() < 11) {
						showToast(getActivity(),"请输入正确手机号码");
						return;
					}
					String pwd = et_userPwd.getText().toString().trim();
					if (TextUtils.isEmpty(pwd)) {
						showToast(getActivity(),"请输入用户密码");
						return;
					}
					// With the agreement unticked, the activity's dialog is shown and the login
					// stops here.
					if (mSelect == 0) {
						activity.showProDialog();
						return;
					}
				}
				break;
			case R.id.tv_forgetPwd://忘记密码
				userForgotPwd();
				break;
			case R.id.tv_register://用户注册
				userRegister();
				break;
			case R.id.select_ll: // 协议选择
				setSelect(mSelect);
				break;
        }
    }
	public void setSelect(int select) {
		// The current value is passed in and inverted: 0 becomes 1 with the ticked icon, and
		// anything else becomes 0 with the unticked icon.
		if (select == 0) {
			mSelect = 1;
			mSelectIm.setBackgroundResource(R.mipmap.ic_select_f);
		} else {
			mSelect = 0;
			mSelectIm.setBackgroundResource(R.mipmap.ic_no_select_f);
		}
	}

	// 设置密码可见与不可见
	private boolean defaultPwdState = true;
	/**
	 * defaultPwdState true means the password is hidden, so the first tap reveals it and each tap
	 * flips the state. The cursor is then moved to the end of the text.
	 */
	private void setPasswordState() {
		if (defaultPwdState) {
			et_userPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());// 密码可见
		} else {// 密码不可见
			et_userPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
		}
		defaultPwdState = !defaultPwdState;
		et_userPwd.setSelection(et_userPwd.getText().length());
	}

	// 忘记密码
	private void userForgotPwd() {
		openActivity(LoginForgetPwdActivity.class, "");
	}

	// 用户注册
	private void userRegister() {
		openActivity(LoginActivity.class, "");
	}
}
