/*
 * A bottom sheet that lists TagSBean options in a RecyclerView through a BaseQuickAdapter
 * subclass. The constructor keeps the caller's list, shows it with the item_type_dialog layout and
 * wires item clicks to the SelectListener. The chosen bean itself is passed back, so the caller
 * reads fields such as type from it.
 */
package com.dalveno.nethosp.doctor.weiget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.beans.TagSBean;

import java.util.List;

/**
 * 底部类型选择列表（收入类型筛选）。isSel 的一项高亮；点任一项回调 setselect 并关闭，
 * "取消" 项的 type 为 -1，由调用方忽略。
 */
public class TypeDialog extends Dialog {
    /**
     * The same list instance the adapter displays, so a click position indexes the bean that was
     * drawn at that row.
     */
    private List<TagSBean> mBeans;
    private SelectListener listener;

    public TypeDialog(Context context, List<TagSBean> beans) {
        super(context, R.style.ActionSheetDialogStyle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.mBeans = beans;
        View contenView = View.inflate(context, R.layout.dialog_type, null);
        setContentView(contenView);
        // Bottom gravity and MATCH_PARENT width are set after setContentView so the sheet fills
        // the screen width at the bottom edge.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        setCanceledOnTouchOutside(true);

        RecyclerView recyclerView = contenView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        MyAdapter adapter = new MyAdapter(mBeans);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Listener, list and index are all checked before reading, so a null list or a
                // missing listener only closes the dialog.
                if (listener != null && mBeans != null && position < mBeans.size()) {
                    listener.setselect(mBeans.get(position));
                }
                // Dismisses on every item click, including when no bean is passed on.
                dismiss();
            }
        });
    }

    public void setListener(SelectListener listener) {
        this.listener = listener;
    }

    public interface SelectListener {
        void setselect(TagSBean tag);
    }

    /**
     * Binds each TagSBean to item_type_dialog: tip supplies the text and isSel picks the highlight
     * color.
     */
    private class MyAdapter extends BaseQuickAdapter<TagSBean, BaseViewHolder> {

        MyAdapter(List<TagSBean> data) {
            super(R.layout.item_type_dialog, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TagSBean item) {
            TextView tv = helper.getView(R.id.tv_name);
            tv.setText(item.tip);
            // isSel is read as given; the dialog never changes it on click.
            tv.setTextColor(ContextCompat.getColor(mContext, item.isSel ? R.color.color_main : R.color.color_4b4b4b));
            // 第一项上方不画分隔线
            helper.getView(R.id.bot_line).setVisibility(helper.getPosition() == 0 ? View.GONE : View.VISIBLE);
        }
    }
}
