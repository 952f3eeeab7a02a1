/*
 * First screen of account deletion: it fetches the signed-in user's profile, shows the phone
 * number the account is bound to, and passes that number on. init shows the loading dialog and
 * calls getPhone. That callback fills mPhone and the tip text, or shows a toast with the server
 * message. Tapping next_btn opens CheckCenterActivity with a phone extra and closes this screen,
 * whether or not the profile has loaded.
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
import com.dalveno.nethosp.doctor.beans.MineBean;
import com.dalveno.nethosp.doctor.httpapi.RequestBean;
import com.dalveno.nethosp.doctor.netmvp.action.LoginActionImpl;

public class LogOffActivity extends BaseActivity {

    @BindView(R.id.phone_tip_tv)
    TextView mPhoneTipsTv;
    /**
     * Stays null until a successful response carries a non-empty phone number.
     */
    private String mPhone;
    private LoginActionImpl mLoginAction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        setNoContentVisible(false);
        mLoginAction = new LoginActionImpl(activity);
        onDialogStart();
        getPhone();
    }

    private void getPhone(){
        mLoginAction.home_mine().setiRequestListener(new RequestBean.IRequestListener<MineBean>() {
            @Override
            public void onSuccess(String Tag, MineBean data) {
                onDialogEnd();
                // Only code 0 counts as success; any other code, or a null body, goes to the toast
                // branch.
                if(data != null && data.getCode() == 0){
                    try {
                        if(data.getData() != null && !TextUtils.isEmpty(data.getData().getPhoneNumber())){
                            mPhoneTipsTv.setText("将" + data.getData().getPhoneNumber() + "所绑定的账号注销");
                            mPhone = data.getData().getPhoneNumber();
                        }

                    }catch (Exception e){

                    }

                }else{
                    // The toast prefers the server's message and falls back to fixed text when
                    // there is none.
                    if(data != null && !TextUtils.isEmpty(data.getMsg())){
                        showToast(LogOffActivity.this,data.getMsg());
                    }else{
                        showToast(LogOffActivity.this,"出错了");
                    }
                }
            }

            @Override
            public void onError(String message) {
                // Network errors only close the dialog. The tip keeps its layout text and mPhone
                // stays null.
                onDialogEnd();
            }

            @Override
            public void onFailure(int code, String message) {
                onDialogEnd();
            }
        });
    }


    @Override
    public String setTopTitle() {
        return "注销账户";
    }

    @Override
    public void initVars() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_logoff;
    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return null;
    }

    @OnClick({R.id.next_btn})
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.next_btn:
                Intent mIntent = new Intent(LogOffActivity.this, CheckCenterActivity.class);
                // An empty string is sent when no number was loaded, so the extra is never null.
                mIntent.putExtra("phone",TextUtils.isEmpty(mPhone) ? "" : mPhone);
                startActivity(mIntent);
                // finish removes this screen, so pressing back on the next screen does not return
                // here.
                finish();
                break;
        }
    }
}
