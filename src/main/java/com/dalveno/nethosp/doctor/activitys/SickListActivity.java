/*
 * Lists patient report requests page by page in a pull-to-refresh, load-more list, with getPerInfo
 * fetching the page held in mPage. A refresh resets mPage to 1 and replaces the adapter data, and
 * a load-more raises mPage and appends. Tapping an item sends send_agree with status "2" for that
 * item's id and, on success, reloads from page 1. Every request shows the base loading dialog and
 * hides it in each callback.
 */
package com.dalveno.nethosp.doctor.activitys;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.adapter.SickListAdapter;
import com.dalveno.nethosp.doctor.base.BaseActivity;
import com.dalveno.nethosp.doctor.beans.BaseBean;
import com.dalveno.nethosp.doctor.beans.SickListBean;
import com.dalveno.nethosp.doctor.httpapi.RequestBean;
import com.dalveno.nethosp.doctor.netmvp.action.LoginActionImpl;

import java.util.ArrayList;
import java.util.List;

import me.jingbin.library.ByRecyclerView;

//患者申请列表
public class SickListActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    ByRecyclerView mRecyclerView;

    /**
     * Handed to the adapter once; later loads go through setNewData and addData on the adapter.
     */
    private List<SickListBean.DataBean> mList = new ArrayList<>();
    private SickListAdapter mListAdapter;
    /**
     * One-based page number, sent to get_user_list as a string.
     */
    private int mPage = 1;
    private LoginActionImpl mLoginAction;

    @Override
    public void initVars() {

    }

    @Override
    public void init() {
        loadAagin();
        mLoginAction = new LoginActionImpl(activity);

        // The loading dialog shown here is hidden by whichever getPerInfo callback runs first.
        onDialogStart();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setOnRefreshListener(new ByRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                getPerInfo();
            }
        });
        mRecyclerView.setOnLoadMoreListener(false, new ByRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page counter rises before the request and is rolled back if the request
                // fails, so a failed load-more retries that page next time.
                mPage++;
                getPerInfo();
            }
        });

        mListAdapter = new SickListAdapter(mList);
        mListAdapter.setItemClickListener(new SickListAdapter.OnItemClickListener() {
            @Override
            public void onClick(View v, String id) {
                sendAgree(id, "2");
            }
        });

        mRecyclerView.setAdapter(mListAdapter);

        getPerInfo();
    }

    /**
     * Shows the loading dialog, which every callback hides. Code 0 toasts the server message and
     * reloads from page 1 so the list reflects the change. Any other result toasts the server
     * message, or the generic error text when it is empty or the body is null. Transport errors
     * only hide the dialog.
     */
    private void sendAgree(String id, String status) {
        onDialogStart();
        mLoginAction.send_agree(id, status).setiRequestListener(new RequestBean.IRequestListener<BaseBean>() {
            @Override
            public void onSuccess(String Tag, BaseBean data) {
                onDialogEnd();
                if (data != null && data.getCode() == 0) {
                    try {
                        showToast(SickListActivity.this, data.getMsg());
                        mPage = 1;
                        getPerInfo();
                    } catch (Exception e) {
                    }
                } else {
                    if (data != null && !TextUtils.isEmpty(data.getMsg())) {
                        showToast(SickListActivity.this, data.getMsg());
                    } else {
                        showToast(SickListActivity.this, "出错了");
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

    //获取患者列表
    private void getPerInfo() {
        // With data on page 1 the list is replaced; on page 3 it is appended and load-more is
        // marked complete. An empty or missing page on any page number marks the end of loading.
        // Exceptions in this handler are swallowed.
        mLoginAction.get_user_list(mPage + "").setiRequestListener(new RequestBean.IRequestListener<SickListBean>() {
            @Override
            public void onSuccess(String Tag, SickListBean data) {
                onDialogEnd();
                if (data != null && data.getCode() == 0) {
                    try {
                        if (data.getData() != null && data.getData().size() > 0) {
                            if (mPage == 1) {
                                mListAdapter.setNewData(data.getData());
                            } else {
                                mListAdapter.addData(data.getData());
                                mRecyclerView.loadMoreComplete();
                            }
                        } else {
                            mRecyclerView.loadMoreEnd();
                        }
                        // Checks the adapter's total, not this page, so the empty layout appears
                        // only when nothing has been loaded at all.
                        if (mListAdapter.getData().size() == 0) {
                            mRecyclerView.setEmptyView(R.layout.empty_ll);
                        }
                    } catch (Exception e) {
                    }
                } else {
                    if (data != null && !TextUtils.isEmpty(data.getMsg())) {
                        showToast(SickListActivity.this, data.getMsg());
                    } else {
                        showToast(SickListActivity.this, "出错了");
                    }
                }
            }

            @Override
            public void onError(String message) {
                onDialogEnd();
                // A failed page 3 sets mPage back to 2. A failed page 1 leaves mPage at 1 and does
                // not touch the load-more state.
                if (mPage > 1) {
                    mPage--;
                    mRecyclerView.loadMoreFail();
                }
            }

            @Override
            public void onFailure(int code, String message) {
                onDialogEnd();
                if (mPage > 1) {
                    mPage--;
                    mRecyclerView.loadMoreFail();
                }
            }
        });
    }

    @Override
    public BaseActivity.OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return loadingAgainListener;
    }

    @Override
    public String setTopTitle() {
        return "患者报道";
    }

    @Override
    public void loadData() {
    }

    @Override
    public int setLayout() {
        return R.layout.activity_sick_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
