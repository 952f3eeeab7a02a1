/*
 * Shows a ranked list of drug order statistics for the logged-in doctor in a pull-to-refresh
 * RecyclerView. init runs loadAagin and then initData, which sets up the refresh layout and
 * adapter and fires the first getDrugStatisticData request. onRefresh resets currentPage to 1 and
 * requests again. The success callback either replaces the shared list (page 1) or appends to the
 * adapter, and then calls hideOrShowData to toggle the empty-state layout.
 */
package com.dalveno.nethosp.doctor.activitys;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.adapter.AccountDrugStatisticAdapter;
import com.dalveno.nethosp.doctor.base.BaseActivity;
import com.dalveno.nethosp.doctor.beans.AmountOrderStatisticBean;
import com.dalveno.nethosp.doctor.httpapi.RequestBean;
import com.dalveno.nethosp.doctor.netmvp.action.LoginActionImpl;
import com.dalveno.nethosp.doctor.utils.ShareUtil;

import java.util.ArrayList;

public class AcountDrugTopActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout mSmartLayout;
    @BindView(R.id.not_layout)
    LinearLayout mNotLayout;

    /**
     * Chooses between replacing and appending in the success callback; onRefresh sets it back to 1
     * before each request.
     */
    private int currentPage = 1;
    private AccountDrugStatisticAdapter mAdapter;
    /**
     * Raw list handed to the adapter in initData, so clearing and refilling it here changes what
     * the adapter shows.
     */
    private ArrayList dataBeanList = new ArrayList();

    /**
     * Created in initData, so initData must run before getDrugStatisticData is called.
     */
    private LoginActionImpl mLoginAction;

    @Override
    public int setLayout() {
        return R.layout.activity_drug_top;
    }

    @Override
    public String setTopTitle() {
        return "药品排行TOP10";
    }

    @Override
    public void loadData() {
    }

    @Override
    public void initVars() {

    }

    @Override
    public void init() {
        // loadAagin runs before initData, so the first request starts only after it.
        loadAagin();
        initData();
    }

    public void initData() {
        mLoginAction = new LoginActionImpl(this);
        mSmartLayout.setRefreshHeader(new ClassicsHeader(this));
        mSmartLayout.setRefreshFooter(new ClassicsFooter(this));
        mSmartLayout.setOnRefreshLoadMoreListener(this);
        // Load-more is switched off on both settings, so only a pull-down refresh triggers another
        // request and the empty onLoadMore is never needed.
        mSmartLayout.setEnableAutoLoadMore(false);
        mSmartLayout.setEnableLoadMore(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off so the list does not run its own scroll handling inside
        // the refresh layout.
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter = new AccountDrugStatisticAdapter(dataBeanList);
        mRecyclerView.setAdapter(mAdapter);
        getDrugStatisticData();
    }

    @Override
    public BaseActivity.OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return null;
    }

    //获取药品统计
    public void getDrugStatisticData() {
        // Each of the three callbacks calls onDialogEnd, so the dialog opened here is closed
        // however the request ends.
        onDialogStart();

        // The doctor id comes from a shared-preference value and is passed as the sixth argument
        // of the request.
        String doctorId = new ShareUtil(AcountDrugTopActivity.this).GetContent("FZSD_DoctorID");

        mLoginAction.account_order_statistic_list("1", "0", "", "", "", doctorId, true).
                setiRequestListener(new RequestBean.IRequestListener<AmountOrderStatisticBean>() {
                    @Override
                    public void onSuccess(String Tag, AmountOrderStatisticBean data) {
                        onDialogEnd();
                        try {
                            // A response counts as successful only with code 200; any other result
                            // just re-checks the empty view against the adapter's existing data.
                            if (data != null && data.getCode() == 200) {
                                if (data.getData() != null) {

                                    // With currentPage 1, the list is cleared and refilled item by
                                    // item, so a refresh replaces the previous results instead of
                                    // stacking on them.
                                    if (currentPage == 1) {
                                        dataBeanList.clear();
                                        for (int i = 0; i < data.getData().getItem_order_no_list().size(); i++) {
                                            dataBeanList.add(data.getData().getItem_order_no_list().get(i));
                                        }
                                        mAdapter.notifyDataSetChanged();
                                        // setNewData receives the same list instance the adapter
                                        // already holds, and the notify calls around it redraw the
                                        // rows.
                                        mAdapter.setNewData(dataBeanList);
                                        mAdapter.notifyDataSetChanged();

                                    } else {
                                        // Any other page appends the response items to the
                                        // adapter's data.
                                        mAdapter.addData(data.getData().getItem_order_no_list());
                                        mAdapter.notifyDataSetChanged();
                                    }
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

                    // Network errors and failures only close the dialog; the list and the empty
                    // view stay as they were.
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


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The refresh header is told to finish after 1500 ms, whether or not the request has
        // returned by then.
        refreshLayout.finishRefresh(1500);
        currentPage = 1;
        getDrugStatisticData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    /**
     * The empty-state layout is shown when the adapter data is null or has no items, and hidden
     * otherwise.
     */
    private void hideOrShowData() {
        if (mAdapter.getData() == null || mAdapter.getData().size() == 0) {
            mNotLayout.setVisibility(View.VISIBLE);
        } else {
            mNotLayout.setVisibility(View.GONE);
        }
    }
}
