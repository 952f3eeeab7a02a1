/*
 * Lists the user's withdrawal records page by page, with pull-to-refresh, manual load-more and a
 * year-month filter. init sets up the SmartRefreshLayout and the RecyclerView. getList then
 * requests page mPage, filtered by mSelTime, through LoginActionImpl.tx_note_list. Refresh resets
 * mPage to 1, and the success handler clears the list before adding; load-more raises mPage and
 * appends. Confirming a month in the wheel picker stores it in mSelTime and reloads from page 1.
 * Tapping a row opens TxDetailActivity with that record.
 */
package com.dalveno.nethosp.doctor.activitys;

import android.content.Intent;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.base.BaseActivity;
import com.dalveno.nethosp.doctor.beans.TxNoteBean;
import com.dalveno.nethosp.doctor.httpapi.RequestBean;
import com.dalveno.nethosp.doctor.netmvp.action.LoginActionImpl;
import com.dalveno.nethosp.doctor.utils.LoginUtil;
import com.dalveno.nethosp.doctor.utils.SystemHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TxNoteActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout mSmartLayout;
    @BindView(R.id.not_layout)
    LinearLayout mNotLayout;
    @BindView(R.id.tv_time_sel)
    TextView mTvTimeSel;

    @Override
    public String setTopTitle() {
        return "提现记录";
    }

    /**
     * The backing list passed to the adapter. The code afterwards reads and changes rows through
     * mAdapter.getData().
     */
    private List<TxNoteBean.DataBean> mBeans = new ArrayList<>();
    private MyAdapter mAdapter;
    private LoginActionImpl mLoginAction;
    /**
     * Makes the loading dialog appear only for the first getList call; later refreshes rely on the
     * layout's own header and footer.
     */
    private boolean mIsFirst = true;
    /**
     * The 1-based page number, sent as a string. It is shared by refresh, load-more, the month
     * filter and the error rollback.
     */
    private int mPage = 1;

    @Override
    public int setLayout() {
        return R.layout.activity_tx_note;
    }

    @Override
    public void initVars() {

    }

    /**
     * mTimes and mTimeFormat follow the picker wheel in two formats. mSelTime is the filter
     * actually sent; it starts empty and changes only when a month is confirmed.
     */
    private String mTimes = "";
    private String mTimeFormat = "";
    private String mSelTime = "";

    @Override
    public void init() {
        loadAagin();
        mLoginAction = new LoginActionImpl(this);
        mSmartLayout.setRefreshHeader(new ClassicsHeader(this));
        mSmartLayout.setRefreshFooter(new ClassicsFooter(this));
        mSmartLayout.setOnRefreshLoadMoreListener(this);
        // With auto load-more off, the next page loads only when the user pulls the footer.
        mSmartLayout.setEnableAutoLoadMore(false);
        mSmartLayout.setEnableLoadMore(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter = new MyAdapter(mBeans);
        mRecyclerView.setAdapter(mAdapter);
        // Initial load of page 1 with no month filter.
        getList();

    }

    private void getList() {
        if (mIsFirst) {
            onDialogStart();
            mIsFirst = false;
        }
        // Records which page this request asked for, so the error handlers can tell whether mPage
        // still belongs to this request.
        final int requestPage = mPage;
        mLoginAction.tx_note_list(mPage + "", mSelTime)
                .setiRequestListener(new RequestBean.IRequestListener<TxNoteBean>() {
                    @Override
                    public void onSuccess(String Tag, TxNoteBean data) {
                        onDialogEnd();
                        try {
                            // Only a non-null response with code 0 changes the list. Any other
                            // response just refreshes the empty-view state.
                            if (data != null && data.getCode() == 0) {
                                //有信息
                                if (data.getData() != null) {
                                    // This checks mPage when the response arrives, not
                                    // requestPage, so any response that arrives while mPage is 1
                                    // first clears the list.
                                    if (mPage == 1) {
                                        mAdapter.getData().clear();
                                    }
                                    mAdapter.addData(data.getData());
                                    mAdapter.notifyDataSetChanged();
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

                    @Override
                    public void onError(String message) {
                        onDialogEnd();
                        // The rollback applies only to pages above 1, and only if no later refresh
                        // or load-more has changed mPage. For example, if load-more sets page 3
                        // and the user refreshes to page 1 before page 3 fails, mPage stays at 1.
                        if (requestPage > 1 && mPage == requestPage) {
                            mPage--;
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        onDialogEnd();
                        if (requestPage > 1 && mPage == requestPage) {
                            mPage--;
                        }
                    }
                });
    }

    /**
     * 判断空布局显示与隐藏
     */
    private void hideOrShowData() {
        // The empty-state layout shows whenever the adapter holds no rows, including after a
        // failed first load.
        if (mAdapter.getData() != null && mAdapter.getData().size() != 0) {
            mNotLayout.setVisibility(View.GONE);
        } else {
            mNotLayout.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.tv_time_sel})
    @Override
    public void onClick(View view) {
        // Users who are not logged in are sent to LoginActivity instead of the picker.
        if (!LoginUtil.isLogin(TxNoteActivity.this)) {
            openActivity(LoginActivity.class);
            return;
        }
        if (view.getId() == R.id.tv_time_sel) {
            initCustomTimePicker();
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The footer closes after 1500 ms on a timer, not when the request finishes.
        refreshLayout.finishLoadMore(1500);
        // The page is incremented before the request and rolled back if it fails, so a failed
        // page is requested again on the next pull.
        mPage++;
        getList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshLayout.finishRefresh(1500);
        // Starting again from page 1 makes the success handler replace the list instead of
        // appending to it.
        mPage = 1;
        getList();
    }

    //滚轮时间选择器
    private TimePickerView pvCustomTime;

    private void initCustomTimePicker() {
        // Both values start from today's date, so confirming without scrolling still sends a
        // value.
        mTimeFormat = SystemHelper.getToday(3);
        mTimes = SystemHelper.getToday(4);


        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                //选择结果由下面的滚动监听记录
            }
        }).setLayoutRes(R.layout.date_time_one_layout2, new CustomListener() {

            @Override
            public void customLayout(View v) {
                final TextView tvSubmit = v.findViewById(R.id.confirm_btn);
                TextView ivCancel = v.findViewById(R.id.cancel_btn);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Values longer than ten characters are cut to their first seven before
                        // becoming the filter. For example, a 19-character value keeps only its
                        // first 7 characters.
                        if (mTimes.length() > 10) {
                            mTimes = mTimes.substring(0, 7);
                        }
                        mSelTime = mTimes;
                        mTvTimeSel.setText(mTimeFormat);
                        pvCustomTime.dismiss();
                        // A new filter always restarts at page 1, so the old rows are replaced.
                        mPage = 1;
                        getList();

                    }
                });
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCustomTime.dismiss();

                    }
                });
            }
        }).setContentTextSize(16)
                .setType(new boolean[]{true, true, false, false, false, false}) //显示年月
                .setLabel("年", "月", "", "", "", "")
                .setLineSpacingMultiplier(2.8f).isCenterLabel(false)
                .setTextColorCenter(ContextCompat.getColor(this, R.color.color_2a2a2anoff))
                .setDividerColor(ContextCompat.getColor(this, R.color.color_e7ebf0))
                .setBgColor(0xFFFFFFFF) //滚轮的背景颜色
                .setItemVisibleCount(7) //设置默认选中项上下可见数
                .setOutSideCancelable(true) //点击外部dismiss
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    // Every wheel movement updates both values, but nothing is sent until the
                    // confirm button is pressed.
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        mTimeFormat = SystemHelper.getTime(date, 3);
                        mTimes = SystemHelper.getTime(date, 5);
                    }
                })
                .build();
        // Each tap on the time label builds and shows a new picker.
        pvCustomTime.show();
    }

    public class MyAdapter extends BaseQuickAdapter<TxNoteBean.DataBean, BaseViewHolder> {


        public MyAdapter(List<TxNoteBean.DataBean> data) {
            super(R.layout.item_tv_note, data);
        }


        @Override
        protected void convert(final BaseViewHolder helper, final TxNoteBean.DataBean item) {
            // A text field is set only when its value is non-empty; otherwise the row's current
            // text is left as it is.
            if (!TextUtils.isEmpty(item.getWithdrawalTimeStr())) {
                helper.setText(R.id.tv_time, item.getWithdrawalTimeStr());
            }

            TextView tvStatus = (TextView) helper.getView(R.id.tv_status);
            if (!TextUtils.isEmpty(item.getStatusText())) {
                tvStatus.setText(item.getStatusText());
            }
            // Status colours match the detail screen for "0", "2" and "4". An empty status uses
            // color_f13939, and other non-empty codes leave the colour unchanged.
            if (!TextUtils.isEmpty(item.getTxStatus())) {
                if (item.getTxStatus().equals("0")) {
                    tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_main));
                } else if (item.getTxStatus().equals("2")) {
                    tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_05C054));
                } else if (item.getTxStatus().equals("4")) {
                    tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_f13939));
                }
            } else {
                tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_f13939));
            }

            if (!TextUtils.isEmpty(item.getWithdrawalAmount())) {
                helper.setText(R.id.tv_tx, item.getWithdrawalAmount());
            }
            if (!TextUtils.isEmpty(item.getCommission())) {
                helper.setText(R.id.tv_sxf, item.getCommission());
            }
            if (!TextUtils.isEmpty(item.getRealAmount())) {
                helper.setText(R.id.tv_sjdz, item.getRealAmount());
            }


            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item == null) return;
                    Intent intent = new Intent(TxNoteActivity.this, TxDetailActivity.class);
                    // The record travels as a Serializable extra under "data", which
                    // TxDetailActivity.getInfo reads back.
                    intent.putExtra("data", item);
                    startActivity(intent);
                }
            });

        }
    }
}
