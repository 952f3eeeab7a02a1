/*
 * Renders one patient row inside a dated contact group: avatar, gender icon, display name, age,
 * diagnosis and apply time. Tapping the row content opens the patient detail screen. For both the
 * avatar and the name, the remark values take priority over the patient's own values.
 */
package com.dalveno.nethosp.doctor.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.activitys.SickDetailActivity;
import com.dalveno.nethosp.doctor.beans.ContactsBean;
import com.dalveno.nethosp.doctor.utils.SystemHelper;

import java.util.List;

public class SortSubAdapter extends BaseQuickAdapter<ContactsBean.DataBean.ListBean, BaseViewHolder> {

    public SortSubAdapter(List<ContactsBean.DataBean.ListBean> data) {
        super(R.layout.item_sort_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ContactsBean.DataBean.ListBean item) {
        if (item == null) {
            return;
        }

        // The divider above the row is hidden only at position 0. In a list of three rows, the
        // lines show above the second and third rows.
        if (helper.getPosition() == 0) {
            helper.getView(R.id.top_line).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.top_line).setVisibility(View.VISIBLE);
        }

        // The avatar source is chosen in this order: remark picture, then patient picture, then a
        // null load that lets Glide clear the view. Any exception during loading is swallowed, so
        // the rest of the row still binds.
        try {
            if (!TextUtils.isEmpty(item.getRemarkHeadpic())) {
                Glide.with(mContext).load(item.getRemarkHeadpic()).into((ImageView) helper.getView(R.id.user_img));//备注
            } else if (!TextUtils.isEmpty(item.getHeadpic()))
                Glide.with(mContext).load(item.getHeadpic()).into((ImageView) helper.getView(R.id.user_img));
            else
                Glide.with(mContext).load((String) null).into((ImageView) helper.getView(R.id.user_img));
        } catch (Exception e) {

        }
        if (!TextUtils.isEmpty(item.getGender())) {
            if (item.getGender().equals("1")) {//男性1，女生2
                helper.setBackgroundRes(R.id.user_sex, R.mipmap.boy);
            } else if (item.getGender().equals("2")) {
                helper.setBackgroundRes(R.id.user_sex, R.mipmap.girl);
            }
        }

        // The remark name takes priority over the patient name; when both are empty the text is
        // cleared.
        if (!TextUtils.isEmpty(item.getRemarkName()))
            helper.setText(R.id.name_tv, item.getRemarkName());//备注
        else if (!TextUtils.isEmpty(item.getPtname()))
            helper.setText(R.id.name_tv, item.getPtname());
        else
            helper.setText(R.id.name_tv, "");

        // Age gets the 岁 suffix, so "35" becomes "35岁". An empty age clears the field.
        if (!TextUtils.isEmpty(item.getAge()))
            helper.setText(R.id.age_tv, item.getAge() + "岁");
        else
            helper.setText(R.id.age_tv, "");

        if (!TextUtils.isEmpty(item.getDiagnosis()))
            helper.setText(R.id.zhenduan_tv, item.getDiagnosis());
        else
            helper.setText(R.id.zhenduan_tv, "");

        if (!TextUtils.isEmpty(item.getApplyTime()))
            helper.setText(R.id.time_tv, item.getApplyTime());

        helper.getView(R.id.content_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the patient id is passed to the detail screen, and the tap does nothing
                // when that id is empty.
                if (!TextUtils.isEmpty(item.getPtid()))
                    SystemHelper.openActivity(mContext, SickDetailActivity.class, item.getPtid());//患者ID
            }
        });
    }
}
