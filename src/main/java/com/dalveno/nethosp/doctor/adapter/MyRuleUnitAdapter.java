/*
 * Shows one row per unit variant from a category-list entry and styles the variant whose unit
 * keywords equal the default bean's in dark bold text. The divider after the last row is hidden.
 * setTextList and setDetailBeanDefault each redraw every row, and both must be set before binding.
 * A tap on a row's text sends that text, the bound position and the row's own bean to the listener
 * registered through setOnYYProductItemClickListener.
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

import java.util.ArrayList;

/**
 * 规格的适配font
 */
public class MyRuleUnitAdapter extends RecyclerView.Adapter<MyRuleUnitAdapter.MyYYFTextUnitItemViewHolder> {

    private int selectedIndex = 0;
    /**
     * Each holder gets a copy of this at bind time, so a listener set later only reaches rows that
     * are bound again.
     */
    public YYProductRuleItemClickListener onYYProductItemClickListener;
    private ArrayList<YyfNewCategoryListBean.DataBean.ListsBean.DetailBean> textList;
    private YyfNewCategoryListBean.DataBean.ListsBean.DetailBean detailBeanDefault;

    @NonNull
    @Override
    public MyYYFTextUnitItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.yyf_ruleitem_textview, parent, false);
        return new MyYYFTextUnitItemViewHolder(view);
    }

    public void setOnYYProductItemClickListener(YYProductRuleItemClickListener listener) {
        this.onYYProductItemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull MyYYFTextUnitItemViewHolder holder, final int position) {
        YyfNewCategoryListBean.DataBean.ListsBean.DetailBean item = textList.get(position);
        holder.textView.setText(item.getUnitKeyWords());
        // Matching is string equality, so every variant with the same unit keywords as the default
        // is styled as selected.
        if (item.getUnitKeyWords().equals(detailBeanDefault.getUnitKeyWords())) {
            holder.textView.setTextColor(Color.parseColor("#1F1F1F"));
            // The Paint is changed directly, which does not trigger a redraw, so invalidate
            // follows.
            holder.textView.getPaint().setFakeBoldText(true);//text_black2
            holder.textView.invalidate();
        }else {

            // The non-matching branch resets colour and weight, so a recycled holder does not keep
            // a previous row's bold style.
            holder.textView.setTextColor(Color.parseColor("#666666"));
            holder.textView.getPaint().setFakeBoldText(false);
            holder.textView.invalidate();
        }
        // Only the final row hides its divider; with a single row, position 0 is the last one and
        // no divider appears.
        if ((position)==textList.size()-1) {
            holder.splitview.setVisibility(View.GONE);
        } else {
            holder.splitview.setVisibility(View.VISIBLE);
        }
        holder.onYYProductItemClickListener = onYYProductItemClickListener;
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.onYYProductItemClickListener != null) {
                    // The row text comes from the TextView, so it is the unit keywords set above.
                    // The bean passed is this row's own item.
                    holder.onYYProductItemClickListener.onYYProductItemClick((String) holder.textView.getText(), position, item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return textList.size();
    }

    public void setTextList(ArrayList<YyfNewCategoryListBean.DataBean.ListsBean.DetailBean> textList) {

        this.textList = textList;
        notifyDataSetChanged();
    }

    public void setDetailBeanDefault(YyfNewCategoryListBean.DataBean.ListsBean.DetailBean detailBeanDefault) {
        this.detailBeanDefault = detailBeanDefault;
        // Redrawing here lets the styled row follow a new default without resetting the list.
        notifyDataSetChanged();
    }

    public void setIndex(int index) {
        this.selectedIndex = index;
        notifyDataSetChanged();
    }

    public static class MyYYFTextUnitItemViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        TextView splitview;
        YYProductRuleItemClickListener onYYProductItemClickListener;

        public MyYYFTextUnitItemViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.ruleItemTextView1);
            splitview = itemView.findViewById(R.id.ruleSplitView1);
        }
    }


}
