/*
 * Binds cart lines of drugs: title, picture, prescription tag, specification, an optional price,
 * and count controls. Taps on the jia, jian and count views go to an OnCartItemClickListener with
 * an action code and the current count. Taps on the title, image and specification go through the
 * base adapter's child-click listener. isShowPrice is read at bind time, so changing it needs a
 * refresh to take effect.
 */
package com.dalveno.nethosp.doctor.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.beans.YyfCartListBean;
import com.dalveno.nethosp.doctor.utils.OnCartItemClickListener;
import com.dalveno.nethosp.doctor.utils.SystemHelper;

import java.util.List;

public class YYFCartAdapter extends BaseQuickAdapter<YyfCartListBean.DataBean, BaseViewHolder> {
    /**
     * Defaults to false, so prices stay hidden until setShowPrice(true) is called.
     */
    private boolean isShowPrice = false;

    public boolean isShowPrice() {
        return isShowPrice;
    }

    public void setShowPrice(boolean showPrice) {
        isShowPrice = showPrice;
    }

    public YYFCartAdapter(List<YyfCartListBean.DataBean> data) {
        super(R.layout.item_cart_list, data);
    }

    /**
     * Public and possibly null; every click handler checks it before forwarding.
     */
    public OnCartItemClickListener mOnCartItemClickListener;

    /**
     * Overloads the base adapter's setOnItemClickListener by parameter type. It only stores the
     * cart listener and registers no row click.
     */
    public void setOnItemClickListener(OnCartItemClickListener onItemClickListener) {
        mOnCartItemClickListener = onItemClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, YyfCartListBean.DataBean item) {
        if (!TextUtils.isEmpty(item.getTitle())) {
            helper.setText(R.id.item_menu_content_title, item.getTitle());
        } else {
            helper.setText(R.id.item_menu_content_title, "");
        }
        try {
            // The placeholder shows while the image loads. Exceptions are swallowed so the rest of
            // the row still binds.
            Glide.with(mContext).load(item.getImage()).placeholder(R.mipmap.no_pic_icon).into((ImageView) helper.getView(R.id.item_menu_content_img));
        } catch (Exception ignored) {

        }
        // The tag appears only when the prescription type is exactly "处方", and it then reads
        // "处方药".
        if (!TextUtils.isEmpty(item.getPrescriptionType()) && item.getPrescriptionType().equals("处方")) {
            helper.getView(R.id.chufang_tv).setVisibility(View.VISIBLE);
            helper.setText(R.id.chufang_tv, "处方药");
        } else {
            helper.getView(R.id.chufang_tv).setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.getFormat())) {
            helper.setText(R.id.item_guige, item.getFormat());
        } else {
            helper.setText(R.id.item_guige, "");
        }
        TextView priceTv = helper.getView(R.id.item_price_tv);
        // The price needs both the flag and a non-empty total. A total of "12.50" is passed as
        // "¥12.50", with "¥" as the second argument to SystemHelper.changTvSizeFirst.
        if (isShowPrice) {
            if (SystemHelper.isNotEmpty(item.getTotalPrice())) {
                priceTv.setVisibility(View.VISIBLE);
                priceTv.setText(SystemHelper.changTvSizeFirst("¥" + item.getTotalPrice(), "¥"));
            } else {
                priceTv.setVisibility(View.GONE);
            }
        } else {
            priceTv.setVisibility(View.GONE);
        }

        TextView gouWuCheNum_tv = helper.getView(R.id.item_menu_content_number);
        // A count of "0" is treated like an empty count: the jian button and the count view are
        // both hidden.
        if (!TextUtils.isEmpty(item.getCount()) && !item.getCount().equals("0")) {
            helper.getView(R.id.item_menu_content_jian).setVisibility(View.VISIBLE);
            gouWuCheNum_tv.setVisibility(View.VISIBLE);
            gouWuCheNum_tv.setText(item.getCount());
            gouWuCheNum_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnCartItemClickListener != null && !TextUtils.isEmpty(item.getGoodsId() + "")) {
                        // Action code 3 marks a tap on the count view. Code 2 below is the jian
                        // view and code 1 is the jia view. Each sends the count string, or "0"
                        // when it is empty.
                        mOnCartItemClickListener.onItemJiaClick(3, TextUtils.isEmpty(item.getCount() + "") ? "0" : item.getCount() + "", item);
                    }
                }
            });
        } else {
            helper.getView(R.id.item_menu_content_jian).setVisibility(View.GONE);
            gouWuCheNum_tv.setVisibility(View.GONE);
        }
        helper.getView(R.id.item_menu_content_jian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnCartItemClickListener != null && !TextUtils.isEmpty(item.getGoodsId() + "")) {
                    mOnCartItemClickListener.onItemJiaClick(2, TextUtils.isEmpty(item.getCount() + "") ? "0" : item.getCount() + "", item);
                }
            }
        });
        //底部已失效
        helper.getView(R.id.lost_tv).setVisibility(View.GONE);
        // Text colours and the jia_icon background are set on every bind, whatever the item's
        // state.
        helper.setTextColor(R.id.item_menu_content_title, 0xFF333333);
        helper.setTextColor(R.id.item_guige, 0xFF666666);
        helper.setTextColor(R.id.item_price_tv, 0xFFFF0000);
        helper.getView(R.id.jia_icon).setBackgroundResource(R.mipmap.jia_icon);

        helper.getView(R.id.item_menu_content_jia).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnCartItemClickListener != null && !TextUtils.isEmpty(item.getGoodsId() + "")) {
                    mOnCartItemClickListener.onItemJiaClick(1, TextUtils.isEmpty(item.getCount() + "") ? "0" : item.getCount() + "", item);
                }
            }
        });
        // These ids are reported to the base adapter's child-click listener, not to
        // mOnCartItemClickListener.
        helper.addOnClickListener(R.id.item_menu_content_title);
        helper.addOnClickListener(R.id.item_menu_content_img);
        helper.addOnClickListener(R.id.item_guige);
    }

}
