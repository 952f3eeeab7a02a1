/*
 * Binds banner entries to image pages for the youth banner library. Each bound page loads the
 * entry's picture with Glide and, when tapped, passes the entry's jump type and value to
 * JumpClickUtils. The Context used for jumping is taken from the parent when a holder is created,
 * so clicks can jump only after at least one holder exists.
 */
package com.dalveno.nethosp.doctor.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.beans.YyfBannerBean;
import com.dalveno.nethosp.doctor.utils.JumpClickUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * 图片适配器
 */

public class ImageBannerAdapter extends BannerAdapter<YyfBannerBean.DataBean, ImageBannerAdapter.TitleHolder> {

    /**
     * Set in onCreateHolder and null until the first holder is created, which the click handler
     * checks.
     */
    private Context mContext;

    public ImageBannerAdapter(List<YyfBannerBean.DataBean> datas) {
        super(datas);
    }

    //创建ViewHolder
    @Override
    public TitleHolder onCreateHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        return new TitleHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.banner_image, parent, false));
    }

    @Override
    public void onBindView(TitleHolder holder, YyfBannerBean.DataBean data, int position, int size) {
        // If the picture fails to load, Glide shows no_pic_icon instead.
        RequestBuilder<Drawable> into = Glide.with(holder.imageView).load(data.getPic()).error
                (R.mipmap.no_pic_icon);
        into.into(holder.imageView);

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on entries with an empty or null jump value do nothing.
                if (!TextUtils.isEmpty(data.getJump_value()) && mContext != null) {
                    JumpClickUtils.click(data.getJump_type(), data.getJump_value(), mContext);
                }
            }
        });
    }

    public class TitleHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public TitleHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.bannerImage);
        }
    }
}
