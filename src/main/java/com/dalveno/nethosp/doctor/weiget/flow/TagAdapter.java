/*
 * Holds the tag data and a set of pre-checked positions for TagFlowLayout, which registers itself
 * as the data-changed listener when it receives the adapter. Each call to setSelectedList or
 * notifyDataChanged makes that layout rebuild all tag views.
 */
package com.dalveno.nethosp.doctor.weiget.flow;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * TagFlowLayout 的数据适配器：getView 为每一项生成标签 View；setSelectedList 设定预选中的位置，
 * 设定后（以及 notifyDataChanged 时）布局按当前数据和预选位置重建。
 */
public abstract class TagAdapter<T> {
    private List<T> mTagDatas;
    private OnDataChangedListener mOnDataChangedListener;
    /**
     * Returned live by getPreCheckedList; the layout reads it while rebuilding.
     */
    private final Set<Integer> mCheckedPosList = new HashSet<>();

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    interface OnDataChangedListener {
        void onChanged();
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        mOnDataChangedListener = listener;
    }

    /**
     * Duplicate positions collapse in the set, and passing no positions clears the selection.
     */
    public void setSelectedList(int... poses) {
        Set<Integer> set = new HashSet<>();
        for (int pos : poses) {
            set.add(pos);
        }
        setSelectedList(set);
    }

    public void setSelectedList(Set<Integer> set) {
        mCheckedPosList.clear();
        // A null set also clears the selection, and the layout is then asked to rebuild.
        if (set != null) {
            mCheckedPosList.addAll(set);
        }
        notifyDataChanged();
    }

    Set<Integer> getPreCheckedList() {
        return mCheckedPosList;
    }

    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public void notifyDataChanged() {
        // Before the adapter is attached there is no listener, and this does nothing.
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onChanged();
        }
    }

    /**
     * If the returned view has MarginLayoutParams, its margins become its container's; otherwise
     * 5dp margins apply.
     */
    public abstract View getView(FlowLayout parent, int position, T t);
}
