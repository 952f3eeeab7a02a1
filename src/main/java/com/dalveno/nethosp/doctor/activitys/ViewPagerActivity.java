/*
 * Fills mImgList once in init from the intent, then ImagePagerAdapter builds one zoomable
 * GestureImageView per page as the pager asks for it, and Glide loads that page's URL into it. A
 * page-change listener keeps the "n/total" label in step with the pager. Pages are added to and
 * removed from the container directly, so the list is the only shared state between the activity
 * and the adapter.
 */
package com.dalveno.nethosp.doctor.activitys;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alexvasilkov.gestures.GestureController;
import com.alexvasilkov.gestures.views.GestureImageView;
import com.bumptech.glide.Glide;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.base.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 全屏看图：图片地址由 "listImg"（ArrayList&lt;String&gt;）或 "arrImg"（String[]）传入，
 * "position" 为起始页。双指缩放、双击放大，单击关闭。
 */
public class ViewPagerActivity extends BaseActivity {
    ViewPager mViewPager;
    TextView mTvIndex;

    /**
     * The adapter's count and every page's URL come straight from this list, which is filled
     * before the adapter is set.
     */
    private final List<String> mImgList = new ArrayList<>();

    @Override
    public void init() {
        setNoTitleBar();
        mViewPager = findViewById(R.id.view_pager);
        mTvIndex = findViewById(R.id.tv_index);
        ArrayList<String> listImg = getIntent().getStringArrayListExtra("listImg");
        String[] arrImg = getIntent().getStringArrayExtra("arrImg");
        // listImg wins when both extras are present; with neither, the list stays empty and the
        // pager has no pages.
        if (listImg != null) {
            mImgList.addAll(listImg);
        } else if (arrImg != null) {
            mImgList.addAll(Arrays.asList(arrImg));
        }
        int position = getIntent().getIntExtra("position", 0);
        // Example: position 5 with three images falls back to 0, as does any position when the
        // list is empty.
        if (position < 0 || position >= mImgList.size()) {
            position = 0;
        }
        mViewPager.setAdapter(new ImagePagerAdapter());
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setIndex(position);
            }
        });
        // setIndex is also called directly so the label is filled whether or not the listener
        // fires for the start page.
        mViewPager.setCurrentItem(position, false);
        setIndex(position);
    }

    private void setIndex(int position) {
        // Shows a 1-based index over the count, e.g. position 0 of 3 gives "1/3"; an empty list
        // shows an empty label.
        mTvIndex.setText(mImgList.isEmpty() ? "" : (position + 1) + "/" + mImgList.size());
    }

    private class ImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mImgList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page's key object is its view itself, which destroyItem later removes from the
            // container.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            GestureImageView imageView = new GestureImageView(container.getContext());
            // Zoom is capped at 4x and a double tap zooms to 2x.
            imageView.getController().getSettings().setMaxZoom(4f).setDoubleTapZoom(2f);
            // 放大后左右拖动先移动图片，到边缘再翻页
            imageView.getController().enableScrollInViewPager(mViewPager);
            // Only a confirmed single tap, not the first half of a double tap, closes the viewer.
            imageView.getController().setOnGesturesListener(new GestureController.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapConfirmed(MotionEvent event) {
                    finish();
                    return true;
                }
            });
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            Glide.with(ViewPagerActivity.this).load(mImgList.get(position)).into(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return loadingAgainListener;
    }

    @Override
    public String setTopTitle() {
        return "";
    }

    @Override
    public int setLayout() {
        return R.layout.activity_view_pager;
    }

    @Override
    public void initVars() {

    }
}
