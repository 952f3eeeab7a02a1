/*
 * Lists the articles of one class, given by the "data" extra, with pull-to-refresh and load-more
 * paging. The first load and both gestures call getArticleList with the current page; page 1
 * replaces the adapter's items and later pages append. mPage is shared state: load-more increments
 * it before the request and a failed request steps it back, so the next attempt asks for the same
 * page. After each successful response, setEmpty shows the empty layout when the adapter holds no
 * items.
 */
package com.dalveno.nethosp.doctor.activitys;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.adapter.ArticleAdapter;
import com.dalveno.nethosp.doctor.base.BaseActivity;
import com.dalveno.nethosp.doctor.beans.ArticleListBean;
import com.dalveno.nethosp.doctor.httpapi.RequestBean;
import com.dalveno.nethosp.doctor.netmvp.action.LoginActionImpl;

import java.util.ArrayList;

/**
 * @Class:ArticleListActivity
 * <p>
 * 文章列表页面
 */
public class ArticleListActivity extends BaseActivity {

    @BindView(R.id.setting_recycle)
    RecyclerView mSettingRecycle;
    @BindView(R.id.has_ll)
    LinearLayout mHasLl;
    @BindView(R.id.not_layout)
    LinearLayout mNotLayout;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout mSmartLayout;
    //网络请求MVP
    private LoginActionImpl mLoginAction;

    /**
     * 1-based page number; reset to 1 on refresh and advanced by one per load-more.
     */
    private int mPage = 1;

    private ArticleAdapter mAdapter;
    private String mClassId = "";

    @Override
    public void initVars() {
    }

    @Override
    public void init() {
        //重新加载
        loadAagin();

        mClassId = getIntent().getStringExtra("data");
        String class_name = getIntent().getStringExtra("name");
        // The optional "name" extra becomes the title; without it the title stays empty.
        if (!TextUtils.isEmpty(class_name)) {
            setTop_Title(class_name);
        }
        mLoginAction = new LoginActionImpl(this);
        mSettingRecycle.setLayoutManager(new LinearLayoutManager(this));
        mSettingRecycle.setNestedScrollingEnabled(false);
        mAdapter = new ArticleAdapter(new ArrayList<>());
        mSettingRecycle.setAdapter(mAdapter);
        mSmartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // finishLoadMore(1500) ends the loading indicator after 1500 ms, independent of
                // when the response arrives.
                refreshLayout.finishLoadMore(1500);
                mPage++;
                getArticleList(mPage + "", mClassId);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(1500);
                mPage = 1;
                getArticleList(mPage + "", mClassId);
            }
        });
        // Only the initial load shows the dialog; refresh and load-more rely on the layout's own
        // indicator, though every response still calls onDialogEnd.
        onDialogStart();
        getArticleList(mPage + "", mClassId);
    }

    @Override
    public void loadData() {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_article_list;
    }

    @Override
    public String setTopTitle() {
        return "";
    }

    /**
     * 重新加载
     */
    @Override
    public BaseActivity.OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return loadingAgainListener;
    }

    private void getArticleList(String page, String class_id) {
        mLoginAction.article_list(page, class_id).setiRequestListener(new RequestBean.IRequestListener<ArticleListBean>() {
            @Override
            public void onSuccess(String Tag, ArticleListBean data) {
                onDialogEnd();
                try {
                    // The code is compared as the string "0". A page with no items leaves the list
                    // unchanged, so a load-more past the last page keeps mPage advanced.
                    if (data != null && data.getCode().equals("0")) {
                        if (data.getData() != null && data.getData().size() > 0) {
                            if (mPage == 1) {
                                mAdapter.setNewData(data.getData());
                            } else {
                                mAdapter.addData(data.getData());
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                    setEmpty();
                } catch (Exception e) {

                }
            }

            @Override
            public void onError(String message) {
                onDialogEnd();
                // Undo the load-more increment so the same page is requested next time; page 1 is
                // never decremented, e.g. a failure on page 3 returns mPage to 2.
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
     * Toggles the empty-state layout from the adapter's current items, treating a null list as
     * empty.
     */
    public void setEmpty() {
        if (mAdapter.getData() == null || mAdapter.getData().size() == 0) {
            mNotLayout.setVisibility(View.VISIBLE);
        } else {
            mNotLayout.setVisibility(View.GONE);
        }
    }
}
