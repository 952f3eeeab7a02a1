/*
 * Lists the drugs of a medical advice with image, name, frequency and usage, and opens
 * DrugDetailActivity for a tapped row. The caller sets mAdviceId and mPatientId on the adapter.
 * They are read when a row is tapped, so their latest values go into the Intent.
 */
package com.dalveno.nethosp.doctor.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.activitys.DrugDetailActivity;
import com.dalveno.nethosp.doctor.beans.DrugParamBean;
import com.dalveno.nethosp.doctor.utils.SystemHelper;

import java.util.List;

public class MessageListAdapter extends BaseQuickAdapter<DrugParamBean.DrugListBean,
        BaseViewHolder> {

    public MessageListAdapter(List<DrugParamBean.DrugListBean> data) {
        super(R.layout.message_list_item, data);
    }
    /**
     * Both default to empty strings, which are what the detail screen receives if the caller never
     * sets them.
     */
    public String mAdviceId = "";
    public String mPatientId = "";

    @Override
    protected void convert(BaseViewHolder helper, final DrugParamBean.DrugListBean item) {
        // Any exception from starting the image load is swallowed so the rest of the row still
        // binds; the placeholder shows while loading.
        try {
            Glide.with(mContext)
                    .load(item.getImage())
                    .apply(new RequestOptions().placeholder(R.mipmap.no_pic_icon))
                    .into((ImageView) helper.getView(R.id.item_img));
        } catch (Exception e) {
        }

        String drugName = item.getDrugName();
        // Checking for empty first avoids calling equals on null. Only the exact category 处方药 gets
        // the " RX " tag before the name; others get an empty tag.
        if (!TextUtils.isEmpty(item.getYongyaofenlei()) && item.getYongyaofenlei().equals("处方药")) {
            SystemHelper.setTag(((TextView) helper.getView(R.id.goods_name_tv)), " RX ",
                    drugName, 0);
        } else {
            SystemHelper.setTag(((TextView) helper.getView(R.id.goods_name_tv)), "", drugName, 0);
        }

        // An empty frequency or an empty method shows "未提供".
        if (!TextUtils.isEmpty(item.getFrequency())) {
            helper.setText(R.id.goods_gg_tv, "频次：" + item.getFrequency());
        } else {
            helper.setText(R.id.goods_gg_tv, "未提供");
        }
        if (!TextUtils.isEmpty(item.getMethod())) {
            helper.setText(R.id.goods_price_tv, "用法：" + item.getMethod());
        } else {
            helper.setText(R.id.goods_price_tv, "未提供");
        }
        helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), DrugDetailActivity.class);
                // The item's advice drug id is sent as "id", while the advice id comes from the
                // adapter field rather than the item.
                intent.putExtra("id",
                        item.getAdviceDrugId());
                intent.putExtra("adviceId", mAdviceId);
                intent.putExtra("patientId", mPatientId);
                v.getContext().startActivity(intent);
            }
        });
    }
}
