/*
 * Shows home-screen function buttons, each an icon and a name, in a RecyclerView whose items are
 * forced to a quarter of the remaining screen width. setData replaces the list and clearData
 * empties it, and both rebind every row. A tap reports the item's name to the ItemClickListener
 * given to setListener.
 */
package com.dalveno.nethosp.doctor.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.beans.PageBannerBean;
import com.dalveno.nethosp.doctor.utils.SystemHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页功能按钮
 */
public class IndexMenuAdapter extends RecyclerView.Adapter<IndexMenuAdapter.ViewHolder> {

    private ItemClickListener mListener;
    private Context mContext;
    /**
     * Returns the adapter's own list object, so changes made through it show only after a notify
     * call.
     */
    public List<PageBannerBean> getData() {
        return data;
    }
    private List<PageBannerBean> data;
    private int width;
    public IndexMenuAdapter(Context context) {
        data = new ArrayList<>();
        mContext = context;
        // Screen width minus SystemHelper.dp2px(context, 50), divided by four with integer
        // division. If those calls give 1080 and 150, each item is (1080 - 150) / 4 = 232 pixels
        // wide.
        width = (SystemHelper.getScreenWidth(context) - SystemHelper.dp2px(context, 25 * 2)) / 4;
    }

    public void setData(List<PageBannerBean> data) {
        // Keeps the caller's list itself, so a later clearData empties that same list; a null list
        // shows no items.
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * 清空数据
     */
    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    @Override
    public IndexMenuAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.index_menu_item,
                parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        // Inflating against the parent gives the view layout params, which are then set to the
        // precomputed width.
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        layoutParams.width = width;
        itemView.setLayoutParams(layoutParams);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(IndexMenuAdapter.ViewHolder holder, final int position) {
        final PageBannerBean bean = data.get(position);
        if (bean == null) {
            return;
        }
        // Only image strings containing android.resource are loaded, parsed as a Uri, with both
        // Glide's disk and memory caches bypassed; other values leave the icon untouched.
        if (bean.getImg().contains("android.resource")) {
            RequestOptions options = new RequestOptions();
            options.diskCacheStrategy(DiskCacheStrategy.NONE);
            options.skipMemoryCache(true);
            Glide.with(mContext).load(Uri.parse(bean.getImg())).apply(options).into(holder
                    .icon);
        }
        if (bean.getName() != null) {
            holder.name.setText(bean.getName());
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The name serves as the item key; a null name is passed on as is.
                    mListener.onClick(bean.getName());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout itemLayout;
        private ImageView icon;
        private TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.item_menu_layout);
            icon = itemView.findViewById(R.id.index_menu_icon);
            name = itemView.findViewById(R.id.index_menu_name);
        }
    }

    public ItemClickListener getListener() {
        return mListener;
    }

    public void setListener(ItemClickListener listener) {
        mListener = listener;
    }

    public interface ItemClickListener {
        void onClick(String itemKey);
    }
}
