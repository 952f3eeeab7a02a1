/*
 * Renders a category column in which each sub-category shows its name, a selected or unselected
 * colour scheme taken from its select flag, and an optional count badge. The context passed in is
 * kept only to resolve colour resources.
 */
package com.dalveno.nethosp.doctor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.beans.YyfCategoryNewBean;

import java.util.List;

import me.jingbin.library.adapter.BaseByViewHolder;
import me.jingbin.library.adapter.BaseRecyclerAdapter;

public class YYFLeftAdapter extends BaseRecyclerAdapter<YyfCategoryNewBean.DataBean.SonListBean> {

    private Context mContext;

    public YYFLeftAdapter(List<YyfCategoryNewBean.DataBean.SonListBean> data, Context context) {
        super(R.layout.yyf_left_item, data);
        mContext = context;
    }


    @Override
    protected void bindView(BaseByViewHolder<YyfCategoryNewBean.DataBean.SonListBean> helper, YyfCategoryNewBean.DataBean.SonListBean item, int position) {
        if (!TextUtils.isEmpty(item.getType_name()))
            helper.setText(R.id.tv_name, item.getType_name());

        try {
            // Selected entries get color_333333 text on white with the demo_zhu_5 bar. Other
            // entries get color_666666 text on color_f3f4f8 with demo_f3_5. Exceptions from
            // resource lookup are ignored.
            if (item.isSelect()) {
                helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.color_333333));
                helper.setBackgroundColor(R.id.root, mContext.getResources().getColor(R.color.white));
                helper.setBackgroundRes(R.id.view_bar, R.drawable.demo_zhu_5);
            } else {
                helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.color_666666));
                helper.setBackgroundColor(R.id.root, mContext.getResources().getColor(R.color.color_f3f4f8));
                helper.setBackgroundRes(R.id.view_bar, R.drawable.demo_f3_5);
            }
        } catch (Exception ignored) {
        }

        //不为空时显示，超过99显示99+
        TextView textView = helper.getView(R.id.tv_num);
        if (!TextUtils.isEmpty(item.getNumber())) {
            textView.setVisibility(View.VISIBLE);
            long num = 0;
            // A number that does not parse as a long leaves num at 0, so the raw text is shown at
            // size 9. For example, "150" shows "99+" at size 7 and "42" shows "42" at size 9.
            try {
                num = Long.valueOf(item.getNumber());
            } catch (Exception e) {
            }
            if (num > 99) {
                textView.setTextSize(7);
                textView.setText("99+");
            } else {
                textView.setTextSize(9);
                textView.setText(item.getNumber());
            }
        } else {
            textView.setVisibility(View.GONE);
        }
    }

}
