/*
 * Loads each non-empty image address into an item_sick_his_sub row; SickHisListAdapter uses it as
 * the nested picture strip.
 */
package com.dalveno.nethosp.doctor.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveno.nethosp.doctor.R;

import java.util.List;

public class SickHisSubAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SickHisSubAdapter(List<String> data) {
        super(R.layout.item_sick_his_sub, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        if (!TextUtils.isEmpty(item)) {
            // Load exceptions are caught and ignored, and empty addresses skip the load entirely.
            try {
                Glide.with(mContext).load(item).into((ImageView) helper.getView(R.id.item_img));
            } catch (Exception e) {
            }
        }
    }
}
