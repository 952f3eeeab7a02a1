/*
 * Hosts three UnderChildFragment tabs for one patient in a ViewPager, with a MagicIndicator title
 * bar above it. init reads the patient id, then builds the fragments, the pager and the bar in
 * that order: the pager adapter needs the filled mFragments list, and setBar selects a page on the
 * already-adapted pager. Tab 0 gets status "1", tab 1 gets "0", and tab 2 gets none, so its child
 * uses "". The pager's scroll events are forwarded to the indicator, and title clicks move the
 * pager. The bar has no indicator drawable; each title colours its own divider view instead.
 */
package com.dalveno.nethosp.doctor.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class UnderFragment extends BaseFragment {
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mDataList = new ArrayList<>();
    private int mSelect = 0;
    private String mPatientId = "";

    @Override
    public int setLayout() {
        return R.layout.fragment_under;
    }

    @Override
    public void init() {
        Bundle bundle = getArguments();
        // The patient id arrives under the key "data" and is kept only when it is non-empty,
        // otherwise it stays "".
        if (bundle != null && !TextUtils.isEmpty(bundle.getString("data"))) {
            mPatientId = bundle.getString("data");
        }
        addFragment();
        initPager();
        setBar();
    }

    @Override
    public void loadData() {
    }

    public void addFragment() {
        // Both lists are cleared first, so a second call rebuilds the three tabs instead of
        // appending three more.
        mDataList.clear();
        mDataList.add("执行中");
        mDataList.add("已停用");
        mDataList.add("全部");
        mFragments.clear();
        for (int i = 0; i < 3; i++) {
            UnderChildFragment childFragment = new UnderChildFragment();
            Bundle arguments = new Bundle();
            // The index matches the title at the same position in mDataList, so the status for
            // each tab follows the title order.
            if (i == 0) {
                arguments.putString("status", "1");
            } else if (i == 1) {
                arguments.putString("status", "0");
            }
            // Every tab receives the same patient id, which may be "".
            arguments.putString("patientId", mPatientId);
            childFragment.setArguments(arguments);
            mFragments.add(childFragment);
        }
    }

    /**
     * Returns the prebuilt fragments by position instead of creating them in getItem.
     */
    public class TabFragmentPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> mlist = new ArrayList<Fragment>();

        public TabFragmentPagerAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            this.mlist = list;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object fragment) {
            super.setPrimaryItem(container, position, fragment);
        }

        @Override
        public Fragment getItem(int i) {
            return mlist.get(i);
        }

        @Override
        public int getCount() {
            return mlist.size();
        }
    }

    public void initPager() {
        // The child fragment manager is used because these pages are nested inside this fragment.
        TabFragmentPagerAdapter fragmentPagerAdapter = new TabFragmentPagerAdapter(getChildFragmentManager(), mFragments);
        mViewPager.setAdapter(fragmentPagerAdapter);

        // 将ViewPager的滑动状态同步给指示器
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                mMagicIndicator.onPageScrolled(i, v, i1);
            }

            @Override
            public void onPageSelected(int position) {
                mMagicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                mMagicIndicator.onPageScrollStateChanged(i);
            }
        });
        // A limit equal to the tab count (3) keeps every tab's fragment alive after it is created,
        // so swiping back does not reload its list.
        mViewPager.setOffscreenPageLimit(mFragments.size());
    }

    public void setBar() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // The title count follows mDataList, which holds three titles after addFragment.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                final CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(getActivity());
                commonPagerTitleView.setContentView(R.layout.order_head_item);
                final TextView titleText = (TextView) commonPagerTitleView.findViewById(R.id.title_text);
                final View ivDivide = commonPagerTitleView.findViewById(R.id.iv_divide);
                titleText.setText(mDataList.get(index));
                // Every divider starts white and only takes the main colour through onSelected.
                ivDivide.setBackgroundColor(Color.WHITE);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

                    @Override
                    public void onSelected(int index, int totalCount) {
                        // The selected title gets the main colour on both text and divider, and
                        // the deselected ones go back to grey text with a white divider.
                        titleText.setTextColor(getResources().getColor(R.color.color_main));
                        ivDivide.setBackgroundColor(getResources().getColor(R.color.color_main));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleText.setTextColor(getResources().getColor(R.color.color_666666));
                        ivDivide.setBackgroundColor(getResources().getColor(R.color.white));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A title click jumps the pager to that index, and the page-change
                        // listener then updates the indicator.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Null means no sliding indicator is drawn under the titles.
                return null;
            }
        });
        // Adjust mode spreads the three titles evenly across the bar's width.
        commonNavigator.setAdjustMode(true);
        mMagicIndicator.setNavigator(commonNavigator);
        // mSelect is 0, so the bar opens on the first tab, status "1".
        mViewPager.setCurrentItem(mSelect);

    }

}
