/*
 * Base class for list adapters backed by a List. Subclasses supply a layout id and implement
 * convert to fill one row. This class handles the count, item lookup and the reuse of row views
 * through ViewHolder.
 */
package com.dalveno.nethosp.doctor.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class AppAdapter<T> extends BaseAdapter {

    public Context mContext;
    public List<T> mList;
    public LayoutInflater mInflater;
    private int layoutId;

    /**
     * 构造函数
     *
     * @param mList     数据源
     * @param context   上下文
     * @param layout_id 布局
     */
    public AppAdapter(List<T> mList, Context context, int layout_id) {
        this.mList = mList;
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.layoutId = layout_id;
    }

    /**
     * 更新数据
     *
     * @param mlist
     */
    public void updatalist(List<T> mlist) {
        // Replaces the list reference instead of copying it, then tells the view to redraw. A null
        // list makes getCount throw.
        this.mList = mlist;
        notifyDataSetChanged();
    }

    /**
     * 获取数据
     */
    public List<T> getdatalist() {
        return mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay the same when the data changes.
        return position;
    }

    @Override
    public View getView(int position, View conventView, ViewGroup parent) {
        // The recycled view and the layout id go to ViewHolder. The view it returns is what the
        // list shows once convert has bound the item.
        ViewHolder vh = ViewHolder.getViewHolder(mContext, conventView, parent, layoutId, position);
        convert(vh, getItem(position),position);
        return vh.getConventView();
    }

    public abstract void convert(ViewHolder holder, T item,int position);
}
