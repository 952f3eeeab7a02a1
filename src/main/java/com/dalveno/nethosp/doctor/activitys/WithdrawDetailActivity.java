/*
 * Shows one withdrawal record's details. The record id arrives as the "id" intent extra, and on
 * each onResume LoginActionImpl.withdrawal_details is asked for that record. Its non-empty fields
 * are copied into eight bound text views. ButterKnife fills the views in onCreate, and init reads
 * the id and creates the request action. The response callbacks touch the views only after a reply
 * with code 0 and non-null data, and the loading dialog is opened only for the first request.
 */
package com.dalveno.nethosp.doctor.activitys;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.base.BaseActivity;
import com.dalveno.nethosp.doctor.beans.WithdrawDetailBean;
import com.dalveno.nethosp.doctor.httpapi.RequestBean;
import com.dalveno.nethosp.doctor.netmvp.action.LoginActionImpl;

public class WithdrawDetailActivity extends BaseActivity {

    /**
     * Record id read from the launching intent in init and sent unchanged with every request.
     */
    private String id;
    @BindView(R.id.tv1)
    TextView mTv1;
    @BindView(R.id.tv2)
    TextView mTv2;
    @BindView(R.id.tv3)
    TextView mTv3;
    @BindView(R.id.tv4)
    TextView mTv4;
    @BindView(R.id.tv5)
    TextView mTv5;
    @BindView(R.id.tv6)
    TextView mTv6;
    @BindView(R.id.tv7)
    TextView mTv7;
    @BindView(R.id.tv8)
    TextView mTv8;
    private LoginActionImpl indexAction;
    /**
     * Makes getList open the loading dialog only on its first call, so later resumes reload
     * without it.
     */
    private boolean isFirst = true;

    @Override
    public String setTopTitle() {
        return "提现详情";
    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return loadingAgainListener;
    }

    @Override
    public int setLayout() {
        return R.layout.activity_withdraw_detail;
    }

    @Override
    public void initVars() {

    }

    @Override
    public void init() {
        loadAagin();
        id = getIntent().getStringExtra("id");
        indexAction = new LoginActionImpl(activity);
    }

    @Override
    public void loadData() {

    }

    private void getList() {
        if (isFirst) {
            onDialogStart();
            isFirst = false;
        }

        // The reply goes to the listener, and success, error and failure each call onDialogEnd, so
        // a dialog opened by the first call is closed however the request ends.
        indexAction.withdrawal_details(id).setiRequestListener(new RequestBean.IRequestListener<WithdrawDetailBean>() {
            @Override
            public void onSuccess(String Tag, WithdrawDetailBean data) {
                onDialogEnd();
                // Views are filled only when the code is 0 and data is non-null. Any other reply
                // leaves them as they were and at most shows the server message.
                if (data != null && data.getData() != null && data.getCode() == 0) {
                    if (data.getData() != null) {
                        WithdrawDetailBean.DataBean item = data.getData();

                        // Each view is written only when its value is non-empty, so an empty field
                        // keeps whatever the layout or an earlier load put there.
                        if (!TextUtils.isEmpty(item.getWithdrawal_amount())) {
                            mTv1.setText(item.getWithdrawal_amount());
                        }
                        if (!TextUtils.isEmpty(item.getAmount())) {
                            mTv2.setText("" + item.getAmount());
                        }
                        if (!TextUtils.isEmpty(item.getService_amount())) {
                            mTv3.setText("" + item.getService_amount());
                        }
                        if (!TextUtils.isEmpty(item.getArrival_date())) {
                            mTv4.setText(item.getArrival_date());
                        }
                        // The account line needs both parts; if either the address or the masked
                        // card number is empty, nothing is written.
                        if (!TextUtils.isEmpty(item.getAccount_address()) && !TextUtils.isEmpty(item.getHide_card_no())) {
                            mTv5.setText(item.getAccount_address() + item.getHide_card_no());
                        }
                        if (!TextUtils.isEmpty(item.getState())) {
                            mTv6.setText(item.getState());
                        }
                        if (!TextUtils.isEmpty(item.getCreated_at())) {
                            mTv7.setText(item.getCreated_at());
                        }
                        // The remark view shows 无 only when both remarks are empty. Otherwise each
                        // present remark gets its label: a verify remark "A" with no payment
                        // remark gives "初审备注：A" followed by a newline.
                        if (TextUtils.isEmpty(item.getVerify_remark()) && TextUtils.isEmpty(item.getPayment_remark())) {
                            mTv8.setText("无");
                        } else {
                            String remark = "";
                            if (!TextUtils.isEmpty(item.getVerify_remark())) {
                                remark += "初审备注：" + item.getVerify_remark() + "\n";
                            }
                            if (!TextUtils.isEmpty(item.getPayment_remark())) {
                                remark += "打款备注：" + item.getPayment_remark();
                            }
                            mTv8.setText(remark);
                        }
                    }
                } else {
                    // A toast appears only when the reply exists and carries a message; a null
                    // reply shows nothing.
                    if (data != null && !TextUtils.isEmpty(data.getMsg())) {
                        showToast(WithdrawDetailActivity.this, data.getMsg());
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

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the first after creation, so the details refresh when
        // the user comes back to this screen.
        load_data();
    }

    private void load_data() {
        getList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate. The views are used only in request callbacks started
        // from onResume, which Android calls after onCreate has returned.
        ButterKnife.bind(this);
    }
}
