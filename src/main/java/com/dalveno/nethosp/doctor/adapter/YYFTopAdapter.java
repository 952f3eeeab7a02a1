/*
 * Renders category tabs: each row shows the category name and switches between a white-on-main
 * selected style and a dark-on-white unselected style based on the item's select flag.
 */
package com.dalveno.nethosp.doctor.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.beans.YyfCategoryNewBean;

import java.util.List;

public class YYFTopAdapter extends BaseQuickAdapter<YyfCategoryNewBean.DataBean, BaseViewHolder> {
    public YYFTopAdapter(List<YyfCategoryNewBean.DataBean> data) {
        super(R.layout.yyf_top_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, YyfCategoryNewBean.DataBean item) {
        // An empty name leaves the text untouched, so a recycled view keeps the previous name.
        if(!TextUtils.isEmpty(item.getType_name())){
            helper.setText(R.id.top_name,item.getType_name());
        }
        if(item.isSelect()){
            helper.setTextColor(R.id.top_name,Color.WHITE);
            helper.setBackgroundRes(R.id.top_name,R.drawable.demo_custom_zhu_16);
        }else{
            helper.setTextColor(R.id.top_name,0xFF333333);
            helper.setBackgroundRes(R.id.top_name,R.drawable.demo_custom_white_16);
        }
    }
 }
