/*
 * Lets the user pick a hospital from a paged, searchable list fetched through LoginActionImpl and
 * returns the choice to the calling screen as an activity result. load_data requests page mPage
 * filtered by mKeyWord and merges the reply into the adapter. Pull-to-refresh, load-more, the
 * search box watcher and onResume each set mPage or mKeyWord first and then call it. A row tap
 * returns that row's id and name. The confirm button returns the typed keyword, with the id of an
 * exact name match among the loaded rows. Both exits use result code 1111 and finish the activity.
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
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.base.BaseActivity;
import com.dalveno.nethosp.doctor.beans.HosptialListBean;
import com.dalveno.nethosp.doctor.httpapi.RequestBean;
import com.dalveno.nethosp.doctor.netmvp.action.LoginActionImpl;
import com.dalveno.nethosp.doctor.utils.SystemHelper;
import com.dalveno.nethosp.doctor.weiget.BaseTextWatcher;

import java.util.ArrayList;
import java.util.List;

public class HospitalListActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.smart_layout)
    SmartRefreshLayout mSmartLayout;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private MyAdapter mAdapter;
    /**
     * Backing list handed to MyAdapter in initAdapter; the response handler reads and clears rows
     * through mAdapter.getData().
     */
    private List<HosptialListBean.DataBean > mBeans = new ArrayList<>();
    /**
     * Lets load_data open the loading dialog on its first request only; later requests rely on the
     * refresh header and footer, or on the search watcher's own dialog call.
     */
    private boolean mIsFirst = true;
    /**
     * One-based page index, sent as a string. onLoadMore raises it before the request, and onError
     * or onFailure lower it again (for example 2, then a failure, back to 1), so the next drag
     * asks for page 2 again.
     */
    private int mPage = 1;
    private LoginActionImpl mLoginAction;
    /**
     * An empty keyword means no filter. The watcher clears it when the box is emptied and reloads
     * the unfiltered first page.
     */
    private String mKeyWord = "";
    @BindView(R.id.not_layout)
    LinearLayout mNotLayout;

    @Override
    public void initVars() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_hospital_list;
    }

    @Override
    public void init() {
        loadAagin();
        mLoginAction = new LoginActionImpl(activity);
        //适配器
        initAdapter();
        mEtSearch.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                // Any edit restarts at page 1, so the reply replaces the list instead of being
                // appended to it.
                mPage = 1;
                if (!TextUtils.isEmpty(mEtSearch.getText().toString().trim())){
                    // Only a non-empty search opens the dialog; emptying the box reloads the
                    // unfiltered list without it.
                    onDialogStart();
                    mKeyWord = mEtSearch.getText().toString().trim();
                    load_data();
                }else {
                    mKeyWord = "";
                    load_data();
                }
            }
        });
        // Initial request, after the adapter and watcher exist, so the reply has a list to fill.
        load_data();
    }

    private void initAdapter() {
        mSmartLayout.setRefreshHeader(new ClassicsHeader(this));
        mSmartLayout.setRefreshFooter(new ClassicsFooter(this));
        mSmartLayout.setOnRefreshLoadMoreListener(this);
        // With auto load-more off, further pages are fetched only when the user drags the footer,
        // which calls onLoadMore.
        mSmartLayout.setEnableAutoLoadMore(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter = new MyAdapter(mBeans);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void load_data() {
        if (mIsFirst){
            onDialogStart();
            mIsFirst = false;
        }
        mLoginAction.hosptial_list(mPage+"",mKeyWord).setiRequestListener(new RequestBean.IRequestListener<HosptialListBean>() {
            @Override
            public void onSuccess(String Tag, HosptialListBean data) {
                // The dialog is closed before any parsing, so it is closed on every success path,
                // including one that ends in the exception handler below.
                onDialogEnd();
                try {
                    if (data != null && !TextUtils.isEmpty(data.getCode())){
                        if (data.getCode().equals("0")){
                            if (data.getData() != null){
                                if (data.getData().size() > 0){
                                    // Page 1 comes from a refresh, a new search, a cleared box or
                                    // the first load, so old rows are dropped before the new ones
                                    // are added; later pages append.
                                    if (mPage == 1){
                                        mAdapter.getData().clear();
                                    }
                                    mAdapter.addData(data.getData());
                                    mAdapter.notifyDataSetChanged();
                                    mNotLayout.setVisibility(View.GONE);
                                }else {
                                    // An empty page 1 empties the list, and the check below then
                                    // shows the empty-state layout. An empty later page keeps the
                                    // loaded rows and hides it.
                                    if (mPage == 1){
                                        mAdapter.getData().clear();
                                        mAdapter.notifyDataSetChanged();
                                    }
                                    if (mAdapter.getData() != null && mAdapter.getData().size() != 0){
                                        mNotLayout.setVisibility(View.GONE);
                                    }else {
                                        mNotLayout.setVisibility(View.VISIBLE);
                                    }
                                }
                            }else {
                                if (mAdapter.getData() != null && mAdapter.getData().size() != 0){
                                    mNotLayout.setVisibility(View.GONE);
                                }else {
                                    mNotLayout.setVisibility(View.VISIBLE);
                                }
                            }
                        }else {
                            // A non-zero code shows the server message only while the activity is
                            // alive, and leaves the list and the empty-state view unchanged.
                            if (!TextUtils.isEmpty(data.getMsg()) && !isDestroy(HospitalListActivity.this)){
                                showToast(HospitalListActivity.this,data.getMsg());
                            }
                        }
                    }else {
                        // With no response or no code, the empty-state layout follows whatever
                        // rows are already loaded.
                        if (mAdapter.getData() != null && mAdapter.getData().size() != 0){
                            mNotLayout.setVisibility(View.GONE);
                        }else {
                            mNotLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }catch (Exception e){
                    ;
                }
            }

            @Override
            public void onError(String message) {
                onDialogEnd();
                // Undoes the increment from onLoadMore; page 1 is never lowered below 1.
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

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return loadingAgainListener;
    }

    @Override
    public String setTopTitle() {
        return "选择医院";
    }

    /**
     * 每次进入此页面都刷新一次
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads with whatever mPage and mKeyWord currently hold.
        load_data();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // finishLoadMore(1500) only schedules the footer to close after 1500 ms; it does not wait
        // for the request.
        refreshLayout.finishLoadMore(1500);
        mPage++;
        load_data();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshLayout.finishRefresh(1500);
        // Resetting to page 1 makes the reply replace the current rows.
        mPage = 1;
        load_data();
    }

    /**
     * 列表的adapter
     */
    public class MyAdapter extends BaseQuickAdapter<HosptialListBean.DataBean, BaseViewHolder> {
        public MyAdapter(List<HosptialListBean.DataBean> data) {
            // Each row is inflated from item_hosptial; the rows are the list given here.
            super(R.layout.item_hosptial, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final HosptialListBean.DataBean item) {

            // A row with an empty name leaves the text view as it already is.
            if (!TextUtils.isEmpty(item.getHospitalName())){
                helper.setText(R.id.tv_name,item.getHospitalName());
            }

            // Tapping a row returns its id and name under the keys "id" and "name" with result
            // code 1111 and closes the screen.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("id", item.getId());
                    bundle.putString("name", item.getHospitalName());
                    intent.putExtras(bundle);
                    setResult(1111,intent);
                    finish();
                }
            });
        }
    }

    @OnClick(R.id.tv_confirm)
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.tv_confirm:
                // Confirm works only with a non-empty keyword; otherwise a toast asks for input.
                if (!TextUtils.isEmpty(mKeyWord)){
                    String  id = "";
                    if (mAdapter != null && mAdapter.getData() != null && mAdapter.getData().size() > 0){
                        for (int i = 0 ; i < mAdapter.getData().size() ; i ++){
                            // Only an exact, case-sensitive name match among loaded rows supplies
                            // an id. For example, typing a full hospital name that is on a loaded
                            // page returns its id, while a partial name returns an empty id with
                            // the typed text as the name.
                            if (mKeyWord.equals(mAdapter.getData().get(i).getHospitalName())){
                                id = mAdapter.getData().get(i).getId();
                                break;
                            }
                        }
                    }
                    // A second tap that SystemHelper reports as a double click is ignored, so the
                    // result is set only once.
                    if (!SystemHelper.isDoubleClick()){
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putString("id", id);
                        bundle.putString("name", mKeyWord);
                        intent.putExtras(bundle);
                        setResult(1111,intent);
                        finish();
                    }
                }else {
                    showToast(HospitalListActivity.this,"请输入科室名称");
                }
                break;

            default:
        }
    }
}
