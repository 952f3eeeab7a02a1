/*
 * Shows applications in parent rows, one per DataBean with its day label, each holding a vertical
 * nested list of SickListSubAdapter rows. A tap on a registered child view in a nested row becomes
 * that row's applyId. The id goes from the nested adapter to the ViewsHolder listener, and from
 * there to the listener set with setItemClickListener.
 */
package com.dalveno.nethosp.doctor.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.beans.SickListBean;

import java.util.List;

import me.jingbin.library.adapter.BaseByRecyclerViewAdapter;
import me.jingbin.library.adapter.BaseByViewHolder;

public class SickListAdapter extends BaseByRecyclerViewAdapter<SickListBean.DataBean, BaseByViewHolder<SickListBean.DataBean>> {

    /**
     * Read when a tap happens rather than when a holder is created, so setting it after the list
     * is shown still takes effect.
     */
    private OnItemClickListener mItemClickListener;


    public OnItemClickListener getItemClickListener() {
        return mItemClickListener;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public SickListAdapter(List<SickListBean.DataBean> list) {
        super(list);
    }

    @Override
    public BaseByViewHolder<SickListBean.DataBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewsHolder viewsHolder = new ViewsHolder(parent, R.layout.item_sick_list_parent);
        // Each new holder gets a bridge that forwards to mItemClickListener only if one is set at
        // tap time.
        viewsHolder.setClickListener(new ViewsHolder.OnSubItemClickListener() {
            @Override
            public void onClick(View view, String id) {
                if (mItemClickListener != null) {
                    mItemClickListener.onClick(view, id);
                }
            }
        });
        return viewsHolder;
    }

    /**
     * Static, so it cannot reach the adapter's fields; it exposes its own listener, which
     * onCreateViewHolder fills in.
     */
    private static class ViewsHolder extends BaseByViewHolder<SickListBean.DataBean> {
        private OnSubItemClickListener mClickListener;

        ViewsHolder(ViewGroup viewGroup, int layoutId) {
            super(viewGroup, layoutId);
        }


        @Override
        protected void onBaseBindView(final BaseByViewHolder<SickListBean.DataBean> holder, SickListBean.DataBean bean, int position) {
            if (!TextUtils.isEmpty(bean.getTime())) {
                holder.setText(R.id.day_tv, bean.getTime());
            }
            RecyclerView recyclerView = holder.getView(R.id.recycler_view);
            List<SickListBean.DataBean.ListBean> list = bean.getList();
            // A fresh vertical layout manager and sub-adapter are created on every bind; a null or
            // empty list hides the nested view.
            if (list != null && list.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                recyclerView.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
                final SickListSubAdapter subAdapter = new SickListSubAdapter(list);
                subAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        if (mClickListener != null) {
                            try{
                                // The position indexes this day's nested data. Any exception here,
                                // such as a bad index or a null entry, is swallowed and no id is
                                // sent.
                                mClickListener.onClick(view,subAdapter.getData().get(position).getApplyId());
                            }catch (Exception e){
                            }
                        }
                    }
                });
                recyclerView.setAdapter(subAdapter);
            } else {
                recyclerView.setVisibility(View.GONE);
            }
        }

        public OnSubItemClickListener getClickListener() {
            return mClickListener;
        }

        public void setClickListener(OnSubItemClickListener clickListener) {
            mClickListener = clickListener;
        }

        /**
         * Carries the tapped view and the applyId of its nested row.
         */
        public interface OnSubItemClickListener {
            void onClick(View view, String id);
        }
    }

    /**
     * Receives the tapped child view and the applyId of the application row it belongs to.
     */
    public interface OnItemClickListener {
        void onClick(View view, String id);
    }
}
