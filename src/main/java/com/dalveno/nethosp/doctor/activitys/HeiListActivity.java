/*
 * Shows the doctor's blacklist of patients in a pull-to-refresh list and lets each row be moved
 * into or out of it. getHeList fetches the whole list and replaces the adapter's rows, switching
 * an empty-state view on or off. It runs at start, on pull-down, and when a ThreeEvent carrying
 * "refreshBalck" arrives. Tapping a row's state button flips that row's tmpBlack flag and then
 * sends the add or remove request. Success redraws the list and posts a "refresh" ThreeEvent,
 * while every failure path passes the ptid to revertBlack to restore the flag.
 */
package com.dalveno.nethosp.doctor.activitys;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.adapter.HeiListAdapter;
import com.dalveno.nethosp.doctor.base.BaseActivity;
import com.dalveno.nethosp.doctor.beans.BaseBean;
import com.dalveno.nethosp.doctor.beans.HeBean;
import com.dalveno.nethosp.doctor.beans.ThreeEvent;
import com.dalveno.nethosp.doctor.httpapi.RequestBean;
import com.dalveno.nethosp.doctor.netmvp.action.LoginActionImpl;
import com.dalveno.nethosp.doctor.utils.SystemHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HeiListActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Every request in this class goes through this; init creates it before getHeList runs.
     */
    private LoginActionImpl mLoginAction;
    @BindView(R.id.sort_recycle)
    RecyclerView mSortRecycle;
    @BindView(R.id.has_ll)
    LinearLayout mHasLl;
    @BindView(R.id.not_layout)
    LinearLayout mNotLayout;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout mSmartLayout;
    private HeiListAdapter mAdapter;
    private int mType = 0;
    /**
     * Backing list handed to the adapter; revertBlack searches it by ptid.
     */
    private List<HeBean.DataBean> mData = new ArrayList<>();

    @Override
    public int setLayout() {
        return R.layout.activity_hei_list;
    }

    @Override
    public String setTopTitle() {
        return "黑名单管理";
    }

    @Override
    public void init() {
        // Registration lets refreshBlack receive ThreeEvents posted through the default bus.
        EventBus.getDefault().register(this);
        loadAagin();
        isShowTitleDivide(true);
        mLoginAction = new LoginActionImpl(activity);
        initView();
        getHeList();
    }

    /**
     * Reloads only on the message "refreshBalck". The "refresh" event this class posts after a
     * toggle does not match, so a toggle does not trigger its own reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshBlack(ThreeEvent threadModeSticky) {
        if (threadModeSticky != null && !TextUtils.isEmpty(threadModeSticky.getMessgae())) {
            if (threadModeSticky.getMessgae().equals("refreshBalck")) {
                getHeList();
            }
        }
    }

    private void initView() {

        mSmartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // getHeList takes no page, so load-more fetches nothing and only closes the footer
                // after 1500 ms.
                refreshLayout.finishLoadMore(1500);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The header is closed after 1500 ms whether or not getHeList's response has
                // arrived by then.
                refreshLayout.finishRefresh(1500);
                getHeList();
            }
        });

        // Child-view taps in the rows come back to onItemChildClick below.
        mAdapter = new HeiListAdapter(mData);
        mAdapter.setOnItemChildClickListener(this);
        mSortRecycle.setLayoutManager(new LinearLayoutManager(this));
        mSortRecycle.setAdapter(mAdapter);
    }

    /**
     * 黑名单列表
     */
    private void getHeList() {
        // The progress dialog opened here is closed in all three callbacks, whatever the outcome.
        onDialogStart();
        mLoginAction.getHeList().setiRequestListener(new RequestBean.IRequestListener<HeBean>() {
            @Override
            public void onSuccess(String Tag, HeBean response) {
                onDialogEnd();
                try {
                    // Old rows are dropped before the code is checked, so a non-zero code or a
                    // null body leaves the list empty rather than stale. onError and onFailure
                    // skip this and keep the old rows.
                    mAdapter.getData().clear();
                    mAdapter.notifyDataSetChanged();
                    if (response != null && response.getCode() == 0) {
                        if (response.getData() != null && response.getData().size() > 0) {
                            mAdapter.addData(response.getData());
                            mAdapter.notifyDataSetChanged();
                            mNotLayout.setVisibility(View.GONE);
                        } else {
                            // Right after the clear above this size is zero, so an empty data list
                            // shows the empty-state view.
                            if (mAdapter.getData() != null && mAdapter.getData().size() == 0) {
                                mNotLayout.setVisibility(View.VISIBLE);
                            } else {
                                mNotLayout.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        if (mAdapter.getData() != null && mAdapter.getData().size() == 0) {
                            mNotLayout.setVisibility(View.VISIBLE);
                        } else {
                            mNotLayout.setVisibility(View.GONE);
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
            public void onFailure(int code, String msg) {
                onDialogEnd();
            }
        });
    }

    @Override
    public void initVars() {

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
        // Fills the @BindView fields once the base onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Looks up the tapped row's bean first, then branches on which child view was tapped.
        HeBean.DataBean mDataBean = mAdapter.getItem(position);
        if (view.getId() == R.id.state_tv) {//拉黑或移出黑名单
            // Rapid repeat taps are filtered, and rows without a ptid are ignored because both
            // requests need it. Example: a row with tmpBlack true becomes false and calls
            // set_removepatient(ptid).
            if (!SystemHelper.isDoubleClick() && !TextUtils.isEmpty(mDataBean.getPtid())) {
                // The flag flips before the request goes out. If the request fails, the flag is
                // set back.
                if (mDataBean.isTmpBlack()) {
                    mDataBean.setTmpBlack(false);
                    set_removepatient(mDataBean.getPtid());
                } else {
                    mDataBean.setTmpBlack(true);
                    set_topatient(mDataBean.getPtid());
                }
            }

        } else if (view.getId() == R.id.content_ll) {
            if (!TextUtils.isEmpty(mDataBean.getPtid())) {
                // Opens the patient detail screen and passes the ptid on to it.
                SystemHelper.openActivity(HeiListActivity.this, SickDetailActivity.class, mDataBean.getPtid());
            }
        }
    }

    /**
     * 拉黑
     */
    private void set_topatient(String ptid) {
        //加入黑名单
        onDialogStart();
        mLoginAction.set_topatient(ptid).setiRequestListener(new RequestBean.IRequestListener<BaseBean>() {
            @Override
            public void onSuccess(String Tag, BaseBean response) {
                onDialogEnd();
                try {
                    // The server's message is toasted whether or not the call succeeded, and only
                    // while the activity is still alive.
                    if (response != null) {
                        if (!TextUtils.isEmpty(response.getMsg())) {
                            if (!isDestroy(HeiListActivity.this)) {
                                showToast(HeiListActivity.this, response.getMsg());
                            }
                        }

                        // Code 0 means the add took effect: the row is redrawn with the
                        // already-flipped flag and "refresh" is posted to other subscribers. Any
                        // other code undoes the flip with revertBlack(ptid, false).
                        if (response.getCode() == 0) {
                            mAdapter.notifyDataSetChanged();
                            EventBus.getDefault().post(new ThreeEvent("refresh"));
                        } else {
                            revertBlack(ptid, false);
                        }
                    } else {
                        // A null body counts as a failure: the flag goes back to not blacklisted
                        // and a generic server-error toast is shown.
                        revertBlack(ptid, false);
                        showToast(HeiListActivity.this, "服务器错误");
                    }

                } catch (Exception e) {
                }
            }

            @Override
            public void onError(String msg) {
                onDialogEnd();
                // Transport errors and failures also restore the flag, so the row again matches
                // what the server holds.
                revertBlack(ptid, false);
            }

            @Override
            public void onFailure(int code, String msg) {
                onDialogEnd();
                revertBlack(ptid, false);
            }
        });
    }

    /**
     * Sets the row's flag back after a request that did not go through.
     */
    private void revertBlack(String ptid, boolean black) {
        // Resets every row with this ptid, so duplicates are all restored. ptid is non-empty here
        // because onItemChildClick checks it before sending either request.
        for (HeBean.DataBean bean : mData) {
            if (ptid.equals(bean.getPtid())) {
                bean.setTmpBlack(black);
            }
        }
    }

    /**
     * 移出黑名单
     */
    private void set_removepatient(String ptid) {
        //移除黑名单
        onDialogStart();
        // Works like set_topatient for removal: success redraws and posts "refresh", and every
        // failure path sets the flag back to true, still blacklisted.
        mLoginAction.set_removepatient(ptid).setiRequestListener(new RequestBean.IRequestListener<BaseBean>() {
            @Override
            public void onSuccess(String Tag, BaseBean response) {
                onDialogEnd();
                try {
                    if (response != null) {
                        if (!TextUtils.isEmpty(response.getMsg())) {
                            if (!isDestroy(HeiListActivity.this)) {
                                showToast(HeiListActivity.this, response.getMsg());
                            }
                        }
                        if (response.getCode() == 0) {
                            mAdapter.notifyDataSetChanged();
                            EventBus.getDefault().post(new ThreeEvent("refresh"));
                        } else {
                            revertBlack(ptid, true);
                        }
                    } else {
                        revertBlack(ptid, true);
                        showToast(HeiListActivity.this, "服务器错误");
                    }

                } catch (Exception e) {
                }
            }

            @Override
            public void onError(String msg) {
                onDialogEnd();
                revertBlack(ptid, true);
            }

            @Override
            public void onFailure(int code, String msg) {
                onDialogEnd();
                revertBlack(ptid, true);
            }
        });
    }
}
