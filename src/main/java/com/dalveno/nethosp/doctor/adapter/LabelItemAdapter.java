/*
 * Lists label names in item_label_sub rows and registers ll_item as a child click target, so taps
 * reach the adapter's item-child click listener rather than its item click listener.
 */
package com.dalveno.nethosp.doctor.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.beans.LabelItemBean;

import java.util.List;

public class LabelItemAdapter extends BaseQuickAdapter<LabelItemBean, BaseViewHolder> {

    public LabelItemAdapter(List<LabelItemBean> data) {
        super(R.layout.item_label_sub, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LabelItemBean item) {
        TextView viewById = helper.getView(R.id.tv_text);
        // An empty or null name leaves the text view as inflated or as last bound.
        if (!TextUtils.isEmpty(item.getName())) {
            viewById.setText(item.getName());
        }
        helper.addOnClickListener(R.id.ll_item);
    }
}
