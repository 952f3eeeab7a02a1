/*
 * Drives the doctor login screen: the user enters a phone number, accepts the service agreements,
 * and then requests an SMS code that leads to YzmActivity. Agreement acceptance is held in
 * mSelect, where 0 means not accepted and 1 means accepted. Requesting a code while mSelect is 0
 * opens the agreement dialog instead of sending, and confirming that dialog sets mSelect to 1
 * through setSelect(0). getClickableSpan builds the same linked agreement text for both the
 * protocol line under the form and the dialog body. A successful send goes through
 * LoginActionImpl, shows the server's message, and one second later opens the code screen and
 * finishes this one.
 */
package com.dalveno.nethosp.doctor.activitys;

import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.base.BaseActivity;
import com.dalveno.nethosp.doctor.beans.BaseBean;
import com.dalveno.nethosp.doctor.fragment.InvalidateCodeLoginFragment;
import com.dalveno.nethosp.doctor.fragment.UserNamePwdLoginFragment;
import com.dalveno.nethosp.doctor.httpapi.RequestBean;
import com.dalveno.nethosp.doctor.loginflow.YzmActivity;
import com.dalveno.nethosp.doctor.loginflow.my.core.ClickableColorSpan;
import com.dalveno.nethosp.doctor.netmvp.action.LoginActionImpl;
import com.dalveno.nethosp.doctor.utils.LoginUtil;
import com.dalveno.nethosp.doctor.utils.SystemHelper;
import com.dalveno.nethosp.doctor.weiget.CollectDialog;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.tv_yzm)
    TextView mTvYzm;
    @BindView(R.id.select_im)
    ImageView mSelectIm;
    @BindView(R.id.select_ll)
    LinearLayout mSelectLl;
    @BindView(R.id.tv_protocol)
    TextView mTvProtocol;
    @BindView(R.id.iv_wx)
    ImageView mIvWx;
    @BindView(R.id.ll_clear)
    LinearLayout mLlClear;

    UserNamePwdLoginFragment userNamePwdFragment;
    InvalidateCodeLoginFragment validateCodeFragment;

    /**
     * Agreement checkbox state: 0 means not accepted and 1 means accepted; only setSelect changes
     * it.
     */
    private int mSelect = 0;
    private LoginActionImpl mLoginAction;

    private final List<Fragment> mLoginTypeFragmentList = new ArrayList<>();
    private final List<String> mLoginTypeList = new ArrayList<>();

    private CommonNavigator commonNavigator;
    private int currentIndex = 0;

    @Override
    public void init() {
        loadAagin();

        mLoginAction = new LoginActionImpl(this);

        // The clickable spans react to taps only because LinkMovementMethod is set on this
        // TextView on the next line.
        mTvProtocol.setText(getClickableSpan("注册/登录安康云诊即代表您已阅读并同意"));
        mTvProtocol.setMovementMethod(LinkMovementMethod.getInstance());

        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Shows the clear button while the trimmed input is non-empty; whitespace-only text
            // such as "   " trims to length 0 and hides it.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().trim().length() > 0){
                    mLlClear.setVisibility(View.VISIBLE);
                } else {
                    mLlClear.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    public void initVars() {

    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return loadingAgainListener;
    }

    @Override
    public void loadData() {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_login;
    }

    @Override
    public String setTopTitle() {
        return "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * LoginActivity_ViewBinding wires all four ids to this method, each through a debouncing click
     * listener.
     */
    @OnClick({R.id.tv_yzm, R.id.select_ll, R.id.ll_clear, R.id.tv_other_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_yzm:
                if (SystemHelper.isDoubleClick()) {
                    return;
                }
                // The input is trimmed before both checks, so surrounding spaces neither count
                // toward the length nor reach sendMsg.
                String string = mEtPhone.getText().toString().trim();
                if (TextUtils.isEmpty(string)) {
                    showToast(this, "请输入手机号码");
                    return;
                }
                // Only a length below 11 is rejected: "1381234567" (10 chars) fails, while 11 or
                // more characters pass and no digit check is made.
                if (string.length() < 11) {
                    showToast(this, "请输入正确手机号码");
                    return;
                }
                // Without accepted agreements no code is sent; the dialog's confirm marks them
                // accepted, and the user then has to tap again to send.
                if(mSelect == 0){
                    showProDialog();
                } else {
                    sendMsg(string);
                }
                break;
            case R.id.select_ll:
                // Passing the current value makes this a toggle: 0 becomes 1 with the checked
                // icon, and 1 becomes 0 with the unchecked icon.
                setSelect(mSelect);
                break;
            case R.id.ll_clear:
                mEtPhone.setText("");
                break;
            case R.id.tv_other_login:
                boolean login = LoginUtil.isLogin(activity);
                break;
        }
    }

    /**
     * Shows the loading dialog, sends the code request, and ends the dialog in each of the three
     * callbacks, so any new callback path must also call onDialogEnd.
     */
    public void sendMsg(String phone){
        onDialogStart();
        mLoginAction.sendMsg(phone).setiRequestListener(new RequestBean.IRequestListener<BaseBean>() {
            @Override
            public void onSuccess(String Tag, BaseBean bean) {
                onDialogEnd();
                // Code 0 means success. The navigation is posted on mTvYzm with a 1000 ms delay so
                // the toast can be seen first, and it reads the phone from the field again at that
                // moment rather than using the phone argument.
                if (bean != null && bean.getCode() == 0) {
                    showToast(LoginActivity.this, bean.getMsg());
                    mTvYzm.postDelayed(() -> {
                        openActivity(YzmActivity.class,mEtPhone.getText().toString().trim());
                        finish();
                    }, 1000);
                } else if (bean != null) {
                    showToast(LoginActivity.this, ""+bean.getMsg());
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
                    showToast(LoginActivity.this, data);
                }
            }
        });
    }

    /**
     * Sets mSelect to the opposite of select and swaps the checkbox icon to match; callers pass
     * mSelect to toggle, or 0 to force acceptance.
     */
    public void setSelect(int select){
        if (select == 0){
            mSelect = 1;
            mSelectIm.setBackgroundResource(R.mipmap.ic_select_f);
        } else {
            mSelect = 0;
            mSelectIm.setBackgroundResource(R.mipmap.ic_no_select_f);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hides the soft keyboard whenever the screen stops being visible.
        closeKeyBoard();
    }

    /**
     * Returns des, a line break, and three agreement titles, each made clickable to open
     * AgreementActivity with its own key. Offsets are counted from the start of two and depend on
     * its exact characters: 《服务协议》 covers 0–6, the second span runs from 7 to 19, and the last
     * runs from 19 to two.length(), which is 32. Editing the literal means recounting these
     * offsets.
     */
    public SpannableString getClickableSpan(String des) {
        String first = des + "\n";
        String two = "《服务协议》、《法律声明及隐私政策》\n《医师多机构备案劳务协议》";
        SpannableString spannableString = new SpannableString(first+two);
        // The first span covers the six characters of 《服务协议》; SPAN_EXCLUSIVE_EXCLUSIVE keeps text
        // inserted at either edge out of the span.
        spannableString.setSpan(new ClickableColorSpan(0,activity) {
            @Override
            public void onClick(View widget) {
                openActivity(AgreementActivity.class,"serviceprotocol");
            }

        }, first.length(),first.length() + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableColorSpan(0,activity) {
            @Override
            public void onClick(View widget) {
                openActivity(AgreementActivity.class,"protocol");
            }

        }, first.length()+7, first.length()+19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableColorSpan(0,activity) {
            @Override
            public void onClick(View widget) {
                openActivity(AgreementActivity.class,"docmultipleprotocol");
            }

        }, first.length()+19, first.length()+two.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Builds the agreement prompt with a different lead-in but the same linked titles. Confirming
     * calls setSelect(0), which marks the agreements accepted whatever mSelect was, while
     * cancelling leaves mSelect unchanged.
     */
    public void showProDialog(){
        CollectDialog dialog = new CollectDialog(this);
        dialog.setTitle("温馨提示");
        SpannableString spannableString = getClickableSpan("感谢您使用安康云诊，请您仔细阅读并同意");
        dialog.setMsg(spannableString);
        dialog.setListener(new CollectDialog.CollectListener() {
            @Override
            public void onClick() {
                setSelect(0);
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.show();
        dialog.setCancelText("我再想想");
        dialog.setConfirmText("同意");
        dialog.setCancelable(false);
        dialog.setConfirmColor(R.color.color_main);
    }


    /**
     * Pager adapter that serves fragments straight from the list passed in. The list is kept by
     * reference, so getItem and getCount read its current contents, and each position must be
     * within its size.
     */
    public static class TabFragmentPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> mlist = new ArrayList<>();

        public TabFragmentPagerAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            mlist = list;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
        }

        @Override
        public Fragment getItem(int position) {
            return mlist.get(position);
        }


        @Override
        public int getCount() {
            return mlist.size();
        }

    }


}
