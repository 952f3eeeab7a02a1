/*
 * Shows one row per unit variant of a product, with its unit keywords and a per-unit price, and
 * frames the variant whose unit keywords equal those of the default bean. setTextList and
 * setDetailBeanDefault each redraw every row. Both must be set before binding, since each bind
 * reads the list and the default bean. Tapping a row's outer layout sends the row text, its bound
 * position and that row's own bean to the registered listener.
 */
package com.dalveno.nethosp.doctor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.beans.ProductNewInfoBean;
import com.dalveno.nethosp.doctor.yyf.Interface.YYProductRuleItemClickListener;

import java.util.ArrayList;

public class MyRuleDetailUnitAdapter extends RecyclerView.Adapter<MyRuleDetailUnitAdapter.MyYYFTextUnitItemViewHolder> {

    private int selectedIndex = 0;
    /**
     * Each holder gets a copy of this at bind time, so a listener set after binding only applies
     * to rows bound again.
     */
    public YYProductRuleItemClickListener onYYProductItemClickListener;
    private ArrayList<ProductNewInfoBean.DataBean.DetailBean> textList;
    private ProductNewInfoBean.DataBean.DetailBean detailBeanDefault;

    private Context context;

   public MyRuleDetailUnitAdapter(Context context){
       this.context=context;
    }

    @NonNull
    @Override
    public MyYYFTextUnitItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.yyf_ruleitem_detail, parent, false);
        return new MyYYFTextUnitItemViewHolder(view);
    }

    public void setOnYYProductItemClickListener(YYProductRuleItemClickListener listener) {
        this.onYYProductItemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull MyYYFTextUnitItemViewHolder holder, final int position) {
        ProductNewInfoBean.DataBean.DetailBean item = textList.get(position);
        holder.textView.setText(item.getUnitKeyWords());
        // Matching is string equality of unit keywords. The background drawable is swapped
        // together with the text style, so a recycled row loses its frame.
        if (item.getUnitKeyWords().equals(detailBeanDefault.getUnitKeyWords())) {
            holder.textView.setTextColor(Color.parseColor("#1F1F1F"));
            holder.textView.getPaint().setFakeBoldText(true);//text_black2
            // The Paint is changed directly, which does not redraw by itself, hence invalidate.
            holder.textView.invalidate();
            holder.llback.setBackgroundResource(R.drawable.demo_custom_detail_back);
        }else {
            holder.textView.setTextColor(Color.parseColor("#666666"));
            holder.textView.getPaint().setFakeBoldText(false);
            holder.textView.invalidate();
            holder.llback.setBackgroundResource(R.drawable.demo_white_5);
        }
        // Both parses throw NumberFormatException on text that is not a number, and
        // Integer.parseInt also throws on a decimal measure such as "2.5".
        float price = Float.parseFloat(item.getSell_price());

        int count = Integer.parseInt(item.getFormat_warp_measure());
        // With a zero measure the price text is cleared, so a recycled holder does not keep the
        // previous row's price.
        if(count!=0) {
            // Rounds the unit price to two decimals. Price 10 over count 3 is 3.333…; times 100
            // gives 333.33, Math.round gives 333, and dividing by 100 gives 3.33, shown as "¥3.33"
            // followed by the unit. String.valueOf keeps float form, so 12 over 4 shows "¥3.0".
            float calc = (float) (Math.round((price / count) * 100)) / 100;
            holder.priceView.setText("¥" + String.valueOf(calc)+item.getFormat_warp_unit());
        } else {
            holder.priceView.setText("");
        }
        holder.onYYProductItemClickListener = onYYProductItemClickListener;
        holder.llback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.onYYProductItemClickListener != null) {
                    // Unlike the spec-string adapter, this passes the tapped row's own bean rather
                    // than a shared one.
                    holder.onYYProductItemClickListener.onYYProductItemClick((String) holder.textView.getText(), position, item);

                }
            }


        });
    }

    @Override
    public int getItemCount() {
        return textList.size();
    }

    public void setTextList(ArrayList<ProductNewInfoBean.DataBean.DetailBean> textList) {

        this.textList = textList;
        notifyDataSetChanged();
    }

    public void setDetailBeanDefault(ProductNewInfoBean.DataBean.DetailBean detailBeanDefault) {
        this.detailBeanDefault = detailBeanDefault;
        // Redrawing here makes the highlight move at once when the default variant changes.
        notifyDataSetChanged();
    }

    public void setIndex(int index) {
        this.selectedIndex = index;
        notifyDataSetChanged();
    }

    public static class MyYYFTextUnitItemViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        TextView priceView;
        LinearLayout llback;
        YYProductRuleItemClickListener onYYProductItemClickListener;

        public MyYYFTextUnitItemViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.ruleDetailItemTextView);
            priceView = itemView.findViewById(R.id.ruleDetailItemPrice);
            llback = itemView.findViewById(R.id.ll_rulesItem_all);
        }
    }


}
