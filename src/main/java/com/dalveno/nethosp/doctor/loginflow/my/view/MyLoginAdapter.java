/*
 * Custom layout for the SecVerify authorization page, registered as the adapter class in
 * JYLoginUtils.verify. On creation it hides the SDK's body and title views, inflates
 * activity_login_my into the container, and fills in the masked phone number, the clickable
 * agreement text and the carrier terms label. Taps on the custom views drive the SDK's hidden
 * controls. The phone-login text ticks the SDK checkbox and clicks the hidden login button, but
 * only after the select row has set mSelect to 1. The back and other-login taps close the page
 * through SecVerify.finishOAuthPage.
 */
package com.dalveno.nethosp.doctor.loginflow.my.view;

import android.app.Activity;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mob.secverify.SecVerify;
import com.mob.secverify.ui.component.LoginAdapter;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.activitys.AgreementActivity;
import com.dalveno.nethosp.doctor.activitys.LoginActivity;
import com.dalveno.nethosp.doctor.loginflow.my.core.ClickableColorSpan;
import com.dalveno.nethosp.doctor.loginflow.my.core.OperatorUtils;
import com.dalveno.nethosp.doctor.utils.ToastUtil;
import com.dalveno.nethosp.doctor.weiget.MyToast;

public class MyLoginAdapter extends LoginAdapter {
    private RelativeLayout rlTitle, activity_main_toolbar;
    private Button btnLogin;
    private ViewGroup vgBody;
    private LinearLayout vgContainer;
    private CheckBox cbAgreement;
    private View contentView;
    private TextView tv_phone, tv_jy_login,tv_protocol,tv_msg;
    private Activity activity;
    private ImageView mSelectIm,iv;
    /**
     * 0 means the terms are not accepted and 1 means accepted. Only setSelect changes it, and it
     * starts unaccepted on every page creation.
     */
    private int mSelect = 0;
    @Override
    public void onCreate() {
        super.onCreate();
        init();
    }

    private void init() {
        // The getters come from LoginAdapter and are called after super.onCreate, once the SDK
        // page exists.
        vgBody = getBodyView();
        vgContainer = (LinearLayout) getContainerView();
        activity = getActivity();
        rlTitle = getTitlelayout();
        btnLogin = getLoginBtn();
        cbAgreement = getAgreementCheckbox();
        // The SDK views are hidden, not removed, so btnLogin and cbAgreement can still be driven
        // programmatically from the click handlers.
        vgBody.setVisibility(View.GONE);
        rlTitle.setVisibility(View.GONE);
        //        隐藏SDK授权页自带UI，添加自定义布局
        contentView = View.inflate(activity, R.layout.activity_login_my, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        vgContainer.addView(contentView, lp);
        initView();
    }

    private void initView() {

        //返回
        activity_main_toolbar = contentView.findViewById(R.id.activity_main_toolbar);
        //手机号
        tv_phone = contentView.findViewById(R.id.tv_phone);
        //选中框
        mSelectIm = contentView.findViewById(R.id.select_im);
        //本机号码登录
        tv_jy_login = contentView.findViewById(R.id.tv_jy_login);
        //协议
        tv_protocol = contentView.findViewById(R.id.tv_protocol);
        //运营商协议
        tv_msg = contentView.findViewById(R.id.tv_msg);
        //手机图标
        iv = contentView.findViewById(R.id.iv);

        tv_protocol.setText(getClickableSpan());
        tv_msg.setText(buildSpanString());
        // The masked number comes from the SDK. onResume sets it again so the label follows the
        // SDK's current text.
        tv_phone.setText(getSecurityPhoneText().getText());

        cliCkListner();

    }
    /**
     * Calls getCellularOperatorType up to three times, and each call rechecks the SIM and mobile
     * data. A result of 0, -1 or -2 leaves the string empty, so tv_msg shows nothing.
     */
    private String buildSpanString() {
        StringBuilder builder = new StringBuilder();
        if (OperatorUtils.getCellularOperatorType() == 1) {
            builder.append("《中国移动认证服务条款》");
        } else if (OperatorUtils.getCellularOperatorType() == 2) {
            builder.append("《中国联通认证服务条款》");
        } else if (OperatorUtils.getCellularOperatorType() == 3) {
            builder.append("《中国电信认证服务条款》");
        }
        return builder.toString();
    }
    @Override
    public void onResume() {
        super.onResume();
        // The null check covers a resume before init has created the views.
        if (tv_phone != null) {
            tv_phone.setText(getSecurityPhoneText().getText());
        }
    }

    private void cliCkListner() {

        //返回
        activity_main_toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity_finish();
            }
        });

        //登录
        tv_jy_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The hidden SDK checkbox is ticked to match the custom agreement state, and then
                // the hidden SDK login button is clicked. That click starts the token request
                // answered by the GetTokenCallback in JYLoginUtils.verify.
                if (mSelect == 0) {
                    MyToast.showToast(activity,"请同意服务条款");
                }else {
                    cbAgreement.setChecked(true);
                    btnLogin.performClick();
                }
            }
        });
        //选择框
        contentView.findViewById(R.id.select_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the current value, which setSelect flips, and swaps the tick icon to
                // match.
                setSelect(mSelect);
            }
        });

        //其他方式登录
        contentView.findViewById(R.id.tv_other_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // LoginActivity is started before the authorization page is closed.
                activity.startActivity(new Intent(activity,LoginActivity.class));
                activity_finish();
            }
        });

        contentView.findViewById(R.id.iv_wx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the terms are accepted this tap does nothing. Otherwise it only shows a
                // toast.
                if (mSelect == 0) {
                    ToastUtil.showToast(activity, "请阅读并同意相关协议");
                }
            }
        });
    }

    /**
     * The parameter shadows the field. The new state is the opposite of the argument, not of the
     * field, so callers must pass the current mSelect for a toggle.
     */
    public void setSelect(int mSelect){
            if (mSelect==0){
                this.mSelect = 1;
                mSelectIm.setBackgroundResource(R.mipmap.ic_select_f);
            }else {
                this.mSelect = 0;
                mSelectIm.setBackgroundResource(R.mipmap.ic_no_select_f);
            }
    }
    /**
     * The string is sent under the "data" extra key. AgreementActivity receives "agreement"
     * through it.
     */
    public void openActivity(Class<?> pClass, String Data) {
        Intent intent = new Intent();
        intent.setClass(activity, pClass);
        intent.putExtra("data", Data);
        activity.startActivity(intent);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Closing goes through the SDK because auto-finish was turned off in JYLoginUtils.verify.
     */
    private void activity_finish() {
        //关闭拉起SDK时的授权页面
        SecVerify.finishOAuthPage();
    }

    /**
     * The span offsets are fixed, end-exclusive character indexes into mjAgreement. For example,
     * 18 to 28 covers 《星河云诊服务协议》 including both brackets, 29 to 40 covers the second title and 41
     * to 54 covers the third. Any change to the text needs new offsets. Type 0 gives each title
     * the main color on white with no underline.
     */
    private SpannableString getClickableSpan() {
        String mjAgreement = "我已阅读并同意天翼账号认证条款服务和《星河云诊服务协议》、《法律声明及隐私政策》、《医师多机构备案劳务协议》并授权星河云诊获得本机号码";
        SpannableString spanableInfo = new SpannableString(mjAgreement);
        //设置《服务协议》颜色及点击
        spanableInfo.setSpan(new ClickableColorSpan(0,activity){
            @Override
            public void onClick(View widget) {
                Toast.makeText(activity, "点击了《星河云诊服务协议》", Toast.LENGTH_SHORT).show();
                // Only this first title opens a screen. The other two titles just show a toast.
                openActivity(AgreementActivity.class,"agreement");
            }
        }, 18, 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //设置《法律声明及隐私政策》颜色
        spanableInfo.setSpan(new ClickableColorSpan(0,activity) {
            @Override
            public void onClick(View widget) {
                Toast.makeText(activity, "点击了《法律声明及隐私政策》", Toast.LENGTH_SHORT).show();
            }
        }, 29,40, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置《医师多机构备案劳务协议》颜色
        spanableInfo.setSpan(new ClickableColorSpan(0,activity) {
            @Override
            public void onClick(View widget) {
                Toast.makeText(activity, "点击了《医师多机构备案劳务协议》", Toast.LENGTH_SHORT).show();
            }
        }, 41,54, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanableInfo;
    }


}
