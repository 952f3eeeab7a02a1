/*
 * A popup list of dictionary entries. The public constructor wraps the beans in an
 * UnderPopAdapter, and the package-private one builds the window around any BaseQuickAdapter. Item
 * clicks report only the position, so callers look the entry up in their own list.
 */
package com.dalveno.nethosp.doctor.weiget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.adapter.UnderPopAdapter;
import com.dalveno.nethosp.doctor.beans.DictionaryBean;
import com.dalveno.nethosp.doctor.utils.SystemHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 开医嘱时单位、用法、频次等字典项的下拉候选列表，用 showAsDropDown 显示在输入框下方。
 * width 按 dp 计，0 时取 80dp；点一项回调 clickItem(position) 并关闭。
 */
public class UnderPopwin extends PopupWindow {

    private ClickItem clickItem;

    public UnderPopwin(Context context, List<DictionaryBean.DataBean> mBeans, int width, boolean isShowDivide) {
        // A null list becomes an empty one, so the adapter always receives a list.
        this(context, new UnderPopAdapter(mBeans != null ? mBeans : new ArrayList<DictionaryBean.DataBean>(), isShowDivide), width);
    }

    UnderPopwin(Context context, BaseQuickAdapter<?, ?> adapter, int width) {
        View view = LayoutInflater.from(context).inflate(R.layout.advice_popwin, null);
        this.setContentView(view);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Width is given in dp and converted to pixels, e.g. 0 gives 80dp and 120 gives 120dp; the
        // height wraps the list.
        this.setWidth(SystemHelper.dp2px(width == 0 ? 80 : width));
        // Focusable with outside touch enabled, so touching outside the popup closes it.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position is the adapter index; without a listener the click only dismisses the
                // popup.
                if (clickItem != null) {
                    clickItem.clickItem(position);
                }
                dismiss();
            }
        });
    }

    public interface ClickItem {
        void clickItem(int position);
    }

    public void setClickItem(ClickItem clickItem) {
        this.clickItem = clickItem;
    }
}
