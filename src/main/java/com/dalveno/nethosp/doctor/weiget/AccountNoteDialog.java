/*
 * A bottom sheet for picking one trade type from a list. The constructor builds the full-width
 * bottom window and the list. A caller then sets the listener, and may set the current choice with
 * setmSelectBean, which rebinds the rows so isSelected colours the matching one. Tapping a row
 * stores that bean, passes it to the listener and closes the sheet.
 */
package com.dalveno.nethosp.doctor.weiget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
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
import com.dalveno.nethosp.doctor.beans.TradesModelBean;

import java.util.List;

/**
 * 账户记录的交易类型选择（底部弹出）。当前选中的类型（按名称匹配）高亮；
 * 点一项回调 click(该项) 后关闭。
 */
public class AccountNoteDialog extends Dialog {
    private List<TradesModelBean.DataBean> mBeans;
    private TradesModelBean.DataBean mSelectBean;
    private CouponClickListener listener;
    private MyAdapter mAdapter;

    public AccountNoteDialog(Context context, List<TradesModelBean.DataBean> beans) {
        super(context, R.style.ActionSheetDialogStyle);
        // requestWindowFeature must come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.mBeans = beans;
        View contenView = View.inflate(context, R.layout.dialog_account_note, null);
        setContentView(contenView);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        // Dialogs wrap their content by default, so MATCH_PARENT width lets the sheet span the
        // screen.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        setCanceledOnTouchOutside(true);

        contenView.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        RecyclerView recyclerView = contenView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new MyAdapter(mBeans);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against a stale position. The sheet is dismissed even when the position
                // is out of range or no listener is set.
                if (mBeans != null && position < mBeans.size()) {
                    mSelectBean = mBeans.get(position);
                    if (listener != null) {
                        listener.click(mSelectBean);
                    }
                }
                dismiss();
            }
        });
    }

    public void setListener(CouponClickListener listener) {
        this.listener = listener;
    }

    /**
     * mAdapter is created in the constructor, so this works any time afterwards.
     * notifyDataSetChanged rebinds every row so the highlight moves.
     */
    public void setmSelectBean(TradesModelBean.DataBean selectBean) {
        this.mSelectBean = selectBean;
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Matches by identity or by name, so a bean from a new list with the same name still
     * highlights. Beans that share a name all highlight, and two null names count as equal.
     */
    private boolean isSelected(TradesModelBean.DataBean bean) {
        return mSelectBean != null && (mSelectBean == bean
                || TextUtils.equals(mSelectBean.getName(), bean.getName()));
    }

    public interface CouponClickListener {
        void click(TradesModelBean.DataBean bean);
    }

    /**
     * An inner class so that convert can ask the enclosing dialog, through isSelected, about its
     * current selection.
     */
    private class MyAdapter extends BaseQuickAdapter<TradesModelBean.DataBean, BaseViewHolder> {

        MyAdapter(List<TradesModelBean.DataBean> data) {
            super(R.layout.item_type_dialog, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TradesModelBean.DataBean item) {
            TextView tv = helper.getView(R.id.tv_name);
            tv.setText(item.getName());
            tv.setTextColor(ContextCompat.getColor(mContext, isSelected(item) ? R.color.color_main : R.color.color_4b4b4b));
            // The bot_line view is hidden only on the first row.
            helper.getView(R.id.bot_line).setVisibility(helper.getPosition() == 0 ? View.GONE : View.VISIBLE);
        }
    }
}
