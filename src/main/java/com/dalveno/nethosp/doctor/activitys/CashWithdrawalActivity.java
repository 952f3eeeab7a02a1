/*
 * Runs the withdrawal form: on each resume it loads the withdrawal tip and minimum amount, the
 * account balance and the user's bank cards, and puts the full balance in the amount field.
 * Tapping a card row in the nested adapter makes it the selected card, kept in tmpBean. Confirm
 * checks the typed amount against the minimum, the balance and the card choice, then opens a
 * payment-password dialog. The password goes to inspect_pwd; if the server accepts it,
 * withdrawal_apply submits the amount, card id and password. A rejected password opens a retry or
 * forgot-password dialog, and an accepted withdrawal opens WithdrawInfoActivity and closes this
 * screen.
 */
package com.dalveno.nethosp.doctor.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.base.BaseActivity;
import com.dalveno.nethosp.doctor.beans.AccountAmountBean;
import com.dalveno.nethosp.doctor.beans.BankListBean;
import com.dalveno.nethosp.doctor.beans.BaseDataBean;
import com.dalveno.nethosp.doctor.beans.WithdrawBean;
import com.dalveno.nethosp.doctor.beans.WithdrawlMsgBean;
import com.dalveno.nethosp.doctor.httpapi.RequestBean;
import com.dalveno.nethosp.doctor.netmvp.action.LoginActionImpl;
import com.dalveno.nethosp.doctor.utils.SystemHelper;
import com.dalveno.nethosp.doctor.weiget.IOSDialog;
import com.dalveno.nethosp.doctor.weiget.PayPwdDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Description  提现
 */
public class CashWithdrawalActivity extends BaseActivity {

    @BindView(R.id.tv_current_money)
    TextView mTvAcount;
    @BindView(R.id.tv_all_tx)
    TextView mTvAllTx;
    @BindView(R.id.et_money)
    EditText mEtMoney;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_add_bankcard)
    LinearLayout mLlAddBankcard;
    @BindView(R.id.tv_money_tip)
    TextView mTvMoneyTip;


    private LoginActionImpl mLoginAction;
    private MyAdapter mAdapter;
    /**
     * The confirm check reads this list to decide whether any card exists; it is replaced by the
     * server list only when a load returns at least one card.
     */
    private List<BankListBean.DataBean> mBeans = new ArrayList<>();
    /**
     * Card the user tapped in the list. It is null until a row is clicked and is reset to null on
     * every bank list reload, so after coming back to this screen the user must pick a card again
     * before confirming.
     */
    private BankListBean.DataBean tmpBean = null;
    /**
     * Raw server string, empty until the balance request succeeds; it is only parsed as a number
     * when confirm is tapped.
     */
    private String all_money = "";//账户总余额

    /**
     * Parsed at confirm time; with the default of 0, any positive amount passes the minimum check
     * until the server sends its own value.
     */
    private String miniMoney = "0";//最小提现金额
    /**
     * Kept as a field so the password-error dialog can clear or dismiss this same dialog instance.
     */
    private PayPwdDialog mPayPwdialog;

    @Override
    public void init() {
        loadAagin();
        isShowTitleDivide(true);
        mLoginAction = new LoginActionImpl(activity);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off, so the card list does not take part in a parent's nested
        // scroll.
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter = new MyAdapter(mBeans);
        mRecyclerView.setAdapter(mAdapter);

        // Numeric keyboard with a decimal point, because amounts such as 12.50 are allowed.
        mEtMoney.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        SystemHelper.setPricePoint(mEtMoney);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // All three requests are sent again on every resume, for example after returning from
        // adding a card, so the minimum, balance and card list stay current; each response is
        // handled on its own and they may arrive in any order.
        getWithdrawal_sxf();
        getAccountAmount();
        getBankList();
    }


    //获取提现文案
    public void getWithdrawal_sxf() {
        mLoginAction.withdrawal_sxf().setiRequestListener(new RequestBean.IRequestListener<WithdrawlMsgBean>() {
            @Override
            public void onSuccess(String Tag, WithdrawlMsgBean data) {
                // Success needs both code 0 and a data body. The tip text is shown as the view's
                // hint and made visible only when it is non-empty, and miniMoney is replaced only
                // when the server sends a value.
                if (data != null && data.getData() != null && data.getCode() == 0) {
                    if (!TextUtils.isEmpty(data.getData().getMsg())) {
                        mTvMoneyTip.setHint(data.getData().getMsg());
                        mTvMoneyTip.setVisibility(View.VISIBLE);
                    }
                    if (!TextUtils.isEmpty(data.getData().getMin_withdrawal_amount())) {
                        miniMoney = data.getData().getMin_withdrawal_amount();
                    }
                } else {
                    if (data != null && !TextUtils.isEmpty(data.getMsg())) {
                        showToast(CashWithdrawalActivity.this, data.getMsg());
                    } else {
                        showToast(CashWithdrawalActivity.this, "出错了");
                    }
                }
            }

            @Override
            public void onError(String message) {
                // Errors only end the progress dialog; miniMoney keeps its previous value.
                onDialogEnd();
            }

            @Override
            public void onFailure(int code, String message) {
                onDialogEnd();
            }
        });
    }

    //获取账户余额
    public void getAccountAmount() {
        mLoginAction.account_amount().setiRequestListener(new RequestBean.IRequestListener<AccountAmountBean>() {
            @Override
            public void onSuccess(String Tag, AccountAmountBean data) {
                if (data != null && data.getCode() == 0) {
                    if (data.getData() != null) {
                        all_money = data.getData();
                        mTvAcount.setText("当前账户余额" + data.getData());
                        // Because this runs on every resume, the full balance overwrites whatever
                        // amount the user had typed and becomes the default withdrawal.
                        if (!TextUtils.isEmpty(all_money)) {
                            mEtMoney.setText(all_money);
                        }
                    }
                } else {
                    if (data != null && !TextUtils.isEmpty(data.getMsg())) {
                        showToast(CashWithdrawalActivity.this, data.getMsg());
                    } else {
                        showToast(CashWithdrawalActivity.this, "出错了");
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

    //获取银行卡列表
    private void getBankList() {
        mLoginAction.get_bank_list().setiRequestListener(new RequestBean.IRequestListener<BankListBean>() {
            @Override
            public void onSuccess(String Tag, BankListBean data) {
                if (data != null) {
                    if (data.getCode() == 0) {
                        //清除状态
                        tmpBean = null;

                        // The adapter's list is cleared first so that an empty server list leaves
                        // no rows, and notifyDataSetChanged then redraws the rows with their check
                        // icons.
                        mAdapter.getData().clear();
                        if (data.getData().size() > 0) {
                            mBeans = data.getData();
                            mAdapter.addData(data.getData());
                            mAdapter.notifyDataSetChanged();
                        }

                    } else {
                        showToast(CashWithdrawalActivity.this, "" + data.getMsg());
                    }
                } else {
                    showToast(CashWithdrawalActivity.this, "网络错误");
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

    //银行卡列表
    public class MyAdapter extends BaseQuickAdapter<BankListBean.DataBean, BaseViewHolder> {
        /**
         * Each row uses the item_cash_withdrawl layout; the list passed in at creation is mBeans.
         */
        public MyAdapter(List<BankListBean.DataBean> data) {
            super(R.layout.item_cash_withdrawl, data);
        }

        /**
         * Fills one row: the logo is loaded with Glide only when a URL is present, and any
         * exception from starting that load is caught and ignored. The bank name is set only when
         * non-empty, and the item's isCheck flag picks the selected or unselected icon.
         */
        @Override
        protected void convert(final BaseViewHolder helper, final BankListBean.DataBean item) {
            if (!TextUtils.isEmpty(item.getLogoUrl())) {
                try {
                    Glide.with(mContext).load(item.getLogoUrl()).into((ImageView) helper.getView(R.id.iv_icon));
                } catch (Exception e) {
                }
            }
            if (!TextUtils.isEmpty(item.getBankName())) {
                helper.setText(R.id.tv_name, item.getBankName());
            }
            if (item.isCheck) {
                helper.getView(R.id.check_status).setBackgroundResource(R.mipmap.yp_set_sel_icon);
            } else {
                helper.getView(R.id.check_status).setBackgroundResource(R.mipmap.yp_set_nor_icon);
            }
            // A click makes this row the only selected card: every item's flag is cleared, the
            // clicked one is set, tmpBean is updated and all rows are redrawn. Example: if card A
            // is checked and B is tapped, A becomes unchecked, B becomes checked and tmpBean
            // points to B.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    closeKeyBoard();
                    for (BankListBean.DataBean bean : getData()) {
                        bean.isCheck = false;
                    }
                    item.isCheck = true;
                    tmpBean = item;
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int setLayout() {
        return R.layout.activity_cash_withdrawal;
    }

    @Override
    public void initVars() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public String setTopTitle() {
        return "提现";
    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return loadingAgainListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind assigns the @BindView fields and wires the @OnClick handler through
        // CashWithdrawalActivity_ViewBinding.
        super.onCreate(savedInstanceState);
        //绑定初始化ButterKnife
        ButterKnife.bind(this);
    }

    @Override
    @OnClick({R.id.tv_all_tx, R.id.ll_add_bankcard, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_all_tx:
                // Refills the amount with the full balance; nothing happens if the balance has not
                // loaded yet.
                if (!TextUtils.isEmpty(all_money)) {
                    mEtMoney.setText(all_money);
                }
                break;
            case R.id.ll_add_bankcard:
                // The double-click guard stops fast taps from opening the card screen twice.
                if (!SystemHelper.isDoubleClick()) {
                    Intent intent = new Intent(this, SetPwdCheckActivity.class);
                    intent.putExtra("flag", -1);
                    startActivity(intent);
                }
                break;
            case R.id.tv_confirm:
                if (!SystemHelper.isDoubleClick()) {
                    // The checks run in a fixed order and stop at the first failure: empty text,
                    // an amount not above 0, below the minimum, above the balance, no cards, no
                    // card selected. Example: with miniMoney "100" and all_money "500", typing 50
                    // shows the minimum toast, 600 shows the balance toast, and 200 with a card
                    // selected opens the password dialog.
                    String s = mEtMoney.getText().toString().trim();
                    if (!TextUtils.isEmpty(s)) {
                        // Text that does not parse as a float, or a balance that is still empty
                        // because its request has not succeeded, throws NumberFormatException
                        // here; the catch below swallows it, so the tap shows no message.
                        try {
                            if (Float.valueOf(s) > 0) {
                                if (Float.valueOf(s) < Float.valueOf(miniMoney)) {
                                    showToast(this, "最低提现金额为 " + miniMoney);
                                } else {
                                    if (Float.valueOf(s) <= Float.valueOf(all_money)) {

                                        if (mBeans != null && mBeans.size() > 0) {

                                            if (tmpBean != null) {
                                                showPayPwdDialog();
                                            } else {
                                                showToast(this, "请先选择银行卡！");
                                            }
                                        } else {
                                            showToast(this, "请先添加银行卡！");
                                        }


                                    } else {
                                        showToast(this, "提现金额不能大于账户余额！");
                                    }
                                }
                            } else {
                                showToast(this, "请输入金额大于0！");
                            }
                        } catch (Exception ex) {

                        }
                    } else {
                        showToast(this, "请先输入金额！");
                    }
                }
                break;
        }
    }

    //输入支付密码
    private void showPayPwdDialog() {
        if (!isDestroy(this)) {
            // The dialog is given the trimmed amount text and is made non-cancelable.
            mPayPwdialog = new PayPwdDialog(this, mEtMoney.getText().toString().trim());
            mPayPwdialog.setCancelable(false);
            mPayPwdialog.setmListener(new PayPwdDialog.OnInputListener() {
                @Override
                public void onInputFinished(String pwd) {
                    // The entered password is sent for server verification and the dialog is
                    // dismissed at once; the instance stays in mPayPwdialog so the error dialog's
                    // buttons can still reach it.
                    inspect_pwd(pwd);
                    mPayPwdialog.dismiss();
                }

                @Override
                public void onForgetPass() {
                    openActivity(SetPwdVertifyActivity.class);
                }
            });
            mPayPwdialog.show();
        }
    }


    //忘记密码
    private void showForgetPwdDialog() {
        if (!isDestroy(this)) {
            // Shown when the server rejects the password. onClickRightBtn clears the stored
            // password dialog's input. onClickLeftBtn dismisses that dialog, opens
            // SetPwdVertifyActivity and finishes this screen, so the withdrawal has to be started
            // again.
            IOSDialog dialog = new IOSDialog(this);
            dialog.show();
            dialog.setCancelable(false);
            dialog.setTipAndText("", "支付密码错误，请重新输入");
            dialog.setTextColor(ContextCompat.getColor(this, R.color.color_9a9a9a));
            dialog.setmConfirmBtnColor(ContextCompat.getColor(this, R.color.color_main));
            dialog.setmConfirmBtnText("重试");
            dialog.setmCancelBtnText("忘记密码");
            dialog.hideTitleDivide();
            dialog.setTextHeight(40);
            dialog.setOnClickListener(new IOSDialog.onClickItemBtnListener() {
                @Override
                public void onClickRightBtn() {
                    if (mPayPwdialog != null) {
                        mPayPwdialog.clearInput();
                    }
                }

                @Override
                public void onClickLeftBtn() {
                    if (mPayPwdialog != null) {
                        mPayPwdialog.dismiss();
                    }
                    openActivity(SetPwdVertifyActivity.class);
                    finish();
                }
            });
        }
    }

    //校验密码
    public void inspect_pwd(final String pwd) {
        // Starts the progress dialog; every callback path below ends it.
        onDialogStart();
        mLoginAction.inspect_pwd(pwd).setiRequestListener(new RequestBean.IRequestListener<BaseDataBean>() {
            @Override
            public void onSuccess(String Tag, BaseDataBean data) {
                onDialogEnd();
                // The server message is shown whether or not the password matched. BaseDataBean's
                // code is a string, so success is the text "0". On success the amount is read
                // again from the field, and the card from tmpBean, when the response arrives
                // rather than when confirm was tapped.
                if (data != null) {
                    if (!TextUtils.isEmpty(data.getMsg())) {
                        showToast(CashWithdrawalActivity.this, data.getMsg());
                    } else {
                        showToast(CashWithdrawalActivity.this, "出错了");
                    }

                    if (data.getCode().equals("0")) {
                        withdrawal_apply(mEtMoney.getText().toString().trim(),
                                tmpBean.getId(), pwd);
                    } else {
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

    //提交 提现信息
    private void withdrawal_apply(String amount, String id, String pwd) {
        onDialogStart();
        mLoginAction.withdrawal_apply(amount, id, pwd).setiRequestListener(new RequestBean.IRequestListener<WithdrawBean>() {
            @Override
            public void onSuccess(String Tag, WithdrawBean data) {
                onDialogEnd();
                if (data != null) {
                    if (!TextUtils.isEmpty(data.getMsg())) showToast(CashWithdrawalActivity.this, data.getMsg());

                    // Only code 0 with a data body counts as an accepted withdrawal. The result is
                    // passed to WithdrawInfoActivity as the "data" extra, and this screen finishes
                    // so that going back does not return to the form. Any other code only shows
                    // the server message and leaves the form as it is.
                    if (data.getCode() == 0) {
                        if (data.getData() != null) {
                            if (mPayPwdialog != null) {
                                mPayPwdialog.dismiss();
                            }
                            Intent intent = new Intent(CashWithdrawalActivity.this, WithdrawInfoActivity.class);
                            intent.putExtra("data", data.getData());
                            CashWithdrawalActivity.this.startActivity(intent);
                            CashWithdrawalActivity.this.finish();
                        }
                    }
                } else {
                    showToast(CashWithdrawalActivity.this, "网络错误");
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
}
