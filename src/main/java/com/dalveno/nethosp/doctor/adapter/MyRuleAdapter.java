/*
 * Shows a vertical list of rule option strings for a product, highlights the option equal to the
 * detail bean's keywords in bold on white, and separates rows with a divider that the last row
 * hides. setTextList and setDetailBean must both be called before rows bind, because getItemCount
 * reads the list and binding reads the bean's keywords. A tap forwards the option text, its
 * position and the detail bean to the listener.
 */
package com.dalveno.nethosp.doctor.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.beans.YyfNewCategoryListBean;
import com.dalveno.nethosp.doctor.yyf.Interface.YYProductRuleItemClickListener;

import java.util.List;

public class MyRuleAdapter extends RecyclerView.Adapter<MyRuleAdapter.MyYYFTextItemViewHolder> {
    private List<String> textList;
    /**
     * Stored by setIndex, which also rebinds every row.
     */
    private int selectedIndex = 0;

    @NonNull
    @Override
    public MyYYFTextItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R
                .layout.yyf_item_textview, parent, false);
        return new MyYYFTextItemViewHolder(itemView);
    }

    public YYProductRuleItemClickListener onYYProductItemClickListener;

    public void setOnYYProductItemClickListener(YYProductRuleItemClickListener clickListener) {
        this.onYYProductItemClickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull MyYYFTextItemViewHolder holder, int position) {
        String text = textList.get(position);
        holder.textView.setText(text);
        // With options ["A", "B"] and keywords "B", only the row at position 1 is highlighted;
        // null keywords match no row.
        if (text.equals(detailBean.getKeywords())) {// 默认选中的
            holder.textView.setBackgroundColor(Color.WHITE);
            holder.textView.setTextColor(Color.parseColor("#1F1F1F"));
            holder.textView.getPaint().setFakeBoldText(true);
            // Changing the paint's bold flag directly does not redraw the view, so invalidate
            // forces the redraw.
            holder.textView.invalidate();
        } else {
            // 未选中的
            holder.textView.setBackgroundColor(Color.TRANSPARENT);
            holder.textView.setTextColor(Color.parseColor("#666666"));
            holder.textView.getPaint().setFakeBoldText(false);
            holder.textView.invalidate();
        }

        // With three options, positions 0 and 1 show the divider and position 2 hides it.
        if (position == textList.size() - 1) {
            holder.splitView.setVisibility(View.GONE);
        } else {
            holder.splitView.setVisibility(View.VISIBLE);
        }

        /// 点击选项item事件
        holder.onYYProductItemClickListener = onYYProductItemClickListener;

        // The listener is copied into the holder on each bind, so a listener set later reaches a
        // row only when it is bound again.
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.onYYProductItemClickListener != null) {
                    holder.onYYProductItemClickListener.onYYProductItemClick(
                            (String) holder.textView.getText(), position, detailBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return textList.size();
    }

    public static class MyYYFTextItemViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        View splitView;
        YYProductRuleItemClickListener onYYProductItemClickListener;

        public MyYYFTextItemViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.ruleTextView);
            splitView = itemView.findViewById(R.id.splitView);
        }
    }

    private YyfNewCategoryListBean.DataBean.ListsBean.DetailBean detailBean;

    public void setDetailBean(YyfNewCategoryListBean.DataBean.ListsBean.DetailBean detailBean) {
        this.detailBean = detailBean;
    }

    public void setTextList(List<String> textList) {
        this.textList = textList;
        notifyDataSetChanged();
    }

    public void setIndex(int i) {
        this.selectedIndex = i;
        notifyDataSetChanged();
    }
}
