/*
 * Builds the first-launch consent text from a caller-supplied lead sentence plus two tappable
 * titles, each opening AgreementActivity with its own key ("serviceprotocol" or "protocol"). The
 * agree and disagree buttons share one handler that switches on view id. Only the agree path
 * records consent and continues into the app.
 */
package com.dalveno.nethosp.doctor.activitys;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.base.BaseActivity;
import com.dalveno.nethosp.doctor.loginflow.my.core.ClickableColorSpan;
import com.dalveno.nethosp.doctor.utils.ShareUtil;
import com.dalveno.nethosp.doctor.utils.SystemHelper;

/**
 * 首次启动:用户协议与隐私政策
 * 同意后保存"user_agree"并执行延后的初始化,不同意则直接退出
 */
public class UserAgreeActivity extends BaseActivity {

    private TextView mTvContent;

    @Override
    public int setLayout() {
        return R.layout.activity_user_agree;
    }

    @Override
    public void initVars() {

    }

    @Override
    public void init() {
        mTvContent = findViewById(R.id.tv_content);
        findViewById(R.id.tv_agree).setOnClickListener(this::onViewClicked);
        findViewById(R.id.tv_disagree).setOnClickListener(this::onViewClicked);
        mTvContent.setText(getClickableSpan("感谢您使用本应用，请您仔细阅读并同意"));
        // LinkMovementMethod makes the ClickableColorSpan ranges respond to taps; without it the
        // links only show their colour.
        mTvContent.setMovementMethod(LinkMovementMethod.getInstance());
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
        return "用户协议与隐私政策";
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_agree:
                // The flag is stored and initialisation runs before WelcomeAct opens, and finish
                // removes this screen so back does not return to it.
                new ShareUtil(this).SetStatus("user_agree", true);
                SystemHelper.initAPP(getApplicationContext());
                openActivity(WelcomeAct.class);
                finish();
                break;
            case R.id.tv_disagree:
                finish();
                break;
        }
    }

    /**
     * Span ranges are fixed offsets into two, so editing its wording means updating 6 and 7.
     * Example with the 18-character lead text from init: first has length 19, the first link
     * covers 19–25 (the six characters of 《服务协议》), the 、 at 25 is skipped, and the second link
     * covers 26–37.
     */
    public SpannableString getClickableSpan(String des) {
        String first = des + "\n";
        String two = "《服务协议》、《法律声明及隐私政策》";
        SpannableString spannableString = new SpannableString(first + two);
        spannableString.setSpan(new ClickableColorSpan(0, activity) {
            @Override
            public void onClick(View widget) {
                openActivity(AgreementActivity.class, "serviceprotocol");
            }
        }, first.length(), first.length() + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableColorSpan(0, activity) {
            @Override
            public void onClick(View widget) {
                openActivity(AgreementActivity.class, "protocol");
            }
        }, first.length() + 7, first.length() + two.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
