/*
 * Presents a bottom-anchored, full-width sheet listing banks by logo and name, lets the user pick
 * one row, and reports that bank's code and name to a CouponClickListener on confirm. Selection is
 * kept in two places: each bean's select flag drives how MyAdapter draws its row, while mSelectPos
 * tells onClick which bean to report. Row taps and setmSelectPos update both and refresh the
 * adapter; updatedata swaps the list in both the dialog and the adapter and clears mSelectPos.
 */
package com.dalveno.nethosp.doctor.weiget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.beans.BankIconBean;
import com.dalveno.nethosp.doctor.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class BankListDialog extends Dialog implements View.OnClickListener {
    private View contenView;
    private Context context;
    private String title;
    private RecyclerView coupon_recyclerview;
    private List<BankIconBean.DataBean> mBeans = new ArrayList<>();
    /**
     * -1 means nothing is picked; while it holds -1, confirm shows a toast instead of reporting.
     */
    private int mSelectPos = -1;
    public CouponClickListener listener;
    private MyAdapter myAdapter;

    public BankListDialog(Context context, List<BankIconBean.DataBean> mBeans, String title) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
        this.title = title;
        contenView = View.inflate(context, R.layout.pop_bank_list_view, null);
        setContentView(contenView);
        // Anchors the window to the bottom of the screen and stretches it to match the parent's
        // width, so the list appears as a full-width panel along the bottom edge.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        try {
            this.mBeans = mBeans;
        } catch (Exception e) {
        }
        init_view();
    }

    /**
     * Clears every bean's flag and marks only the bean at mSelectPos, so the index must lie within
     * mBeans; for example, 2 on a five-bank list highlights the third row, and confirm later
     * reports that bank.
     */
    public void setmSelectPos(int mSelectPos) {
        this.mSelectPos = mSelectPos;
        if (mBeans != null) {
            for (BankIconBean.DataBean bean : mBeans) {
                bean.setSelect(false);
            }
            mBeans.get(mSelectPos).setSelect(true);
        }
        if (myAdapter != null) {
            myAdapter.notifyDataSetChanged();
        }
    }

    public void setListener(CouponClickListener listener) {
        this.listener = listener;

    }

    private void init_view() {
        ((TextView) contenView.findViewById(R.id.tv_title)).setText(title);
        contenView.findViewById(R.id.cancel_btn).setOnClickListener(this);
        contenView.findViewById(R.id.confirm_btn).setOnClickListener(this);
        // Tapping the outer container dismisses the sheet, which works like a tap outside the
        // panel.
        contenView.findViewById(R.id.outer_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        coupon_recyclerview = contenView.findViewById(R.id.coupon_recyclerview);
        // Nested scrolling is turned off so the list does not scroll together with an enclosing
        // scrolling parent.
        coupon_recyclerview.setNestedScrollingEnabled(false);
        coupon_recyclerview.setLayoutManager(new LinearLayoutManager(context));
        myAdapter = new MyAdapter(mBeans);
        if (mBeans != null) {
            myAdapter.setNewData(mBeans);
        }
        coupon_recyclerview.setAdapter(myAdapter);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancel_btn) {
            dismiss();
        } else if (v.getId() == R.id.confirm_btn) {
            // A missing listener also lands in the toast branch, even when a bank is selected;
            // after reporting, the sheet closes whether or not the callback threw.
            if (listener != null && mSelectPos != -1) {
                try {
                    // Guards against a position outside the current list.
                    if (mBeans.size() > mSelectPos) {
                        listener.click(mBeans.get(mSelectPos).getBankCode(), mBeans.get(mSelectPos).getBankName());
                    }
                } catch (Exception e) {
                }
                dismiss();
            } else {
                ToastUtil.showToast(context, "请先选择银行！");
            }
        }
    }

    public interface CouponClickListener {

        void click(String bankCode, String bankName);

    }

    /**
     * Restores the host activity window to full opacity.
     */
    private void fixBgBug() {
        Activity activity = (Activity) context;
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 1f;
        activity.getWindow().setAttributes(params);
    }

    /**
     * mSelectPos is reset here, so a pick made in the old list is not carried into the new one.
     */
    public void updatedata(List<BankIconBean.DataBean> mBeans) {
        this.mBeans = mBeans;
        this.mSelectPos = -1;
        if (myAdapter != null) {
            myAdapter.setNewData(mBeans);
        }
    }

    public class MyAdapter extends BaseQuickAdapter<BankIconBean.DataBean, BaseViewHolder> {

        public MyAdapter(List<BankIconBean.DataBean> data) {
            super(R.layout.item_bank_list_view, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, BankIconBean.DataBean data) {
            // Rows are drawn purely from each bean's select flag: a selected row uses the main
            // color and the selected icon, any other row the gray text color and the normal icon.
            TextView tv = holder.getView(R.id.tv);
            tv.setText(data.getBankName());
            if (data.isSelect()) {
                tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_main));
                holder.getView(R.id.select_im).setBackgroundResource(R.mipmap.yp_set_sel_icon);
            } else {
                tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_4b4b4b));
                holder.getView(R.id.select_im).setBackgroundResource(R.mipmap.yp_set_nor_icon);
            }
            try {
                // Glide loads the logo asynchronously into the row's image view; any exception
                // thrown while starting the load is swallowed, so the row still shows its name.
                Glide.with(mContext).load(data.getLogoUrl()).into(((ImageView) holder.getView(R.id.logo_im)));
            } catch (Exception e) {
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears every flag in the dialog's current mBeans, sets the tapped bean,
                    // redraws all rows, then records the row's position so confirm reports this
                    // bean; for example, tapping the second row sets mSelectPos to 1.
                    for (BankIconBean.DataBean bean : mBeans) {
                        bean.setSelect(false);
                    }
                    data.setSelect(true);
                    notifyDataSetChanged();
                    mSelectPos = holder.getPosition();
                }
            });
        }
    }
}
