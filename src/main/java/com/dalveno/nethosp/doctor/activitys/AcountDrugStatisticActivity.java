/*
 * Shows a doctor's drug order statistics as a paged, pull-to-refresh list. The list is filtered by
 * order type (all, 医嘱, 自购), a search keyword and an optional date range. Every tab change, search,
 * date pick, refresh or load-more goes through getDrugStatisticData, which reads the shared filter
 * fields and currentPage, sends one request and, on success, either replaces the list (page 1) or
 * appends to it. Callers reset currentPage to 0 before a fresh query because the request method
 * increments it first; only load-more leaves it alone, so it asks for the next page.
 */
package com.dalveno.nethosp.doctor.activitys;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.adapter.AccountDrugStatisticTopAdapter;
import com.dalveno.nethosp.doctor.base.BaseActivity;
import com.dalveno.nethosp.doctor.beans.AccountDrugStatisticTypeBean;
import com.dalveno.nethosp.doctor.beans.AmountOrderStatisticBean;
import com.dalveno.nethosp.doctor.httpapi.RequestBean;
import com.dalveno.nethosp.doctor.netmvp.action.LoginActionImpl;
import com.dalveno.nethosp.doctor.utils.ShareUtil;
import com.dalveno.nethosp.doctor.utils.SystemHelper;
import com.dalveno.nethosp.doctor.weiget.TimePickerBuilder2;
import com.dalveno.nethosp.doctor.weiget.TimePickerView2;
import com.dalveno.nethosp.doctor.weiget.TimpickerFinshedImpListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 医嘱药品统计
 */
public class AcountDrugStatisticActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    /**
     * Rebuilt on each tap of the time selector; its finish callback writes the chosen range back
     * into the date fields below.
     */
    private TimePickerView2 pvCustomTime2;

    @BindView(R.id.tv_all_type)
    TextView mTV_all_Type;
    @BindView(R.id.tv_drug_type)
    TextView mTV_drug_Type;
    @BindView(R.id.tv_owner_type)
    TextView mTV_owner_Type;
    @BindView(R.id.drugSearch_et)
    EditText mSearchEt;
    @BindView(R.id.drugSearch_tip_tv)
    TextView mSearchTipTv;
    @BindView(R.id.tv_time_sel)
    TextView mTvTimeSel;
    @BindView(R.id.total_tv)
    TextView mTvTotal;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout mSmartLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.not_layout)
    LinearLayout mNotLayout;

    //自定义的可以扩展的导航栏右边有一个小图标按钮
    ImageView rightImage;

    /**
     * Type filter sent with each request (0 all, 1 医嘱, 2 自购); changeUIState highlights the tab
     * that matches this value.
     */
    private int currentSearchType = 0;//当前的筛选类型
    private String searchKeyWords = "";
    /**
     * Last requested page. 0 means a fresh query, because getDrugStatisticData adds one before
     * sending, so the next request is page 1.
     */
    private int currentPage = 0;

    private ArrayList typeArrayList = new ArrayList();
    AccountDrugStatisticTopAdapter mAdapter;
    private ArrayList dataBeanList = new ArrayList();

    /**
     * Date filter sent to the server. Empty strings mean no date range, which holds until a range
     * is picked and again after the picker's 全部 callback.
     */
    private String searchStartDate = "";
    private String searchEndDate = "";
    /**
     * Preset range handed to the picker. Unlike the search dates these are never empty and fall
     * back to today's date.
     */
    private String start_date;
    private String end_date;

    private LoginActionImpl mLoginAction;//请求类

    @Override
    public void initVars() {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_drug_statistic;
    }


    @Override
    public void init() {
        //设置loading加载页面 通用
        loadAagin();
        initData();
    }

    @Override
    public void loadData() {
    }

    @Override
    public String setTopTitle() {
        return "药品统计";
    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return null;
    }


    public void initData() {
        // Created first because getDrugStatisticData, called at the end of this method, sends its
        // request through it.
        mLoginAction = new LoginActionImpl(this);

        //导航栏右侧图标
        rightImage = getRight_img4();
        // rightImage is assigned before initUIEvent runs, because initUIEvent attaches the click
        // listener to it.
        rightImage.setVisibility(View.VISIBLE);
        rightImage.setImageResource(R.mipmap.user_durgtop_statictis);

        //医嘱 药品 自购 筛选，0:全部，1:医嘱,2:自购
        AccountDrugStatisticTypeBean allTypeBean = new AccountDrugStatisticTypeBean();
        // The three beans carry the same 0/1/2 codes as currentSearchType, with 全部 preselected to
        // match the initial type 0.
        allTypeBean.setTypeName("全部");
        allTypeBean.setType(0);
        allTypeBean.setSelected(true);
        typeArrayList.add(allTypeBean);
        AccountDrugStatisticTypeBean drugTypeBean = new AccountDrugStatisticTypeBean();
        drugTypeBean.setTypeName("医嘱");
        drugTypeBean.setType(1);
        drugTypeBean.setSelected(false);
        typeArrayList.add(drugTypeBean);
        AccountDrugStatisticTypeBean ownerTypeBean = new AccountDrugStatisticTypeBean();
        ownerTypeBean.setTypeName("自购");
        ownerTypeBean.setType(2);
        ownerTypeBean.setSelected(false);
        typeArrayList.add(ownerTypeBean);
        currentSearchType = 0;
        // Applies the type 0 highlight before the first request, so the tabs match the filter that
        // is sent.
        changeUIState();

        initUIEvent();

        mSmartLayout.setRefreshHeader(new ClassicsHeader(this));
        mSmartLayout.setRefreshFooter(new ClassicsFooter(this));
        mSmartLayout.setOnRefreshLoadMoreListener(this);
        // Load-more fires only on an explicit pull-up, not when the list is scrolled to its end;
        // the response handler later turns it off once all rows are loaded.
        mSmartLayout.setEnableAutoLoadMore(false);//自动加载更多
        mSmartLayout.setEnableLoadMore(true);
        //recyclerView
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setNestedScrollingEnabled(false);
        // The adapter is handed dataBeanList, which the page-1 branch of the response handler
        // clears and refills.
        mAdapter = new AccountDrugStatisticTopAdapter(this, dataBeanList);
        mRecyclerView.setAdapter(mAdapter);


        // start_date and end_date both start as today only to preset the picker; the search dates
        // stay empty, so the first request carries no date filter.
        Date nowDate = new Date();
        start_date = SystemHelper.getTime(nowDate, 0);
        end_date = SystemHelper.getTime(nowDate, 0);

        // currentPage is still 0 here, so this first load requests page 1.
        getDrugStatisticData();
    }

    public void initUIEvent() {
        // 右侧图标入口
        rightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(AcountDrugTopActivity.class);
            }
        });

        //药品 全部
        mTV_all_Type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tab handler follows the same steps: set the type before changeUIState so
                // the right tab is styled, reset currentPage so the reload starts at page 1, and
                // drop search focus.
                currentSearchType = 0;
                currentPage = 0;
                changeUIState();
                mSearchEt.clearFocus();
                getDrugStatisticData();
            }
        });

        //药品 医嘱
        mTV_drug_Type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentSearchType = 1;
                currentPage = 0;
                changeUIState();
                mSearchEt.clearFocus();
                getDrugStatisticData();
            }
        });

        //药品 自购
        mTV_owner_Type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentSearchType = 2;
                currentPage = 0;
                changeUIState();
                mSearchEt.clearFocus();
                getDrugStatisticData();
            }
        });
        /**************************************************** 搜索模块-start *****************************************************************/

        // 监听搜索输入框
        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The placeholder tip is visible only while the field is empty.
                if (s.length() > 0) {
                    mSearchTipTv.setVisibility(View.GONE);
                } else {
                    mSearchTipTv.setVisibility(View.VISIBLE);
                }
            }
        });
        //搜索框回车键监听进行搜索请求
        mSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. It returns true and consumes the
                // event even when isDoubleClick skips a rapid repeat; other actions return false
                // and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!SystemHelper.isDoubleClick()) {
                        searchCommit();
                    }

                    return true;
                }
                return false;
            }
        });

        //时间区域选择
        mTvTimeSel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // 清除焦点
                mSearchEt.clearFocus();
                doubleTimeShow();
            }
        });
    }


    //上拉加载
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // finishLoadMore(1500) ends the footer animation after a fixed 1500 ms, whenever the
        // response arrives. currentPage is not reset here, so the request asks for the page after
        // the last one.
        refreshlayout.finishLoadMore(1500);
        mSearchEt.clearFocus();
        getDrugStatisticData();
    }

    //下拉刷新
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Unlike load-more, refresh resets currentPage to 0, so the response replaces the list
        // with page 1.
        refreshlayout.finishRefresh(1500);
        currentPage = 0;
        mSearchEt.clearFocus();
        getDrugStatisticData();
    }


    /**
     * 提交搜索
     */
    private void searchCommit() {
        // The keyword is trimmed, so a blank or whitespace-only entry clears the keyword filter to
        // "". The page is reset so the results replace the list.
        String keywords = mSearchEt.getText().toString().trim();
        if (!TextUtils.isEmpty(keywords)) {
            searchKeyWords = keywords;
        } else {
            searchKeyWords = "";
        }
        currentPage = 0;
        getDrugStatisticData();
        closeKeyBoard();
    }

    /**
     * 获取统计数据
     */
    public void getDrugStatisticData() {
        // The dialog opened here is closed in each of the three callbacks.
        onDialogStart();//等待框弹出
        // Incremented before sending. After a reset to 0 this becomes 1; after page 2 has loaded,
        // a load-more makes it 3.
        currentPage = currentPage + 1;
        // The doctor id is read from shared storage on every call, not cached.
        String doctorId = new ShareUtil(this).GetContent("FZSD_DoctorID");

        // Page and type are sent as strings; an empty keyword or empty dates are passed unchanged.
        mLoginAction.account_order_statistic_list(
                currentPage + "", currentSearchType + "",
                searchKeyWords, searchStartDate,
                searchEndDate, doctorId, false).setiRequestListener(new RequestBean.IRequestListener<AmountOrderStatisticBean>() {
            @Override
            public void onSuccess(String classTag, AmountOrderStatisticBean result) {
                onDialogEnd();//等待框消失
                try {
                    if (result != null && result.getCode() == 200) {
                        if (result.getData() != null) {
                            // Page 1 replaces the list: it is cleared, the total label is
                            // rewritten, the items are copied in and the adapter is given the
                            // refilled list. Later pages are appended through the adapter instead.
                            if (currentPage == 1) {
                                dataBeanList.clear();
                                mTvTotal.setText("共" + result.getData().getTotal() + "条");
                                for (int i = 0; i < result.getData().getItem_order_no_list().size(); i++) {
                                    dataBeanList.add(result.getData().getItem_order_no_list().get(i));
                                }
                                mAdapter.notifyDataSetChanged();
                                mAdapter.setNewData(dataBeanList);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                mAdapter.addData(result.getData().getItem_order_no_list());
                                mAdapter.notifyDataSetChanged();
                            }

                            // Load-more is switched off once the loaded count reaches the server
                            // total, for example 20 of 20, and switched back on while rows remain.
                            if (dataBeanList.size() >= result.getData().getTotal()) {
                                mSmartLayout.setEnableLoadMore(false);
                            } else {
                                mSmartLayout.setEnableLoadMore(true);
                            }

                            // hideOrShowData runs in every success branch, including a non-200
                            // code or missing data, so the empty placeholder always reflects what
                            // the adapter holds.
                            hideOrShowData();
                        } else {
                            hideOrShowData();
                        }
                    } else {
                        hideOrShowData();
                    }

                } catch (Exception e) {
                }
            }

            // On error or failure the loading dialog is closed and currentPage is stepped back,
            // so the next load-more asks for the same page again.
            @Override
            public void onError(String relustCode) {
                onDialogEnd();//等待框消失
                currentPage = currentPage - 1;
            }

            @Override
            public void onFailure(int tag, String Msg) {
                onDialogEnd();//等待框消失
                currentPage = currentPage - 1;
            }
        });
    }

    /**
     * 双滚轮日期选择
     */
    private void doubleTimeShow() {
        //当前系统时间
        Calendar selectedDate = Calendar.getInstance();
        //可选范围起始
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so the selectable range runs from 1 January 2000 to 31
        // December 2099.
        startDate.set(2000, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2099, 11, 31);
        SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd");
        // The picker receives the current start_date and end_date strings together with a
        // yyyy-MM-dd formatter.
        TimePickerBuilder2 pickerBuilder2 = new TimePickerBuilder2(this, start_date, end_date, formater);
        // The setType flags enable the year, month and day wheels only, with no hour, minute or
        // second.
        pvCustomTime2 = pickerBuilder2.setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("全部").setCancelColor(ContextCompat.getColor(this, R.color.color_999999))//取消按钮文字颜色
                .setSubmitText("确定").setContentTextSize(15).setTitleSize(18)//标题文字大小
                .setTitleText("开始时间-结束时间")//标题文字
                .setTitleColor(ContextCompat.getColor(this, R.color.color_4b4b4b))//标题文字颜色
                .setTextColorCenter(ContextCompat.getColor(this, R.color.color_2a2a2anoff))//选中项的字体颜色
                .setDividerColor(ContextCompat.getColor(this, R.color.color_e7ebf0))
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动

                .setDate(selectedDate).setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日")
                .setLineSpacingMultiplier(2.8f)//设置两横线之间的间隔倍数

                .isCenterLabel(false)//是否只显示中间的label
                .setItemVisibleCount(7)//可见行数
                .build();
        // The callback is assigned after build() and before show(), so it is in place before any
        // selection can finish.
        pvCustomTime2.doubleScrollTimePicker = new TimpickerFinshedImpListener() {
            @Override
            public void onTimeSelectfinished(Date startdate, Date enddate) {
                // A start later than the end is rejected with a toast and sends no request. Equal
                // dates pass, so a single-day range is allowed.
                if (startdate.after(enddate)) {
                    showToast(AcountDrugStatisticActivity.this, "起始时间不能晚于结束时间");
                } else {
                    // Resets the page, updates the picker preset and the label, and copies the
                    // picked range into the search dates so the request filters by it.
                    currentPage = 0;
                    start_date = SystemHelper.getTime(startdate, 0);
                    end_date = SystemHelper.getTime(enddate, 0);
                    mTvTimeSel.setText(start_date + " - " + end_date);
                    searchStartDate = start_date;
                    searchEndDate = end_date;
                    getDrugStatisticData();
                }

            }

            @Override
            public void onTimeAllFinished() {
                // Clears the date filter: the search dates go back to empty, the picker preset
                // returns to today and the label shows the prompt text again.
                currentPage = 0;
                Date nowDate = new Date();
                start_date = SystemHelper.getTime(nowDate, 0);
                end_date = SystemHelper.getTime(nowDate, 0);
                searchStartDate = "";
                searchEndDate = "";
                mTvTimeSel.setText("请选择时间区域");
                getDrugStatisticData();
            }
        };
        pvCustomTime2.show();
    }

    public void changeUIState() {
        // The selected tab gets white text and the blue-stroke background; the other two get dark
        // text and the white-stroke background. A value outside 0–2 leaves the styles unchanged.
        // Case 0 sets a drawable object and the other cases set a resource id, to the same effect.
        switch (currentSearchType) {
            case 0:
                mTV_all_Type.setTextColor(Color.WHITE);
                mTV_all_Type.setBackground(ContextCompat.getDrawable(AcountDrugStatisticActivity.this, R.drawable.bg_shape_bluestroke_oval_white));
                mTV_drug_Type.setTextColor(Color.parseColor("#1F1F1F"));
                mTV_drug_Type.setBackground(ContextCompat.getDrawable(AcountDrugStatisticActivity.this, R.drawable.bg_shape_whitestroke_oval_white));
                mTV_owner_Type.setTextColor(Color.parseColor("#1F1F1F"));
                mTV_owner_Type.setBackground(ContextCompat.getDrawable(AcountDrugStatisticActivity.this, R.drawable.bg_shape_whitestroke_oval_white));
                break;
            case 1:
                mTV_all_Type.setTextColor(Color.parseColor("#1F1F1F"));
                mTV_all_Type.setBackgroundResource(R.drawable.bg_shape_whitestroke_oval_white);
                mTV_drug_Type.setTextColor(Color.WHITE);
                mTV_drug_Type.setBackgroundResource(R.drawable.bg_shape_bluestroke_oval_white);
                mTV_owner_Type.setTextColor(Color.parseColor("#1F1F1F"));
                mTV_owner_Type.setBackgroundResource(R.drawable.bg_shape_whitestroke_oval_white);
                break;
            case 2:
                mTV_all_Type.setTextColor(Color.parseColor("#1F1F1F"));
                mTV_all_Type.setBackgroundResource(R.drawable.bg_shape_whitestroke_oval_white);
                mTV_drug_Type.setTextColor(Color.parseColor("#1F1F1F"));
                mTV_drug_Type.setBackgroundResource(R.drawable.bg_shape_whitestroke_oval_white);
                mTV_owner_Type.setTextColor(Color.WHITE);
                mTV_owner_Type.setBackgroundResource(R.drawable.bg_shape_bluestroke_oval_white);
                break;
        }
    }

    /**
     * 显示或隐藏数据
     */
    private void hideOrShowData() {
        // The placeholder is shown when the adapter's data is null or empty, and hidden otherwise.
        if (mAdapter.getData() != null && mAdapter.getData().size() != 0) {
            mNotLayout.setVisibility(View.GONE);
        } else {
            mNotLayout.setVisibility(View.VISIBLE);
        }
    }
}
