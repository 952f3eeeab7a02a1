/*
 * Shows draggable upload image tiles. Each tile comes from a BaseBean whose code is printed as a
 * label and whose msg string is handed to Glide as the image source.
 */
package com.dalveno.nethosp.doctor.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.beans.BaseBean;

import java.util.List;

public class UpLoadImgAdapter extends BaseItemDraggableAdapter<BaseBean, BaseViewHolder> {

    public UpLoadImgAdapter(List<BaseBean> data) {
        super(R.layout.item_upload_img, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseBean item) {
        if (item == null) {
            return;
        }
        // Concatenating with an empty string turns the code into text whatever its declared type.
        helper.setText(R.id.item_tv, item.getCode() + "");
        Glide.with(mContext).load(item.getMsg()).into((ImageView) helper.getView(R.id.item_img));
    }
}
