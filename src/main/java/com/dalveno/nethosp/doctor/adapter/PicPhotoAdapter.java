/*
 * Shows the picked photos, given as local file paths, followed by an add tile while fewer than
 * selectMax are picked. getItemCount sizes the list. getItemViewType marks the position just past
 * the last photo as the add tile. onBindViewHolder styles each holder for its type and wires its
 * taps. The add tile and the corner icon report to listeners set by the caller, while a tap on a
 * photo opens the image pager directly.
 */
package com.dalveno.nethosp.doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.activitys.ViewPagerActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PicPhotoAdapter extends RecyclerView.Adapter<PicPhotoAdapter.ViewHolder> {

    /**
     * TYPE_CAMERA marks the add tile and TYPE_PICTURE a photo tile.
     */
    public final static int TYPE_CAMERA = 1;
    public final static int TYPE_PICTURE = 2;
    private LayoutInflater mInflater;
    private List<String> data = new ArrayList<>();
    private int selectMax = 3;
    protected OnItemClickListener mItemClickListener;
    protected OnChildItemClickListener mChildItemClickListener;
    private Context context;

    public PicPhotoAdapter(Context context) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
    }

    public List<String> getData() {
        return data;
    }

    /**
     * Replaces the list reference without notifying the RecyclerView, so the caller must refresh
     * it afterwards.
     */
    public void setData(List<String> data) {
        this.data = data;
    }

    @Override
    public PicPhotoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.adapter_pic_photo, null);
        PicPhotoAdapter.ViewHolder holder = new PicPhotoAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final PicPhotoAdapter.ViewHolder helper, final int position) {
        // The corner icon reports the position this bind was called with; it is wired on every
        // tile, but only photo tiles show it.
        helper.iv_ban.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mChildItemClickListener != null) {
                    mChildItemClickListener.onItemClick(position, v);
                }
            }
        });
        int mItemViewType = getItemViewType(position);
        if (mItemViewType == TYPE_CAMERA) {
            helper.iv_ban.setVisibility(View.INVISIBLE);
            helper.iv_photo.setVisibility(View.INVISIBLE);
            helper.iv_add.setVisibility(View.VISIBLE);
            helper.iv_add.setImageResource(R.mipmap.ic_add);
            helper.cl_item.setBackgroundResource(R.drawable.shape_frame_gray);
            helper.cl_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null)
                        mItemClickListener.onItemClick(position, v);
                }
            });
        } else {
            helper.iv_add.setVisibility(View.GONE);
            helper.iv_ban.setVisibility(View.VISIBLE);
            helper.iv_photo.setVisibility(View.VISIBLE);
            // Clearing the background removes the gray frame that a holder recycled from the add
            // tile may still carry.
            helper.cl_item.setBackgroundResource(0);
            helper.cl_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data != null && data.size() > 0) {
                        Intent intent = new Intent(context, ViewPagerActivity.class);
                        // The pager receives every path as an array, and this tile's current
                        // layout position as the starting index.
                        intent.putExtra("arrImg", data.toArray(new String[data.size()]));
                        intent.putExtra("position", helper.getLayoutPosition());
                        context.startActivity(intent);
                    }
                }
            });
            if (data != null && data.size() > 0) {
                // Photo tiles sit at positions below data.size(), so this index stays in range.
                File file = new File(data.get(position));
                Glide.with(context).load(file).apply(new RequestOptions().centerCrop()).into(helper.iv_photo);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    @Override
    public int getItemCount() {
        if (data != null) {
            // With selectMax 3, two photos give three items, the last being the add tile; three
            // photos give three items and no add tile.
            if (data.size() < selectMax) {
                return data.size() + 1;
            } else {
                return data.size();
            }
        }
        return 0;
    }

    private boolean isShowAddItem(int position) {
        // The add tile sits at index data.size(), one past the last photo.
        int size = data.size() == 0 ? 0 : data.size();
        return position == size;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public void setOnChildItemClickListener(OnChildItemClickListener listener) {
        this.mChildItemClickListener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_photo;
        ImageView iv_ban;
        ImageView iv_add;
        RelativeLayout cl_item;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_photo = itemView.findViewById(R.id.iv_photo);
            iv_ban = itemView.findViewById(R.id.iv_ban);
            iv_add = itemView.findViewById(R.id.iv_add);
            cl_item = itemView.findViewById(R.id.cl_item);
        }
    }

    /**
     * Fired by the corner icon of a tile.
     */
    public interface OnChildItemClickListener {
        void onItemClick(int position, View v);
    }

    /**
     * Fired by a tap on the add tile.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }
}
