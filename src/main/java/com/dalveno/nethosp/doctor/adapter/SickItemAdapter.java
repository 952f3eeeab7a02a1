/*
 * Shows the content text of each diagnosis entry of an order in the type_tv view of an item_sick
 * row; nothing else of the entry is displayed.
 */
package com.dalveno.nethosp.doctor.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.beans.PatientBean;

import java.util.List;

public class SickItemAdapter extends BaseQuickAdapter<PatientBean.DataBean.OrderListNewBean.AdviceDiagnosis, BaseViewHolder> {
    /**
     * The given list becomes the adapter's data, and every row uses the item_sick layout.
     */
    public SickItemAdapter(List<PatientBean.DataBean.OrderListNewBean.AdviceDiagnosis> list) {
        super(R.layout.item_sick, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, PatientBean.DataBean.OrderListNewBean.AdviceDiagnosis item) {
        // Empty content clears the text, so a recycled row does not keep the previous diagnosis.
        if (!TextUtils.isEmpty(item.getContent())){
            helper.setText(R.id.type_tv, item.getContent());
        } else {
            helper.setText(R.id.type_tv, "");
        }
    }
}
