/*
 * Resets the payment password by combining a two-field password entry with a code sent to the
 * doctor's bound phone. On start it fetches the doctor's profile to learn the phone number, which
 * it shows masked and keeps in mPhone. Sending the code and committing both depend on that number
 * and quietly do nothing without it. The send button requests a code and starts a countdown on
 * itself. The commit button checks the inputs in order before calling reset_pwd, which closes the
 * screen 500 ms after a reply with code "0".
 */
package com.dalveno.nethosp.doctor.activitys;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.al.open.OnInputListener;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.base.BaseActivity;
import com.dalveno.nethosp.doctor.beans.BaseDataBean;
import com.dalveno.nethosp.doctor.beans.MineBean;
import com.dalveno.nethosp.doctor.httpapi.RequestBean;
import com.dalveno.nethosp.doctor.netmvp.action.LoginActionImpl;
import com.dalveno.nethosp.doctor.utils.CountdownUtils;
import com.dalveno.nethosp.doctor.weiget.SplitEditTextView2;

/**设置支付密码*/

public class SetPwdVertifyActivity extends BaseActivity{

    @BindView(R.id.et_code)     EditText mEtCode;
    @BindView(R.id.tv_phone)    TextView mTvPhone;
    @BindView(R.id.tv_sendcode) TextView mTvSendcode;
    @BindView(R.id.et_yzm)      SplitEditTextView2 mEtYzm;
    @BindView(R.id.et_yzm_confirm)      SplitEditTextView2 mEtYzmConfirm;

    /**
     * Set only when the profile request returns code 0 with a non-empty number; otherwise it stays
     * null.
     */
    private String mPhone = null;   //当前医生账号绑定的手机号
    private LoginActionImpl mLoginAction;

    @Override
    public void initVars() {
    }

    @Override
    public String setTopTitle() {
        return "设置密码";
    }

    @Override
    public int setLayout() {
        return R.layout.activity_setpwdvertify;
    }

    @Override
    public void init() {
        // Created first because getDoctorInfo, called just below, uses it at once.
        mLoginAction = new LoginActionImpl(this);
        loadAagin();
        isShowTitleDivide(true);
        getDoctorInfo();

        // Finishing entry in the first password field triggers nothing; submission waits for the
        // commit button.
        mEtYzm.setOnInputListener(new OnInputListener() {
            @Override
            public void onInputFinished(String content) {

            }
        });
    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return loadingAgainListener;
    }

    @Override
    public void loadData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void getDoctorInfo(){
        // Runs without a progress dialog. Success only updates the phone or shows a toast, while
        // error and failure just call onDialogEnd.
        mLoginAction.home_mine().setiRequestListener(new RequestBean.IRequestListener<MineBean>() {
            @Override
            public void onSuccess(String Tag, MineBean data) {
                // This reply's code is numeric and compared with 0, while the other replies in
                // this class compare a string code with "0".
                if(data!=null&&data.getCode()==0){
                    if(data.getData()!=null&&!TextUtils.isEmpty(data.getData().getPhoneNumber())){
                        mPhone = data.getData().getPhoneNumber();
                        // Only the masked form is displayed; the full number stays in mPhone for
                        // the send and reset requests.
                        mTvPhone.setText(hidePhone(mPhone));
                    }
                }else if(data!=null&&!TextUtils.isEmpty(data.getMsg())){
                    showToast(SetPwdVertifyActivity.this, data.getMsg());
                }else {
                    showToast(SetPwdVertifyActivity.this, "出错了");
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

    /**
     * Shows the progress dialog and sends both passwords, the phone and the code. Success, error
     * and failure each hide the dialog, and a reply with code "0" closes the screen 500 ms later
     * through the input view's handler.
     */
    public void reset_pwd(String pwd, String pwd_confirm, String phone, String code){
        onDialogStart();
        mLoginAction.reset_pwd(pwd,pwd_confirm,phone,code).setiRequestListener(new RequestBean.IRequestListener<BaseDataBean>() {
            @Override
            public void onSuccess(String Tag, BaseDataBean data) {
                onDialogEnd();
                if(data != null){
                    if(!TextUtils.isEmpty(data.getMsg())){
                        showToast(SetPwdVertifyActivity.this,data.getMsg());
                    }else {
                        showToast(SetPwdVertifyActivity.this,"出错了");
                    }
                    if(data.getCode().equals("0")){
                        mEtYzm.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        },500);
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

    //发送验证码   发送到绑定的手机号
    private void getActionCode(){
        // Without a phone from the profile request, a tap on send does nothing and shows no
        // message.
        if(TextUtils.isEmpty(mPhone))
            return;
        mLoginAction.send_code_for_reset(mPhone).setiRequestListener(new RequestBean.IRequestListener<BaseDataBean>() {
            @Override
            public void onSuccess(String Tag, BaseDataBean data) {
                if(data != null){
                    if(data.getCode().equals("0")){
                        showToast(SetPwdVertifyActivity.this,"发送成功");
                        // The countdown runs on the send button itself and starts only after the
                        // server reports code "0".
                        new CountdownUtils(mTvSendcode,"").startCountdown();
                    }else {
                        showToast(SetPwdVertifyActivity.this,data.getMsg());
                    }
                }else {
                    // A null reply is reported as a network error, while the error and failure
                    // callbacks below show nothing.
                    showToast(SetPwdVertifyActivity.this,"网络出错");
                }
            }

            @Override
            public void onError(String message) {

            }

            @Override
            public void onFailure(int code, String message) {

            }
        });
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Hides the soft keyboard whenever the screen stops, such as when it closes after a
        // successful reset.
        closeKeyBoard();
    }

    /**
     * Masks the middle four digits of an 11-character number: "12345678901" becomes "123****8901",
     * built from characters 0 to 2 and 7 to 10. Null, empty or other lengths come back unchanged.
     */
    public static String hidePhone(String phone){
        if(!TextUtils.isEmpty(phone)&&phone.length()==11){
            return phone.substring(0,3)+"****"+phone.substring(7,11);
        }else
            return phone;
    }

    @OnClick({R.id.tv_commit,R.id.tv_sendcode})
    @Override
    public void onClick(View v) {
        // Clicks reach this switch only from the two ids listed in the @OnClick annotation above.
        switch (v.getId()){
            case R.id.tv_commit:
                closeKeyBoard();
                // All three inputs are trimmed, so surrounding spaces do not count as content.
                String code = mEtCode.getText().toString().trim();
                String yzm = mEtYzm.getText().toString().trim();
                String yzmConfirm = mEtYzmConfirm.getText().toString().trim();
                // Checks run in a fixed order: both password fields filled, then a code entered,
                // then the two passwords equal, then a known phone. The first failing check stops
                // the commit with its toast, except the phone check, which stops silently.
                if(TextUtils.isEmpty(yzm)||TextUtils.isEmpty(yzmConfirm)){
                    showToast(SetPwdVertifyActivity.this,"请输入密码");
                    return;
                }
                if(TextUtils.isEmpty(code)){
                    showToast(SetPwdVertifyActivity.this,"请输入验证码");
                    return;
                }

                // Reached only with both fields filled, so in practice this rejects unequal
                // passwords, for example "123456" against "123457".
                if(TextUtils.isEmpty(yzm)||TextUtils.isEmpty(yzmConfirm)||!yzm.equals(yzmConfirm)){
                    showToast(SetPwdVertifyActivity.this,"密码不一致，请重新输入");
                    return;
                }
                if(TextUtils.isEmpty(mPhone))
                    return;
                // The trimmed passwords are sent, not the raw field text.
                reset_pwd(yzm,yzmConfirm,mPhone,code);
                break;
            case R.id.tv_sendcode:
                getActionCode();
                break;
        }
    }
}
