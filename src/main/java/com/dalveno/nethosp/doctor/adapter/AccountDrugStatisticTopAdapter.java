/*
 * Renders one row per order item in a list and opens the order detail screen on tap. convert sets
 * the drug name, whether the order was prescribed or self-bought, the receiver's name and phone,
 * and the creation day. It also attaches a click listener that starts WalletOrderDetailActivity
 * from the activity passed to the constructor.
 */
package com.dalveno.nethosp.doctor.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.activitys.WalletOrderDetailActivity;
import com.dalveno.nethosp.doctor.beans.AmountOrderStatisticBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AccountDrugStatisticTopAdapter extends BaseQuickAdapter<AmountOrderStatisticBean.DataBean.ItemOrderNoListBean, BaseViewHolder> {
    /**
     * Used only to start the detail activity from a row click.
     */
    private   Activity mActivity;
    public AccountDrugStatisticTopAdapter(Activity activity,List<AmountOrderStatisticBean.DataBean.ItemOrderNoListBean> data) {

        super(R.layout.item_drug_statistictop, data);
        this.mActivity=activity;
    }
    @Override
    protected void convert(final BaseViewHolder helper, final AmountOrderStatisticBean.DataBean.ItemOrderNoListBean item) {


        String goods_name = item.getGoods_name();
        String common_name = item.getCommon_name();
        // Same naming rule as AccountDrugStatisticAdapter: [goods]common when a trade name exists,
        // otherwise the common name alone.
        if(!TextUtils.isEmpty(goods_name)){
            helper.setText(R.id.nameTv,"["+goods_name+"]"+common_name);
        }else {

            helper.setText(R.id.nameTv,common_name);
        }
        // Only 0 counts as 医嘱. Every other value, including unknown codes, shows 自购.
        if(item.getIs_cloud_order()==0){

            helper.setText(R.id.costTv,"医嘱");
        }else{
            helper.setText(R.id.costTv,"自购");

        }
        // Despite the view ids, moneyTv holds the receiver name and orderTypeTv holds the receiver
        // phone.
        helper.setText(R.id.moneyTv,item.getReceiver_name());
        // 创建时间为秒级时间戳
        Date date = new Date(item.getCreate_time()*1000L);
        // Seconds are first scaled to milliseconds, so 86400 becomes 86400000. The pattern keeps
        // only the day and uses the device's default time zone, so the shown day can differ
        // between zones.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String checktime = sdf.format(date);
        helper.setText(R.id.mobileTv,checktime);

        helper.setText(R.id.orderTypeTv,item.getReceiver_mobile());



        // The whole row is clickable. The detail screen receives the item order number under data
        // and an empty string under data2.
        helper.getView(R.id.ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent();
                intent.setClass(mActivity, WalletOrderDetailActivity.class);
                intent.putExtra("data", item.getItem_order_no());
                intent.putExtra("data2", "");
                mActivity.startActivity(intent);
            }
        });
    }



    /**
     * Returns the base count unchanged.
     */
    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

}
