/*
 * Lists PopItemBean names with one selected row, marked by a tinted check icon and blue text; taps
 * on ll_item are reported through the item child click listener, and the selection changes only
 * through setSelect_position.
 */
package com.dalveno.nethosp.doctor.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.beans.PopItemBean;

import java.util.List;

public class ChooseSortAdapter extends BaseQuickAdapter<PopItemBean, BaseViewHolder> {

    public int getSelect_position() {
        return select_position;
    }

    public void setSelect_position(int select_position) {
        this.select_position = select_position;
    }

    /**
     * Defaults to the first row, and a value outside the list marks no row; a new value shows only
     * after the adapter is notified, since the setter does not rebind.
     */
    private int select_position = 0;

    public ChooseSortAdapter(List<PopItemBean> data) {
        super(R.layout.item_popwin, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PopItemBean item) {
        TextView tv_text = helper.getView(R.id.tv_text);
        ImageView iv_choose = helper.getView(R.id.iv_choose);

        helper.addOnClickListener(R.id.ll_item);


        tv_text.setText(item.getName());

        if (getSelect_position() == helper.getAdapterPosition()) {
            iv_choose.setImageResource(R.mipmap.jyfz_product_sel_right);
            iv_choose.setColorFilter(Color.parseColor("#497EFE"));
            tv_text.setTextColor(Color.parseColor("#497EFE"));
        } else {
            // Resource 0 clears the icon so a recycled selected row loses its check; the color
            // filter stays on the view but has no image to tint.
            iv_choose.setImageResource(0);
            tv_text.setTextColor(Color.parseColor("#666666"));
        }
    }
}
