/*
 * Binds each DrugTmpBean to one item_drugs_detail row showing the drug's name, specification,
 * quantity, dosage, usage, frequency, start and stop times, and a reminder. Labelled fields pass
 * through setValue, which joins a fixed Chinese label to the value and colours only the value
 * part. Every field is written on each bind, either as text, as an empty string or by hiding its
 * view. Without this, a recycled row would carry values from an earlier item.
 */
package com.dalveno.nethosp.doctor.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.beans.DrugTmpBean;

import java.util.List;

//药品信息明细
public class DrugDetailAdapter extends BaseQuickAdapter<DrugTmpBean, BaseViewHolder> {

    /**
     * BaseQuickAdapter keeps the list and inflates item_drugs_detail for each element, calling
     * convert once per bound row.
     */
    public DrugDetailAdapter(List<DrugTmpBean> list) {
        super(R.layout.item_drugs_detail, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, final DrugTmpBean item) {
        // Time rows are hidden when empty; the other fields are cleared instead, so a
        // recycled row shows no values from an earlier item.
        if (!TextUtils.isEmpty(item.getCreateTimeStr())) {
            helper.getView(R.id.tv_create_time).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_create_time, setValue("开始时间：", item.getCreateTimeStr()));
        } else {
            helper.getView(R.id.tv_create_time).setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(item.getDisableTimeStr())) {
            helper.getView(R.id.tv_end_time).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_end_time, setValue("停用时间：", item.getDisableTimeStr()));
        } else {
            helper.getView(R.id.tv_end_time).setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(item.getDrugName())) {
            helper.setText(R.id.tv_name, item.getDrugName());
        } else {
            helper.setText(R.id.tv_name, "");
        }

        if (!TextUtils.isEmpty(item.getGuige())) {
            helper.setText(R.id.tv_ypgg, setValue("药品规格：", item.getGuige()));
        } else {
            helper.setText(R.id.tv_ypgg, "");
        }

        if (!TextUtils.isEmpty(item.getNum())) {
            helper.setText(R.id.tv_ypsl, setValue("药品数量：", item.getNum()));
        } else {
            helper.setText(R.id.tv_ypsl, "");
        }

        // The dosage line needs both the amount and the unit, which are joined with no space, so
        // "0.5" and "g" give "剂量：0.5g". If either one is empty, the whole line is blanked.
        if (!TextUtils.isEmpty(item.getDosage()) && !TextUtils.isEmpty(item.getDosageUnit())) {
            helper.setText(R.id.tv_jiliang, setValue("剂量：", item.getDosage() + item.getDosageUnit()));
        } else {
            helper.setText(R.id.tv_jiliang, "");
        }

        if (!TextUtils.isEmpty(item.getMethod())) {
            helper.setText(R.id.tv_usermethod, setValue("用法：", item.getMethod()));
        } else {
            helper.setText(R.id.tv_usermethod, "");
        }

        if (!TextUtils.isEmpty(item.getFrequency())) {
            helper.setText(R.id.tv_frequency, setValue("频次：", item.getFrequency()));
        } else {
            helper.setText(R.id.tv_frequency, "");
        }

        // The reminder hides its container ll_ystx rather than clearing tv_ystx. Old text may stay
        // in the view, but it is never visible while the container is gone.
        if (!TextUtils.isEmpty(item.getRemind())) {
            helper.setText(R.id.tv_ystx, item.getRemind());
            helper.getView(R.id.ll_ystx).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.ll_ystx).setVisibility(View.GONE);
        }
    }

    /**
     * The span starts after the label and runs to the end of the string. For "用法：" (3 chars) plus
     * "口服", the span covers indices 3 to 5, so only "口服" turns 0xFF333333 and the label keeps the
     * TextView's own colour. Callers pass only non-empty values. If setSpan throws, the string is
     * returned uncoloured.
     */
    private SpannableString setValue(String name, String value) {
        String s = name + value;
        SpannableString spannableString = new SpannableString(s);
        try {
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(0xFF333333);
            spannableString.setSpan(foregroundColorSpan, name.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
        }
        return spannableString;
    }
}
