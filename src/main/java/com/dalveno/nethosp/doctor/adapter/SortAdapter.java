/*
 * Binds each dated group of contacts to a row that shows the group's apply time and nests a
 * vertical list of that group's patients. The nested list is driven by a SortSubAdapter built from
 * the group's sub-list, and it is hidden when that sub-list is null or empty.
 */
package com.dalveno.nethosp.doctor.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.beans.ContactsBean;
import com.dalveno.nethosp.doctor.utils.SubItemListener;

import java.util.List;

public class SortAdapter extends BaseQuickAdapter<ContactsBean.DataBean, BaseViewHolder> {
    private SubItemListener mItemListener;

    public SortAdapter(List<ContactsBean.DataBean> data) {
        super(R.layout.item_sort_contacts_list_parent, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactsBean.DataBean item) {

        if (!TextUtils.isEmpty(item.getApplyTime()))
            helper.setText(R.id.day_tv, item.getApplyTime());

        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        List<ContactsBean.DataBean.ListBean> list = item.getList();
        if (list != null && list.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            // A new layout manager and adapter are created on every bind, so a recycled row never
            // shows a previous group's patients. Nested scrolling is turned off so the inner list
            // moves with the outer one.
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(new SortSubAdapter(list));
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }

    public SubItemListener getItemListener() {
        return mItemListener;
    }

    public void setItemListener(SubItemListener itemListener) {
        mItemListener = itemListener;
    }
}
