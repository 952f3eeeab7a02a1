/*
 * Shows the signed-in doctor's account entries as a paged list that can be filtered by income type
 * and month range, with pull-to-refresh and a pull-up load-more. init configures the refresh
 * layout and the adapter, sets the "all time" filter and requests page 1. Each filter change,
 * refresh or load-more sets mPage and calls getList, which sends the shared query state (mPage,
 * mSelType, start_date, end_date, isSelectedTimeAll). Its success handler clears the adapter only
 * on page 1, appends the returned rows, updates the totals and turns load-more off once the
 * adapter holds as many rows as the reported total. Tapping a row opens WalletOrderDetailActivity
 * with that entry's order number and amount.
 */
package com.dalveno.nethosp.doctor.activitys;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.base.BaseActivity;
import com.dalveno.nethosp.doctor.beans.AccountNoteBean;
import com.dalveno.nethosp.doctor.beans.TagSBean;
import com.dalveno.nethosp.doctor.httpapi.RequestBean;
import com.dalveno.nethosp.doctor.netmvp.action.LoginActionImpl;
import com.dalveno.nethosp.doctor.utils.LoginUtil;
import com.dalveno.nethosp.doctor.utils.ShareUtil;
import com.dalveno.nethosp.doctor.utils.SystemHelper;
import com.dalveno.nethosp.doctor.weiget.CircleImageView;
import com.dalveno.nethosp.doctor.weiget.TimePickerBuilder2;
import com.dalveno.nethosp.doctor.weiget.TimePickerView2;
import com.dalveno.nethosp.doctor.weiget.TimpickerFinshedImpListener;
import com.dalveno.nethosp.doctor.weiget.TypeDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class WalletDetailActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.tv_income_type)
    TextView mTvIncomeType;
    @BindView(R.id.tv_time_type)
    TextView mTvTimeType;

    /**
     * Backing list handed to the adapter in init; after that the code reads and changes the rows
     * through mAdapter.getData().
     */
    private List<AccountNoteBean.DataBean.ListsBean> mBeans = new ArrayList<>();

    @BindView(R.id.smart_layout)
    SmartRefreshLayout mSmartLayout;
    @BindView(R.id.tv_income)
    TextView mTvIncome;
    @BindView(R.id.tv_total)
    TextView mTvTotal;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private LoginActionImpl mLoginAction;
    /**
     * Makes only the first getList call show the loading dialog, so later refreshes, filters and
     * page loads rely on the refresh header and footer instead.
     */
    private boolean mIsFirst = true;
    /**
     * One-based page number, sent as text; each request reads it, and a failed request steps it
     * back.
     */
    private int mPage = 1;
    private MyAdapter mAdapter;

    @Override
    public void init() {

        loadAagin();
        mLoginAction = new LoginActionImpl(this);
        mSmartLayout.setRefreshHeader(new ClassicsHeader(this));
        mSmartLayout.setRefreshFooter(new ClassicsFooter(this));
        mSmartLayout.setOnRefreshLoadMoreListener(this);
        // With auto load-more off, the next page is requested only when the user pulls up past the
        // list end.
        mSmartLayout.setEnableAutoLoadMore(false);
        mSmartLayout.setEnableLoadMore(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter = new MyAdapter(mBeans);
        mRecyclerView.setAdapter(mAdapter);

        // Start and end are both seeded with the current time; while isSelectedTimeAll is true
        // they are not sent, but they are what the date picker receives as its current range.
        Date start = new Date();
        start_date = SystemHelper.getTime(start, 4);
        end_date = SystemHelper.getTime(start, 4);
        isSelectedTimeAll = true;
        getList();
        mTvTimeType.setText("全部");
    }

    /**
     * Income-type filter sent as text; the type dialog replaces it with the chosen option's
     * number, for example "2" for 月业绩.
     */
    private String mSelType = "1";
    private String mSelYear = "";
    private String mSelMonth = "";

    private void getList() {
        if (mIsFirst) {
            onDialogStart();
            mIsFirst = false;
        }

        // With the "all" time filter, empty strings go out in place of the stored start and end
        // values.
        String start = isSelectedTimeAll ? "" : start_date;
        String end = isSelectedTimeAll ? "" : end_date;

        // Doctor id comes from the value stored under the key "FZSD_DoctorID" and is sent with
        // every page request.
        String Doctor_ID = new ShareUtil(this).GetContent("FZSD_DoctorID");
        mLoginAction.wallet_newdetail_list("" + mPage, mSelYear, mSelMonth, mSelType, start, end, Doctor_ID)
                .setiRequestListener(new RequestBean.IRequestListener<AccountNoteBean>() {
                    @Override
                    public void onSuccess(String Tag, AccountNoteBean data) {
                        onDialogEnd();
                        try {
                            if (data != null) {
                                if (data.getCode() == 200) {
                                    if (!TextUtils.isEmpty(data.getData().getTotal_trade_data())) {
                                        mTvIncome.setText("待结算 ¥" + data.getData().getTotal_trade_data());
                                    }
                                    if (data.getData() != null) {
                                        // Page 1 means a refresh or a new filter, so the old rows
                                        // are dropped and the response replaces the list instead
                                        // of extending it.
                                        if (mPage == 1){
                                            mAdapter.getData().clear();
                                        }
                                        mTvTotal.setText("共" + data.getData().getTotal() + "条");
                                        mAdapter.addData(data.getData().getLists());
                                        mAdapter.notifyDataSetChanged();
                                        // Load-more stays on while rows are missing; for example,
                                        // with a reported total of 23, the footer is switched off
                                        // once the adapter holds 23 rows.
                                        if (mAdapter.getData().size() >= data.getData().getTotal()){
                                            mSmartLayout.setEnableLoadMore(false);
                                        } else {
                                            mSmartLayout.setEnableLoadMore(true);
                                        }
                                        // Rechecks the empty placeholder after every outcome, so
                                        // an empty first page shows the no-data layout.
                                        hideOrShowData();
                                    }else{
                                        hideOrShowData();
                                    }
                                } else {
                                    // A non-200 code leaves the current rows in place but still
                                    // refreshes the placeholder state.
                                    hideOrShowData();
                                }
                            } else {
                                hideOrShowData();
                            }
                        } catch (Exception e) {
                        }

                    }

                    @Override
                    public void onError(String message) {
                        onDialogEnd();
                        // Undoes the increment made in onLoadMore so the next pull-up asks for the
                        // same page again; page 1 is never lowered.
                        if (mPage > 1) {
                            mPage--;
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        onDialogEnd();
                        // Same rollback as onError, for a request that got a failure code instead
                        // of an error.
                        if (mPage > 1) {
                            mPage--;
                        }
                    }
                });

    }

    @BindView(R.id.not_layout)
    LinearLayout mNotLayout;

    /**
     * Shows the no-data layout when the adapter list is null or empty, and hides it otherwise.
     */
    private void hideOrShowData() {
        if(mAdapter.getData()==null || mAdapter.getData().size()==0){
            mNotLayout.setVisibility(View.VISIBLE);
        }else{
            mNotLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public int setLayout() {
        return R.layout.activity_ygmx_detail;
    }

    @Override
    public void initVars() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public String setTopTitle() {
        return "预估明细";
    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return loadingAgainListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    @OnClick({R.id.tv_income_type, R.id.tv_time_type})
    public void onClick(View v) {
        // Both filters need a signed-in user; without one the login screen opens and no picker is
        // shown.
        if (!LoginUtil.isLogin(this)) {
            openActivity(LoginActivity.class);
            return;
        }
        switch (v.getId()) {
            case R.id.tv_income_type:
                initTypeptions();
                break;
            case R.id.tv_time_type:
                doubleTimeShow();
                break;
            default:
                break;
        }
    }

    private List<TagSBean> mStrList = new ArrayList<>();

    /**
     * Rebuilds the four dialog options on each tap and marks as selected the one whose label
     * equals the current text of the type view; the last option is the cancel entry.
     */
    private void initTypeptions() {
        mStrList.clear();
        mStrList.add(new TagSBean("全部", 0));
        mStrList.add(new TagSBean("订单收入", 1));
        mStrList.add(new TagSBean("月业绩", 2));
        mStrList.add(new TagSBean("取消"));
        for (TagSBean b : mStrList) {
            if (mTvIncomeType.getText().toString().trim().equals(b.tip)) {
                b.isSel = true;
            }
        }
        if (mStrList != null && mStrList.size() > 0) {
            TypeDialog instance = new TypeDialog(this, mStrList);
            instance.setListener(new TypeDialog.SelectListener() {
                @Override
                public void setselect(TagSBean tag) {
                    // type -1 is the cancel entry
                    if (tag.type != -1) {
                        mTvIncomeType.setText(tag.tip);
                        mSelType = "" + tag.type;
                        // Resets to page 1 so the filtered result replaces the list instead of
                        // being appended.
                        mPage = 1;
                        getList();
                    }
                }
            });
            instance.show();
        }
    }

    private TimePickerView2 pvCustomTime2;
    private String start_date;
    private String end_date;
    private boolean isSelectedTimeAll;

    /**
     * Opens a two-ended picker that shows only year and month (the first two flags of setType) and
     * is limited to the range 2000-01-01 to 2099-12-31.
     */
    private void doubleTimeShow() {
        Calendar selectedDate2 = Calendar.getInstance();

        Calendar startDate2 = Calendar.getInstance();
        Calendar endDate2 = Calendar.getInstance();
        // Calendar months are zero-based, so 0 is January and 11 is December.
        startDate2.set(2000, 0, 1);
        endDate2.set(2099, 11, 31);

        SimpleDateFormat myFmt = new SimpleDateFormat("yyyy-MM");

        pvCustomTime2 = new TimePickerBuilder2(this, start_date, end_date, myFmt)
                .setType(new boolean[]{true, true, false, false, false, false})
                .setCancelText("全部")
                .setCancelColor(ContextCompat.getColor(this, R.color.color_999999))
                .setSubmitText("确定")
                .setContentTextSize(15)
                .setTitleSize(18)
                .setTitleText("开始时间-结束时间")
                .setTitleColor(ContextCompat.getColor(this, R.color.color_4b4b4b))
                .setTextColorCenter(ContextCompat.getColor(this, R.color.color_2a2a2anoff))
                .setDividerColor(ContextCompat.getColor(this, R.color.color_e7ebf0))
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setDate(selectedDate2)
                .setRangDate(startDate2, endDate2)
                .setLabel("年", "月", "日")
                .setLineSpacingMultiplier(2.8f)
                .isCenterLabel(false)
                .setItemVisibleCount(7)
                .build();
        pvCustomTime2.doubleScrollTimePicker = new TimpickerFinshedImpListener() {

            @Override
            public void onTimeSelectfinished(Date start, Date end) {
                // A start later than the end is rejected with a toast, and every filter field
                // keeps its previous value.
                if (start.after(end)) {
                    showToast(WalletDetailActivity.this, "起始时间不能晚于结束时间");
                } else {
                    // Page 1 and the new range take effect before getList, which reads both when
                    // it builds the request.
                    mPage = 1;
                    isSelectedTimeAll = false;
                    start_date = SystemHelper.getTime(start, 4);
                    end_date = SystemHelper.getTime(end, 4);
                    getList();
                    mTvTimeType.setText(start_date+" - "+end_date);
                }
            }

            @Override
            public void onTimeAllFinished() {
                // Restores the same "all time" state that init sets up, then reloads from page 1.
                mPage = 1;
                Date start = new Date();
                start_date = SystemHelper.getTime(start, 4);
                end_date = SystemHelper.getTime(start, 4);
                isSelectedTimeAll = true;
                getList();
                mTvTimeType.setText("全部");
            }
        };
        pvCustomTime2.show();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Closes the footer animation after 1500 ms whatever happens to the request.
        refreshLayout.finishLoadMore(1500);
        // The page number advances before the request; a failed request steps it back.
        mPage = mPage + 1;
        getList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Closes the header after 1500 ms; the reload starts from page 1 so the first page
        // replaces the list.
        refreshLayout.finishRefresh(1500);
        mPage = 1;
        getList();
    }


    /**
     * Binds each entry to item_account_note1, filling in fallback labels for empty fields, and
     * opens the order detail screen when the row is tapped.
     */
    public class MyAdapter extends BaseQuickAdapter<AccountNoteBean.DataBean.ListsBean, BaseViewHolder> {

        public MyAdapter(List<AccountNoteBean.DataBean.ListsBean> list) {
            super(R.layout.item_account_note1, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, final AccountNoteBean.DataBean.ListsBean item) {
            // The same theme2x image serves as placeholder while loading and as fallback on error,
            // for the circular avatar.
            RequestOptions se = new RequestOptions()
                    .placeholder(R.mipmap.theme2x);
            Glide.with(mContext)
                    .load(item.getHeadpic_url())
                    .apply(se)
                    .error(R.mipmap.theme2x)
                    .into((CircleImageView) helper.getView(R.id.headImg));

            if (!TextUtils.isEmpty(item.getName())) {
                String patientName = item.getName();
                // A one-character name is shown as is; longer names go through the masking below.
                int len = patientName.length();
                if (len > 1) {
                    // keep the first character, mask the rest
                    StringBuffer nameBuff = new StringBuffer(patientName);
                    String s = "";
                    // Builds one asterisk per masked character, so a three-character name becomes
                    // its first character followed by "**".
                    for (int i = 0; i < len - 1; i++) {
                        s = s + "*";
                    }
                    nameBuff.replace(1, len, s);
                    helper.setText(R.id.nameTv, nameBuff.toString());
                } else {
                    helper.setText(R.id.nameTv, patientName);
                }
            } else {
                helper.setText(R.id.nameTv, "未实名");
            }

            // Empty spend is shown as "消费0.00" rather than left blank.
            if (!TextUtils.isEmpty(item.getShop_cash_amount())) {
                helper.setText(R.id.costTv, "消费"+item.getShop_cash_amount());
            } else {
                helper.setText(R.id.costTv, "消费0.00");
            }
            if (!TextUtils.isEmpty(item.getAmount())) {
                helper.setText(R.id.moneyTv, item.getAmount());
            }
            if (!TextUtils.isEmpty(item.getPhone_number())) {
                helper.setText(R.id.mobileTv, item.getPhone_number());
            } else {
                helper.setText(R.id.mobileTv, "未提供");
            }
            if (!TextUtils.isEmpty(item.getOrder_sn())) {
                // An order number containing "hy" is labelled as a 医嘱 order; any other non-empty
                // number is labelled 自购.
                if (item.getOrder_sn().contains("hy")) {
                    helper.setText(R.id.orderTypeTv, "医嘱订单");
                } else {
                    helper.setText(R.id.orderTypeTv, "自购订单");
                }
            } else {
                helper.setText(R.id.orderTypeTv, "未提供");
            }
            if (!TextUtils.isEmpty(item.getCreate_time())) {

                // Creation time arrives as seconds since the epoch and is multiplied by 1000 for
                // Date's milliseconds; a non-numeric value makes parseLong throw.
                long lt = Long.parseLong(item.getCreate_time());
                Date date = new Date(lt * 1000);
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String d = format.format(date);
                helper.setText(R.id.orderTimeTv, d);
            } else {
                helper.setText(R.id.orderTimeTv, "未提供");
            }
            // The click listener is set again on every bind, so a recycled row always opens the
            // entry it currently shows.
            helper.getView(R.id.ll).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openActivity(WalletOrderDetailActivity.class, item.getOrder_sn(), item.getAmount());
                }
            });
        }
    }


}
