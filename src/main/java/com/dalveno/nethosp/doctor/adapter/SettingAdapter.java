/*
 * Lists setting entries by name in item_setting rows; an item with an empty name leaves the text
 * view as it was.
 */
package com.dalveno.nethosp.doctor.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.beans.SettingBean;

import java.util.List;

public class SettingAdapter extends BaseQuickAdapter<SettingBean.DataBean.ItemsBean, BaseViewHolder> {

    /**
     * The given list becomes the adapter's data, and every row uses the item_setting layout.
     */
    public SettingAdapter(List<SettingBean.DataBean.ItemsBean> list) {
        super(R.layout.item_setting, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, SettingBean.DataBean.ItemsBean item) {
        TextView itemName = helper.getView(R.id.item_name_tv);
        if (!TextUtils.isEmpty(item.getName())) {
            itemName.setText(item.getName());
        }
    }
}
