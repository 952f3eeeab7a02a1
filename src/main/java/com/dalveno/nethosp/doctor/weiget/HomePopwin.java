/*
 * A popup that lists PopItemBean entries through HomePopAdapter, reports the tapped position to a
 * ClickItem callback, then closes. Its width comes from the constructor in dp, with 0 meaning
 * 150dp, and touching the root view also closes it.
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
import com.dalveno.nethosp.doctor.adapter.HomePopAdapter;
import com.dalveno.nethosp.doctor.beans.PopItemBean;
import com.dalveno.nethosp.doctor.utils.SystemHelper;

import java.util.ArrayList;
import java.util.List;

public class HomePopwin extends PopupWindow {

    public View view;
    public Context context;
    private List<PopItemBean> mBeans = new ArrayList<>();
    private RecyclerView recyclerView;
    private HomePopAdapter mPopAdapter;
    /**
     * Handed to the adapter in initView, which runs inside the constructor, so the adapter always
     * gets 40; a later setItemHeight changes only what getItemHeight returns.
     */
    private int mItemHeight = 40;

    public HomePopwin(Context context, List<PopItemBean> mBeans, int width) {
        View view = LayoutInflater.from(context).inflate(R.layout.home_popwin, null);
        this.view = view;
        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.mBeans = mBeans;
        // Returns false, so the touch is not consumed after the popup is dismissed.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isShowing()) {
                    dismiss();
                }
                return false;
            }
        });
        // Width is in dp: 0 gives dp2px(150) and any other value, such as 200, gives dp2px(200),
        // replacing the MATCH_PARENT width set above.
        if(width==0){
            this.setWidth(SystemHelper.dp2px(150));
        }else{
            this.setWidth(SystemHelper.dp2px(width));
        }
        initView();
    }

    public int getItemHeight() {
        return mItemHeight;
    }

    public void setItemHeight(int mItemHeight) {
        this.mItemHeight = mItemHeight;
    }

    /**
     * 设置背景
     *
     * @param resid
     */
    public void setBg(int resid) {
        // recyclerView exists once the constructor has run, because initView creates it there.
        recyclerView.setBackgroundResource(resid);

    }

    public interface ClickItem {
        void clickItem(int position);
    }

    private ClickItem clickItem;

    private void initView() {
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mPopAdapter = new HomePopAdapter(mBeans);
        mPopAdapter.setHeight(mItemHeight);
        recyclerView.setAdapter(mPopAdapter);
        mPopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // With no callback set, a tap neither reports nor dismisses.
                if (clickItem != null) {
                    clickItem.clickItem(position);
                    dismiss();
                }
            }
        });
    }

    public void setClickItem(ClickItem clickItem) {
        this.clickItem = clickItem;
    }
}
