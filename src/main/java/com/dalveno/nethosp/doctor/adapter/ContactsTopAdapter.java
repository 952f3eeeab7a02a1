/*
 * Binds pinned contacts to item_contact_top_list rows. The fields match the main contact list, but
 * the row uses only the patient's own name and head picture and ignores remark fields. The
 * cancel-pin button is registered for the base adapter's child-click callback. A tap on content_ll
 * opens SickDetailActivity for the patient id.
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
import com.dalveno.nethosp.doctor.beans.ContactsTopBean;
import com.dalveno.nethosp.doctor.utils.SystemHelper;

import java.util.List;

public class ContactsTopAdapter extends BaseQuickAdapter<ContactsTopBean.DataBean, BaseViewHolder> {

    public ContactsTopAdapter(List<ContactsTopBean.DataBean> data) {
        super(R.layout.item_contact_top_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactsTopBean.DataBean item) {
        // A null entry returns at once and leaves the row as it was last bound.
        if (item == null) return;

        // Load failures are swallowed; with no head picture the view's previous image is cleared.
        try {
            if(!TextUtils.isEmpty(item.getHeadpic()))Glide.with(mContext).load(item.getHeadpic()).into((ImageView) helper.getView(R.id.user_img));
            else Glide.with(mContext).load((String) null).into((ImageView) helper.getView(R.id.user_img));
        }catch (Exception e){}
        // Gender "1" sets the boy badge and "2" the girl badge. Any other value, or an empty one,
        // leaves the badge background unchanged.
        if (!TextUtils.isEmpty(item.getGender())) {
            if(item.getGender().equals("1"))helper.setBackgroundRes(R.id.user_sex, R.mipmap.boy);
            else if(item.getGender().equals("2")) helper.setBackgroundRes(R.id.user_sex, R.mipmap.girl);
        }

        if (!TextUtils.isEmpty(item.getPtname())) {
            helper.setText(R.id.name_tv, item.getPtname());
        } else {
            helper.setText(R.id.name_tv, "");
        }
        if (!TextUtils.isEmpty(item.getAge())) {
            helper.setText(R.id.age_tv, item.getAge()+"岁");
        } else {
            helper.setText(R.id.age_tv, "");
        }
        if (!TextUtils.isEmpty(item.getDiagnosis())) {
            helper.setText(R.id.zhenduan_tv, item.getDiagnosis());
        } else {
            helper.setText(R.id.zhenduan_tv, "");
        }
        // The apply time is written only when non-empty; otherwise the view keeps its current
        // text.
        if (!TextUtils.isEmpty(item.getApplyTime())) {
            helper.setText(R.id.time_tv, item.getApplyTime());
        }

        // The cancel-pin click is handed to the adapter's child-click listener; this class does
        // not change pin state itself.
        helper.addOnClickListener(R.id.btn_cancel_top);

        helper.getView(R.id.content_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a patient id, the tap does nothing.
                if(TextUtils.isEmpty(item.getPtid())) return;

                SystemHelper.openActivity(mContext, SickDetailActivity.class, item.getPtid());
            }
        });
    }
}
