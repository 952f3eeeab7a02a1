/*
 * Shows DiagnosisBean contents as text rows, each with a delete icon whose taps are reported
 * through the adapter's item child click listener.
 */
package com.dalveno.nethosp.doctor.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.beans.DiagnosisBean;

import java.util.List;

public class AddZDAdapter extends BaseQuickAdapter<DiagnosisBean, BaseViewHolder> {
    public AddZDAdapter(List<DiagnosisBean> data) {
        super(R.layout.item_add_zd, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiagnosisBean item) {
        TextView textView = helper.getView(R.id.tv_text);

        // An empty content clears whatever text the recycled view had before.
        if (!TextUtils.isEmpty(item.getContent())){
            textView.setText(item.getContent());
        } else {
            textView.setText("");
        }

        // Registering the icon lets BaseQuickAdapter report taps on it to the item child click
        // listener set by the owner.
        helper.addOnClickListener(R.id.iv_delete);
    }
}
