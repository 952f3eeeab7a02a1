/*
 * Shows a full-width popup that lists DictionaryBean.DataBean entries with single selection and
 * reports the confirmed entry's id and name to a CouponClickListener. The selection is kept twice,
 * as mSelectPos and as the isSelect flag on each bean. Every path that changes it clears all flags
 * before setting one. Cancel and confirm both dismiss, and dismissal casts the context to Activity
 * to restore its window alpha, so the context must be an Activity.
 */
package com.dalveno.nethosp.doctor.weiget;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.beans.DictionaryBean;
import com.dalveno.nethosp.doctor.utils.SystemHelper;

import java.util.ArrayList;
import java.util.List;

public class DownWindow extends PopupWindow implements android.view.View.OnClickListener {
    private Context context;
    private View contenView;
    private RecyclerView coupon_recyclerview;
    private MyAdapter myAdapter;
    private List<DictionaryBean.DataBean> mBeans = new ArrayList<>();
    /**
     * Index into mBeans of the selected entry; 0 by default, so the first entry starts selected.
     */
    private int mSelectPos = 0;
    private String title;

    /**
     * pos must be a valid index into mBeans. For pos 2 in a list of four, the flags become false,
     * false, true, false, and the adapter redraws.
     */
    public void setmSelectPos(int pos) {
        this.mSelectPos = pos;
        if (mBeans != null) {
            for (DictionaryBean.DataBean bean : mBeans) {
                bean.isSelect = false;
            }
            mBeans.get(pos).isSelect = true;
        }
        if (myAdapter != null) {
            myAdapter.notifyDataSetChanged();
        }
    }

    public DownWindow(final Context context, final List<DictionaryBean.DataBean> mBeans, String title) {
        this.context = context;
        this.title = title;
        contenView = View.inflate(context, R.layout.pop_down_view, null);
        setContentView(contenView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        setAnimationStyle(R.style.mypopwindow_anim_style);
        this.mBeans = mBeans;
        // The list must be non-empty, since entry 0 is marked selected here.
        this.mBeans.get(mSelectPos).isSelect = true;
        //设置window背景透明度的改变
        setOnDismissListener(new OnDismissListener() {
            // 在dismiss中恢复透明度
            public void onDismiss() {
                fixBgBug();
            }
        });
        init_view();
    }

    public void setListener(CouponClickListener listener) {
        this.listener = listener;
    }

    private void init_view() {
        ((TextView) contenView.findViewById(R.id.tv_title)).setText(title);
        contenView.findViewById(R.id.cancel_btn).setOnClickListener(this);
        contenView.findViewById(R.id.confirm_btn).setOnClickListener(this);
        coupon_recyclerview = (RecyclerView) contenView.findViewById(R.id.coupon_recyclerview);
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
        // A second tap inside the helper's double-click window returns early and leaves the popup
        // open.
        if (SystemHelper.isDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.cancel_btn:
                break;
            case R.id.confirm_btn:
                // mSelectPos is -1 when it was taken from a holder without a position, and then
                // nothing is reported.
                if (listener != null && mSelectPos != -1) {
                    if (mBeans.get(mSelectPos) != null) {
                        listener.click(mBeans.get(mSelectPos).getId(), mBeans.get(mSelectPos).getName());
                    }
                }
                break;
        }
        // Reached for both buttons, so cancel simply closes without notifying the listener.
        dismiss();
    }

    private void fixBgBug() {
        // Sets the host window's alpha back to 1, so it is fully opaque after the popup closes.
        WindowManager.LayoutParams attributes = ((Activity) context).getWindow().getAttributes();
        attributes.alpha = 1f;
        ((Activity) context).getWindow().setAttributes(attributes);
    }

    public interface CouponClickListener {
        void click(String id, String name);
    }

    public CouponClickListener listener;

    public class MyAdapter extends BaseQuickAdapter<DictionaryBean.DataBean, BaseViewHolder> {

        public MyAdapter(List<DictionaryBean.DataBean> data) {
            super(R.layout.item_down_view, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, DictionaryBean.DataBean data) {
            final TextView tv = holder.getView(R.id.tv);
            tv.setText(data.getName());
            tv.setTextColor(ContextCompat.getColor(mContext, data.isSelect ? R.color.color_main : R.color.color_4b4b4b));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (DictionaryBean.DataBean bean : mBeans) {
                        bean.isSelect = false;
                    }
                    data.isSelect = true;
                    MyAdapter.this.notifyDataSetChanged();
                    mSelectPos = holder.getPosition();
                }
            });
        }
    }

    /**
     * Swaps in a new list without resetting mSelectPos or any isSelect flag, so confirm then
     * reports whatever entry sits at the old index in the new list.
     */
    public void updatedata(List<DictionaryBean.DataBean> mb) {
        this.mBeans = mb;
        if (myAdapter != null) {
            myAdapter.setNewData(mBeans);
        }
    }


}
