/*
 * Shows a list of image sources as thumbnails loaded with Glide, each with a delete icon whose
 * taps go to the item child click listener.
 */
package com.dalveno.nethosp.doctor.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveno.nethosp.doctor.R;

import java.util.List;

public class BaseSickAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public BaseSickAdapter(List<String> data) {
        super(R.layout.item_base_sick, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.item_img);
        // Empty entries skip loading, so a recycled ImageView keeps its previous image; any
        // exception thrown while starting the Glide load is ignored.
        if (!TextUtils.isEmpty(item)) {
            try {
                Glide.with(mContext).load(item).into(imageView);
            } catch (Exception e) {

            }
        }
        helper.addOnClickListener(R.id.iv_delete);
    }
}
