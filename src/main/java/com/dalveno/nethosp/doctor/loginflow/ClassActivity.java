/*
 * Shows a searchable, paged list of ClassBean entries and returns the chosen entry's id and name
 * to the caller as an activity result with code 1113. Typing in the search box, pull-to-refresh
 * and pull-up load-more all end in load_data, which requests one page for the current keyword and
 * page number. When the response arrives, load_data replaces or appends the adapter's rows.
 * mKeyWord and mPage are the shared state: each path sets them before calling load_data, and the
 * callbacks read mPage to decide whether to clear the list or roll back. Tapping a row returns
 * that row; the confirm button returns the typed keyword with the id of the row whose value
 * matches it exactly.
 */
package com.dalveno.nethosp.doctor.loginflow;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.adapter.ClassListAdapter;
import com.dalveno.nethosp.doctor.base.BaseActivity;
import com.dalveno.nethosp.doctor.beans.ClassBean;
import com.dalveno.nethosp.doctor.httpapi.RequestBean;
import com.dalveno.nethosp.doctor.netmvp.action.LoginActionImpl;
import com.dalveno.nethosp.doctor.utils.SystemHelper;
import com.dalveno.nethosp.doctor.weiget.BaseTextWatcher;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself in initAdapter both as the row-child click listener and as the refresh and
 * load-more listener.
 */
public class ClassActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, OnRefreshLoadMoreListener {

    @BindView(R.id.smart_layout)
    SmartRefreshLayout mSmartLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mClassifyRv;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.not_layout)
    LinearLayout mNotLayout;


    private LoginActionImpl mLoginAction;
    private ClassListAdapter mAdapter;
    /**
     * Trimmed search text; an empty string means no filter. The confirm button also returns it as
     * the chosen name.
     */
    private String mKeyWord = "";
    /**
     * 1-based number of the page last requested; page 1 replaces the rows and higher pages append.
     */
    private int mPage = 1;
    /**
     * Initial row list handed to the adapter; later reads and writes go through
     * mAdapter.getData().
     */
    private List<ClassBean.DataDean> mDataList = new ArrayList<>();

    @Override
    public void initVars() {
    }

    @Override
    public void init() {
        loadAagin();
        // The action must exist before load_data runs, both here and from the text watcher.
        mLoginAction = new LoginActionImpl(this);
        // Runs before any load so the response callbacks always find mAdapter set.
        initAdapter();
        mEtSearch.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Every edit starts the search again from page 1. Clearing the text resets the
                // keyword and reloads the unfiltered first page.
                mPage = 1;
                if (!TextUtils.isEmpty(mEtSearch.getText().toString().trim())) {
                    // The loading dialog is shown only for a non-empty search; every load_data
                    // callback dismisses it.
                    onDialogStart();
                    mKeyWord = mEtSearch.getText().toString().trim();
                    load_data();
                } else {
                    mKeyWord = "";
                    load_data();
                }
            }
        });
        // First request: page 1 with an empty keyword.
        load_data();
    }

    private void initAdapter(){
        mSmartLayout.setRefreshHeader(new ClassicsHeader(this));
        mSmartLayout.setRefreshFooter(new ClassicsFooter(this));
        mSmartLayout.setOnRefreshLoadMoreListener(this);
        // With auto load-more off, the next page is fetched only on an explicit pull-up.
        mSmartLayout.setEnableAutoLoadMore(false);

        mClassifyRv.setLayoutManager(new LinearLayoutManager(this));
        mClassifyRv.setNestedScrollingEnabled(false);
        // The adapter starts with the empty keyword; each successful load updates it through
        // setKeyword.
        mAdapter = new ClassListAdapter(R.layout.item_class_list,mDataList,mKeyWord);
        mAdapter.setOnItemChildClickListener(this);
        mClassifyRv.setAdapter(mAdapter);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_class;
    }

    @Override
    public String setTopTitle() {
        return "选择科室";
    }

    @Override
    public void loadData() {
    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return loadingAgainListener;
    }


    private void load_data() {
        // The page goes out as a string, e.g. mPage 2 becomes "2".
        mLoginAction.class_type(mKeyWord, mPage + "").setiRequestListener(new RequestBean.IRequestListener<ClassBean>() {
            @Override
            public void onSuccess(String Tag, ClassBean data) {
                onDialogEnd();
                try {
                    // Code 0 counts as success. A success with null or empty data changes nothing,
                    // so the previous rows and the empty-state view stay as they were.
                    if (data != null && data.getCode() == 0) {
                        if (data.getData()!=null && data.getData().size()>0) {
                            // A new keyword or a refresh resets mPage to 1, so old rows are
                            // cleared first; on page 2 and later the rows are added after the
                            // existing ones.
                            if (mPage == 1) {
                                mAdapter.getData().clear();
                            }
                            mAdapter.setKeyword(mKeyWord);
                            mAdapter.addData(data.getData());
                            mAdapter.notifyDataSetChanged();
                            mNotLayout.setVisibility(View.GONE);
                        }

                    } else {
                        // For a null response or a non-zero code, the empty-state view appears
                        // only when no rows are already shown.
                        if (mAdapter.getData() == null || mAdapter.getData().size() == 0) {
                            mNotLayout.setVisibility(View.VISIBLE);
                        } else {
                            mNotLayout.setVisibility(View.GONE);
                        }
                    }
                }catch (Exception e){
                }
            }

            @Override
            public void onError(String message) {
                onDialogEnd();
                // Undoes the increment from onLoadMore: if loading page 3 fails, mPage drops back
                // to 2, so the next pull-up asks for page 3 again. Page 1 is never lowered.
                if (mPage > 1) {
                    mPage--;
                }
                showToast(ClassActivity.this, message);
            }


            @Override
            public void onFailure(int code, String message) {
                onDialogEnd();
                // Same rollback as onError, so both failure paths leave mPage on the last page
                // that loaded.
                if (mPage > 1) {
                    mPage--;
                }
                showToast(ClassActivity.this, message);
            }
        });
    }

    @OnClick(R.id.tv_confirm)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // Confirm uses the typed keyword, not a tapped row, so it works even when no row
                // matches.
                if (!TextUtils.isEmpty(mKeyWord)) {
                    String id = "";
                    if (mAdapter != null && mAdapter.getData() != null && mAdapter.getData().size() > 0) {
                        // Takes the first row whose value equals the keyword exactly; with no
                        // match, id stays "" and only the name is returned.
                        for (int i = 0; i < mAdapter.getData().size(); i++) {
                            if (mKeyWord.equals(mAdapter.getData().get(i).getValue())) {
                                id = mAdapter.getData().get(i).getId();
                                break;
                            }
                        }
                    }
                    // The result is sent only when SystemHelper.isDoubleClick returns false;
                    // otherwise the tap does nothing.
                    if (!SystemHelper.isDoubleClick()) {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putString("id", id);
                        bundle.putString("name", mKeyWord);
                        intent.putExtras(bundle);
                        // Same result code and extras ("id", "name") as a row tap, so the caller
                        // handles both paths alike.
                        setResult(1113, intent);
                        finish();
                    }
                }else{
                    showToast(this,"请输入科室名称");
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the tv_confirm click to onViewClicked through
        // ClassActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only clicks on the cl_item child are handled; other child ids are ignored.
        if (view.getId() == R.id.cl_item) {
            onDialogStart();
            // The dialog shows for 300 ms before the result is returned. The position is captured
            // at the click, but the row is read from the adapter only when the runnable runs.
            mEtSearch.postDelayed(new Runnable() {
                @Override
                public void run() {
                    onDialogEnd();
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    ClassBean.DataDean dataDean = mAdapter.getData().get(position);
                    bundle.putString("id", dataDean.getId());
                    // The row's value is trimmed here; on the confirm path, mKeyWord is already
                    // trimmed.
                    bundle.putString("name", dataDean.getValue().trim());
                    intent.putExtras(bundle);
                    setResult(1113, intent);
                    finish();
                }
            }, 300);

        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The indicator closes after 1500 ms whether or not the response has arrived.
        refreshLayout.finishLoadMore(1500);
        // Incremented before the request; onError and onFailure undo it if the request fails.
        mPage++;
        load_data();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshLayout.finishRefresh(1500);
        // Refresh keeps the current keyword and restarts at page 1, so the rows are replaced.
        mPage = 1;
        load_data();

    }
}
