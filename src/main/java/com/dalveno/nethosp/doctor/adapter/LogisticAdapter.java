/*
 * Draws logistics tracking entries as timeline rows. Each row shows the entry's description above
 * its time; the first position gets the highlighted marker and the rest get a gray dot.
 */
package com.dalveno.nethosp.doctor.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.beans.DeliverBean;

import java.util.List;

public class LogisticAdapter extends BaseQuickAdapter<DeliverBean.DataBean.DataItemBean,
        BaseViewHolder> {

    public LogisticAdapter(List<DeliverBean.DataBean.DataItemBean> data) {
        super(R.layout.item_logistic, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeliverBean.DataBean.DataItemBean item) {
        if (item == null) return;

        final View lineView = helper.getView(R.id.view_bg);
        final View view1 = helper.getView(R.id.circle_v);
        helper.setText(R.id.title_tv, item.getContext() + "\n" + item.getTime());
        if (helper.getAdapterPosition() == 0) {
            view1.setBackgroundResource(R.mipmap.jyfzsjb_order_detail_logistics_sel);
        } else {
            view1.setBackgroundResource(R.drawable.demo_gray_big);
        }

        final LinearLayout right = (LinearLayout) helper.getView(R.id.right_ll);
        // Waits 500 ms so the right column has been laid out, then stretches the vertical line to
        // that column's height. Read before layout, getHeight would still be 0.
        right.postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = lineView.getLayoutParams();
                layoutParams.height = right.getHeight();
                lineView.setLayoutParams(layoutParams);
            }
        }, 500);
    }
}
