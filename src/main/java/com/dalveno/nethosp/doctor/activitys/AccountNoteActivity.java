/*
 * Shows the doctor's account records as a paged, pull-to-refresh list, with a header summing
 * income and withdrawals, a trade-type filter and a year-month filter. init wires the refresh
 * layout and adapter, then fires three requests: trade modes for the filter dialog, the amount
 * summary, and page one of the list. Every filter change, refresh or load-more resets or advances
 * mPage and then calls amount_detail and getList together, so the summary and the list are always
 * asked for with the same page, month and trade-type values. The fields mPage, mSelTime and
 * mSelTradeModelBean are that shared query state, read by both request methods.
 */
package com.dalveno.nethosp.doctor.activitys;

import android.graphics.Color;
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

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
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
import com.dalveno.nethosp.doctor.beans.AmountDetailBean;
import com.dalveno.nethosp.doctor.beans.TradesModelBean;
import com.dalveno.nethosp.doctor.httpapi.RequestBean;
import com.dalveno.nethosp.doctor.netmvp.action.LoginActionImpl;
import com.dalveno.nethosp.doctor.utils.LoginUtil;
import com.dalveno.nethosp.doctor.utils.ShareUtil;
import com.dalveno.nethosp.doctor.utils.SystemHelper;
import com.dalveno.nethosp.doctor.weiget.AccountNoteDialog;
import com.dalveno.nethosp.doctor.weiget.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements OnRefreshLoadMoreListener so the SmartRefreshLayout can call onRefresh and onLoadMore
 * directly on the activity.
 */
public class AccountNoteActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.not_layout)
    LinearLayout mNotLayout;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout mSmartLayout;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_time_sel)
    TextView mTvTimeSel;
    @BindView(R.id.total_tv)
    TextView mTvTotal;

    private MyAdapter mAdapter;
    private LoginActionImpl mLoginAction;
    private TimePickerView pvCustomTime;
    private String mTimes = "";
    private String mTimeFormat = "";
    /**
     * Filled from the trade_modes response, with a "全部账单" entry appended; stays empty until that
     * request succeeds, and the type dialog will not open while it is empty.
     */
    private List<TradesModelBean.DataBean> mDialogList = new ArrayList<TradesModelBean.DataBean>();
    /**
     * Current trade-type filter; null until the user picks one in the dialog, and treated like
     * "全部账单" when building requests.
     */
    private TradesModelBean.DataBean mSelTradeModelBean;
    /**
     * Backing list passed to the adapter at construction; page one replaces its contents and its
     * size is compared with the server total to decide whether load-more stays enabled.
     */
    private ArrayList<AccountNoteBean.DataBean.ListsBean> mBeans = new ArrayList<AccountNoteBean.DataBean.ListsBean>();
    private boolean mIsFirst = true;
    /**
     * One-based page number sent with both requests; reset to 1 by refresh and every filter
     * change, raised by load-more.
     */
    private int mPage = 1;
    /**
     * Month filter sent to the server; empty means no time filter until a month is confirmed in
     * the picker.
     */
    private String mSelTime = "";

    @Override
    public int setLayout() {
        return R.layout.activity_account_note;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initVars() {

    }

    @Override
    public void init() {
        loadAagin();
        mLoginAction = new LoginActionImpl(this);
        //下拉刷新
        mSmartLayout.setRefreshHeader(new ClassicsHeader(this));
        //上拉加载
        mSmartLayout.setRefreshFooter(new ClassicsFooter(this));
        //注册下拉刷新监听器（RefreshLoadMore事件），还可以通过setOnRefreshListener注册下拉刷新监听器
        mSmartLayout.setOnRefreshLoadMoreListener(this);
        //禁止列表滚动自动加载更多
        mSmartLayout.setEnableAutoLoadMore(false);
        //启用加载更多
        mSmartLayout.setEnableLoadMore(true);

        //设定Recyclerview布局样式
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setNestedScrollingEnabled(false);

        mAdapter = new MyAdapter(mBeans);
        mRecyclerView.setAdapter(mAdapter);

        getTradeModes();
        amount_detail();
        getList();
    }

    @Override
    public String setTopTitle() {
        return "账户记录";
    }

    @Override
    public void loadData() {

    }

    @Override
    public BaseActivity.OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return this.loadingAgainListener;
    }

    @OnClick({R.id.tv_type, R.id.tv_time_sel})
    @Override
    public void onClick(View v) {
        if (!LoginUtil.isLogin(this)) {
            openActivity(LoginActivity.class);
            return;
        }
        switch (v.getId()) {
            case R.id.tv_type:
                showDownPopWindow();
                break;

            case R.id.tv_time_sel:
                initCustomTimePicker();
                break;
        }
    }

    public void getTradeModes() {
        // On success with code "0" and a non-empty list, the server's trade types replace
        // mDialogList; any other code only shows the server message as a toast while the activity
        // is alive.
        mLoginAction.trade_modes().setiRequestListener(new RequestBean.IRequestListener<TradesModelBean>() {
            @Override
            public void onSuccess(String Tag, TradesModelBean data) {
                onDialogEnd();
                if (data != null) {
                    try {
                        if (!TextUtils.isEmpty(data.getCode())) {
                            //获取到了交易数据
                            if (data.getCode().equals("0") && data.getData() != null && data.getData().size() > 0) {
                                mDialogList = data.getData();
                                //加一个全部账单选项
                                TradesModelBean.DataBean bean = new TradesModelBean.DataBean();
                                // The appended entry has an empty value, and both request methods
                                // also match it by name, so picking it sends an empty trade-type
                                // id, which means no type filter.
                                bean.setId("");
                                bean.setName("全部账单");
                                bean.setValue("");
                                bean.setSort("");
                                mDialogList.add(bean);
                            } else {
                                if (!TextUtils.isEmpty(data.getMsg())) {
                                    if (!isDestroy(AccountNoteActivity.this)) {
                                        showToast(AccountNoteActivity.this, data.getMsg());
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {

                    }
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

    /**
     * Fetches the income and withdrawal totals for the current page, month and trade-type filter,
     * and writes them into the money header.
     */
    public void amount_detail() {
        String detailId = "";
        // The type id stays empty when nothing has been picked yet or when "全部账单" is picked;
        // otherwise the selected entry's value is sent.
        if (mSelTradeModelBean != null && !mSelTradeModelBean.getName().equals("全部账单")) {
            detailId = mSelTradeModelBean.getValue();
        }

        mLoginAction.amount_detail(mPage + "", mSelTime, detailId).setiRequestListener(new RequestBean.IRequestListener<AmountDetailBean>() {
            @Override
            public void onSuccess(String Tag, AmountDetailBean data) {
                onDialogEnd();
                if (data != null) {
                    try {
                        if (!TextUtils.isEmpty(data.getCode())) {
                            if (data.getCode().equals("0") && data.getData() != null) {
                                AmountDetailBean.DataBean bean = data.getData();
                                // Each amount falls back to "0.00" when the server field is null
                                // or empty, so the header never shows a blank amount.
                                String yue = "0.00";
                                if (!TextUtils.isEmpty(bean.getOutAmount())) {
                                    yue = bean.getOutAmount();
                                }
                                String balance = "0.00";
                                if (!TextUtils.isEmpty(bean.getInAmount())) {
                                    balance = bean.getInAmount();
                                }
                                // Out amount is shown as the withdrawal and in amount as the
                                // income, e.g. in "12.50" and out "3.00" give "收入￥12.50  提款￥3.00".
                                mTvMoney.setText("收入￥" + balance + "  " + "提款￥" + yue);
                            } else {
                                if (!TextUtils.isEmpty(data.getMsg())) {
                                    if (!isDestroy(AccountNoteActivity.this)) {
                                        showToast(AccountNoteActivity.this, data.getMsg());
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {

                    }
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

    //获取列表
    private void getList() {

        if (mIsFirst) {
            mIsFirst = false;
        }

        // Same trade-type rule as amount_detail, so the list and the summary are always filtered
        // alike.
        String detailId = "";
        if (mSelTradeModelBean != null && !mSelTradeModelBean.getName().equals("全部账单")) {
            detailId = mSelTradeModelBean.getValue();
        }
        // The loading dialog opened here is closed in each of the three callbacks below.
        onDialogStart();

        ShareUtil shareUtil = new ShareUtil(this);
        // The doctor id comes from shared storage under this key and is sent as the fourth request
        // argument.
        String doctor_id = shareUtil.GetContent("FZSD_DoctorID");
        mLoginAction.account_newnote_list(mPage + "", mSelTime, detailId, doctor_id).setiRequestListener(new RequestBean.IRequestListener<AccountNoteBean>() {
            @Override
            public void onSuccess(String Tag, AccountNoteBean data) {
                onDialogEnd();
                try {
                    // This endpoint reports success as the number 200, unlike the string "0"
                    // checked by the other two requests.
                    if (data != null && data.getCode() == 200) {
                        //返回成功了
                        //判断数据是否为空
                        if (data.getData() != null) {
                            //判断是不是第一页，如果是，清空list
                            if (mPage == 1) {
                                // Page one replaces all rows and sets the total label, e.g. a
                                // total of 37 shows "共37条".
                                mBeans.clear();
                                mTvTotal.setText("共" + data.getData().getTotal() + "条");

                                for (int i = 0; i < data.getData().getLists().size(); i++) {
                                    mBeans.add(data.getData().getLists().get(i));
                                }
                                mAdapter.notifyDataSetChanged();
                                // The adapter is reset onto mBeans, the same list it was built
                                // with, so later addData calls and the size check below work on
                                // that list.
                                mAdapter.setNewData(mBeans);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                // Later pages are appended after the rows already shown.
                                mAdapter.addData(data.getData().getLists());
                                mAdapter.notifyDataSetChanged();
                            }

                            // Load-more is switched off once the loaded count reaches the server
                            // total, and switched back on while more rows remain.
                            if (mBeans.size() >= data.getData().getTotal()) {
                                mSmartLayout.setEnableLoadMore(false);
                            } else {
                                mSmartLayout.setEnableLoadMore(true);
                            }
                            hideOrShowData();
                        } else {
                            //数据为空，那么显示空界面
                            hideOrShowData();
                        }
                    } else {
                        // On a failed code or null data the rows already shown are kept and only
                        // the empty view is updated.
                        hideOrShowData();
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onError(String message) {
                onDialogEnd();
                // The page never drops below 1, so a failed first page is simply requested again
                // as page 1.
                if (mPage > 1) {
                    mPage--;
                }
            }

            @Override
            public void onFailure(int code, String message) {
                onDialogEnd();
                if (mPage > 1) {
                    mPage--;
                }
            }
        });
    }

    /**
     * Shows the empty-state layout when the adapter holds no rows and hides it otherwise; it reads
     * the adapter's data, not the response.
     */
    private void hideOrShowData() {
        if (mAdapter.getData() == null || mAdapter.getData().size() == 0) {
            mNotLayout.setVisibility(View.VISIBLE);
        } else {
            mNotLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The footer is told to close after 1500 ms whatever the response, so a slow or failed
        // request does not leave it spinning.
        refreshLayout.finishLoadMore(1500);
        // The page is bumped before the request is sent and is rolled back in getList if the
        // request fails, so a failed page is fetched again on the next pull.
        mPage++;
        amount_detail();
        getList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh goes back to page one, which makes getList clear the rows and re-read the total,
        // while the current type and month filters are kept.
        refreshLayout.finishRefresh(1500);
        mPage = 1;
        amount_detail();
        getList();
    }

    /**
     * Builds a new year-month picker on every tap, starting from today's values so that confirming
     * without scrolling selects the current month.
     */
    private void initCustomTimePicker() {

        mTimeFormat = SystemHelper.getToday(3);
        mTimes = SystemHelper.getToday(4);

        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            // The selection callback is left empty; choices reach the fields through the change
            // listener below and are applied by the custom confirm button.
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
            }
        }).setLayoutRes(R.layout.date_time_one_layout2, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView confirmBtn = v.findViewById(R.id.confirm_btn);
                TextView cancelBtn = v.findViewById(R.id.cancel_btn);

                confirmBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A stored value longer than ten characters is cut to its first seven
                        // before it is used as the month filter; shorter values are sent
                        // unchanged.
                        if (mTimes.length() > 10) {
                            mTimes = mTimes.substring(0, 7);
                        }

                        mSelTime = mTimes;

                        //更新界面
                        mTvTimeSel.setText(mTimeFormat);
                        // After confirming, the picker closes and both requests are reissued from
                        // page one with the new month.
                        pvCustomTime.dismiss();
                        mPage = 1;
                        amount_detail();
                        getList();
                    }
                });

                cancelBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCustomTime.dismiss();
                    }
                });
            }
        })
                .setContentTextSize(16)
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "", "", "", "")
                .setLineSpacingMultiplier(2.8f)
                .isCenterLabel(false)
                .setTextColorCenter(ContextCompat.getColor(this, R.color.color_2a2a2anoff))
                .setDividerColor(ContextCompat.getColor(this, R.color.color_e7ebf0))
                .setBgColor(Color.WHITE)
                .setItemVisibleCount(7)
                .setOutSideCancelable(true)
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        // Each wheel change updates both values: mTimeFormat is the label shown in
                        // the header and mTimes is the value sent to the server.
                        mTimeFormat = SystemHelper.getTime(date, 3);
                        mTimes = SystemHelper.getTime(date, 5);
                    }
                })
                .build();


        // The picker is shown only after build, since show needs the built view.
        pvCustomTime.show();
    }

    /**
     * Opens the trade-type dialog only after trade modes have loaded; picking an entry makes it
     * the filter, shows its name and reloads from page one.
     */
    public void showDownPopWindow() {
        if (mDialogList != null && mDialogList.size() > 0) {
            AccountNoteDialog couponDialog = new AccountNoteDialog(this, mDialogList);

            couponDialog.setListener(new AccountNoteDialog.CouponClickListener() {
                @Override
                public void click(TradesModelBean.DataBean bean) {
                    // A null pick leaves the current filter and page unchanged.
                    if (bean == null) {
                        return;
                    }
                    mPage = 1;
                    mSelTradeModelBean = bean;
                    mTvType.setText(bean.getName());
                    amount_detail();
                    getList();
                }
            });
            // The current selection is passed to the dialog so it opens with that entry marked.
            if (mSelTradeModelBean != null) {
                couponDialog.setmSelectBean(mSelTradeModelBean);
            }
            couponDialog.show();
        }
    }

    /**
     * Binds one account record per row using item_account_note1, and opens the order detail screen
     * when the row is tapped.
     */
    public class MyAdapter extends BaseQuickAdapter<AccountNoteBean.DataBean.ListsBean, BaseViewHolder> {

        public MyAdapter(List<AccountNoteBean.DataBean.ListsBean> data) {
            super(R.layout.item_account_note1, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final AccountNoteBean.DataBean.ListsBean item) {
            // The same placeholder image is used while loading and on error, so a missing or
            // broken head picture URL still shows an avatar.
            RequestOptions options = new RequestOptions().placeholder(R.mipmap.theme2x);
            Glide.with(mContext).load(item.getHeadpic_url()).apply(options).error(R.mipmap.theme2x).into((CircleImageView) helper.getView(R.id.headImg));

            //处理名字，只保留第一个字
            if (!TextUtils.isEmpty(item.getName())) {
                String str = item.getName();
                int iCount = str.length();
                // Keeps only the first character and masks the rest, one asterisk per character,
                // e.g. "ABC" becomes "A**"; a one-character name is shown as is.
                if (iCount > 1) {
                    StringBuffer sb = new StringBuffer(str);
                    String xingStr = "";
                    for (int i = 0; i < iCount - 1; i++) {
                        xingStr += "*";
                    }
                    sb.replace(1, iCount, xingStr);
                    helper.setText(R.id.nameTv, sb.toString());
                } else {
                    helper.setText(R.id.nameTv, str);
                }

            } else {
                helper.setText(R.id.nameTv, "未实名");
            }

            //消费
            if (!TextUtils.isEmpty(item.getShop_cash_amount())) {
                // An empty consumption amount is shown as "消费0.00" rather than left blank.
                helper.setText(R.id.costTv, "消费" + item.getShop_cash_amount());
            } else {
                helper.setText(R.id.costTv, "消费0.00");
            }

            //金额
            if (!TextUtils.isEmpty(item.getAmount())) {
                helper.setText(R.id.moneyTv, item.getAmount());
            }

            //手机号
            if (!TextUtils.isEmpty(item.getPhone_number())) {
                helper.setText(R.id.mobileTv, item.getPhone_number());
            } else {
                helper.setText(R.id.mobileTv, "未提供");
            }

            //订单类型
            if (!TextUtils.isEmpty(item.getOrder_no())) {
                String orderNo = item.getOrder_no();
                // Any order number containing "hy" is labelled a prescribed order; every other
                // non-empty number is labelled a self-purchase.
                if (orderNo.contains("hy")) {
                    helper.setText(R.id.orderTypeTv, "医嘱订单");
                } else {
                    helper.setText(R.id.orderTypeTv, "自购订单");
                }
            } else {
                helper.setText(R.id.orderTypeTv, "未提供");
            }

            //时间处理，create_time 为秒级时间戳
            if (!TextUtils.isEmpty(item.getCreate_time())) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String createTime = item.getCreate_time();
                // The timestamp is in seconds, so it is multiplied by 1000 for Date, e.g.
                // "1700000000" becomes 1700000000000 ms, then formatted in the device time zone.
                long timeLong = Long.parseLong(createTime);
                Date d1 = new Date(timeLong * 1000);
                String time = format.format(d1);
                helper.setText(R.id.orderTimeTv, time);
            } else {
                helper.setText(R.id.orderTimeTv, "未提供");
            }

            // The tap handler is set again on every bind, so a recycled row always opens the order
            // number and amount of the item it now shows.
            helper.getView(R.id.ll).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openActivity(WalletOrderDetailActivity.class, item.getOrder_no(), item.getAmount()
                    );
                }
            });
        }

        @Override
        public int getItemCount() {
            return super.getItemCount();
        }
    }

}
