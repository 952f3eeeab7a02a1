/*
 * Shows a list of prescriptions as a three-column grid of tappable labels inside a plain dialog.
 * The constructor stores the list, inflates rp_list_view and wires everything in init_view. The
 * adapter labels each cell by its position. On a tap it opens WebPDFJSActivity with that item's
 * prescription URL, or shows a toast when the item has none. Both the confirm button and the outer
 * container dismiss the dialog.
 */
package com.dalveno.nethosp.doctor.weiget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.activitys.WebPDFJSActivity;
import com.dalveno.nethosp.doctor.beans.PatientBean;
import com.dalveno.nethosp.doctor.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class RpListDialog extends Dialog implements View.OnClickListener {

    private View contenView;
    private RecyclerView coupon_recyclerview;
    private MyAdapter myAdapter;
    private Context context;
    /**
     * The constructor replaces this with its argument, which may be null, so the empty list only
     * holds until then.
     */
    private List<PatientBean.DataBean.OrderListNewBean.AdvicePrescription> mBeans = new ArrayList<>();

    public RpListDialog(@NonNull final Context context, final List<PatientBean.DataBean.OrderListNewBean.AdvicePrescription> beans) {
        super(context);
        mBeans = beans;
        this.context = context;
        contenView = View.inflate(context, R.layout.rp_list_view, null);
        setContentView(contenView);
        init_view();
    }

    private void init_view() {
        contenView.findViewById(R.id.confirm_btn).setOnClickListener(this);
        // Tapping the outer container closes the dialog, as the confirm button does through
        // onClick.
        contenView.findViewById(R.id.outer_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        coupon_recyclerview = (RecyclerView) contenView.findViewById(R.id.coupon_recyclerview);
        coupon_recyclerview.setNestedScrollingEnabled(false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context,3);
        coupon_recyclerview.setLayoutManager(gridLayoutManager);
        myAdapter = new MyAdapter(mBeans);
        // setNewData is only called for a non-null list, and the adapter was already built with
        // the same reference.
        if(mBeans!=null){
            myAdapter.setNewData(mBeans);
        }
        coupon_recyclerview.setAdapter(myAdapter);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.confirm_btn) {
            this.dismiss();
        }
    }

    public class MyAdapter extends BaseQuickAdapter<PatientBean.DataBean.OrderListNewBean.AdvicePrescription, BaseViewHolder> {

        public MyAdapter(List<PatientBean.DataBean.OrderListNewBean.AdvicePrescription> data) {
            super(R.layout.item_rp_list_view, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final PatientBean.DataBean.OrderListNewBean.AdvicePrescription item) {

            TextView textView = helper.getView(R.id.cff_tv);

            try {
                // Labels are 1-based: the cell at layout position 0 reads 处方笺1, and position 2
                // reads 处方笺3.
                textView.setText("处方笺" + (helper.getLayoutPosition()+1));
            }catch (Exception e){

            }
            // The listener is set again on every bind, so a recycled cell opens the URL of the
            // item it currently shows.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty or null URL shows the 暂无处方笺 toast instead of starting the viewer.
                    // Otherwise the url and title extras go to WebPDFJSActivity, started through
                    // the adapter's mContext.
                    if(!TextUtils.isEmpty(item.getPrescription_url())){
                        Intent intent = new Intent(mContext, WebPDFJSActivity.class);
                        intent.putExtra("url", item.getPrescription_url());
                        intent.putExtra("title", "处方笺");
                        mContext.startActivity(intent);
                    }else {
                        ToastUtil.showToast(mContext,"暂无处方笺");
                    }
                }
            });
        }
    }
}
