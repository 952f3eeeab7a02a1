/*
 * Binds popup menu entries as a name with an optional icon. The text height is a dp value held by
 * the adapter, and the layout changes with whether the entry has an icon URL. A divider line is
 * shown on every row except the first.
 */
package com.dalveno.nethosp.doctor.adapter;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.beans.PopItemBean;
import com.dalveno.nethosp.doctor.utils.SystemHelper;

import java.util.List;

public class HomePopAdapter extends BaseQuickAdapter<PopItemBean, BaseViewHolder> {
    /**
     * Height in dp, converted to pixels on each bind. A new value applies only to rows bound after
     * setHeight.
     */
    private int height =40 ;
    public HomePopAdapter(List<PopItemBean> data) {
        super(R.layout.item_home_pop, data);
    }


    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    protected void convert(BaseViewHolder helper, PopItemBean item) {
        ImageView item_img = helper.getView(R.id.item_img);
        TextView item_name = helper.getView(R.id.item_name);
        item_name.setText(item.getName());
        item_name.setHeight(SystemHelper.dp2px(height));
        // Only a null URL hides the icon and centres the text. An empty string still counts as an
        // icon and gets left, vertically centred alignment.
        if (item.getUrl() == null){
            item_img.setVisibility(View.GONE);
            item_name.setGravity(Gravity.CENTER);
        }
        else {
            item_img.setVisibility(View.VISIBLE);
            item_name.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            try {
                Glide.with(mContext).load(item.getUrl()).into(item_img);
            }
            catch (Exception e){

            }
        }
        // The first row hides bot_line and every later row shows it, based on the holder's
        // position at bind time.
        if (helper.getPosition() == 0){
            helper.getView(R.id.bot_line).setVisibility(View.GONE);
        }
        else {
            helper.getView(R.id.bot_line).setVisibility(View.VISIBLE);
        }
    }
}
