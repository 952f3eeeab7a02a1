/*
 * Lists withdrawal records page by page. Each request asks LoginActionImpl.withdrawal_list for the
 * page in mPage, and the rows it returns go into MyAdapter. An empty-state layout shows while no
 * rows are present. mPage is the shared state: onResume and pull-to-refresh set it to 1, load-more
 * increments it, and an error or failure steps it back. A page 1 reply replaces the current rows
 * and later pages append, and tapping a row that has an id opens WithdrawDetailActivity for it.
 */
package com.dalveno.nethosp.doctor.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.base.BaseActivity;
import com.dalveno.nethosp.doctor.beans.WithdrawListBean;
import com.dalveno.nethosp.doctor.httpapi.RequestBean;
import com.dalveno.nethosp.doctor.netmvp.action.LoginActionImpl;
import com.dalveno.nethosp.doctor.utils.NormalLLRVDecoration;

import java.util.ArrayList;
import java.util.List;

public class WithdrawListActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.smart_layout)
    SmartRefreshLayout mSmartLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.not_layout)
    LinearLayout mNotLayout;
    /**
     * Backing list handed to the adapter; rows are then read and changed through
     * mAdapter.getData().
     */
    private List<WithdrawListBean.DataBeanX.DataBean> mBeans = new ArrayList<>();
    private MyAdapter mAdapter;
    private String chain_id;
    /**
     * Only the first getList call opens the loading dialog; refresh and load-more also clear this
     * flag, so pull gestures never show it.
     */
    private boolean isFirst = true;
    /**
     * One-based page number sent with each request, moved by onResume, onRefresh, onLoadMore and
     * the two failure callbacks.
     */
    private int mPage = 1;
    private LoginActionImpl indexAction;

    @Override
    public String setTopTitle() {
        return "提现明细";
    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return loadingAgainListener;
    }

    @Override
    public int setLayout() {
        return R.layout.activity_withdraw_list;
    }

    @Override
    public void initVars() {

    }

    @Override
    public void init() {
        loadAagin();
        chain_id = getIntent().getStringExtra("chain_id");
        indexAction = new LoginActionImpl(activity);
        mSmartLayout.setRefreshHeader(new ClassicsHeader(this));
        mSmartLayout.setRefreshFooter(new ClassicsFooter(this));
        mSmartLayout.setOnRefreshLoadMoreListener(this);
        // Load-more runs only when the user pulls up, not automatically on reaching the end of the
        // list.
        mSmartLayout.setEnableAutoLoadMore(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.addItemDecoration(new NormalLLRVDecoration(activity, getResources().getDimensionPixelSize(R.dimen.spacing_line), R.color.color_f6f6f6));
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter = new MyAdapter(mBeans);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void loadData() {

    }

    private void getList() {
        if (isFirst) {
            onDialogStart();
            isFirst = false;
        }
        // The page number is sent as a string, so mPage 3 becomes "3".
        indexAction.withdrawal_list(mPage + "").setiRequestListener(new RequestBean.IRequestListener<WithdrawListBean>() {
            @Override
            public void onSuccess(String Tag, WithdrawListBean data) {
                onDialogEnd();
                if (data != null && data.getCode() == 0) {
                    if (data.getData() != null && data.getData() != null) {
                        if (data.getData().getData() != null && data.getData().getData().size() > 0) {
                            // A page 1 reply replaces the rows instead of appending, so a refresh
                            // or resume doesn't duplicate them.
                            if (mPage == 1) {
                                mAdapter.getData().clear();
                            }
                            mAdapter.addData(data.getData().getData());
                            mAdapter.notifyDataSetChanged();
                            mNotLayout.setVisibility(View.GONE);
                        } else {
                            if (mAdapter.getData() == null || mAdapter.getData().size() == 0) {
                                mNotLayout.setVisibility(View.VISIBLE);
                            } else {
                                mNotLayout.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        if (mAdapter.getData() == null || mAdapter.getData().size() == 0) {
                            mNotLayout.setVisibility(View.VISIBLE);
                        } else {
                            mNotLayout.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // A non-zero code or null reply changes no rows; only the empty layout's
                    // visibility is updated.
                    if (mAdapter.getData() == null || mAdapter.getData().size() == 0) {
                        mNotLayout.setVisibility(View.VISIBLE);
                    } else {
                        mNotLayout.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(String message) {
                onDialogEnd();
                // Undoes the increment from onLoadMore so the next pull-up asks for the same page
                // again. A failed request for page 3 leaves mPage at 2, and page 1 never drops to
                // 0.
                if (mPage > 1) {
                    mPage--;
                }
            }

            @Override
            public void onFailure(int code, String message) {
                onDialogEnd();
                // Same step-back as onError, for a request that failed with a code.
                if (mPage > 1) {
                    mPage--;
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every onResume reloads page 1, which replaces the rows already shown.
        mPage = 1;
        load_data();
    }

    private void load_data() {
        getList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The footer animation ends after 1500 ms whether or not the reply has arrived.
        refreshLayout.finishLoadMore(1500);
        isFirst = false;
        // Advances before loading; the error and failure callbacks undo this when the request does
        // not get through.
        mPage++;
        load_data();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh always restarts at page 1, whose reply replaces the whole list.
        refreshLayout.finishRefresh(1500);
        isFirst = false;
        mPage = 1;
        load_data();
    }

    public class MyAdapter extends BaseQuickAdapter<WithdrawListBean.DataBeanX.DataBean, BaseViewHolder> {

        public MyAdapter(List<WithdrawListBean.DataBeanX.DataBean> data) {
            super(R.layout.item_withdraw_list, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final WithdrawListBean.DataBeanX.DataBean item) {
            // Each text is set only when its value is non-empty.
            if (!TextUtils.isEmpty(item.getWithdrawal_amount())) {
                helper.setText(R.id.tv_1, "提现金额：￥" + item.getWithdrawal_amount());
            }
            if (!TextUtils.isEmpty(item.getState_text())) {
                helper.setText(R.id.tv_2, item.getState_text());
            }
            if (!TextUtils.isEmpty(item.getService_amount())) {
                helper.setText(R.id.tv_3, "手续费：￥" + item.getService_amount());
            }
            if (!TextUtils.isEmpty(item.getAmount())) {
                helper.setText(R.id.tv_4, "实发金额：￥" + item.getAmount());
            }
            if (!TextUtils.isEmpty(item.getCreated_at())) {
                helper.setText(R.id.tv_time, item.getCreated_at());
            }
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rows without an id don't open the detail screen; otherwise the id travels as
                    // the "id" extra that WithdrawDetailActivity reads.
                    if (!TextUtils.isEmpty(item.getId())) {
                        Intent intent = new Intent(WithdrawListActivity.this, WithdrawDetailActivity.class);
                        intent.putExtra("id", item.getId());
                        startActivity(intent);
                    }

                }
            });
        }
    }

}
