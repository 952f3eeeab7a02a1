/*
 * Shows TempBean name/value pairs in item_coupon_detail rows, with the name in code_tv and the
 * value in desc_tv.
 */
package com.dalveno.nethosp.doctor.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.beans.TempBean;

import java.util.List;

public class CouponDetailAdapter extends BaseQuickAdapter<TempBean, BaseViewHolder> {

    public CouponDetailAdapter(List<TempBean> data) {
        super(R.layout.item_coupon_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TempBean item) {
        if (item == null) return;

        // Each field is written only when non-empty; otherwise that view keeps its current text.
        if (!TextUtils.isEmpty(item.getName())) {
            helper.setText(R.id.code_tv, item.getName());
        }
        if (!TextUtils.isEmpty(item.getValue())) {
            helper.setText(R.id.desc_tv, item.getValue());
        }
    }
}
