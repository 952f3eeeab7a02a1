/*
 * Shows the result of a withdrawal. Once the activity is set up, it requests the
 * withdrawal-success record through the login action, and the success callback copies the returned
 * time, arrival date, amount and fee details into four bound text views. The views are bound by
 * ButterKnife in onCreate. mLoginAction must exist before getInfo runs, which is why init creates
 * it first. A progress dialog opens before the request and is closed in each of the three
 * callbacks.
 */
package com.dalveno.nethosp.doctor.activitys;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.base.BaseActivity;
import com.dalveno.nethosp.doctor.beans.WithdrawSuccBean;
import com.dalveno.nethosp.doctor.httpapi.RequestBean;
import com.dalveno.nethosp.doctor.netmvp.action.LoginActionImpl;

/**
 * 提现成功页面
 */
public class WithdrawSuccActivity extends BaseActivity {
 @BindView(R.id.tv_time1)
    TextView mTvTime1;
    @BindView(R.id.tv_money1)
    TextView mTvMoney1;
    @BindView(R.id.tv_time2)
    TextView mTvTime2;
    @BindView(R.id.tv_msg)
    TextView mTvMsg;
  private LoginActionImpl mLoginAction;

    @Override
    public int setLayout() {
        return R.layout.activity_withdraw_succ;
    }

    @Override
    public String setTopTitle() {
        return "提现";
    }

    @Override
    public void initVars() {

    }

    @Override
    public void init() {
        loadAagin();
   // Must be assigned before getInfo below, which calls the request through this field.
   mLoginAction= new LoginActionImpl(activity);
        getInfo();
    }

    private void getInfo() {

        onDialogStart();
        mLoginAction.withdrawal_succ().setiRequestListener(new RequestBean.IRequestListener<WithdrawSuccBean>() {
            @Override
            public void onSuccess(String Tag, WithdrawSuccBean data) {
                onDialogEnd();
                // Only a non-null body with non-null data and code 0 fills the views. Any other
                // reply with a non-empty msg shows that message as a toast, and a reply with
                // neither changes nothing on screen.
                if (data != null && data.getData() != null && data.getCode() == 0) {
                    if(data.getData()!=null){
                        WithdrawSuccBean.DataBean data1 = data.getData();
                        // Each field is written only when it is non-empty, so a missing value
                        // leaves whatever text the layout already shows.
                        if(!TextUtils.isEmpty(data1.getCreated_at())){

                            mTvTime1.setText(data1.getCreated_at());
                        }
                        if(!TextUtils.isEmpty(data1.getArrival_date())){
                            mTvTime2.setText(data1.getArrival_date());
                        }
                        if(!TextUtils.isEmpty(data1.getWithdrawal_amount())){
                            mTvMoney1.setText("提现金额："+data1.getWithdrawal_amount());
                        }
                        // The summary block needs all four values, and if any one is empty the
                        // whole block is skipped. The bank text joins the address and the masked
                        // card number with no separator, so address A and card ****1234 give
                        // A****1234.
                        if(!TextUtils.isEmpty(data1.getAmount())&&!TextUtils.isEmpty(data1.getService_amount())
                                &&!TextUtils.isEmpty(data1.getAccount_address())&&!TextUtils.isEmpty(data1.getHide_card_no())){
                            mTvMsg.setText("实际到账金额："+data1.getAmount()+"\n手续费："+data1.getService_amount()+"\n到账银行卡："+data1.getAccount_address()+data1.getHide_card_no()+"\n");
                        }



                    }


                } else if (data != null && !TextUtils.isEmpty(data.getMsg())) {

                    showToast(WithdrawSuccActivity.this, data.getMsg());


                }
            }

            @Override
            public void onError(String message) {
                // Errors and failures only close the dialog; no message is shown, and the views
                // keep their layout defaults.
                onDialogEnd();
            }

            @Override
            public void onFailure(int code, String message) {
                onDialogEnd();
            }
        });
    }

    @Override
    public void loadData() {

    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return loadingAgainListener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the four @BindView fields, which stay null until this runs.
        ButterKnife.bind(this);
    }
}
