/*
 * Pages a list of image URLs in a ViewPager. Each page is an ImageView created in instantiateItem
 * and filled by Glide. Views are cached in two parallel arrays indexed by position, and
 * destroyItem removes a page from its container by the same index. When touch is enabled, tapping
 * a page opens ViewPagerActivity with every URL and the tapped position.
 */
package com.dalveno.nethosp.doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.activitys.ViewPagerActivity;

import java.util.ArrayList;
import java.util.List;

public class GoodPagerAdapter extends PagerAdapter {

    /**
     * Both arrays are sized once from the banner list in the constructor and hold the same
     * ImageView at each position.
     */
    private View[] bannerViews;
    private ImageView[] bannerImagViews;
    private List<String> banners = new ArrayList<>();
    private boolean touchImg = false;
    /**
     * An array copy of the URLs, used as the "arrImg" extra for the full-screen viewer.
     */
    private String[] imgUrl;
    private Context context;

    public GoodPagerAdapter(Context context, List<String> banner, boolean isTouchImg) {
        this.context = context;
        this.banners = banner;
        bannerViews = new View[banner.size()];
        bannerImagViews = new ImageView[banner.size()];
        touchImg = isTouchImg;
        set_imgurl(banners);
    }

    private void set_imgurl(List<String> data) {
        imgUrl = new String[data.size()];
        for (int i = 0; i < data.size(); i++) {
            imgUrl[i] = data.get(i);
        }
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    /**
     * instantiateItem returns the page view itself as its key, so a reference comparison is
     * enough.
     */
    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    /**
     * The view is removed from the container, but its array slot keeps the reference until that
     * position is instantiated again.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(bannerViews[position]);
    }

    /**
     * Returns the ImageView array as is. Slots for pages that have not been instantiated yet are
     * null.
     */
    public ImageView[] getBannerViews(){
        return bannerImagViews;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView imgItem = new ImageView(context);
        imgItem.setScaleType(ImageView.ScaleType.FIT_XY);
        try{
            Glide.with(context).load(banners.get(position))
                    .apply(new RequestOptions().placeholder(R.mipmap.no_pic_icon))
                    .into(imgItem);
        }
        catch (Exception e){}
        bannerViews[position] = imgItem;
        bannerImagViews[position]=imgItem;
        container.addView(bannerViews[position]);
        if (touchImg) {
            bannerViews[position].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != imgUrl && imgUrl.length > 0) {
                        Intent intent = new Intent(context, ViewPagerActivity.class);
                        intent.putExtra("arrImg", imgUrl);
                        // position is the final parameter captured here, so each page opens the
                        // viewer at its own index.
                        intent.putExtra("position", position);
                        context.startActivity(intent);
                    }
                }
            });
        }
        return bannerViews[position];
    }

}
