/*
 * Renders one row per ordered drug item in a list. BaseQuickAdapter inflates item_drug_statistic
 * for each entry and calls convert. convert loads the goods image with Glide and fills the name,
 * producer, format and quantity text views.
 */
package com.dalveno.nethosp.doctor.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.beans.AmountOrderStatisticBean;

import java.util.List;

public class AccountDrugStatisticAdapter extends BaseQuickAdapter<AmountOrderStatisticBean.DataBean.ItemOrderNoListBean, BaseViewHolder> {
    public AccountDrugStatisticAdapter( List<AmountOrderStatisticBean.DataBean.ItemOrderNoListBean> data) {

        super(R.layout.item_drug_statistic, data);
    }
    /**
     * Called for each bound row. The image shows the theme2x picture while loading, and the same
     * picture if loading fails.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final AmountOrderStatisticBean.DataBean.ItemOrderNoListBean item) {

        //商品图片
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.theme2x);
        ((RequestBuilder) Glide.with(mContext).load(item.getGoods_img())
                .apply(options).error(R.mipmap.theme2x)).into((ImageView) helper.getView(R.id.headImg));

        String goods_name = item.getGoods_name();
        String common_name = item.getCommon_name();
        // A non-empty trade name is put in brackets before the common name, so goods A and common
        // B give [A]B. Otherwise only the common name is shown.
        if(!TextUtils.isEmpty(goods_name)){
            helper.setText(R.id.nameTv,"["+goods_name+"]"+common_name);
        }else {

            helper.setText(R.id.nameTv,common_name);
        }
        helper.setText(R.id.costTv,item.getProduce_business());
        // An empty or null format falls back to 未提供, so the view never keeps text from a recycled
        // row.
        if(!TextUtils.isEmpty(item.getGoods_format())){

            helper.setText(R.id.mobileTv,item.getGoods_format());
        }else{
            helper.setText(R.id.mobileTv,"未提供");

        }

        // Quantity gets an x prefix, so 3 becomes x3. An empty value gives 未提供.
        if(!TextUtils.isEmpty(item.getBuy_quantity())){

            helper.setText(R.id.orderTypeTv,"x"+item.getBuy_quantity());
        }else{
            helper.setText(R.id.orderTypeTv,"未提供");

        }





        helper.getView(R.id.ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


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
