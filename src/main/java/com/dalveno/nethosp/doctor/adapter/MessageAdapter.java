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
import com.dalveno.nethosp.doctor.beans.MessageBean;
import com.dalveno.nethosp.doctor.utils.SystemHelper;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<MessageBean.DataBean, BaseViewHolder> {

    private OnClickListener mClickListener;

    public OnClickListener getClickListener() {
        return mClickListener;
    }

    public void setClickListener(OnClickListener clickListener) {
        mClickListener = clickListener;
    }

    public MessageAdapter(List<MessageBean.DataBean> data) {
        super(R.layout.item_msg_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MessageBean.DataBean item) {
        if (item == null) {
            return;
        }

        try {
            if (!TextUtils.isEmpty(item.getRemarkHeadpic())) {
                // The remark picture wins over the patient picture, the same order used for the
                // name below.
                Glide.with(mContext)
                        .load(item.getRemarkHeadpic())
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.theme2x)
                                .error(R.mipmap.theme2x))
                        .into((ImageView) helper.getView(R.id.user_img));
            } else if (!TextUtils.isEmpty(item.getHeadpic())) {
                Glide.with(mContext)
                        .load(item.getHeadpic())
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.theme2x)
                                .error(R.mipmap.theme2x))
                        .into((ImageView) helper.getView(R.id.user_img));
            } else {
                // Only the default picture is rounded by 10dp; loaded pictures are shown without
                // the rounding.
                Glide.with(mContext)
                        .load(R.mipmap.theme2x)
                        .transform(new CenterCrop(), new RoundedCorners
                                (SystemHelper.dp2px(10)))
                        .into((ImageView) helper.getView(R.id.user_img));
            }

        } catch (Exception e) {
        }

        // With neither remark name nor patient name, the old name of a recycled row stays.
        if (!TextUtils.isEmpty(item.getRemarkName())) {
            helper.setText(R.id.name_tv, item.getRemarkName());
        } else if (!TextUtils.isEmpty(item.getPtname())) {
            helper.setText(R.id.name_tv, item.getPtname());
        }

        if (!TextUtils.isEmpty(item.getLastTimeStr())) {
            helper.setText(R.id.time_tv, item.getLastTimeStr());
        }

        if (!TextUtils.isEmpty(item.getLastMsg())) {
            helper.setText(R.id.msg_tv, item.getLastMsg());
        }

        if (item.getUnreadNum() != null) {
            int num = 0;
            // Unboxing the unread count cannot fail after the null check; the catch keeps num at
            // 0.
            try {
                num = item.getUnreadNum();
            } catch (Exception e) {
            }
            if (num > 0) {//有未读消息
                // Here setGone(true) shows the badge and setGone(false) hides it.
                helper.setGone(R.id.num_tv, true);
                // Counts above 99 show as "99+", e.g. 150 becomes "99+".
                if (num > 99) {
                    helper.setText(R.id.num_tv, 99 + "+");
                } else {
                    helper.setText(R.id.num_tv, num + "");
                }
            } else {
                helper.setGone(R.id.num_tv, false);
            }
        } else {
            helper.setGone(R.id.num_tv, false);
        }

        //取消置顶布局
        helper.addOnClickListener(R.id.btn_cancel_top);

        //整体布局
        helper.getView(R.id.content_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Chat opens only when both the chat username and the patient id are present.
                if (!TextUtils.isEmpty(item.getHxUsername()) && !TextUtils.isEmpty(item
                        .getPtid())) {
                    // The chat does not open if the certification check fails.
                    if (!SystemHelper.isPatientCertificationStatus(mContext, item
                            .getCertificationStatus())) {
                        return;
                    }
                    SystemHelper.openChatActivity(mContext, item.getHxUsername(), item
                                    .getPtid(), item.getPtname(), item.getHeadpic(),
                            item.getRemarkName(), item.getRemarkHeadpic());
                }
            }
        });
    }

    public interface OnClickListener {
        void click(String msg);
    }
}
