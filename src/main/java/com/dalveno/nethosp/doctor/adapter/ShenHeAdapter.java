/*
 * Loads each image address in the list into the look_img view of an item_shen row using Glide.
 */
package com.dalveno.nethosp.doctor.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveno.nethosp.doctor.R;

import java.util.List;

public class ShenHeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ShenHeAdapter(List<String> list) {
        super(R.layout.item_shen, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // A null entry returns early and leaves the row's image as it was.
        if (item == null) {
            return;
        }
        // Exceptions from starting the load are caught and ignored.
        try {
            Glide.with(mContext).load(item).into((ImageView) helper.getView(R.id.look_img));
        } catch (Exception e) {
        }
    }
}
