/*
 * Shows a searchable list of drugs and lets the doctor pick one before confirming. Typing in
 * mEtSearch fetches suggestions into mTipRecycle through getTipList. Picking a suggestion,
 * pressing the keyboard search action, tapping tv_search or pulling to refresh runs getList, which
 * replaces the rows of MyAdapter. Both requests go through mYyfAction.yyfCategoryList with the
 * doctor id read from ShareUtil and the shared mKeyWord, so whichever path last set mKeyWord
 * decides what the next request searches for. The mIsHideTips and mSearchName fields keep the text
 * watcher in step with those paths, and a row tap stores tmpBean, which tv_confirm requires before
 * it finishes.
 */
package com.dalveno.nethosp.doctor.activitys;

import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.adapter.TipAdapter;
import com.dalveno.nethosp.doctor.base.BaseActivity;
import com.dalveno.nethosp.doctor.beans.DrugTmpBean;
import com.dalveno.nethosp.doctor.beans.YyfNewCategoryListBean;
import com.dalveno.nethosp.doctor.httpapi.RequestBean;
import com.dalveno.nethosp.doctor.netmvp.action.LoginActionImpl;
import com.dalveno.nethosp.doctor.netmvp.action.YyfActionImpl;
import com.dalveno.nethosp.doctor.utils.ShareUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择药品页面
 */
public class DrugListActivity extends BaseActivity implements OnRefreshListener {

    //页面布局
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.not_layout)
    LinearLayout mNotLayout;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout mSmartLayout;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.ll_clear)
    LinearLayout mLlClear;
    @BindView(R.id.tip_recycle)
    RecyclerView mTipRecycle;

    //网络请求
    private LoginActionImpl mLoginAction;
    /**
     * Carries both the suggestion request and the list request; it is built in init, so neither
     * request may run before init.
     */
    private YyfActionImpl mYyfAction;

    //数据源
    private MyAdapter mAdapter;
    /**
     * Initial backing list handed to MyAdapter; getList then changes the rows only through
     * mAdapter.getData() and addData.
     */
    private List<YyfNewCategoryListBean.DataBean.ListsBean> mBeans = new ArrayList<>();
    /**
     * Starts as TipAdapter's list and is reassigned to the lists of each suggestion response
     * before setNewData.
     */
    private List<YyfNewCategoryListBean.DataBean.ListsBean> mTipBeans = new ArrayList<>();
    private TipAdapter mTipAdapter;
    /**
     * Set by a row tap; getList resets it to null, so tv_confirm shows the "select a drug first"
     * toast until a row of the current list is tapped.
     */
    private DrugTmpBean tmpBean;
    //是否首次加载
    private boolean mIsFirst = true;
    //页码
    private int mPage = 1;
    //关键字
    private String mKeyWord = "";
    //当前搜索数据
    private String mSearchName = "";

    //是否隐藏提示
    private boolean mIsHideTips = true;

    @Override
    public String setTopTitle() {
        return "选择药品";
    }

    @Override
    public int setLayout() {
        return R.layout.activity_drug_list;
    }

    @Override
    public void init() {
        loadAagin();
        mLoginAction = new LoginActionImpl(this);
        mYyfAction = new YyfActionImpl(this);

        mSmartLayout.setRefreshHeader(new ClassicsHeader(this));
        mSmartLayout.setRefreshFooter(new ClassicsFooter(this));
        mSmartLayout.setOnRefreshListener(this);
        // With load-more off, only pull-down refresh starts a request from the layout, and nothing
        // in this class moves mPage off 1.
        mSmartLayout.setEnableAutoLoadMore(false);
        mSmartLayout.setEnableLoadMore(false);

        //提示搜索内容
        mTipRecycle.setLayoutManager(new LinearLayoutManager(this));
        mTipRecycle.setNestedScrollingEnabled(false);
        mTipAdapter = new TipAdapter(mTipBeans);
        mTipAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards the get below against a position past the end of the current suggestion
                // data.
                if (mTipAdapter != null && mTipAdapter.getData() != null && mTipAdapter.getData().size() > position) {
                    // mSearchName is set before setText because setText runs afterTextChanged at
                    // once, and the watcher skips getTipList when the trimmed text equals
                    // mSearchName. Picking "abc" therefore loads the list for "abc" without asking
                    // for suggestions for "abc" again.
                    mSearchName = mTipAdapter.getData().get(position).getCommon_name();
                    mEtSearch.setText(mSearchName);
                    if (!TextUtils.isEmpty(mEtSearch.getText().toString().trim())) {
                        mKeyWord = mEtSearch.getText().toString().trim();
                    } else {
                        mKeyWord = "";
                    }
                    // Suggestions are hidden before the list request so they do not cover the new
                    // results.
                    clearTip();
                    load_data();
                    closeKeyBoard();

                }
            }
        });
        mTipRecycle.setAdapter(mTipAdapter);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter = new MyAdapter(mBeans);
        mRecyclerView.setAdapter(mAdapter);

        //输入实时搜索
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Whitespace-only input counts as empty, so it hides the suggestions instead of
                // searching.
                if (editable.toString().trim().length() > 0) {
                    mIsHideTips = false;
                    mLlClear.setVisibility(View.VISIBLE);
                    mKeyWord = mEtSearch.getText().toString().trim();
                    // Suggestions are fetched on every edit except when the text still equals the
                    // name last picked from the suggestions.
                    if (TextUtils.isEmpty(mSearchName)) {
                        getTipList();
                    } else {
                        if (!mSearchName.equals(mKeyWord)) {
                            getTipList();
                        }
                    }
                } else {
                    // Setting the flag before any response arrives means a suggestion response
                    // that comes back after the box was emptied keeps mTipRecycle hidden.
                    mIsHideTips = true;
                    mSearchName = "";
                    clearTip();
                    mLlClear.setVisibility(View.GONE);
                }
            }
        });

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the IME search action is handled and consumed with true. Any other action
                // returns false so the default editor handling still runs.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(mEtSearch.getText().toString().trim())) {
                        mKeyWord = mEtSearch.getText().toString().trim();
                        // Tells a running refresh header to close after 1500 ms, since this search
                        // starts its own request.
                        mSmartLayout.finishRefresh(1500);
                        clearTip();
                        load_data();
                        closeKeyBoard();
                    } else {
                        mKeyWord = "";
                        showToast(DrugListActivity.this, "请先输入内容");
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Empties the suggestion adapter in place and hides its list. The search paths call it before
     * getList, and the watcher calls it when the box is emptied.
     */
    public void clearTip() {
        mTipAdapter.getData().clear();
        mTipAdapter.notifyDataSetChanged();
        mTipRecycle.setVisibility(View.GONE);
    }

    /**
     * tv_confirm only finishes once a row has set tmpBean. ll_clear and tv_search both act through
     * the search box.
     */
    @OnClick({R.id.tv_search, R.id.tv_confirm, R.id.ll_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm://确认
                if (tmpBean != null) {
                    finish();
                } else {
                    showToast(DrugListActivity.this, "请先选择药品");
                }
                break;
            case R.id.ll_clear:
                // Emptying the text runs the watcher's empty branch, which hides the suggestions,
                // clears mSearchName and hides this clear button.
                mEtSearch.setText("");
                break;
            case R.id.tv_search://搜索
                // Mirrors the keyboard search action: an empty box only shows a toast and resets
                // mKeyWord.
                if (!TextUtils.isEmpty(mEtSearch.getText().toString().trim())) {
                    mKeyWord = mEtSearch.getText().toString().trim();
                    mSmartLayout.finishRefresh(1500);
                    clearTip();
                    load_data();
                    closeKeyBoard();
                } else {
                    mKeyWord = "";
                    showToast(DrugListActivity.this, "请先输入内容");
                }
                break;
        }
    }

    @Override
    public void initVars() {

    }

    @Override
    public void loadData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the @OnClick handler. It runs after
        // super.onCreate.
        ButterKnife.bind(this);

    }

    /**
     * Reloads with the current mKeyWord. The header closes on its 1500 ms timer, not when the
     * response arrives.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        refreshlayout.finishRefresh(1500);
        load_data();
    }

    /**
     * Sends mKeyWord, which the adapter also highlights. Results always use page mPage with page
     * size "10".
     */
    private void getTipList() {
        ShareUtil shareUtil = new ShareUtil(this);
        String doctorId = shareUtil.GetContent("FZSD_DoctorID");
        // Uses the same request as getList. Only the handling of the response differs: here it
        // fills the suggestion list instead of the drug list.
        mYyfAction.yyfCategoryList("", mPage + "", "10", "", doctorId, mKeyWord)
                .setiRequestListener(new RequestBean.IRequestListener<YyfNewCategoryListBean>() {

                    @Override
                    public void onSuccess(String Tag, YyfNewCategoryListBean data) {
                        // Closes the loading dialog on every outcome, including onError and
                        // onFailure below.
                        onDialogEnd();
                        if (data != null) {
                            try {
                                // Any exception here, for example from a null data.getData(), is
                                // caught below and leaves the suggestion list as it was.
                                mTipBeans = data.getData().getLists();
                                mTipAdapter.setHighKeyWord(mKeyWord);
                                mTipAdapter.setNewData(mTipBeans);
                                if (mTipAdapter.getData() != null && mTipAdapter.getData().size() > 0) {
                                    // A response can arrive after the box was emptied. This check
                                    // keeps such late results hidden while the adapter still holds
                                    // them.
                                    if (!mIsHideTips) {
                                        mTipRecycle.setVisibility(View.VISIBLE);
                                    } else {
                                        mTipRecycle.setVisibility(View.GONE);
                                    }
                                } else {
                                    mTipRecycle.setVisibility(View.GONE);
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
                    public void onFailure(int requestCode, String msg) {
                        onDialogEnd();
                    }
                });
    }

    private void getList() {
        // The loading dialog is shown only for the first list request. Later searches and
        // refreshes load without it.
        if (mIsFirst) {
            onDialogStart();
            mIsFirst = false;
        }
        ShareUtil shareUtil = new ShareUtil(this);
        String doctorId = shareUtil.GetContent("FZSD_DoctorID");
        if (mIsFirst) {
            mPage = 1;
            onDialogStart();
        }
        // Search, refresh and suggestion picks all fetch the page filtered by mKeyWord.
        mYyfAction.yyfCategoryList("", mPage + "", "10", "", doctorId, mKeyWord).setiRequestListener(new RequestBean.IRequestListener<YyfNewCategoryListBean>() {

            @Override
            public void onSuccess(String Tag, YyfNewCategoryListBean data) {
                // The dialog is closed before any result handling, so a later exception in the
                // handling cannot leave it open.
                onDialogEnd();
                try {
                    if (data != null) {
                        // Only code 200 replaces the list. Any other code shows the server message
                        // and leaves the current rows and selection untouched.
                        if (data.getCode() == 200) {
                            if (data.getData() != null) {
                                // A new result set drops the previous selection, because it may
                                // refer to a row no longer shown.
                                tmpBean = null;
                                mAdapter.getData().clear();
                                // Any exception in this handling, for example a null lists, is
                                // caught and dropped.
                                if (data.getData().getLists().size() > 0) {
                                    mAdapter.addData(data.getData().getLists());
                                    mAdapter.notifyDataSetChanged();
                                    mNotLayout.setVisibility(View.GONE);
                                } else {
                                    // With an empty page the adapter ends up with no rows, so the
                                    // not_layout placeholder is shown.
                                    mAdapter.getData().clear();
                                    mAdapter.notifyDataSetChanged();
                                    if (mAdapter.getData() != null && mAdapter.getData().size() != 0) {
                                        mNotLayout.setVisibility(View.GONE);
                                    } else {
                                        mNotLayout.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else {
                                // A 200 response without data leaves the rows as they were and
                                // shows the placeholder only if none remain.
                                if (mAdapter.getData() != null && mAdapter.getData().size() != 0) {
                                    mNotLayout.setVisibility(View.GONE);
                                } else {
                                    mNotLayout.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            if (!TextUtils.isEmpty(data.getMsg())) {
                                // No toast is shown once the activity is destroyed.
                                if (!isDestroy(DrugListActivity.this)) {
                                    showToast(DrugListActivity.this, data.getMsg());
                                }
                            }
                        }
                    } else {
                        // A null response also keeps the existing rows and shows the placeholder
                        // only when the adapter is empty.
                        if (mAdapter.getData() != null && mAdapter.getData().size() != 0) {
                            mNotLayout.setVisibility(View.GONE);
                        } else {
                            mNotLayout.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onError(String message) {
                onDialogEnd();
            }

            @Override
            public void onFailure(int requestCode, String msg) {
                onDialogEnd();
            }

        });
    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return loadingAgainListener;
    }

    /**
     * Every search path, the refresh and the suggestion pick reach getList through this method.
     */
    private void load_data() {
        getList();
    }

    /**
     * 药品列表适配器
     */
    public class MyAdapter extends BaseQuickAdapter<YyfNewCategoryListBean.DataBean.ListsBean, BaseViewHolder> {
        /**
         * Each row is inflated from item_drugs.
         */
        public MyAdapter(List<YyfNewCategoryListBean.DataBean.ListsBean> data) {
            super(R.layout.item_drugs, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final YyfNewCategoryListBean.DataBean.ListsBean item) {
            //通用名称
            if (!TextUtils.isEmpty(item.getCommon_name())) {
                helper.setText(R.id.tv_name, setValue("通用名称：", item.getCommon_name()));
            } else {
                helper.setText(R.id.tv_name, "通用名称：");
            }

            // A row tap stores the drug as the selection and redraws the list.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap builds a new DrugTmpBean and replaces any earlier selection. The id
                    // is stored as a string.
                    tmpBean = new DrugTmpBean();
                    tmpBean.setId(item.getId() + "");
                    tmpBean.setTymc(item.getCommon_name());
                    // Redraws every row after the selection changes.
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Colors only the value part. For name "通用名称：" of length 5 and a value of length 4, the span
     * covers indices 5 to 9, and the label keeps the view's default color.
     */
    private SpannableString setValue(String name, String value) {
        SpannableString spannableString = new SpannableString(name + value);
        try {
            // 0xFF333333 is an ARGB int with full alpha, so the color is fully opaque.
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(0xFF333333);
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the value out of the
            // colored span.
            spannableString.setSpan(foregroundColorSpan, name.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {

        }
        return spannableString;
    }
}
