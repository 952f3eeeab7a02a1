/*
 * Binds one application row: a display name and avatar, then controls chosen by status. Status 1
 * shows the agree button and registers it as a child click, so the parent list can act on it.
 * Status 2 shows the pass panel, whose detail and chat buttons open screens directly. Status 3
 * hides both, and any other value leaves their visibility as the recycled view had it.
 */
package com.dalveno.nethosp.doctor.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.activitys.SickDetailActivity;
import com.dalveno.nethosp.doctor.beans.SickListBean;
import com.dalveno.nethosp.doctor.utils.SystemHelper;

import java.util.List;

public class SickListSubAdapter extends BaseQuickAdapter<SickListBean.DataBean.ListBean, BaseViewHolder> {
    public SickListSubAdapter(List<SickListBean.DataBean.ListBean> list) {
        super(R.layout.item_sick_list, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SickListBean.DataBean.ListBean item) {
        if (item == null) {
            return;
        }
        // The remark name wins over the patient name; if both are empty, the name text is left
        // unchanged.
        if (!TextUtils.isEmpty(item.getRemarkName())) {
            helper.setText(R.id.name_tv, item.getRemarkName());
        } else {
            if (!TextUtils.isEmpty(item.getPatientName())) {
                helper.setText(R.id.name_tv, item.getPatientName());
            }
        }
        try {
            // The avatar follows the same order, remark picture first and then the patient's own
            // picture; load exceptions are ignored.
            if (!TextUtils.isEmpty(item.getRemarkHeadpic())) {
                Glide.with(mContext).load(item.getRemarkHeadpic()).into((ImageView) helper.getView(R.id.user_img));
            } else if (!TextUtils.isEmpty(item.getHeadpic())) {
                Glide.with(mContext).load(item.getHeadpic()).into((ImageView) helper.getView(R.id.user_img));
            }
        } catch (Exception e) {
        }

        TextView agreeTv = helper.getView(R.id.agree_tv);
        LinearLayout passLl = helper.getView(R.id.pass_ll);
        if (item.getStatus() == 1) {
            agreeTv.setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.agree_tv);
            passLl.setVisibility(View.GONE);
        } else if (item.getStatus() == 2) {
            agreeTv.setVisibility(View.GONE);
            passLl.setVisibility(View.VISIBLE);
            // These listeners are replaced on each bind, so they capture the item currently shown
            // in the row.
            helper.getView(R.id.user_detail_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail screen needs a patient id; without one the tap does nothing.
                    if (!TextUtils.isEmpty(item.getPatientId())) {
                        SystemHelper.openActivity(mContext, SickDetailActivity.class, item.getPatientId());
                    }
                }
            });
            helper.getView(R.id.user_chat_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Chat needs both the chat username and the patient id; the remaining values
                    // are passed as they are, even if empty.
                    if (!TextUtils.isEmpty(item.getHxUsername()) && !TextUtils.isEmpty(item.getPatientId())) {
                        SystemHelper.openChatActivity(mContext, item.getHxUsername(), item.getPatientId(), item.getPatientName(), item.getHeadpic(), item.getRemarkName(), item.getRemarkHeadpic());
                    }
                }
            });
        } else if (item.getStatus() == 3) {
            agreeTv.setVisibility(View.GONE);
            passLl.setVisibility(View.GONE);
        }
    }
}
