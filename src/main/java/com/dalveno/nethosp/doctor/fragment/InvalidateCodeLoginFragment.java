/*
 * Implements SMS-code login: the user enters a phone number, ticks the agreement box and asks for
 * a code. init casts the host to LoginActivity and builds the login action and the clickable
 * agreement text. A code request has to pass a double-click check, a phone check and an agreement
 * check before sendMsg runs. When the server returns code 0, the screen waits one second, opens
 * YzmActivity with the phone number and finishes the host. mSelect is shared between the checkbox
 * toggle and the request gate.
 */
package com.dalveno.nethosp.doctor.fragment;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.activitys.AgreementActivity;
import com.dalveno.nethosp.doctor.activitys.LoginActivity;
import com.dalveno.nethosp.doctor.base.BaseFragment;
import com.dalveno.nethosp.doctor.beans.BaseBean;
import com.dalveno.nethosp.doctor.httpapi.RequestBean;
import com.dalveno.nethosp.doctor.loginflow.YzmActivity;
import com.dalveno.nethosp.doctor.loginflow.my.core.ClickableColorSpan;
import com.dalveno.nethosp.doctor.netmvp.action.LoginActionImpl;
import com.dalveno.nethosp.doctor.utils.SystemHelper;

/**
 * 验证码登录模块
 */
public class InvalidateCodeLoginFragment extends BaseFragment {

    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.tv_yzm)
    TextView mTvYzm;
    @BindView(R.id.select_im)
    ImageView mSelectIm;
    @BindView(R.id.select_ll)
    LinearLayout mSelectLl;
    @BindView(R.id.tv_register)
    TextView mTv_register;
    @BindView(R.id.tv_protocol)
    TextView mTvProtocol;


    private LoginActionImpl mLoginAction;
    /**
     * Agreement checkbox state: 0 means unticked and 1 means ticked. It starts unticked, and a
     * code cannot be requested until it becomes 1.
     */
    private int mSelect = 0;

    @Override
    public int setLayout() {
        return R.layout.fragment_login_sms;
    }

    /**
     * Assigned in init by casting getActivity(). The cast throws if the fragment is hosted by any
     * other activity. Spans, dialogs and finish all use this field.
     */
    LoginActivity  activity;
    @Override
    public void init() {
        activity= (LoginActivity) getActivity();
        mLoginAction = new LoginActionImpl(activity);
        mTvProtocol.setText(getClickableSpan("注册/登录示例平台即代表您已阅读并同意"));
        // LinkMovementMethod is what sends taps to the ClickableSpans. Without it the agreement
        // titles render in colour but do nothing when tapped.
        mTvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        initView();
    }

    /**
     * Appends the three agreement titles under text and makes each one a tappable span that opens
     * AgreementActivity with its own key. The offsets are fixed counts into spanText, so editing
     * those titles means editing the numbers too. With the 19-character prompt from init, base is
     * 20 and the spans cover 20–26, 27–39 and 39 to the end. The second range reaches the newline,
     * and the third begins right after it.
     */
    private SpannableString getClickableSpan(String text) {

        String spanText = "《服务协议》、《法律声明及隐私政策》\n《医师多机构备案劳务协议》";
        SpannableString spanableInfo = new SpannableString(text + "\n" + spanText);
        spanableInfo.setSpan(new ClickableColorSpan(0, activity) {
            @Override
            public void onClick(View view) {
                openActivity(AgreementActivity.class,"serviceprotocol");
            }
        }, (text + "\n").length(), (text + "\n").length() + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spanableInfo.setSpan(new ClickableColorSpan(0, activity) {
            @Override
            public void onClick(View view) {

                openActivity(AgreementActivity.class,"protocol");
            }
        }, (text + "\n").length()+7, (text + "\n").length()+19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spanableInfo.setSpan(new ClickableColorSpan(0, activity) {
            @Override
            public void onClick(View view) {

                openActivity(AgreementActivity.class,"docmultipleprotocol");
            }
        }, (text + "\n").length()+19, spanableInfo.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanableInfo;
    }

    private void initView()
    {
    }

    @Override
    public void loadData() {

    }


    /**
     * One handler serves four views and switches on the clicked id. The ll_clear view has no field
     * and exists here only as a click target.
     */
    @OnClick({R.id.ll_clear, R.id.tv_yzm,  R.id.select_ll, R.id.tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_yzm:
                getInvalidateCode();
                break;

            case R.id.ll_clear:
                mEtPhone.setText("");
                break;
            case R.id.select_ll:
                // Passes the current state, and setSelectAction flips it, so each tap toggles the
                // checkbox.
                setSelectAction(mSelect);

                break;

            case R.id.tv_register: {
                openActivity(LoginActivity.class,"");
            }
                break;
        }
    }

    /**
     * Toggles the agreement state and swaps the checkbox icon to match. Passing 0 ticks the box,
     * and any other value unticks it.
     */
    public void setSelectAction(int select) {

        if (select == 0) {
            mSelect = 1;
            mSelectIm.setBackgroundResource(R.mipmap.ic_select_f);

        } else {

            mSelect = 0;
            mSelectIm.setBackgroundResource(R.mipmap.ic_no_select_f);
        }
    }
    /**
     * 获取手机验证码
     */
    private void getInvalidateCode() {
        // A second tap that counts as a double click is ignored, which avoids sending duplicate
        // SMS requests.
        if (!SystemHelper.isDoubleClick()) {
            String phone = mEtPhone.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                showToast(getActivity(), "请输入手机号码");
                return;
            }
            // Only the length is checked: a number under 11 characters is rejected, while longer
            // input or non-digits pass on to the server.
            if (phone.length() < 11) {
                showToast(getActivity(), "请输入正确手机号码");
                return;
            }
            // If the agreement is unticked, the host shows its dialog and no request is sent.
            if(mSelect==0){
                activity.showProDialog();
                return;
            }

            sendMsgNetTaskAction(phone);
        }
    }

    /**
     * 获取验证码
     *
     * @param phone 手机号
     */
    private void sendMsgNetTaskAction(String phone) {
        // Opens the progress dialog. Every callback below closes it, so the request never leaves
        // it showing.
        onDialogStart();
        mLoginAction.sendMsg(phone).setiRequestListener(new RequestBean.IRequestListener<BaseBean>() {
            @Override
            public void onSuccess(String Tag, BaseBean data) {
                onDialogEnd();
                // Code 0 means the code was sent. Any other code shows the server message instead,
                // with the empty-string concatenation turning a null message into the text "null".
                if (data != null && data.getCode()==0) {
                    showToast(activity, data.getMsg());

                    // Waits one second so the toast can be seen. The phone number is read again
                    // from the field when the delay ends, not taken from the value that was sent.
                    mTvYzm.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            openActivity(YzmActivity.class, mEtPhone.getText().toString().trim());
                            activity.finish();
                        }
                    }, 1000);
                } else if (data != null) {
                    showToast(activity, "" + data.getMsg());
                }
            }

            // A transport error only closes the dialog and shows the user no message.
            @Override
            public void onError(String error) {
                onDialogEnd();
            }

            @Override
            public void onFailure(int code, String msg) {
                onDialogEnd();
                if (!TextUtils.isEmpty(msg)) {
                    showToast(activity, msg);
                }
            }
        });
    }



}
