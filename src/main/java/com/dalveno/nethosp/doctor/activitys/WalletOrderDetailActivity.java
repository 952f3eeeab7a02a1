/*
 * Shows the detail of one order. init reads the order number and amount from the intent extras
 * "data" and "data2", and requestData fetches the order only when the number is non-empty. A
 * response with code 200 is passed to refreshUI, which fills in the creation time, order type,
 * patient data, diagnoses, goods list and paid total. It also wires the logistics link and shows
 * the amount row only when an amount was passed in.
 */
package com.dalveno.nethosp.doctor.activitys;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.adapter.OrderDetailSubAdapter;
import com.dalveno.nethosp.doctor.base.BaseActivity;
import com.dalveno.nethosp.doctor.beans.PatientOderDetail;
import com.dalveno.nethosp.doctor.httpapi.RequestBean;
import com.dalveno.nethosp.doctor.netmvp.action.LoginActionImpl;
import com.dalveno.nethosp.doctor.utils.SystemHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 订单详情页
 */
public class WalletOrderDetailActivity extends BaseActivity {

    @BindView(R.id.orderCreateContentTv)
    TextView orderCreateContentTv;
    @BindView(R.id.orderNumTvContent)
    TextView orderNumTvContent;
    @BindView(R.id.patientNameContentTv)
    TextView patientNameContentTv;
    @BindView(R.id.sexContentTv)
    TextView sexContentTv;
    @BindView(R.id.ageContentTv)
    TextView ageContentTv;
    @BindView(R.id.diagnosisContentTv)
    TextView diagnosisContentTv;
    @BindView(R.id.orderTypeContentTv)
    TextView orderTypeContentTv;
    @BindView(R.id.payContentTv)
    TextView payContentTv;
    @BindView(R.id.scoreContentTv)
    TextView scoreContentTv;
    private LoginActionImpl mLoginAction;
    private String orderNo;
    @BindView(R.id.scoreLl)
    LinearLayout scoreLl;
    private String amount;

    @Override
    public void init() {
        loadAagin();
        mLoginAction = new LoginActionImpl(this);
        // Order number and amount are passed in by the list screen when a row is tapped.
        orderNo = getIntent().getStringExtra("data");
        amount = getIntent().getStringExtra("data2");
        requestData();
    }

    private void requestData() {
        if (!TextUtils.isEmpty(orderNo)) {
            onDialogStart();
            mLoginAction.account_order_detail(orderNo).setiRequestListener(new RequestBean.IRequestListener<PatientOderDetail>() {
                @Override
                public void onSuccess(String Tag, PatientOderDetail data) {
                    onDialogEnd();
                    // Only code 200 fills the screen; any other response shows the server's
                    // message as a toast.
                    if (data != null && data.getCode() == 200) {
                        refreshUI(data);
                    } else {
                        showToast(WalletOrderDetailActivity.this, "" + data.getMsg());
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

    public void refreshUI(PatientOderDetail data) {
        // Assumes the response carries both the data and the order objects; every field below is
        // read from them.
        final PatientOderDetail.DataBean.OrderBean order = data.getData().getOrder();
        orderNumTvContent.setText(order.getItem_order_no());
        // Opens the logistics screen with the express number, carrier code and receiver mobile of
        // this order.
        findViewById(R.id.wlxx_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String order_id = order.getOrder_id() + "";
                if (!TextUtils.isEmpty(order_id)) {
                    SystemHelper.openActivity(
                            WalletOrderDetailActivity.this,
                            LogisticActivity.class,
                            order.getExpress_no(),
                            order.getExpress_company_code(),
                            order.getReceiver_mobile()
                    );
                }
            }
        });
        // Creation time is in seconds; the 1000L factor keeps the multiplication in long
        // arithmetic, so large values do not overflow int.
        Date date = new Date(order.getCreate_time() * 1000L);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String d = format.format(date);
        if (!TextUtils.isEmpty(d)) {
            orderCreateContentTv.setText(d);
        }
        if (order.getItem_order_no().contains("hy")) {
            orderTypeContentTv.setText("医嘱订单");
        } else {
            orderTypeContentTv.setText("自购订单");
        }
        PatientOderDetail.DataBean.DrugUserInfo drug_user_info = data.getData().getDrug_user_info();
        patientNameContentTv.setText(drug_user_info.getName());
        sexContentTv.setText(drug_user_info.getGender());
        ageContentTv.setText(drug_user_info.getAge() + "岁");
        // Diagnoses from all prescriptions are joined with a space after each, for example "A B ",
        // and the diagnosis row is hidden when there are none.
        if (order.getAdvice_prescription().size() > 0) {
            String diagnosis = "";
            for (PatientOderDetail.DataBean.OrderBean.AdvicePrescription prescription : order.getAdvice_prescription()) {
                diagnosis += prescription.getDiagnosis() + " ";
            }
            diagnosisContentTv.setText(diagnosis);
            diagnosisContentTv.setVisibility(View.VISIBLE);
            findViewById(R.id.diagnosisLl).setVisibility(View.VISIBLE);
        } else {
            diagnosisContentTv.setText("");
            diagnosisContentTv.setVisibility(View.INVISIBLE);
            findViewById(R.id.diagnosisLl).setVisibility(View.GONE);
        }
        final RecyclerView goods_recycle = findViewById(R.id.goods_recycle);
        goods_recycle.setLayoutManager(new LinearLayoutManager(this));
        goods_recycle.setNestedScrollingEnabled(false);
        if (order.getGoods() != null && order.getGoods().size() > 0) {
            goods_recycle.setVisibility(View.VISIBLE);
            // The goods adapter gets an empty express-info string and the receiver's mobile
            // number.
            OrderDetailSubAdapter subAdapter = new OrderDetailSubAdapter(order.getGoods());
            subAdapter.setTransferExpressInfo("");
            subAdapter.setReceiverMobile(order.getReceiver_mobile());
            goods_recycle.setAdapter(subAdapter);
        } else {
            goods_recycle.setVisibility(View.GONE);
        }
        String cashAmount;
        String expressFee;
        // Shop cash amount is used unless it is exactly "0.00", in which case the order amount is
        // used instead; the express fee likewise falls back from the platform fee to the shop fee.
        if (!order.getShop_cash_amount().equals("0.00")) {
            cashAmount = order.getShop_cash_amount();
        } else {
            cashAmount = order.getShop_order_amount();
        }
        if (!order.getShop_platform_express_fee().equals("0.00")) {
            expressFee = order.getShop_platform_express_fee();
        } else {
            expressFee = order.getShop_express_fee();
        }
        // Total paid is the amount plus the fee, rounded to two decimals; for example, cash
        // "0.00", order "12.50", platform fee "0.00" and shop fee "6.00" give "18.50".
        String pay = String.format("%.2f", Float.parseFloat(cashAmount) + Float.parseFloat(expressFee));
        payContentTv.setText(pay);
        // The amount row is shown only when the list screen supplied a non-empty amount.
        if(TextUtils.isEmpty(amount)){
            scoreLl.setVisibility(View.GONE);
        }else{
            scoreLl.setVisibility(View.VISIBLE);
        }
        scoreContentTv.setText(amount);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_ygmx_order_detail;
    }

    @Override
    public void initVars() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public String setTopTitle() {
        return "订单详情";
    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return null;
    }

}
