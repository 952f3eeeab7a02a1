/*
 * A popup that lists PopItemBean entries through ChooseSortAdapter and reacts to a tap on an
 * item's ll_item view. A tap first goes to the ClickItem callback, taken from the hosting Context
 * at construction. It then marks the row selected, passes the bean to an optional
 * ClickItemsListener and closes the popup. Touching the root view also closes it.
 */
package com.dalveno.nethosp.doctor.weiget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.adapter.ChooseSortAdapter;
import com.dalveno.nethosp.doctor.beans.PopItemBean;
import com.dalveno.nethosp.doctor.utils.SystemHelper;

import java.util.ArrayList;
import java.util.List;

public class GoodsSelectPopwin extends PopupWindow implements BaseQuickAdapter.OnItemChildClickListener {

    public Context context;
    public View view;
    private List<PopItemBean> mBeans = new ArrayList<>();
    private RecyclerView recyclerView;
    private ChooseSortAdapter chooseSortAdapter;
    private ClickItemsListener mItemsListener;

    public GoodsSelectPopwin(Context context, List<PopItemBean> mBeans) {
        View view = LayoutInflater.from(context).inflate(R.layout.goods_select_popwin, null);
        this.view = view;
        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.mBeans = mBeans;
        // Returns false, so the root view's own touch handling still runs after dismissing.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isShowing()) {
                    dismiss();
                }
                return false;
            }
        });
        // The Context passed in must implement ClickItem, or this cast throws ClassCastException
        // during construction.
        clickItem = (ClickItem) context;

        // Overrides the MATCH_PARENT width set above, fixing the popup at 120dp.
        this.setWidth(SystemHelper.dp2px(120));


        initView();
    }


    public interface ClickItem {
        void clickItem(int position);
    }

    public interface ClickItemsListener {
        void clickItems(PopItemBean bean, int position);
    }


    private ClickItem clickItem;

    private void initView() {
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        chooseSortAdapter = new ChooseSortAdapter(mBeans);
        recyclerView.setAdapter(chooseSortAdapter);
        chooseSortAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.ll_item) {
            // Without a ClickItem nothing happens: no selection highlight, no ClickItemsListener
            // call and no dismiss.
            if (clickItem != null) {
                clickItem.clickItem(position);
                // The selected position is stored in the adapter, and the whole list is refreshed
                // to show it.
                chooseSortAdapter.setSelect_position(position);
                chooseSortAdapter.notifyDataSetChanged();
                if (mItemsListener != null) {
                    mItemsListener.clickItems(chooseSortAdapter.getItem(position), position);
                }
                dismiss();
            }
        }
    }

    public ClickItemsListener getItemsListener() {
        return mItemsListener;
    }

    /**
     * Optional second callback that receives the bean itself, fetched from the adapter at the
     * tapped position.
     */
    public void setItemsListener(ClickItemsListener mItemsListener) {
        this.mItemsListener = mItemsListener;
    }

    /**
     * Replaces the callback taken from the Context; null disables all item handling.
     */
    public void setClickItem(ClickItem clickItem) {
        this.clickItem = clickItem;
    }


}
