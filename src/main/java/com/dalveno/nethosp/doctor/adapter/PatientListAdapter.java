/*
 * Binds each order of a patient order list into a row: creation time, patient or receiver name,
 * gender and age labels, a horizontal strip of diagnoses, a status label, the total amount, the
 * order number with a copy action, and a vertical list of goods. Taps open the logistics screen,
 * copy the order number, or open the prescription. A single prescription opens as a PDF page, and
 * several open through a chooser dialog. Each goods list gets its own PatientListSubAdapter, which
 * receives the order's transfer express info and receiver mobile.
 */
package com.dalveno.nethosp.doctor.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.activitys.LogisticActivity;
import com.dalveno.nethosp.doctor.activitys.WebPDFJSActivity;
import com.dalveno.nethosp.doctor.beans.PatientBean;
import com.dalveno.nethosp.doctor.utils.SystemHelper;
import com.dalveno.nethosp.doctor.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PatientListAdapter extends BaseQuickAdapter<PatientBean.DataBean.OrderListNewBean, BaseViewHolder> {
    public PatientListAdapter(List<PatientBean.DataBean.OrderListNewBean> list) {
        super(R.layout.item_patient_list, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, PatientBean.DataBean.OrderListNewBean item) {

        // create_time holds seconds. Multiplying by 1000L makes the product a long in
        // milliseconds, so large values do not overflow int.
        Date date = new Date(item.getCreate_time() * 1000L);
        // The formatter uses the device's default time zone, and its output is never empty, so the
        // time is always set.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = sdf.format(date);
        if (!TextUtils.isEmpty(time)) {
            helper.setText(R.id.item_time_tv, time);
        }

        // The receiver name is the fallback when the patient name is empty or null.
        if (!TextUtils.isEmpty(item.getPatient_name())) {
            helper.setText(R.id.name_tv, item.getPatient_name());
        } else {
            helper.setText(R.id.name_tv, item.getReceiver_name());

        }
        int gender = item.getGender();
        String sex = "未说明";
        // A gender code other than the three listed keeps the initial label, the same as code 0.
        switch (gender) {
            case 0:
                sex = "未说明";
                break;
            case 1:
                sex = "男";
                break;
            case 2:
                sex = "女";
                break;
        }

        helper.setText(R.id.sex_tv, sex);


        int age = item.getAge();
        String ageStr = "";
        // Built from an int, so the string is never empty and only the "0" check below can clear
        // the field.
        ageStr = ageStr + age;
        // An age of 0 is treated as unknown and clears the age field.
        if (!TextUtils.isEmpty(ageStr) && !ageStr.equals("0")) {
            helper.setText(R.id.age_tv, item.getAge() + "岁");
        } else {
            helper.setText(R.id.age_tv, "");
        }

        RecyclerView recycleBottom = helper.getView(R.id.sick_recycle);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycleBottom.setLayoutManager(linearLayoutManager);
        recycleBottom.setNestedScrollingEnabled(false);

        // The diagnosis strip is hidden for a null or empty list. Otherwise a new SickItemAdapter
        // is built on each bind.
        if (item.getAdvice_diagnosis() != null && item.getAdvice_diagnosis().size() > 0) {
            recycleBottom.setVisibility(View.VISIBLE);
            recycleBottom.setAdapter(new SickItemAdapter(item.getAdvice_diagnosis()));
        } else {
            recycleBottom.setVisibility(View.GONE);
        }

        String statusStr = "";
        // Each known status code maps to a fixed label, and 90 and 91 share one. Any other code
        // leaves the status text empty.
        if (item.getOrder_status() == 10) {
            statusStr = "待支付";
        } else if (item.getOrder_status() == 20) {
            statusStr = "已支付";
        } else if (item.getOrder_status() == 30) {
            statusStr = "已发货";
        } else if (item.getOrder_status() == 40) {
            statusStr = "已签收";
        } else if (item.getOrder_status() == 50) {
            statusStr = "已完成";
        } else if (item.getOrder_status() == 60) {
            statusStr = "已结算";
        } else if (item.getOrder_status() == 70) {
            statusStr = "已失效";
        } else if (item.getOrder_status() == 80) {
            statusStr = "已退款";
        } else if (item.getOrder_status() == 90 || item.getOrder_status() == 91) {
            statusStr = "已取消";
        }

        // The logistics entry shows only when an express number exists. The click listener below
        // is attached either way.
        if (!TextUtils.isEmpty(item.getExpress_no())) {
            helper.getView(R.id.wlxx_tv).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.wlxx_tv).setVisibility(View.GONE);
        }

        helper.getView(R.id.wlxx_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order id plus "" is never empty, so this check always passes. The logistics
                // screen opens with the express number, company code and receiver mobile.
                if (!TextUtils.isEmpty(item.getOrder_id() + "")) {
                    SystemHelper.openActivity(mContext, LogisticActivity.class, item.getExpress_no(), item.getExpress_company_code(), item.getReceiver_mobile());
                }
            }
        });


        helper.setText(R.id.status_tv, statusStr);
        // A null goods list counts as zero items, as the goods list further down also allows null.
        helper.setText(R.id.num_tv, "共" + (item.getGoods() != null ? item.getGoods().size() : 0) + "件商品  ");
        String shop_cash_amount = "";
        String shop_platform_express_fee = "";
        // This is a string comparison, so only exactly "0.00" falls back to the shop order amount;
        // "0" or "0.0" is used as it is. The same holds for the platform express fee below.
        if (!item.getShop_cash_amount().equals("0.00")) {
            shop_cash_amount = item.getShop_cash_amount();
        } else {
            shop_cash_amount = item.getShop_order_amount();
        }

        if (!item.getShop_platform_express_fee().equals("0.00")) {
            shop_platform_express_fee = item.getShop_platform_express_fee();
        } else {
            shop_platform_express_fee = item.getShop_express_fee();
        }


        // Parsing throws NumberFormatException on a non-numeric amount and stops binding this row.
        // For example, cash "12.50" with platform fee "0.00" and shop express fee "6.00" gives
        // 12.50 + 6.00 = 18.5.
        float shop_cash_amountnum = Float.parseFloat(shop_cash_amount);
        float shop_platform_express_feenum = Float.parseFloat(shop_platform_express_fee);

        float shop_cash_amount_val = shop_cash_amountnum + shop_platform_express_feenum;
        // "%.2f" pads to two decimals, so 18.5 shows as "18.50", with the separator following the
        // default locale.
        helper.setText(R.id.price_tv, "合计金额：￥" + String.format("%.2f", shop_cash_amount_val));
        helper.setText(R.id.ordernum_tv, "订单编号  " + item.getItem_order_no());

        helper.getView(R.id.ordernum_copy_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemHelper.copyString(item.getItem_order_no(), mContext);
            }
        });

        if (item.getAdvice_prescription() != null && item.getAdvice_prescription().size() > 0) {
            helper.getView(R.id.cff_tv).setVisibility(View.VISIBLE);
            helper.getView(R.id.cff_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With exactly one prescription, its URL opens in WebPDFJSActivity. A null
                    // entry or empty URL shows a toast instead. Two or more prescriptions go to
                    // SystemHelper.showRpDialog.
                    if (item.getAdvice_prescription().size() == 1) {
                        if(item.getAdvice_prescription().get(0) != null && !TextUtils.isEmpty(item.getAdvice_prescription().get(0).getPrescription_url())){
                            Intent  intent = new Intent(mContext, WebPDFJSActivity.class);
                            intent.putExtra("url", item.getAdvice_prescription().get(0).getPrescription_url());
                            intent.putExtra("title", "处方笺");
                            mContext.startActivity(intent);
                        }else {
                            ToastUtil.showToast(mContext,"暂无处方笺");
                        }
                    } else {
                        SystemHelper.showRpDialog(mContext, item.getAdvice_prescription());
                    }
                }
            });
        } else {
            // With no prescriptions the entry is hidden, so a listener left from a recycled row
            // cannot be tapped.
            helper.getView(R.id.cff_tv).setVisibility(View.GONE);
        }


        RecyclerView recycleList = helper.getView(R.id.pic_recycle);

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mContext);
        recycleList.setLayoutManager(linearLayoutManager1);
        recycleList.setNestedScrollingEnabled(false);

        // The sub-adapter receives this order's express data and receiver mobile before it is
        // attached, so its rows can look up shipments per goods item.
        if (item.getGoods() != null && item.getGoods().size() > 0) {
            recycleList.setVisibility(View.VISIBLE);
            PatientListSubAdapter accountListSubAdapter = new PatientListSubAdapter(item.getGoods());
            accountListSubAdapter.setTransferExpressInfo(item.getTransfer_express_info());
            accountListSubAdapter.setReceiverMobile(item.getReceiver_mobile());

            recycleList.setAdapter(accountListSubAdapter);
        } else {
            recycleList.setVisibility(View.GONE);
        }

    }
}
