/*
 * Drives an online-pharmacy screen with a banner, a horizontal strip of top categories, a left
 * list of sub-categories, a paged right list of products and a cart view. Loading runs
 * getCategory, then setTop, then setLeft, then getCategoryList, which fills the right list for the
 * selected sub-category held in mGcId. Cart taps from the right list and the cart view go through
 * cartOperate to yyfAddCart or yyfDelCart. Those update the matching right item and reload the
 * cart, and the cart reload callback refreshes the per-category counts on the left. EventBus
 * events and onResume resync the favourite and cart flags on already-loaded product rows.
 */
package com.dalveno.nethosp.doctor.yyf;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.activitys.DrugCommonlySearchActivity;
import com.dalveno.nethosp.doctor.activitys.SearchActivity;
import com.dalveno.nethosp.doctor.adapter.ImageBannerAdapter;
import com.dalveno.nethosp.doctor.adapter.YYFLeftAdapter;
import com.dalveno.nethosp.doctor.adapter.YYFRightAdapter;
import com.dalveno.nethosp.doctor.adapter.YYFTopAdapter;
import com.dalveno.nethosp.doctor.base.BaseActivity;
import com.dalveno.nethosp.doctor.beans.BaseBean;
import com.dalveno.nethosp.doctor.beans.ThreeEvent;
import com.dalveno.nethosp.doctor.beans.YyfBannerBean;
import com.dalveno.nethosp.doctor.beans.YyfCartListBean;
import com.dalveno.nethosp.doctor.beans.YyfCategoryNewBean;
import com.dalveno.nethosp.doctor.beans.YyfLeftNumBean;
import com.dalveno.nethosp.doctor.beans.YyfNewCategoryListBean;
import com.dalveno.nethosp.doctor.httpapi.RequestBean;
import com.dalveno.nethosp.doctor.netmvp.action.YyfActionImpl;
import com.dalveno.nethosp.doctor.utils.OnCartItemClickListener;
import com.dalveno.nethosp.doctor.utils.OnClearClickListener;
import com.dalveno.nethosp.doctor.utils.ShareUtil;
import com.dalveno.nethosp.doctor.utils.SystemHelper;
import com.dalveno.nethosp.doctor.utils.ToastUtil;
import com.dalveno.nethosp.doctor.weiget.CartView;
import com.dalveno.nethosp.doctor.weiget.CollectDialog;
import com.dalveno.nethosp.doctor.weiget.EditShopCartDialog;

import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import me.jingbin.library.ByRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 在线药房信息界面
 */
public class YYFHomeActivity extends BaseActivity {
    @BindView(R.id.input_search_tv)
    TextView mInputSearchTv;
    @BindView(R.id.back_layout)
    RelativeLayout mBackLayout;
    /**
     * Thin indicator under the top strip; the strip's scroll listener moves it sideways to mirror
     * the strip's scroll position.
     */
    @BindView(R.id.main_line)
    View mainLine;
    @BindView(R.id.bg_back)
    ImageView mBgBack;
    /**
     * Empty view for the right list, toggled by setSubNotLayout after each product page arrives.
     */
    @BindView(R.id.not_sub_layout)
    LinearLayout mNotSubLayout;
    @BindView(R.id.left_recycleview)
    ByRecyclerView mLeftRecycleview;
    @BindView(R.id.right_recycleview)
    ByRecyclerView mRightRecycleview;
    @BindView(R.id.top_recycleview)
    RecyclerView mTopRecycleview;
    @BindView(R.id.top_recycle_ll)
    LinearLayout mTopRecycleLl;
    /**
     * Track that bounds the indicator's travel; setNotLayout shows it only when the top strip
     * holds more than five entries.
     */
    @BindView(R.id.parent_layout)
    RelativeLayout parentLayout;
    /**
     * Full-page empty view, toggled by setNotLayout after categories load.
     */
    @BindView(R.id.not_layout)
    LinearLayout mNotLayout;

    @BindView(R.id.main_appbar_layout)
    AppBarLayout mMainAppbarLayout;
    @BindView(R.id.cart_view)
    CartView mCartView;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout mSmartLayout;

    @BindView(R.id.fake_status_bar)
    View mFakeStatusBar;

    private YYFLeftAdapter mLeftAdapter;
    private YYFRightAdapter mRightAdapter;
    private YYFTopAdapter mTopAdapter;

    private YyfActionImpl mYyfAction;

    /**
     * Largest horizontal scroll range seen on the top strip; it only grows, so a range measured
     * mid-layout never shrinks the indicator's scale.
     */
    private int mRange = 0;

    /**
     * One-based page of the right list; reset to 1 on refresh or category change, incremented by
     * load-more and rolled back when a later page fails.
     */
    private int mPage = 1;

    /**
     * Id read from the intent extra "data"; passed to the right adapter through setmPatientId, to
     * the cart view, to search screens and to every cart request.
     */
    private String mPaintId = "";

    /**
     * Id of the selected left sub-category as a string; every right-list request and load-more
     * page uses it.
     */
    private String mGcId = "";

    /**
     * Last tapped positions in the top and left lists; a tap on the same position again is ignored
     * so the lists are not reloaded needlessly.
     */
    private int mTopLastClick = 0;
    private int mLeftLastClick = 0;

    /**
     * Set by onResume and cleared by the next cart-list callback, so onResumeBack runs only once
     * per return to this screen.
     */
    private boolean mIsResume = false;

    /**
     * Registers for EventBus and reads the "data" extra before initViews, because initViews hands
     * mPaintId to the right adapter and cart view. The matching unregister is in onDestroy.
     */
    @Override
    public void init() {
        setNoTitleBar();
        loadAagin();
        EventBus.getDefault().register(this);
        mPaintId = getIntent().getStringExtra("data");
        mYyfAction = new YyfActionImpl(this);
        initViews();
    }


    //初始化界面
    private void initViews() {
        SystemHelper.getStatusHeight(this, mFakeStatusBar);
        setTransFake(1, R.color.vifrification);
        // Load-more is turned off on the refresh layout because paging is handled by the right
        // ByRecyclerView instead; the layout only provides pull-to-refresh.
        mSmartLayout.setEnableAutoLoadMore(false);
        mSmartLayout.setEnableLoadMore(false);
        mSmartLayout.setFooterHeight(1);
        mSmartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The header is closed after a fixed 1500 ms delay, independent of whether the
                // banner and category requests have finished.
                refreshLayout.finishRefresh(1500);
                // Resetting the last-click positions and page lets the reloaded top and left lists
                // select and load their first entries again.
                mTopLastClick = 0;
                mLeftLastClick = 0;
                mPage = 1;

                getBanner();
                getCategory();
            }
        });
        ClassicsHeader header = new ClassicsHeader(this);
        header.setBackgroundColor(getResources().getColor(R.color.transparent));
        mSmartLayout.setRefreshHeader(header);

        mTopRecycleview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Nested scrolling is off so horizontal swipes on the strip do not also drive the app bar
        // or the refresh layout.
        mTopRecycleview.setNestedScrollingEnabled(false);
        mTopAdapter = new YYFTopAdapter(new ArrayList<>());
        mTopRecycleview.setAdapter(mTopAdapter);
        mTopRecycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //获取滚动的最大范围
                int maxWidth = mTopRecycleview.computeHorizontalScrollRange();
                if (maxWidth > mRange) {
                    mRange = maxWidth;
                }

                //当前recyclerView滚动的距离
                int cX = mTopRecycleview.computeHorizontalScrollOffset();
                //可见区域的宽度
                int mExtent = mTopRecycleview.computeHorizontalScrollExtent();

                //获取横向滚动条和父布局的比例关系
                float ratio = (float) ((cX * 1.0) / (mRange - mExtent));
                //父布局的宽度 - 子view的宽度
                float scrollWidth = parentLayout.getWidth() - mainLine.getWidth();
                //设置移动距离
                mainLine.setTranslationX(scrollWidth * ratio);

            }
        });
        mTopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against a click position arriving after the list data has been replaced
                // with a shorter list.
                if (mTopAdapter == null || mTopAdapter.getData().size() <= position) {
                    return;
                }
                YyfCategoryNewBean.DataBean bean = mTopAdapter.getData().get(position);
                if (bean != null) {
                    // The id -1 entry is the synthetic common-drug entry added in getCategory; it
                    // opens the common-drug search instead of selecting a category.
                    if (bean.getId() == -1) {
                        //常用药搜索
                        SystemHelper.openActivityBySearch(YYFHomeActivity.this, DrugCommonlySearchActivity.class
                                , mPaintId, 1);
                    } else if (mTopLastClick != position) {
                        setLeft(position);
                    }
                    // Recorded even for the common-drug entry, so returning to the category that
                    // was selected before counts as a new click and reloads it.
                    mTopLastClick = position;
                }
            }
        });

        mLeftRecycleview.setLayoutManager(new LinearLayoutManager(this));
        mLeftAdapter = new YYFLeftAdapter(new ArrayList<>(), this);
        mLeftRecycleview.setAdapter(mLeftAdapter);
        mLeftRecycleview.setLoadMoreEnabled(false);
        mLeftRecycleview.setRefreshEnabled(false);
        mLeftRecycleview.setOnItemClickListener(new ByRecyclerView.OnItemClickListener() {
            @Override
            public void onClick(View v, int position) {
                //循环所有数组
                if (mLeftLastClick != position) {
                    for (int i = 0; i < mLeftAdapter.getData().size(); i++) {
                        mLeftAdapter.getData().get(i).setSelect(false);
                    }
                    // The bounds check stops a stale position from throwing when the left list was
                    // replaced between layout and click.
                    if (mLeftAdapter.getData() != null && mLeftAdapter.getData().size() > position) {
                        mLeftAdapter.getData().get(position).setSelect(true);
                        mGcId = "" + mLeftAdapter.getData().get(position).getId();
                        mLeftAdapter.notifyDataSetChanged();
                        getCategoryList(mGcId, true);
                    }
                }
                mLeftLastClick = position;
            }
        });

        mRightAdapter = new YYFRightAdapter(new ArrayList<>(), this);
        mRightAdapter.setmPatientId(mPaintId);
        mRightAdapter.setOnItemClickListener(new OnCartItemClickListener() {
            @Override
            public void onItemJiaClick(int clickType, String number, Object o) {
                YyfNewCategoryListBean.DataBean.ListsBean bean = (YyfNewCategoryListBean.DataBean.ListsBean) o;
                // Click type 4 adds the product to common drugs, guarded against double taps; type
                // 5 asks for confirmation before removal; other types are cart changes.
                if (clickType == 4) {
                    if (!SystemHelper.isDoubleClick()) {
                        addOrMoveDrug(0, "" + bean.getId());
                    }
                } else if (clickType == 5) {
                    showTipDialog("" + bean.getId());
                } else {
                    // A plain add on a product already in the cart only shows a toast, so the cart
                    // count is not raised from the list.
                    if (bean.getExistCard() && clickType == 1) {
                        showToast(YYFHomeActivity.this, "已加入医嘱");
                    } else {
                        cartOperate(clickType, number, bean);
                    }
                }
            }
        });
        mRightRecycleview.setLayoutManager(new LinearLayoutManager(this));
        mRightRecycleview.setAdapter(mRightAdapter);
        mRightRecycleview.setRefreshEnabled(false);
        mRightRecycleview.setOnLoadMoreListener(false, 1, new ByRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request; getCategoryList moves it back on
                // failure so the next load-more asks for the same page again.
                mPage++;
                getCategoryList(mGcId, false);
            }
        }, 500);

        mCartView.setPaintId(mPaintId);
        // Initial cart load; its callback, onGetListBack, fills in the left-side counts.
        mCartView.getCartList();
        mCartView.setOnClearClickListener(new OnClearClickListener() {
            @Override
            public void onClearClick() {
                // When the cart is cleared, every loaded product loses its in-cart mark locally,
                // with no further request.
                for (int i = 0; i < mRightAdapter.getData().size(); i++) {
                    mRightAdapter.getData().get(i).setExistCard(false, null);
                }
                mRightAdapter.notifyDataSetChanged();
            }

            @Override
            public void onGetListBack() {
                // Each cart reload also refreshes the per-category counts on the left, so they
                // follow every add, remove or clear.
                yyfLeftNum();
                // Only a reload started by onResume resyncs the right list from the cart contents.
                if (mIsResume) {
                    mIsResume = false;
                    onResumeBack();
                }
            }
        });
        // Taps inside the cart view use the same cartOperate path as the right list; cartOperate
        // tells the two item types apart with instanceof.
        if (mCartView.getCartAdapter() != null) {
            mCartView.getCartAdapter().setOnItemClickListener(new OnCartItemClickListener() {
                @Override
                public void onItemJiaClick(int clickType, String number, Object o) {
                    YyfCartListBean.DataBean bean = (YyfCartListBean.DataBean) o;
                    cartOperate(clickType, number, o);
                }
            });
        }
        // The loading dialog opened here is closed by onDialogEnd in the category callbacks.
        onDialogStart();
        getCategory();
    }

    @Override
    public void loadData() {
        getBanner();
        getCategory();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mCartView != null) {
            mCartView.getCartList();
            mIsResume = true;
        }
    }

    @Override
    public void initVars() {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_yyfhome;
    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return loadingAgainListener;
    }

    @Override
    public String setTopTitle() {
        return "示例商城";
    }


    /**
     * Views are bound after super.onCreate, once the base activity's setup has run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Handles the back button and the search box; the search screen gets mPaintId and the same
     * mode value 1 as the common-drug search.
     */
    @Override
    @OnClick({R.id.input_search_tv, R.id.back_layout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_layout:
                finish();
                break;
            case R.id.input_search_tv:
                SystemHelper.openActivityBySearch(this, SearchActivity.class, mPaintId, 1);
                break;
        }
    }

    /**
     * Runs on the main thread, so it can touch the adapters directly. Events without a message, or
     * with an unknown one, are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshView(ThreeEvent event) {
        if (event != null) {
            if (!TextUtils.isEmpty(event.getMessgae())) {
                // "refresh_drug" updates a product's common-drug flag; both the product id and the
                // flag must be present, which also keeps setRightDrug from receiving a null flag.
                if (event.getMessgae().equals("refresh_drug")) {
                    String productId = event.getProductId();
                    String isDrug = event.getIsDrug();
                    if (!TextUtils.isEmpty(productId) && !TextUtils.isEmpty(isDrug)) {
                        setRightDrug(productId, isDrug);
                    }
                } else if (event.getMessgae().equals("refresh_DoctorState")) {
                    setRightNumber(event.getProductId(), event.getNum(), event.getRuleId());
                }
            }
        }
    }

    //设置top
    public void setTop(List<YyfCategoryNewBean.DataBean> data) {
        mTopAdapter.setNewData(data);
        if (mTopAdapter.getData() != null) {
            for (int i = 0; i < mTopAdapter.getData().size(); i++) {
                if (mTopAdapter.getData().get(i).getId() != -1) {
                    setLeft(i);
                    return;
                }
            }
        }
    }
    //postion= 操作的点击的position

    public void setLeft(int position) {
        if (mTopAdapter.getData().size() > position) {
            for (int i = 0; i < mTopAdapter.getData().size(); i++) {
                mTopAdapter.getData().get(i).setSelect(false);
            }
            mTopAdapter.getData().get(position).setSelect(true);
            mTopAdapter.notifyDataSetChanged();
            List<YyfCategoryNewBean.DataBean.SonListBean> sonList = mTopAdapter.getData().get(position).getSonList();
            // The old left items are deselected before the list is swapped, so their selection
            // state is cleared.
            for (int i = 0; i < mLeftAdapter.getData().size(); i++) {
                mLeftAdapter.getData().get(i).setSelect(false);
            }
            if (sonList != null && sonList.size() > 0) {
                sonList.get(0).setSelect(true);
                // mGcId changes only for a positive son id; otherwise the products of the
                // previously selected sub-category are reloaded.
                if (sonList.get(0).getId() > 0) {
                    mGcId = "" + sonList.get(0).getId();
                }
                getCategoryList(mGcId, true);
            }
            // An empty or null son list still replaces the left list and leaves the right list
            // unchanged, because getCategoryList was not called.
            mLeftAdapter.setNewData(sonList);
            // Reset to 0 because the preselected son sits at position 0, so tapping it again does
            // not reload the list.
            mLeftLastClick = 0;
        }
    }

    //加药car操作 1--加  2--减  3--输入  其他--按传入数量
    public void cartOperate(int clickType, String number, Object o) {
        String productId = "";
        String rul = "";
        if (o instanceof YyfNewCategoryListBean.DataBean.ListsBean) {
            YyfNewCategoryListBean.DataBean.ListsBean bean = (YyfNewCategoryListBean.DataBean.ListsBean) o;
            productId = "" + bean.getId();
            rul = "" + bean.defaultDetail.getGoods_standards_id();
        } else if (o instanceof YyfCartListBean.DataBean) {
            YyfCartListBean.DataBean bean = (YyfCartListBean.DataBean) o;
            productId = "" + bean.getGoodsId();
            rul = "" + bean.getStandardsId();
        }
        if (!TextUtils.isEmpty(productId) && !TextUtils.isEmpty(rul)) {
            if (!SystemHelper.isDoubleClick()) {
                if (TextUtils.isEmpty(productId)) {
                    return;
                }
                // An empty quantity counts as "1"; a quantity that is not a number parses to 0
                // through the swallowed exception.
                if (TextUtils.isEmpty(number)) {
                    number = "1";
                }
                long numberNew = 0;
                long numberInput = 0;
                try {
                    numberInput = Long.valueOf(number);
                } catch (Exception e) {
                }
                // Amounts sent: type 1 sends 0; type 2 sends -1, but when the current number is
                // "1" it deletes the item instead; type 3 opens the edit dialog with the parsed
                // number; other types send the parsed number. Example: type 2 with number "3"
                // calls yyfAddCart with "-1".
                if (clickType != 1) {
                    if (clickType == 2) {
                        //减号
                        numberNew = -1;
                        if (number.equals("1")) {
                            yyfDelCart(productId, rul, "1");
                            return;
                        }
                    } else {
                        numberNew = numberInput;
                    }
                }
                if (clickType == 3) {
                    showEditDialog(productId, rul, "" + numberNew);
                } else {
                    yyfAddCart(productId, rul, "" + numberNew);
                }
            }
        }

    }


    //更新左边的number   分类数量
    public void setLeftNumber(List<YyfLeftNumBean.DataBean> data) {
        if (mLeftAdapter != null && mLeftAdapter.getData() != null) {
            if (data != null && data.size() > 0) {
                for (int i = 0; i < data.size(); i++) {
                    String gc_id_2 = data.get(i).getGc_id_2();
                    String num = data.get(i).getCart_num();
                    for (int j = 0; j < mLeftAdapter.getData().size(); j++) {
                        if (!TextUtils.isEmpty(gc_id_2) && gc_id_2.equals("" + mLeftAdapter.getData().get(j).getId())) {
                            mLeftAdapter.getData().get(j).setNumber(num);
                            break;
                        }
                    }
                }
            } else {
                for (int j = 0; j < mLeftAdapter.getData().size(); j++) {
                    mLeftAdapter.getData().get(j).setNumber("");
                }
            }
        }
        mLeftAdapter.notifyDataSetChanged();
    }

    //更新数字   右边的number--- 商品数量
    public void setRightNumber(String product_id, String number, String ruleId) {
        if (TextUtils.isEmpty(product_id)) {
            return;
        }
        for (int i = 0; i < mRightAdapter.getData().size(); i++) {
            String id = "" + mRightAdapter.getData().get(i).getId();
            if (id.equals(product_id)) {
                if (!TextUtils.isEmpty(ruleId)) {
                    mRightAdapter.getData().get(i).setExistCard(true, ruleId);
                } else {
                    mRightAdapter.getData().get(i).setExistCard(false, null);
                }
                mRightAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    //点击收藏
    public void setRightDrug(String productId, String isDrug) {
        for (int i = 0; i < mRightAdapter.getData().size(); i++) {
            String id = "" + mRightAdapter.getData().get(i).getId();
            if (id.equals(productId)) {
                boolean drug = isDrug.equals("1");
                mRightAdapter.getData().get(i).setExist(drug);
                mRightAdapter.notifyItemChanged(i);
                break;
            }
        }
    }


    //设置空白页面--右边
    public void setNotLayout() {
        if (mTopAdapter == null || mTopAdapter.getData() == null || mTopAdapter.getData().size() == 0) {
            mTopRecycleLl.setVisibility(View.GONE);
        } else {
            mTopRecycleLl.setVisibility(View.VISIBLE);
            if (mTopAdapter.getData().size() > 5) {
                parentLayout.setVisibility(View.VISIBLE);
            } else {
                parentLayout.setVisibility(View.GONE);
            }
        }

        if ((mLeftAdapter == null || mLeftAdapter.getData() == null || mLeftAdapter.getData().size() <= 0)
                || (mRightAdapter == null && (mRightAdapter.getData() == null || mRightAdapter.getData().size() <= 0))) {
            mNotLayout.setVisibility(View.VISIBLE);
        } else {
            mNotLayout.setVisibility(View.GONE);
        }
    }

    //判断数据空白--右边列表
    public void setSubNotLayout() {
        if (mRightAdapter == null || mRightAdapter.getData() == null || mRightAdapter.getData().size() != 0) {
            mNotSubLayout.setVisibility(View.GONE);
        } else {
            mNotSubLayout.setVisibility(View.VISIBLE);
        }
    }

    //二级分类
    private void getCategory() {
        mYyfAction.yyfCategory().setiRequestListener(new RequestBean.IRequestListener<YyfCategoryNewBean>() {
            @Override
            public void onSuccess(String Tag, YyfCategoryNewBean data) {
                if (data != null) {
                    try {
                        if (data.getData() != null) {
                            YyfCategoryNewBean.DataBean dataBean = new YyfCategoryNewBean.DataBean();
                            dataBean.setId(-1);
                            dataBean.setType_name("常用药");
                            List<YyfCategoryNewBean.DataBean> listBean = new ArrayList<>();
                            listBean.add(dataBean);
                            listBean.addAll(data.getData());
                            setTop(listBean);
                        }
                        // Runs after setTop, so the visibility decisions see the new top and left
                        // data.
                        setNotLayout();
                        if (data.getCode() != 200 || data.getCode() != 0) {
                            onDialogEnd();
                        }
                    } catch (Exception e) {

                    }
                } else {
                    showToast(YYFHomeActivity.this, "出错了");
                }
            }

            @Override
            public void onError(String msg) {
                onDialogEnd();
            }

            @Override
            public void onFailure(int errCode, String msg) {
                onDialogEnd();
            }
        });
    }

    //根据分类获取右边的list
    private void getCategoryList(String gcId, boolean isOnRefresh) {
        if (TextUtils.isEmpty(gcId)) return;
        if (isOnRefresh) {
            mPage = 1;
            onDialogStart();
        }
        // The doctor id is read from shared storage under the key "FZSD_DoctorID" on every
        // request.
        String doctor_id = new ShareUtil(this).GetContent("FZSD_DoctorID");
        mYyfAction.yyfCategoryList(gcId, "" + mPage, "10", mPaintId, doctor_id, "")
                .setiRequestListener(new RequestBean.IRequestListener<YyfNewCategoryListBean>() {
                    @Override
                    public void onSuccess(String Tag, YyfNewCategoryListBean data) {
                        onDialogEnd();
                        try {
                            if (data != null) {
                                if (data.getData() != null && data.getData().getLists() != null) {
                                    // Page 1 replaces the list and scrolls to the top when it has
                                    // items. A later page with items is appended and load-more is
                                    // re-armed. An empty later page ends load-more.
                                    if (mPage == 1) {
                                        mRightAdapter.getData().clear();
                                        mRightAdapter.setNewData(data.getData().getLists());
                                        if (data.getData().getLists().size() > 0) {
                                            mRightRecycleview.scrollToPosition(0);
                                        }
                                    } else if (data.getData().getLists() != null && data.getData().getLists().size() > 0) {
                                        mRightAdapter.addData(data.getData().getLists());
                                        mRightRecycleview.loadMoreComplete();
                                    } else {
                                        mRightRecycleview.loadMoreEnd();
                                    }
                                }
                            } else {
                                showToast(YYFHomeActivity.this, "出错了");
                            }
                            setSubNotLayout();
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onError(String msg) {
                        onDialogEnd();
                        // Example: page 3 fails, mPage returns to 2, and the next load-more asks
                        // for page 3 again. A failed first page is left as it is.
                        if (mPage > 1) {
                            mPage--;
                            mRightRecycleview.loadMoreFail();
                        }
                    }

                    @Override
                    public void onFailure(int errCode, String msg) {
                        onDialogEnd();
                        if (mPage > 1) {
                            mPage--;
                            mRightRecycleview.loadMoreFail();
                        }
                    }
                });
    }

    /**
     * Shows the banner with the returned images or hides it when the list is empty; on error or
     * failure the banner keeps its current state.
     */
    private void getBanner() {
        mYyfAction.yyfBanner().setiRequestListener(new RequestBean.IRequestListener<YyfBannerBean>() {
            @Override
            public void onSuccess(String Tag, YyfBannerBean data) {
                // Looked up on each response because the banner is not among the ButterKnife-bound
                // views.
                Banner banner = findViewById(R.id.banner);
                if (data != null && data.getData() != null && data.getData().size() > 0) {
                    banner.setAdapter(new ImageBannerAdapter(data.getData()));
                    banner.setVisibility(View.VISIBLE);
                } else {
                    banner.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String msg) {
            }

            @Override
            public void onFailure(int errCode, String msg) {
            }
        });
    }

    /**
     * Fetches the cart counts per sub-category for mPaintId and passes them to setLeftNumber.
     * Errors are ignored, so the old counts remain.
     */
    private void yyfLeftNum() {
        mYyfAction.yyfLeftNum(mPaintId).setiRequestListener(new RequestBean.IRequestListener<YyfLeftNumBean>() {
            @Override
            public void onSuccess(String Tag, YyfLeftNumBean data) {
                if (data != null) {
                    setLeftNumber(data.getData());
                }
            }

            @Override
            public void onError(String msg) {
            }

            @Override
            public void onFailure(int errCode, String msg) {
            }
        });
    }

    //加入医嘱
    private void yyfAddCart(String productId, String rul, String number) {
        if (TextUtils.isEmpty(productId)) return;
        onDialogStart();
        mYyfAction.yyfAddCart(mPaintId, productId, rul, "1", number)
                .setiRequestListener(new RequestBean.IRequestListener<BaseBean>() {
                    @Override
                    public void onSuccess(String Tag, BaseBean data) {
                        onDialogEnd();
                        try {
                            if (data.getCode() != 200) {
                                showToast(YYFHomeActivity.this, "" + data.getMsg());
                            }
                            if (data.getCode() == 200) {
                                setRightNumber(productId, number, rul);
                                if (mCartView != null) {
                                    mCartView.getCartList();
                                }
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onError(String msg) {
                        onDialogEnd();
                    }

                    @Override
                    public void onFailure(int errCode, String msg) {
                        onDialogEnd();
                    }
                });
    }

    //删除医嘱
    private void yyfDelCart(String productId, String rul, String number) {
        if (TextUtils.isEmpty(productId)) return;
        onDialogStart();
        mYyfAction.yyfDelCart(mPaintId, productId, rul)
                .setiRequestListener(new RequestBean.IRequestListener<BaseBean>() {
                    @Override
                    public void onSuccess(String Tag, BaseBean data) {
                        onDialogEnd();
                        try {
                            if (data.getCode() != 200) {
                                showToast(YYFHomeActivity.this, "" + data.getMsg());
                            }
                            if (data.getCode() == 200) {
                                setRightNumber(productId, "0", null);
                                if (mCartView != null) {
                                    mCartView.getCartList();
                                }
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onError(String msg) {
                        onDialogEnd();
                    }

                    @Override
                    public void onFailure(int errCode, String msg) {
                        onDialogEnd();
                    }
                });
    }

    //更新数据
    public void onResumeBack() {
        if (mCartView != null && mCartView.getCartAdapter() != null
                && mCartView.getCartAdapter().getData() != null) {
            for (int i = 0; i < mCartView.getCartAdapter().getData().size(); i++) {
                String goodId = "" + mCartView.getCartAdapter().getData().get(i).getGoodsId();
                setRightNumber(goodId, mCartView.getCartAdapter().getData().get(i).getCount()
                        , mCartView.getCartAdapter().getData().get(i).getStandardsId());
            }
        }
    }

    //手动输入数量
    public void showEditDialog(String goodId, String getGoods_standards_id, String number) {
        EditShopCartDialog editShopCartDialog = new EditShopCartDialog(this);
        editShopCartDialog.show();
        editShopCartDialog.setEditText(number);
        editShopCartDialog.setOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(editShopCartDialog.getEditText())) {
                    yyfAddCart(goodId, getGoods_standards_id, "" + editShopCartDialog.getEditText());
                    editShopCartDialog.dismiss();
                } else {
                    ToastUtil.showToast(YYFHomeActivity.this, "请输入数量！");
                }
            }
        });
    }

    //添加常用药 或者 移除常用药接口
    public void addOrMoveDrug(int type, String productId) {
        String doctor_id = new ShareUtil(this).GetContent("FZSD_DoctorID");
        if (type == 0) {
            //收藏到常用药
            mYyfAction.add_commonly_drug(productId, doctor_id)
                    .setiRequestListener(new RequestBean.IRequestListener<BaseBean>() {
                        @Override
                        public void onSuccess(String Tag, BaseBean data) {
                            onDialogEnd();
                            try {
                                showToast(YYFHomeActivity.this, "" + data.getMsg());
                                if (data.getCode() == 200) {
                                    setRightDrug(productId, "1");
                                }
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onError(String msg) {
                            onDialogEnd();
                        }

                        @Override
                        public void onFailure(int errCode, String msg) {
                            onDialogEnd();
                        }
                    });
        } else {
            //从常用药移除
            mYyfAction.del_commonly_drug(productId, doctor_id)
                    .setiRequestListener(new RequestBean.IRequestListener<BaseBean>() {
                        @Override
                        public void onSuccess(String Tag, BaseBean data) {
                            onDialogEnd();
                            try {
                                showToast(YYFHomeActivity.this, "" + data.getMsg());
                                if (data.getCode() == 200) {
                                    setRightDrug(productId, "0");
                                }
                            } catch (Exception e) {

                            }
                        }

                        @Override
                        public void onError(String msg) {
                            onDialogEnd();
                        }

                        @Override
                        public void onFailure(int errCode, String msg) {
                            onDialogEnd();
                        }
                    });
        }
    }

    //删除提示
    public void showTipDialog(String productid) {
        CollectDialog dialog = new CollectDialog(this);
        dialog.setListener(new CollectDialog.CollectListener() {
            @Override
            public void onClick() {
                if (!SystemHelper.isDoubleClick()) {
                    addOrMoveDrug(1, productid);
                }
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
        dialog.setConfirmColor(R.color.color_main);
        dialog.setMsg("");
        dialog.setTitle("是否移除常用药！");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
