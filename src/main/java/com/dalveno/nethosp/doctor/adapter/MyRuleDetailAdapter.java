/*
 * Shows a list of spec strings and highlights each one equal to the keywords of the current detail
 * bean. setTextList supplies the rows and redraws them. setDetailBean must be called before the
 * first bind, because every bind reads the bean's keywords, and it does not redraw on its own. A
 * tap on a row hands the row text, its bound position and that shared detail bean to the listener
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
import com.dalveno.nethosp.doctor.beans.ProductNewInfoBean;
import com.dalveno.nethosp.doctor.yyf.Interface.YYProductRuleItemClickListener;

import java.util.List;

/**
 * 规格的适配font
 */
public class MyRuleDetailAdapter extends RecyclerView.Adapter<MyRuleDetailAdapter.MyYYFTextItemViewHolder> {

    private int selectedIndex = 0;
    /**
     * Each holder gets a copy of this at bind time, so a listener set later only reaches rows once
     * they are bound again.
     */
    public YYProductRuleItemClickListener onYYProductItemClickListener;
    private List<String> textList;
    private ProductNewInfoBean.DataBean.DetailBean detailBean;

    @NonNull
    @Override
    public MyYYFTextItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.yyf_item_detail, parent, false);
        return new MyYYFTextItemViewHolder(view);
    }

    public void setOnYYProductItemClickListener(YYProductRuleItemClickListener listener) {
        this.onYYProductItemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull MyYYFTextItemViewHolder holder, final int position) {
        String item = textList.get(position);
        holder.textView.setText(item);
        // Rows are matched by string equality, so every entry equal to the keywords is
        // highlighted, not just the first one.
        if (item.equals(detailBean.getKeywords())) {
            holder.textView.setBackgroundColor(Color.WHITE);
            holder.textView.setTextColor(Color.parseColor("#1F1F1F"));
            // setFakeBoldText changes the Paint directly and does not redraw the view, so
            // invalidate follows it.
            holder.textView.getPaint().setFakeBoldText(true);
            holder.textView.invalidate();
        }else {

            // Both branches set every style, so a recycled holder drops the highlight from its
            // previous row.
            holder.textView.setBackgroundColor(Color.TRANSPARENT);
            holder.textView.setTextColor(Color.parseColor("#666666"));
            holder.textView.getPaint().setFakeBoldText(false);
            holder.textView.invalidate();
        }
        // Only the last row hides its divider: with one row, position 0 equals size minus 1, so no
        // divider shows.
        if ((position)==textList.size()-1) {
            holder.splitView.setVisibility(View.GONE);
        } else {
            holder.splitView.setVisibility(View.VISIBLE);
        }
        holder.onYYProductItemClickListener = onYYProductItemClickListener;
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.onYYProductItemClickListener != null) {
                    // The bean passed is the adapter's shared detail bean, the same for every row,
                    // and the position is the one captured at bind.
                    holder.onYYProductItemClickListener.onYYProductItemClick((String) holder.textView.getText(), position,detailBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return textList.size();
    }

    public void setDetailBean(ProductNewInfoBean.DataBean.DetailBean detailBean) {
        // No refresh happens here, so call this before setTextList or refresh afterwards for a
        // changed highlight to show.
        this.detailBean=detailBean;
    }

    public void setTextList(List<String> textList) {
        this.textList = textList;
        notifyDataSetChanged();
    }

    public void setIndex(int index) {
        this.selectedIndex = index;
        notifyDataSetChanged();
    }

    public static class MyYYFTextItemViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        View splitView;
        YYProductRuleItemClickListener onYYProductItemClickListener;

        public MyYYFTextItemViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.ruleDetailView);
            splitView = itemView.findViewById(R.id.splitDetailView);
        }
    }


}
