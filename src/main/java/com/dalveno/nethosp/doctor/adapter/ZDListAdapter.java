/*
 * Lists diagnosis entries by their content text. Unless single mode is set, the first row also
 * carries a toggle whose label and icon depend on how many entries the list holds. Clicks on the
 * toggle and on the row are registered as child clicks, to be handled by the base adapter's
 * child-click listener.
 */
package com.dalveno.nethosp.doctor.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.beans.DiagnosisBean;

import java.util.List;

public class ZDListAdapter extends BaseQuickAdapter<DiagnosisBean, BaseViewHolder> {
    /**
     * When true, the toggle is hidden on every row.
     */
    private boolean isOne=false;
    public ZDListAdapter(List<DiagnosisBean> data) {
        super(R.layout.item_zd, data);
    }

    public boolean isOne() {
        return isOne;
    }

    public void setOne(boolean one) {
        isOne = one;
    }

    @Override
    protected void convert(BaseViewHolder helper, DiagnosisBean item) {
        TextView icd_name = (TextView) helper.getView(R.id.tv_text);
        LinearLayout zhe_ll = (LinearLayout) helper.getView(R.id.zhe_ll);
        TextView zhe_tv = (TextView) helper.getView(R.id.zhe_tv);
        ImageView zhe_img = (ImageView) helper.getView(R.id.zhe_img);
        // An empty content string clears the text so a recycled view shows no stale entry.
        if(!TextUtils.isEmpty(item.getContent())){
            icd_name.setText(item.getContent());
        }else {
            icd_name.setText("");
        }
        if(isOne){
            zhe_ll.setVisibility(View.GONE);
        }else {
            // Only position 0 shows the toggle. With more than one entry in the data it reads "收起"
            // with the zhankai2 icon; with a single entry it reads "展开" with zhankai21.
            if (helper.getPosition() == 0) {
                if(getData().size()>1){
                    zhe_tv.setText("收起");
                    zhe_img.setBackgroundResource(R.mipmap.zhankai2);
                }else{
                    zhe_tv.setText("展开");
                    zhe_img.setBackgroundResource(R.mipmap.zhankai21);
                }
                zhe_ll.setVisibility(View.VISIBLE);
            } else {
                zhe_ll.setVisibility(View.GONE);
            }
        }

        // The toggle click is reported even when the toggle is hidden.
        helper.addOnClickListener(R.id.zhe_ll);

        helper.addOnClickListener(R.id.ll_item);
    }
}
