/*
 * Drives entry of a payment password through one split input view, with the mode taken from the
 * intent's "flag" extra. In mode 1 a finished entry reopens this same screen in mode 2, carrying
 * the first entry as "pwd". Mode 2 compares the new entry with that value and, if equal, submits
 * both to init_pwd; mode -1 sends the entry to inspect_pwd for checking. Server replies show as
 * toasts, and code "0" closes the screen or moves on to BandCardActivity. A failed check opens a
 * dialog offering a retry or a move to SetPwdVertifyActivity.
 */
package com.dalveno.nethosp.doctor.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.al.open.OnInputListener;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.base.BaseActivity;
import com.dalveno.nethosp.doctor.beans.BaseDataBean;
import com.dalveno.nethosp.doctor.httpapi.RequestBean;
import com.dalveno.nethosp.doctor.netmvp.action.LoginActionImpl;
import com.dalveno.nethosp.doctor.weiget.IOSDialog;
import com.dalveno.nethosp.doctor.weiget.SplitEditTextView2;

/**设置支付密码*/

public class SetPwdCheckActivity extends BaseActivity{

    @BindView(R.id.et_yzm)
    SplitEditTextView2 mEtYzm;

    /**
     * Defaults to 1 when the intent carries no "flag" extra.
     */
    private int mFlag = 1;  //1.初始化密码 2.再次输入确认 -1 验证密码
    /**
     * Filled from the "pwd" extra written by the mode-1 screen; null when the intent has none.
     */
    private String mPwd = null;     //临时密码

    private LoginActionImpl mLoginAction;

    @Override
    public void initVars() {
    }

    @Override
    public String setTopTitle() {
        return "支付密码";
    }

    @Override
    public int setLayout() {
        return R.layout.activity_setpwdcheck;
    }

    @Override
    public void init() {
        loadAagin();
        isShowTitleDivide(true);
        // Mode and first entry are read here, before any input can finish, so the listener below
        // sees this launch's values.
        mFlag = getIntent().getIntExtra("flag",1);
        mPwd = getIntent().getStringExtra("pwd");

        mEtYzm.setOnInputListener(new OnInputListener() {
            @Override
            public void onInputFinished(String content) {
                if(mFlag == 1){
                    // The first entry goes to a fresh copy of this screen rather than being kept
                    // here, and this copy finishes, so going back does not return to the
                    // first-entry step.
                    startActivity(new Intent(SetPwdCheckActivity.this,SetPwdCheckActivity.class)
                            .putExtra("flag",2)
                            .putExtra("pwd",mEtYzm.getText().toString()));
                    finish();
                }else if(mFlag == 2){
                    // An empty or missing first entry counts as a mismatch; for example, opening
                    // mode 2 without "pwd" gives the mismatch toast for any input.
                    if(!TextUtils.isEmpty(mPwd) && mPwd.equals(mEtYzm.getText().toString())){
                        init_pwd(mPwd,mEtYzm.getText().toString().trim());
                    }else {
                        showToast(SetPwdCheckActivity.this,"密码不一致，请重新输入");
                    }
                }
                // Mode -1 only asks the server to verify the entry; nothing is stored on this
                // screen.
                if(mFlag == -1){
                    inspect_pwd(mEtYzm.getText().toString());
                }
            }
        });
        // Created after the listener is set, which works because the listener only uses it once an
        // entry finishes.
        mLoginAction = new LoginActionImpl(this);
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

    /**
     * Shows the progress dialog and submits the password with its confirmation; success, error and
     * failure each hide the dialog again.
     */
    public void init_pwd(String pwd, String pwd_confirm){
        onDialogStart();
        mLoginAction.init_pwd(pwd,pwd_confirm).setiRequestListener(new RequestBean.IRequestListener<BaseDataBean>() {
            @Override
            public void onSuccess(String Tag, BaseDataBean data) {
                onDialogEnd();
                if(data != null){
                    // Any non-null reply shows a toast, falling back to a generic message when the
                    // server sent none.
                    if(!TextUtils.isEmpty(data.getMsg())){
                        showToast(SetPwdCheckActivity.this,data.getMsg());
                    }else {
                        showToast(SetPwdCheckActivity.this,"出错了");
                    }
                    // Only code "0" closes the screen, and the finish is deferred 500 ms through
                    // the input view's handler; other codes leave the screen open.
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

            // Error and failure only hide the dialog and show the user no message.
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
     * Verifies the entered password with the server. On code "0" it opens BandCardActivity 500 ms
     * later and closes this screen; any other code shows the retry dialog.
     */
    public void inspect_pwd(String pwd){
        onDialogStart();
        mLoginAction.inspect_pwd(pwd).setiRequestListener(new RequestBean.IRequestListener<BaseDataBean>() {
            @Override
            public void onSuccess(String Tag, BaseDataBean data) {
                onDialogEnd();
                // A null reply only hides the dialog; neither the next screen nor the retry dialog
                // appears.
                if(data != null){
                    if(!TextUtils.isEmpty(data.getMsg())){
                        showToast(SetPwdCheckActivity.this,data.getMsg());
                    }else {
                        showToast(SetPwdCheckActivity.this,"出错了");
                    }
                    if(data.getCode().equals("0")){
                        mEtYzm.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                openActivity(BandCardActivity.class);
                                finish();
                            }
                        },500);
                    }else {
                         showForgetPwdDialog();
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

    private void showForgetPwdDialog(){
        // Skipped when the activity is already being destroyed, since a network reply can arrive
        // after the screen is gone.
        if(!isDestroy(this)){
            IOSDialog dialog = new IOSDialog(this);
            dialog.show();
            // Not cancelable, so the user has to pick one of the two buttons.
            dialog.setCancelable(false);
            dialog.setTipAndText("","支付密码错误，请重新输入");
            dialog.setTextColor(ContextCompat.getColor(this,R.color.color_9a9a9a));
            dialog.setmConfirmBtnColor(ContextCompat.getColor(this,R.color.color_main));
            dialog.setmConfirmBtnText("重试");
            dialog.setmCancelBtnText("忘记密码");
            dialog.hideTitleDivide();
            dialog.setTextHeight(40);
            dialog.setOnClickListener(new IOSDialog.onClickItemBtnListener() {
                @Override
                public void onClickRightBtn() {
                    closeKeyBoard();
                }

                @Override
                public void onClickLeftBtn() {
                    // The left button opens SetPwdVertifyActivity, where the password is reset
                    // with a phone code, and closes this screen.
                    openActivity(SetPwdVertifyActivity.class);
                    finish();
                }
            });
        }
    }
}
