/*
 * Runs one-tap phone-number login through MobSDK SecVerify for the given activity. initPreVerify
 * records the privacy grant once, checks carrier support, and then starts pre-verification. A
 * successful pre-verify calls showMYUI, which calls verify to open the authorization page drawn by
 * MyLoginAdapter. The isPreVerifyDone flag ties these steps together: verify returns early while a
 * pre-verify request is outstanding. A pre-verify failure with a non-zero code, or a failed token
 * request, falls back to LoginActivity.
 */
package com.dalveno.nethosp.doctor.loginflow.my.core;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.mob.MobSDK;
import com.mob.secverify.GetTokenCallback;
import com.mob.secverify.PageCallback;
import com.mob.secverify.PreVerifyCallback;
import com.mob.secverify.SecVerify;
import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.datatype.UiSettings;
import com.mob.secverify.datatype.VerifyResult;
import com.mob.secverify.ui.component.CommonProgressDialog;
import com.mob.tools.utils.SharePrefrenceHelper;
import com.dalveno.nethosp.doctor.activitys.LoginActivity;
import com.dalveno.nethosp.doctor.loginflow.my.view.MyLoginAdapter;
import com.dalveno.nethosp.doctor.netmvp.action.LoginActionImpl;

public class JYLoginUtils {
    private String TAG = "JYLoginUtils";
    /**
     * Starts true so verify can run before any pre-verify. preVerify sets it false, and both
     * pre-verify callbacks set it true again.
     */
    private boolean isPreVerifyDone = true;// 预取号请求是否返回
    private int defaultUi = 0;
    private SharePrefrenceHelper sharePrefrenceHelper;

    private Activity context;

    public JYLoginUtils(Activity context){
        this.context = context;
    }

    /**
     * The privacy grant is submitted before the support check, so it is recorded even when this
     * returns false. A true result only means pre-verify was started; the outcome arrives in the
     * callbacks.
     */
    public boolean initPreVerify(){
        showMobPrivacyDirect();
        if (!SecVerify.isVerifySupport()) {
            // 当前运营商不支持，使用其他登录方式
            return false;
        }
        // 开启一键登录模式
        preVerify();
        return true;
    }

    /**
    * 预取号
    * */
    private void preVerify() {
        // Cleared before the request so that verify calls made in the meantime return without
        // opening the page.
        isPreVerifyDone = false;
        // The timeout is in milliseconds, so pre-verify gives up after 2.5 seconds and reports
        // through onFailure.
        SecVerify.setTimeOut(2500);//设置预取号超时时长
        SecVerify.setDebugMode(true);//设置SDK是否打开debug模式
        SecVerify.preVerify(new PreVerifyCallback() {
            @Override
            public void onComplete(Void data) {
                // The flag must be reset before showMYUI, because verify checks it and would
                // otherwise return without opening the page.
                isPreVerifyDone = true;
                showMYUI();
                // 预取号成功，拉起授权页
            }

            @Override
            public void onFailure(VerifyException e) {
                CommonProgressDialog.dismissProgressDialog();
                isPreVerifyDone = true;
                Throwable cause = e.getCause();
                String detail = null;
                if (cause != null) {
                    detail = cause.getMessage();
                }
                Log.e(TAG, "preVerify failed", e);
                int code = e.getCode();
                String msg = "错误码: " + code + "\n错误信息: " + e.getMessage();
                if (!TextUtils.isEmpty(detail)) {
                    msg += "\n详细信息: " + detail;
                }
                Log.e(TAG, msg);
                // An error code of 0 stays on the current screen. Only other codes open
                // LoginActivity.
                if (code!=0 && context != null){
                    context.startActivity(new Intent(context, LoginActivity.class));
                }


            }
        });
    }
    /**
     * Stores the grant in the "privacy" preference store under "isGrant". Only the first call
     * submits it to MobSDK; later calls return at the check.
     */
    private void showMobPrivacyDirect() {
        sharePrefrenceHelper = new SharePrefrenceHelper(MobSDK.getContext());
        sharePrefrenceHelper.open("privacy", 1);
        if (sharePrefrenceHelper.getBoolean("isGrant")) {
            return;
        }
        // 提交隐私协议授权信息，只需提交一次
        submitPolicyGrantResult(true);
        sharePrefrenceHelper.putBoolean("isGrant", true);

    }
    /**
     * 提交隐私协议授权信息
     * @param isGrantly
     */
    private void submitPolicyGrantResult(boolean isGrantly) {
        MobSDK.submitPolicyGrantResult(isGrantly);
    }

    public interface CallbackForLoginLinstener{
       void login(VerifyResult data);
   }
    /**
     * While pre-verify is pending this returns silently, so the caller has to try again later. UI
     * settings and the MyLoginAdapter class are set before SecVerify.verify opens the page. With
     * auto-finish off, the page stays open until finishOAuthPage is called here or in
     * MyLoginAdapter.
     */
    public void verify(CallbackForLoginLinstener linstener) {
        if (!isPreVerifyDone) {
            // 正在预取号，稍微再次尝试拉起页面
            return;
        }

        UiSettings.Builder builder = new UiSettings.Builder();
        builder.setImmersiveTheme(true);//设置沉浸式状态栏
        builder.setImmersiveStatusTextColorBlack(true);//设置状态栏字体颜色
        SecVerify.setUiSettings(builder.build());
        //设置授权页面的自定义View
        SecVerify.setAdapterClass(MyLoginAdapter.class);
        //设置是否自动关闭授权页
        SecVerify.autoFinishOAuthPage(false);

        SecVerify.verify(new PageCallback(){

            @Override
            public void pageCallback(int code, String msg) {
                Log.e(TAG,code+" "+msg);
                // Every page callback dismisses the progress dialog except the one with code
                // 6119140.
                if (code!=6119140){
                    CommonProgressDialog.dismissProgressDialog();
                }
            }
        }, new GetTokenCallback() {
            @Override
            public void onComplete(VerifyResult data) {
                // The token result goes only to the listener, and the authorization page stays
                // open because auto-finish is off.
                if (linstener!=null){
                    linstener.login(data);
                }

            }

            @Override
            public void onFailure(VerifyException e) {
                // LoginActivity is started before the authorization page is closed, so the user
                // lands on the password login screen.
                context.startActivity(new Intent(context, LoginActivity.class));
                //关闭授权页
                SecVerify.finishOAuthPage();

                //打印错误信息
                showExceptionMsg(e);
            }
        });

    }

    /**
     * 打印错误异常信息
     */
    public void showExceptionMsg(VerifyException e) {
        // Dismisses the dialog, logs the exception with its stack trace, and builds the same code,
        // message and cause-detail text as the pre-verify failure branch.
        CommonProgressDialog.dismissProgressDialog();
        Log.e(TAG, "verify failed", e);
        int code = e.getCode();
        String msg = e.getMessage();

        Throwable cause = e.getCause();
        String detail = null;
        if (cause != null) {
            detail = cause.getMessage();
        }
        msg = "错误码: " + code + "\n错误信息: " + msg;
        if (!TextUtils.isEmpty(detail)) {
            msg += "\n详细信息: " + detail;
        }
    }

    /**
     * 设置自定义UI
     */
    public void showMYUI() {
        // Passes verify a listener whose login method is empty, so the token result from this path
        // is not handled here.
        LoginActionImpl loginAction = new LoginActionImpl(context);
        verify(new CallbackForLoginLinstener() {
            @Override
            public void login(VerifyResult data) {
            }
        });
    }

    public void getInfo() {
    }
}
