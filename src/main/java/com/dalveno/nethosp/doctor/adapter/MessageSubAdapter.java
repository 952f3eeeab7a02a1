/*
 * Binds drug entries to rows that show only the drug image, loaded with Glide; no other field of
 * the entry is displayed.
 */
package com.dalveno.nethosp.doctor.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.beans.DrugParamBean;

import java.util.List;

public class MessageSubAdapter extends BaseQuickAdapter<DrugParamBean.DrugListBean,
        BaseViewHolder> {

    public MessageSubAdapter(List<DrugParamBean.DrugListBean> data) {
        super(R.layout.item_message_sub, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DrugParamBean.DrugListBean item) {
        try {
            // no_pic_icon shows while loading, when loading fails and when the image value is
            // null; exceptions from starting the load are swallowed.
            Glide.with(mContext)
                    .load(item.getImage())
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.no_pic_icon)
                            .error(R.mipmap.no_pic_icon)
                            .fallback(R.mipmap.no_pic_icon))
                    .into((ImageView) helper.getView(R.id.item_img));
        } catch (Exception e) {
        }
    }
}
