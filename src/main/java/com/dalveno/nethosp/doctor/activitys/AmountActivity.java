/*
 * Shows the account balance and only allows withdrawal and bank-card actions once a payment
 * password is set. Each onResume fetches the balance again and checks again whether a payment
 * password exists, storing the answer in isSetedPwd. Clicks use that flag either to open the
 * target screen or to show a dialog that leads to SetPwdCheckActivity. Every click first requires
 * login, and the title-bar "明细" button opens AccountNoteActivity.
 */
package com.dalveno.nethosp.doctor.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.base.BaseActivity;
import com.dalveno.nethosp.doctor.beans.AccountAmountBean;
import com.dalveno.nethosp.doctor.beans.BaseDataBean;
import com.dalveno.nethosp.doctor.httpapi.RequestBean;
import com.dalveno.nethosp.doctor.netmvp.action.LoginActionImpl;
import com.dalveno.nethosp.doctor.utils.LoginUtil;
import com.dalveno.nethosp.doctor.weiget.IOSDialog;

public class AmountActivity extends BaseActivity {
    @BindView(R.id.tv_money)
    TextView mTvAcount;

    private LoginActionImpl mLoginAction;
    //是否设置了支付密码
    private boolean isSetedPwd = false;
    //是否是第一次加载数据
    private boolean mIsFirst = true;

    @Override
    public void initVars() {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_amount;
    }

    @Override
    public String setTopTitle() {
        return "";
    }

    @Override
    public void init() {
        loadAagin();
        isShowTitleDivide(true);
        getRight_title().setVisibility(View.VISIBLE);
        getRight_title().setText("明细");
        getRight_title().setTextColor(ContextCompat.getColor(this, R.color.color_main));
        getRight_title().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(AccountNoteActivity.class);
            }
        });

        mLoginAction = new LoginActionImpl(this);
    }

    @Override
    public void loadData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        getAccountAmount();
        checkPwd();
    }

    public void getAccountAmount() {
        if (mIsFirst) {
            mIsFirst = false;
            onDialogStart();
        }
        mLoginAction.account_amount().setiRequestListener(new RequestBean.IRequestListener<AccountAmountBean>() {
            @Override
            public void onSuccess(String Tag, AccountAmountBean data) {
                // Both requests call onDialogEnd, so whichever finishes first dismisses the
                // loading dialog.
                onDialogEnd();
                if (data != null && data.getCode() == 0) {
                    if (data.getData() != null) {
                        // The balance is shown exactly as the server returns it, without
                        // formatting.
                        mTvAcount.setText(data.getData());
                    }
                } else {
                    // Prefers the server's message and falls back to a generic toast when the
                    // message is missing or empty.
                    if (data != null && !TextUtils.isEmpty(data.getMsg())) {
                        showToast(AmountActivity.this, data.getMsg());
                    } else {
                        showToast(AmountActivity.this, "出错了");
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

    /**
     * 检查是否设置过支付密码
     */
    public void checkPwd() {
        mLoginAction.check_pwd().setiRequestListener(new RequestBean.IRequestListener<BaseDataBean>() {
            @Override
            public void onSuccess(String Tag, BaseDataBean data) {
                onDialogEnd();
                // This response's code is compared as the string "0", unlike the numeric code of
                // the balance response.
                if (data != null && data.getCode().equals("0")) {
                    isSetedPwd = true;
                } else {
                    isSetedPwd = false;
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

    private void showPwdTip() {
        IOSDialog dialog = new IOSDialog(this);
        dialog.show();
        // The dialog cannot be dismissed by tapping outside it. Its right button opens the
        // password setup screen, and its left button adds no action.
        dialog.setCancelable(false);
        dialog.setTipAndText("提示", "请先设置支付密码");
        dialog.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
        dialog.setmConfirmBtnColor(ContextCompat.getColor(this, R.color.color_main));
        dialog.setmConfirmBtnText("马上设置");
        dialog.hideTitleDivide();
        dialog.setOnClickListener(new IOSDialog.onClickItemBtnListener() {
            @Override
            public void onClickRightBtn() {
                openActivity(SetPwdCheckActivity.class);
            }

            @Override
            public void onClickLeftBtn() {

            }
        });
    }

    @OnClick({R.id.ll_tx, R.id.ll_txmx, R.id.ll_add_bankcard})
    @Override
    public void onClick(View v) {
        // A user who is not logged in is sent to login before any of the three row actions is
        // handled.
        if (!LoginUtil.isLogin(this)) {
            openActivity(LoginActivity.class);
            return;
        }

        switch (v.getId()) {
            case R.id.ll_tx:
                if (isSetedPwd) {
                    openActivity(CashWithdrawalActivity.class);
                } else {
                    showPwdTip();
                }

                break;
            case R.id.ll_txmx:
                openActivity(TxNoteActivity.class);
                break;
            case R.id.ll_add_bankcard:

                if (isSetedPwd) {
                    Intent intent = new Intent(AmountActivity.this, SetPwdCheckActivity.class);
                    // Opens SetPwdCheckActivity with a "flag" extra of -1. The password-tip dialog
                    // opens the same screen without this extra.
                    intent.putExtra("flag", -1);
                    startActivity(intent);
                } else {
                    showPwdTip();
                }

                break;
        }
    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return loadingAgainListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }
}
