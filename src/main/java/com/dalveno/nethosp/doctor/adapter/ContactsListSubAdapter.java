/*
 * Binds nested contact list entries to item_contact_list rows: an avatar, gender badge, name, age,
 * diagnosis, apply time and a pin button. The button's label shows whether the entry already has
 * pin times. The pin button is registered with addOnClickListener, so whoever owns the adapter
 * handles it through the base adapter's child-click callback. A tap on the content area opens
 * SickDetailActivity for the patient id.
 */
package com.dalveno.nethosp.doctor.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.activitys.SickDetailActivity;
import com.dalveno.nethosp.doctor.beans.ContactsBean;
import com.dalveno.nethosp.doctor.utils.SystemHelper;

import java.util.List;

public class ContactsListSubAdapter extends BaseQuickAdapter<ContactsBean.DataBean.ListBean, BaseViewHolder> {

    public ContactsListSubAdapter(List<ContactsBean.DataBean.ListBean> data) {
        super(R.layout.item_contact_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactsBean.DataBean.ListBean item) {
        // A null entry returns at once and leaves the row as it was last bound.
        if (item == null) return;

        // Only the row at position 0 hides its top line, so a divider separates each later row
        // from the one above it.
        if(helper.getPosition() == 0){
            helper.getView(R.id.top_line).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.top_line).setVisibility(View.VISIBLE);
        }

        // Image load failures are swallowed; if neither picture is set, the view's previous image is
        // cleared.
        try {
            if(!TextUtils.isEmpty(item.getRemarkHeadpic()))
                Glide.with(mContext).load(item.getRemarkHeadpic()).into((ImageView) helper.getView(R.id.user_img));
            else if(!TextUtils.isEmpty(item.getHeadpic()))
                Glide.with(mContext).load(item.getHeadpic()).into((ImageView) helper.getView(R.id.user_img));
            else Glide.with(mContext).load((String) null).into((ImageView) helper.getView(R.id.user_img));
        }catch (Exception e){}
        // Gender "1" sets the boy badge and "2" the girl badge. Any other value, or an empty one,
        // leaves the badge background unchanged.
        if (!TextUtils.isEmpty(item.getGender())) {
            if(item.getGender().equals("1"))helper.setBackgroundRes(R.id.user_sex, R.mipmap.boy);
            else if(item.getGender().equals("2")) helper.setBackgroundRes(R.id.user_sex, R.mipmap.girl);
        }

        // The name falls back from remark name to patient name to empty, and it is shown in full
        // with no truncation.
        if(!TextUtils.isEmpty(item.getRemarkName())){
            helper.setText(R.id.name_tv, item.getRemarkName());
        }else if(!TextUtils.isEmpty(item.getPtname())){
            helper.setText(R.id.name_tv, item.getPtname());
        }else{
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

        Button btnTop = helper.getView(R.id.btn_top);
        // A non-empty topTime list marks the entry as pinned, so the button offers 取消置顶. A null or
        // empty list offers 置顶.
        if (item.getTopTime() != null && item.getTopTime().size() > 0){
            btnTop.setText("取消置顶");
        }else{
            btnTop.setText("置顶");
        }
        // This registers the pin button with the base adapter, so its click goes to the adapter's
        // child-click listener and is not handled here.
        helper.addOnClickListener(R.id.btn_top);

        // Only content_ll opens the details screen, so a tap on the pin button does not also open
        // the patient.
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
