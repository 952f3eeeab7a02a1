/*
 * Lists AdviceItemBean texts for a popup and decides per row whether the bot_line divider shows.
 */
package com.dalveno.nethosp.doctor.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.beans.AdviceItemBean;

import java.util.List;

public class AdvicePopAdapter extends BaseQuickAdapter<AdviceItemBean, BaseViewHolder> {

    /**
     * When false no row shows bot_line; when true every row shows it except position 0.
     */
    private boolean isShowDivide;

    public AdvicePopAdapter(List<AdviceItemBean> data, boolean isShowDivide) {
        super(R.layout.item_advice_pop, data);
        this.isShowDivide = isShowDivide;
    }

    @Override
    protected void convert(BaseViewHolder helper, AdviceItemBean item) {
        ((TextView) helper.getView(R.id.item_name)).setText(item.getText());
        if (isShowDivide) {
            // getPosition is the holder's position at bind time, so only the row bound at position
            // 0 hides its line.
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
