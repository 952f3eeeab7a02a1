/*
 * Shows one patient's record as two swipeable tabs, the medical record and the doctor's orders,
 * each a fragment built with the patient id from the "data" extra and a type code. init reads the
 * extras, fills the parallel title and fragment lists, then wires the ViewPager and the
 * MagicIndicator tab bar so each follows the other, and finally jumps to the tab named by the
 * "select" extra. The top-right menu opens a popup whose choice leads to a confirm dialog and then
 * a delete, block or unblock request through LoginActionImpl. On result code 0 the request posts a
 * "refresh" ThreeEvent and closes the screen. EventBus "isBalck" events keep mIsBlack current, and
 * that value picks between the block and unblock dialogs.
 */
package com.dalveno.nethosp.doctor.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.base.BaseActivity;
import com.dalveno.nethosp.doctor.beans.BaseBean;
import com.dalveno.nethosp.doctor.beans.PopItemBean;
import com.dalveno.nethosp.doctor.beans.ThreeEvent;
import com.dalveno.nethosp.doctor.fragment.FriendDetailFragment;
import com.dalveno.nethosp.doctor.fragment.UnderFragment;
import com.dalveno.nethosp.doctor.httpapi.RequestBean;
import com.dalveno.nethosp.doctor.netmvp.action.LoginActionImpl;
import com.dalveno.nethosp.doctor.utils.SystemHelper;
import com.dalveno.nethosp.doctor.weiget.CollectDialog;
import com.dalveno.nethosp.doctor.weiget.HomePopwin;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//患者病历

public class SickDetailActivity extends BaseActivity {

    /**
     * Both views are filled by ButterKnife.bind in onCreate and stay null until then.
     */
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Parallel lists: title i labels fragment i. addFragment fills both, the pager adapter reads
     * mFragments and the navigator reads mDataList.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mDataList = new ArrayList<>();

    /**
     * Tab index asked for by the "select" extra. The default 0 is the first tab, which the pager
     * already shows.
     */
    private int mSelect = 0;

    /**
     * Called when this activity is reused with a new intent. setIntent makes later getIntent calls
     * see the new extras. The tab is switched only for an index inside the title list: with two
     * titles, select=1 moves to the second tab, while select=0 or select=2 leaves the pager as it
     * is.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        mPtID = getIntent().getStringExtra("data");
        mSelect = getIntent().getIntExtra("select", 0);
        if (mDataList != null && mViewPager != null) {
            if (mSelect > 0 && mSelect < mDataList.size()) {
                mViewPager.setCurrentItem(mSelect);
            }
        }
    }

    @Override
    public void initVars() {

    }

    /**
     * Order matters here. mPtID must be read before addFragment, because each fragment copies it
     * into its arguments. initPager must give the pager its adapter before setBar, which may call
     * setCurrentItem. mLoginAction must exist before any dialog can send a request.
     */
    @Override
    public void init() {
        loadAagin();
        //注册事件
        EventBus.getDefault().register(this);

        mLoginAction = new LoginActionImpl(this);
        mPtID = getIntent().getStringExtra("data");
        mSelect = getIntent().getIntExtra("select", 0);

        isShowTitleDivide(true);

        initView();

        addFragment();
        initPager();
        setBar();
    }

    /**
     * The navigator has no direct link to the pager, so every scroll, selection and state callback
     * is forwarded to the indicator by hand. Tab clicks go the other way through setCurrentItem in
     * setBar.
     */
    public void initPager() {
        TabFragmentPagerAdapter pagerAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), mFragments);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mMagicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);

            }

            @Override
            public void onPageSelected(int position) {
                mMagicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                mMagicIndicator.onPageScrollStateChanged(state);
            }
        });
        // The limit equals the fragment count, two here, so both tabs stay alive off screen and
        // are not rebuilt when the user switches between them.
        mViewPager.setOffscreenPageLimit(mFragments.size());
    }

    /**
     * Both lists are cleared first, so calling this again does not duplicate tabs. The record tab
     * gets type 1 and the orders tab gets type 2, and both receive the patient id under "data".
     */
    public void addFragment() {
        mDataList.clear();
        mDataList.add("病历");
        mDataList.add("医嘱");
        mFragments.clear();

        FriendDetailFragment friendDetailFragment = new FriendDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);//1 病历
        bundle.putString("data", mPtID);
        friendDetailFragment.setArguments(bundle);

        UnderFragment underFragment = new UnderFragment();
        Bundle ufbundle = new Bundle();
        ufbundle.putInt("type", 2);
        ufbundle.putString("data", mPtID);
        underFragment.setArguments(ufbundle);

        mFragments.add(friendDetailFragment);
        mFragments.add(underFragment);
    }

    /**
     * One title view per entry of mDataList is inflated from order_head_item. The selected title
     * shows its text and underline in color_main, and the others show grey text with a white
     * underline. getIndicator returns null, so no separate sliding indicator is drawn and the
     * underline color alone marks the selection.
     */
    public void setBar() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(SickDetailActivity.this);
                commonPagerTitleView.setContentView(R.layout.order_head_item);
                final TextView titleText = commonPagerTitleView.findViewById(R.id.title_text);
                final View ivDivide = commonPagerTitleView.findViewById(R.id.iv_divide);
                titleText.setText(mDataList.get(index));
                ivDivide.setBackgroundColor(Color.WHITE);

                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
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

                // Tapping a title pages the ViewPager to the same index; the page listener then
                // updates the indicator.
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });

                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }
        });

        // Adjust mode shares the bar width among the titles instead of letting them scroll.
        commonNavigator.setAdjustMode(true);

        mMagicIndicator.setNavigator(commonNavigator);

        // Same range check as onNewIntent; a zero or out-of-range select keeps the first tab.
        if (mSelect > 0 && mSelect < mDataList.size()) {
            mViewPager.setCurrentItem(mSelect);
        }
    }

    @Override
    public BaseActivity.OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return loadingAgainListener;
    }

    @Override
    public String setTopTitle() {
        return "患者病历";
    }

    @Override
    public void loadData() {
    }

    @Override
    public int setLayout() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Unregisters only when init has registered this activity.
     */
    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    private LoginActionImpl mLoginAction;
    private String mPtID = "";
    /**
     * Updated only by refreshDialog; openPop reads it to choose the unblock dialog when it equals
     * "0".
     */
    private String mIsBlack = "1";//是否拉黑 0拉黑 1未拉黑

    //刷新弹框
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshDialog(ThreeEvent event) {
        if (event != null) {
            if (!TextUtils.isEmpty(event.getMessgae())) {
                if (event.getMessgae().equals("isBalck")) {
                    mIsBlack = event.getStr();
                }
            }
        }
    }

    /**
     * Shows the menu icon in the top bar; a tap opens the action popup.
     */
    private void initView() {
        getRight_img().setVisibility(View.VISIBLE);
        getRight_img().setImageResource(R.mipmap.caidan);
        getRight_img().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPop();
            }
        });
    }

    /**
     * The popup list is built with a single delete entry whose id is "0". clickItem does nothing
     * while mPtID is empty. Position 0 opens the delete dialog; any other position opens the
     * unblock dialog when mIsBlack is "0" and the block dialog otherwise.
     */
    public void openPop() {
        List<PopItemBean> list = new ArrayList<>();

        PopItemBean bean = new PopItemBean();
        bean.setId("0");
        bean.setName("删除");
        bean.setUrl(null);
        list.add(bean);

        HomePopwin popwin = new HomePopwin(this, list, Gravity.BOTTOM);
        popwin.setBg(R.mipmap.kuang_x);
        popwin.setClickItem(new HomePopwin.ClickItem() {
            @Override
            public void clickItem(int position) {
                if (!TextUtils.isEmpty(mPtID)) {
                    if (position == 0) {
                        showDeleteDialog(mPtID);
                    } else if (!TextUtils.isEmpty(mIsBlack) && mIsBlack.equals("0")) {
                        showCancelLaHeiDialog(mPtID);
                    } else {
                        showLaHeiDialog(mPtID);
                    }
                }
            }
        });
        // The popup drops down anchored to the menu icon.
        popwin.showAsDropDown(getRight_img());
    }

    /**
     * Confirming sends the delete request unless SystemHelper.isDoubleClick reports a rapid
     * repeated tap, so one tap sends one request. Cancel only closes the dialog. The confirm text
     * and message are set after show.
     */
    public void showDeleteDialog(String id) {
        final CollectDialog dialog = new CollectDialog(this);
        dialog.setListener(new CollectDialog.CollectListener() {
            @Override
            public void onClick() {
                if (!SystemHelper.isDoubleClick()) {
                    remove_topatient(id);
                }
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.show();
        dialog.setConfirmText("删除");
        dialog.setMsg("确认删除该患者？");
    }

    /**
     * Same confirm flow as the delete dialog, but confirming sends the unblock request.
     */
    public void showCancelLaHeiDialog(String id) {
        final CollectDialog dialog = new CollectDialog(this);
        dialog.setListener(new CollectDialog.CollectListener() {
            @Override
            public void onClick() {
                if (!SystemHelper.isDoubleClick()) {
                    set_removepatient(id);
                }
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.show();
        dialog.setConfirmText("取消拉黑");
        dialog.setMsg("确认取消拉黑该患者？");
    }

    /**
     * Same confirm flow, but confirming sends the block request. The message points the user to
     * the blacklist page to undo the block.
     */
    public void showLaHeiDialog(String id) {
        final CollectDialog dialog = new CollectDialog(this);
        dialog.setListener(new CollectDialog.CollectListener() {
            @Override
            public void onClick() {
                if (!SystemHelper.isDoubleClick()) {
                    set_topatient(id);
                }
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.show();
        dialog.setConfirmText("拉黑");
        dialog.setMsg("确认拉黑该患者？\n可在个人中心 - 黑名单管理中取消拉黑");
    }

    //拉黑 {ptid}
    private void set_topatient(String ptid) {
        // Shows the loading dialog, which every callback hides again. On success the server
        // message is toasted if it is non-empty and the activity is still alive. Code 0 posts
        // "refresh" and closes the screen; a null body toasts a server-error text. onError and
        // onFailure only hide the dialog, and exceptions inside onSuccess are swallowed.
        onDialogStart();
        mLoginAction.set_topatient(ptid).setiRequestListener(new RequestBean.IRequestListener<BaseBean>() {
            @Override
            public void onSuccess(String Tag, BaseBean data) {
                onDialogEnd();
                try {
                    if (data != null) {
                        if (!TextUtils.isEmpty(data.getMsg())) {
                            if (!isDestroy(SickDetailActivity.this)) {
                                showToast(SickDetailActivity.this, data.getMsg());
                            }
                        }
                        if (data.getCode() == 0) {
                            EventBus.getDefault().post(new ThreeEvent("refresh"));
                            SickDetailActivity.this.finish();
                        }
                    } else {
                        showToast(SickDetailActivity.this, "服务器错误");
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(String message) {
                onDialogEnd();
            }

            @Override
            public void onFailure(int code, String message) {
                onDialogEnd();
            }
        });
    }

    //删除
    private void remove_topatient(String ptid) {
        // Same response handling as set_topatient, but it calls the delete endpoint for this
        // patient id.
        onDialogStart();
        mLoginAction.remove_topatient(ptid).setiRequestListener(new RequestBean.IRequestListener<BaseBean>() {
            @Override
            public void onSuccess(String Tag, BaseBean data) {
                onDialogEnd();
                try {
                    if (data != null) {
                        if (!TextUtils.isEmpty(data.getMsg())) {
                            if (!isDestroy(SickDetailActivity.this)) {
                                showToast(SickDetailActivity.this, data.getMsg());
                            }
                        }
                        if (data.getCode() == 0) {
                            EventBus.getDefault().post(new ThreeEvent("refresh"));
                            SickDetailActivity.this.finish();
                        }
                    } else {
                        showToast(SickDetailActivity.this, "服务器错误");
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(String message) {
                onDialogEnd();
            }

            @Override
            public void onFailure(int code, String message) {
                onDialogEnd();
            }
        });
    }

    //取消拉黑
    private void set_removepatient(String ptid) {
        // Unlike the other two requests, the message is toasted without an emptiness or lifecycle
        // check. On code 0 it posts "refreshBalck" and then "refresh" before closing.
        onDialogStart();
        mLoginAction.set_removepatient(ptid).setiRequestListener(new RequestBean.IRequestListener<BaseBean>() {
            @Override
            public void onSuccess(String Tag, BaseBean data) {
                onDialogEnd();
                try {
                    if (data != null) {
                        showToast(SickDetailActivity.this, data.getMsg() + "");
                        if (data.getCode() == 0) {
                            EventBus.getDefault().post(new ThreeEvent("refreshBalck"));
                            EventBus.getDefault().post(new ThreeEvent("refresh"));
                            SickDetailActivity.this.finish();
                        }
                    } else {
                        showToast(SickDetailActivity.this, "服务器错误");
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(String message) {
                onDialogEnd();
            }

            @Override
            public void onFailure(int code, String message) {
                onDialogEnd();
            }
        });
    }

    //连接Fragment的adpter。
    public class TabFragmentPagerAdapter extends FragmentPagerAdapter {

        /**
         * Holds the list it is given, the activity's mFragments, so getItem returns the instances
         * addFragment built and getCount follows that list's size.
         */
        private List<Fragment> mlist = new ArrayList<Fragment>();

        public TabFragmentPagerAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            mlist = list;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
        }

        @Override
        public Fragment getItem(int arg0) {
            return mlist.get(arg0);
        }

        @Override
        public int getCount() {
            return mlist.size();
        }
    }
}
