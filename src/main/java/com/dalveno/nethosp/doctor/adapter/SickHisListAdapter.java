/*
 * Binds each course record to a row with its text and visit date, plus a horizontal nested strip
 * of its pictures built from SickHisSubAdapter. Tapping a picture opens the image viewer through
 * SystemHelper with the record's full picture list and the tapped index. Records without pictures
 * hide the strip.
 */
package com.dalveno.nethosp.doctor.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.beans.FriendDetailBean;
import com.dalveno.nethosp.doctor.utils.SystemHelper;

import java.util.List;

public class SickHisListAdapter extends BaseQuickAdapter<FriendDetailBean.DataBean.CoursesBean, BaseViewHolder> {

    public SickHisListAdapter(List<FriendDetailBean.DataBean.CoursesBean> list) {
        super(R.layout.item_sick_his_list, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendDetailBean.DataBean.CoursesBean item) {
        TextView descTv = helper.getView(R.id.desc_tv);
        TextView timeTv = helper.getView(R.id.time_tv);

        descTv.setText("病程记录：" + item.getCourse());
        timeTv.setText("就诊时间：" + item.getDate());

        // A new layout manager and sub-adapter are built on every bind, so a recycled row never
        // shows another record's pictures.
        RecyclerView recyclerView = helper.getView(R.id.pic_recycle);
        LinearLayoutManager ms = new LinearLayoutManager(this.mContext);
        ms.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(ms);
        recyclerView.setNestedScrollingEnabled(false);
        if (item.getPictures() != null && item.getPictures().size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            SickHisSubAdapter adapter = new SickHisSubAdapter(item.getPictures());
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The position is the index within this record's pictures, matching the list
                    // passed to the viewer.
                    SystemHelper.openImageActivity(mContext, item.getPictures(), position);
                }
            });
            recyclerView.setAdapter(adapter);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }
}
