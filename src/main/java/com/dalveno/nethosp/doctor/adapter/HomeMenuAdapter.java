/*
 * Shows home menu entries as an icon with a text label. Each icon URL is loaded with Glide, using
 * a default image as the placeholder.
 */
package com.dalveno.nethosp.doctor.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.beans.HomeBean;

import java.util.List;

public class HomeMenuAdapter extends BaseQuickAdapter<HomeBean.DataBean.MenusBean, BaseViewHolder> {

    public HomeMenuAdapter(List<HomeBean.DataBean.MenusBean> data) {
        super(R.layout.item_home_menu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean.DataBean.MenusBean item) {

        ImageView iv_img = helper.getView(R.id.iv_img);
        try {
            // Load errors are swallowed, so the label below is still set even if the Glide call
            // throws.
            Glide.with(mContext).load(item.getIcon()).apply(new RequestOptions().placeholder(R.mipmap.default_image)).into(iv_img);
        } catch (Exception e) {

        }
        helper.setText(R.id.tv_tag, item.getName());
    }
}
