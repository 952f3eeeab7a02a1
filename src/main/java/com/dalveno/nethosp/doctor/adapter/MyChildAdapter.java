/*
 * Lists the drugs under one advice with name, dosage, method and frequency, and opens
 * DrugDetailActivity when a row with both ids is tapped. The patient id and a status string are
 * fixed at construction. The patient id is passed to the detail screen, and an empty status turns
 * on per-item graying of the text and background tint.
 */
package com.dalveno.nethosp.doctor.adapter;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.activitys.DrugDetailActivity;
import com.dalveno.nethosp.doctor.beans.UnderBean;

import java.util.List;

/**
 * 药品子列表适配器
 */
public class MyChildAdapter extends BaseQuickAdapter<UnderBean.DataBean.ListBean,
        BaseViewHolder> {

    private String mPatientId;
    /**
     * Empty or null enables the graying branch in convert; any other value leaves the colors
     * alone.
     */
    private String mStatus;

    /**
     * status may be null, since it is only tested with TextUtils.isEmpty.
     */
    public MyChildAdapter(List<UnderBean.DataBean.ListBean> data, String patientId, String status) {
        super(R.layout.item_under_child_list, data);
        mPatientId = patientId;
        mStatus = status;
    }

    @Override
    protected void convert(BaseViewHolder helper, final UnderBean.DataBean.ListBean item) {
        TextView tv_drugname = helper.getView(R.id.tv_drugname);
        TextView tv_dosage = helper.getView(R.id.tv_dosage);
        TextView tv_method = helper.getView(R.id.tv_method);
        TextView tv_frequency = helper.getView(R.id.tv_frequency);
        View view = helper.getView(R.id.v_bg);

        //mStatus为空时，状态为"0"的药品显示为灰色
        if (TextUtils.isEmpty(mStatus)) {
            // True only when the item's status is exactly "0"; a null or empty item status keeps
            // the normal colors.
            boolean status = false;
            if (!TextUtils.isEmpty(item.getStatus()) && item.getStatus().equals("0")) {
                status = true;
            }
            tv_drugname.setTextColor(ContextCompat.getColor(mContext, status ? R.color
                    .color_999999 : R.color.color_2a2a2anoff));
            tv_dosage.setTextColor(ContextCompat.getColor(mContext, status ? R.color
                    .color_999999 : R.color.color_2a2a2anoff));
            tv_method.setTextColor(ContextCompat.getColor(mContext, status ? R.color
                    .color_999999 : R.color.color_2a2a2anoff));
            tv_frequency.setTextColor(ContextCompat.getColor(mContext, status ? R.color
                    .color_999999 : R.color.color_2a2a2anoff));
            // SRC_IN tints the v_bg background drawable with the same color as the text.
            view.getBackground().setColorFilter(ContextCompat.getColor(mContext, status ? R.color
                    .color_999999 : R.color.color_2a2a2anoff), PorterDuff.Mode
                    .SRC_IN);
        }

        // Each field sets its text in both branches, so a recycled row never keeps the previous
        // item's values.
        if (!TextUtils.isEmpty(item.getDrugName())) {
            helper.setText(R.id.tv_drugname, item.getDrugName());
        } else {
            helper.setText(R.id.tv_drugname, "");
        }
        // Dosage appears only when amount and unit are both present, joined with no space: "2" and
        // "片" give "2片". A missing unit blanks the field.
        if (!TextUtils.isEmpty(item.getDosage()) && !TextUtils.isEmpty(item.getDosageUnit())) {
            helper.setText(R.id.tv_dosage, item.getDosage() + item.getDosageUnit());
        } else {
            helper.setText(R.id.tv_dosage, "");
        }
        if (!TextUtils.isEmpty(item.getMethod())) {
            helper.setText(R.id.tv_method, item.getMethod());
        } else {
            helper.setText(R.id.tv_method, "");
        }
        if (!TextUtils.isEmpty(item.getFrequency())) {
            helper.setText(R.id.tv_frequency, item.getFrequency());
        } else {
            helper.setText(R.id.tv_frequency, "");
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rows missing the advice drug id or the advice id ignore taps.
                if (TextUtils.isEmpty(item.getAdviceDrugId()) || TextUtils.isEmpty(item
                        .getAdviceId())) {
                    return;
                }
                Intent intent = new Intent(mContext, DrugDetailActivity.class);
                intent.putExtra("id", item.getAdviceDrugId());
                intent.putExtra("adviceId", item.getAdviceId());
                intent.putExtra("patientId", mPatientId);
                mContext.startActivity(intent);
            }
        });
    }
}
