/*
 * Binds each home contact bean to one item_contacts_list_parent row. The row shows a 1-based
 * position number, a rounded avatar, a name, age, gender, diagnosis and apply time. A click on the
 * row opens SickDetailActivity for the patient id. BaseQuickAdapter calls convert once for each
 * row it binds. convert reads only its bean and that row's view holder, so rows share no state
 * through this class.
 */
package com.dalveno.nethosp.doctor.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.activitys.SickDetailActivity;
import com.dalveno.nethosp.doctor.beans.HomeContactsBean;
import com.dalveno.nethosp.doctor.utils.SystemHelper;

import java.util.List;

public class ContactsBotAdapter extends BaseQuickAdapter<HomeContactsBean.DataBean, BaseViewHolder> {

    /**
     * Every row is inflated from item_contacts_list_parent, and the given list becomes the base
     * adapter's data.
     */
    public ContactsBotAdapter(List<HomeContactsBean.DataBean> data) {
        super(R.layout.item_contacts_list_parent, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeContactsBean.DataBean bean) {
        // getAdapterPosition is 0-based, so the first row shows "1". The empty-string
        // concatenation turns the int into text.
        helper.setText(R.id.position_tv, ""+(helper.getAdapterPosition()+1));

        // The avatar source is picked in order: remark picture, then the bean's own head picture,
        // then the bundled theme2x image. The first two also show theme2x while loading and when
        // loading fails.
        if(!TextUtils.isEmpty(bean.getRemarkHeadpic())){
            Glide.with(mContext)
                    .load(bean.getRemarkHeadpic())
                    .apply(new RequestOptions().placeholder(R.mipmap.theme2x).error(R.mipmap.theme2x))
                    .transform(new CenterCrop(), new RoundedCorners(SystemHelper.dp2px(10)))//圆角度弧度
                    .into((ImageView) helper.getView(R.id.contact_img));
        }else if(!TextUtils.isEmpty(bean.getHeadpic())){
            Glide.with(mContext)
                    .load(bean.getHeadpic())
                    .apply(new RequestOptions().placeholder(R.mipmap.theme2x).error(R.mipmap.theme2x))
                    .transform(new CenterCrop(), new RoundedCorners(SystemHelper.dp2px(10)))//圆角度弧度
                    .into((ImageView) helper.getView(R.id.contact_img));
        }else{
            // With no picture URL, the theme2x resource itself is loaded with the same center crop
            // and 10dp rounding, so every avatar has the same shape.
            Glide.with(mContext)
                    .load(R.mipmap.theme2x)
                    .transform(new CenterCrop(), new RoundedCorners(SystemHelper.dp2px(10)))//圆角度弧度
                    .into((ImageView) helper.getView(R.id.contact_img));
        }

        // A remark name is shown in full; only the patient name is shortened. For example, a
        // six-character name becomes its first four characters plus "...", and a name of four or
        // fewer characters is shown unchanged.
        if(!TextUtils.isEmpty(bean.getRemarkName())){
            helper.setText(R.id.contact_name_tv, bean.getRemarkName());
        }else{
            if (!TextUtils.isEmpty(bean.getPtname())) {
                if(bean.getPtname().length() > 4){
                    helper.setText(R.id.contact_name_tv, bean.getPtname().substring(0, 4) + "...");
                }else{
                    helper.setText(R.id.contact_name_tv, bean.getPtname());
                }
            }else{
                // Writing empty text clears the name a recycled row showed for its earlier bean.
                helper.setText(R.id.contact_name_tv, "");
            }
        }
        // An empty age clears the text, so a recycled row does not keep the age of the bean it
        // showed before.
        if (!TextUtils.isEmpty(bean.getAge())) {
            helper.setText(R.id.contact_age_tv, bean.getAge()+"岁");
        }else{
            helper.setText(R.id.contact_age_tv, "");
        }

        // Gender "1" shows 男 and any other non-empty value shows 女. An empty gender hides the
        // label entirely instead of leaving it blank.
        if (!TextUtils.isEmpty(bean.getGender())) {
            helper.getView(R.id.contact_gender_tv).setVisibility(View.VISIBLE);
            helper.setText(R.id.contact_gender_tv, bean.getGender().equals("1") ? "男" : "女");
        }else{
            helper.getView(R.id.contact_gender_tv).setVisibility(View.GONE);
        }

        // A missing diagnosis shows the fixed 诊断：无 text rather than an empty field.
        if (!TextUtils.isEmpty(bean.getDiagnosis())) {
            helper.setText(R.id.contact_zd_tv, bean.getDiagnosis());
        }else{
            helper.setText(R.id.contact_zd_tv, "诊断：无");
        }

        // The apply time is written only when it is non-empty; otherwise the view keeps its
        // current text.
        if (!TextUtils.isEmpty(bean.getApplyTime())) {
            helper.setText(R.id.contact_time_tv, bean.getApplyTime());
        }

        // The listener captures this bean and is set again on every bind, so a click refers to the
        // bean most recently bound to the row.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a patient id, the click does nothing.
                if(TextUtils.isEmpty(bean.getPtid())) return;

                SystemHelper.openActivity(mContext, SickDetailActivity.class, bean.getPtid());
            }
        });
    }
}
