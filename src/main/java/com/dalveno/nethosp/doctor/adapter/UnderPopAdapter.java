/*
 * Lists dictionary entry names in a popup, with an optional bottom divider per row that is chosen
 * once at construction.
 */
package com.dalveno.nethosp.doctor.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.beans.DictionaryBean;

import java.util.List;

public class UnderPopAdapter extends BaseQuickAdapter<DictionaryBean.DataBean, BaseViewHolder> {

    private boolean isShowDivide;

    public UnderPopAdapter(List<DictionaryBean.DataBean> data, boolean isShowDivide) {
        super(R.layout.item_advice_pop, data);
        this.isShowDivide = isShowDivide;
    }

    @Override
    protected void convert(BaseViewHolder helper, DictionaryBean.DataBean item) {
        TextView tv = helper.getView(R.id.item_name);
        tv.setText(item.getName());
        // With dividers on, every row except position 0 shows its bottom line; with them off,
        // every row hides it. The flag is private and has no setter, so it stays fixed for the
        // adapter's lifetime.
        if (isShowDivide) {
            if (helper.getPosition() == 0) {
                helper.getView(R.id.bot_line).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.bot_line).setVisibility(View.VISIBLE);
            }
        } else {
            helper.getView(R.id.bot_line).setVisibility(View.GONE);
        }
    }
}
