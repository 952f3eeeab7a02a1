/*
 * Shows each image address in an item_sick_his row that has a delete icon, whose taps go to the
 * adapter's child click listener.
 */
package com.dalveno.nethosp.doctor.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveno.nethosp.doctor.R;

import java.util.List;

public class SickHisAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SickHisAdapter(List<String> date) {
        super(R.layout.item_sick_his, date);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.item_img);
        // Empty or null addresses skip the image load.
        if (!TextUtils.isEmpty(item)) {
            try {
                Glide.with(mContext).load(item).into(imageView);
            } catch (Exception e) {
            }
        }
        // Registering iv_delete sends its taps, with this row's position, to the listener set
        // through setOnItemChildClickListener.
        helper.addOnClickListener(R.id.iv_delete);
    }
}
