// Stand-in for BaseItemDraggableAdapter of the BaseRecyclerViewAdapterHelper list adapter (v2 API).
// The project (UpLoadImgAdapter) uses it only as a BaseQuickAdapter with a layout and data; it turns
// no dragging on, so this adds nothing.
package com.chad.library.adapter.base;

import java.util.List;

public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public BaseItemDraggableAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }
}
