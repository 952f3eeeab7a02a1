/*
 * Binds patient rows from HeBean.DataBean, showing an avatar, name, gender icon, age and
 * diagnosis, plus a toggle button whose label and colour follow isTmpBlack. Taps on the toggle and
 * on the row content are not handled here. They are registered as child clicks, so
 * BaseQuickAdapter passes them to the host's child click listener by view id.
 */
package com.dalveno.nethosp.doctor.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.beans.HeBean;

import java.util.List;

public class HeiListAdapter extends BaseQuickAdapter<HeBean.DataBean, BaseViewHolder> {

    public HeiListAdapter(List<HeBean.DataBean> list) {
        super(R.layout.item_hei_list, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, HeBean.DataBean  item) {

        // A null item returns before any view is written, so the row keeps whatever it showed
        // before.
        if (item == null) {
            return;
        }

        try {
            // The remark avatar takes precedence over the patient's own avatar; if both are empty,
            // the recycled image is cleared.
            if (!TextUtils.isEmpty(item.getRemarkHeadpic())) {
                Glide.with(mContext).load(item.getRemarkHeadpic()).into((ImageView) helper.getView(R.id.user_img));
            } else if (!TextUtils.isEmpty(item.getHeadpic())) {
                Glide.with(mContext).load(item.getHeadpic()).into((ImageView) helper.getView(R.id.user_img));
            } else {
                Glide.with(mContext).load((String) null).into((ImageView) helper.getView(R.id.user_img));
            }
        } catch (Exception e) {

        }
        // The display name prefers the remark name, then the patient name, and otherwise blanks
        // the field.
        if (!TextUtils.isEmpty(item.getRemarkName())) {
            helper.setText(R.id.name_tv, item.getRemarkName());
        } else if (!TextUtils.isEmpty(item.getPtname())) {
            helper.setText(R.id.name_tv, item.getPtname());
        } else {
            helper.setText(R.id.name_tv, "");
        }
        // "1" sets the boy icon and "2" the girl icon. Any other or empty value sets nothing, so
        // the view keeps its current background.
        if (!TextUtils.isEmpty(item.getGender())) {
            if (item.getGender().equals("1"))
                helper.setBackgroundRes(R.id.user_sex, R.mipmap.boy);
            else if (item.getGender().equals("2"))
                helper.setBackgroundRes(R.id.user_sex, R.mipmap.girl);
        }
        // The age gets the "岁" suffix, so "35" shows as "35岁".
        if (!TextUtils.isEmpty(item.getAge())) {
            helper.setText(R.id.age_tv, item.getAge() + "岁");
        } else {
            helper.setText(R.id.age_tv, "");
        }
        if (!TextUtils.isEmpty(item.getDiagnosis())) {
            helper.setText(R.id.zhenduan_tv, item.getDiagnosis());
        } else {
            helper.setText(R.id.zhenduan_tv, "");
        }

        TextView state_tv = helper.getView(R.id.state_tv);
        // A row with isTmpBlack set offers "取消拉黑" on the main-colour background; otherwise it
        // offers "拉黑" on red.
        if(item.isTmpBlack()){
            state_tv.setText("取消拉黑");
            state_tv.setBackgroundResource(R.drawable.demo_zhu_15);
        }
        else {
            state_tv.setText("拉黑");
            state_tv.setBackgroundResource(R.drawable.demo_red_15);

        }
        helper.addOnClickListener(R.id.state_tv).addOnClickListener(R.id.content_ll);
    }
}
