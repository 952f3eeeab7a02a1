/*
 * Shows the patient contacts that match the comma-separated label IDs passed in the intent, in a
 * pull-to-refresh list grouped by join day. init reads the extras, builds the views and requests
 * page 1. Every page request goes through getContactList, whose success callback appends rows to
 * day groups in the adapter and then points mBeans at the adapter's list. mPage is shared by the
 * refresh, load-more and error paths, and mType records which order is on screen: setTimeSort
 * switches between the stored order and a reversed copy.
 */
package com.dalveno.nethosp.doctor.activitys;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.google.gson.Gson;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.adapter.SortAdapter;
import com.dalveno.nethosp.doctor.base.BaseActivity;
import com.dalveno.nethosp.doctor.beans.ContactsBean;
import com.dalveno.nethosp.doctor.beans.HomeContactsBean;
import com.dalveno.nethosp.doctor.httpapi.RequestBean;
import com.dalveno.nethosp.doctor.netmvp.action.LoginActionImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class LabelSortActivity extends BaseActivity {

    @BindView(R.id.smart_layout)
    SmartRefreshLayout mSmartLayout;
    @BindView(R.id.sick_num_tv)
    TextView mSickNumTv;
    @BindView(R.id.sort_img)
    ImageView mSortImg;
    @BindView(R.id.sort_recycle)
    RecyclerView mSortRecycle;

    @BindView(R.id.has_ll)
    LinearLayout mHasLl;
    @BindView(R.id.sort_ll)
    LinearLayout mSortLl;
    @BindView(R.id.not_layout)
    LinearLayout mNotLayout;
    @BindView(R.id.select_label_tv)
    TextView mSelectLabelTv;

    private SortAdapter mAdapter;
    private LoginActionImpl mLoginAction;
    private String mName = "";
    private String mId = "";
    /**
     * 0 means the groups are shown in mBeans order, and 1 means a reversed copy is shown.
     */
    private int mType = 0;
    /**
     * 1-based page number sent to the server, moved by refresh, load-more and the error callbacks.
     */
    private int mPage = 1;

    /**
     * After each successful load this is the same list object the adapter holds, so the ascending
     * branch of setTimeSort can hand it straight back.
     */
    private List<ContactsBean.DataBean> mBeans = new ArrayList<>();
    @Override
    public String setTopTitle() {
        return "筛选结果";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void init() {
        loadAagin();
        isShowTitleDivide(true);
        mLoginAction = new LoginActionImpl(activity);
        mName = getIntent().getStringExtra("name");
        // The id extra is a comma-separated string, so "3,7" becomes the entries "3" and "7". A
        // null or empty extra skips the split, and any exception is swallowed, so the list stays
        // empty and is sent as it is.
        mId = getIntent().getStringExtra("id");
        try {
            if(!TextUtils.isEmpty(mId)){
                String[] mLids = mId.split(",");
                mIDLists.addAll(Arrays.asList(mLids));
            }

        }catch (Exception e){

        }
        onDialogStart();
        initView();
        getContactList();
    }

    /**
     * Filled once in init and passed unchanged with every page request.
     */
    private List<String> mIDLists = new ArrayList<>();
    private void initView(){
        if(!TextUtils.isEmpty(mName)){
            mSelectLabelTv.setText(mName);
        }
        getRight_img().setVisibility(View.VISIBLE);
        getRight_img().setImageResource(R.mipmap.home_more);
        // The right toolbar image is shown, but its click handler does nothing.
        getRight_img().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // With auto load-more off, the next page loads only on an explicit pull-up.
        mSmartLayout.setEnableAutoLoadMore(false);
        mSmartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // finishLoadMore(1500) closes the indicator after a fixed 1500 ms, however long
                // the request takes.
                refreshlayout.finishLoadMore(1500);
                mPage++;
                getContactList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.finishRefresh(1500);
                // Restarting at page 1 makes the success callback clear the old groups before it
                // appends.
                mPage = 1;
                getContactList();
            }
        });
        mAdapter = new SortAdapter(mBeans);
        mSortRecycle.setLayoutManager(new LinearLayoutManager(this));
        mSortRecycle.setAdapter(mAdapter);

    }

    /**
     * Shows the content block when the adapter holds at least one day group, and the empty layout
     * otherwise; a null adapter counts as empty.
     */
    public void setEmptyLl(){
        if(mAdapter != null && mAdapter.getData().size() > 0){
           mHasLl.setVisibility(View.VISIBLE);
           mNotLayout.setVisibility(View.GONE);
        }else{
            mHasLl.setVisibility(View.GONE);
            mNotLayout.setVisibility(View.VISIBLE);
        }
    }

    public void getContactList(){
        mLoginAction.get_contact_list(mPage + "", mIDLists,false,"")
                .setiRequestListener(new RequestBean.IRequestListener<HomeContactsBean>() {
                    @Override
                    public void onSuccess(String Tag, HomeContactsBean data) {
                        onDialogEnd();
                        if(data != null && data.getData() != null){
                            try {
                                // When the reversed order is showing, this call sets mType back to
                                // 0 and gives mBeans back to the adapter, so new rows are appended
                                // to the stored order.
                                if(mType == 1){
                                    setTimeSort();
                                }
                                // Only page 1 clears the list. On later pages the first row joins
                                // the last existing group if it has the same day.
                                if(mPage == 1){
                                    mAdapter.getData().clear();
                                    mAdapter.notifyDataSetChanged();
                                }
                                try {
                                    // A failure while setting the count text is ignored, and the
                                    // rows are still added.
                                    mSickNumTv.setText("共有"+data.getCount()+"个患者");
                                }catch (Exception e){

                                }
                                // The page's rows are shown grouped by the day they joined.
                                for (HomeContactsBean.DataBean row : data.getData()) {
                                    // The day key is the first 10 characters of applyTime when it
                                    // is longer than 10; otherwise it is the whole value, null
                                    // included. A 19-character time string keeps only its first 10
                                    // characters.
                                    String day = row.getApplyTime() != null && row.getApplyTime().length() > 10 ? row.getApplyTime().substring(0, 10) : row.getApplyTime();
                                    List<ContactsBean.DataBean> groups = mAdapter.getData();
                                    // A new group starts only when the day differs from the last
                                    // group's day. Same-day rows end up together only if they
                                    // arrive next to each other.
                                    if (groups.isEmpty() || !TextUtils.equals(day, groups.get(groups.size() - 1).getApplyTime())) {
                                        ContactsBean.DataBean group = new ContactsBean.DataBean();
                                        group.setApplyTime(day);
                                        group.setList(new ArrayList<>());
                                        mAdapter.addData(group);
                                    }
                                    // The Gson round trip copies the row into a ListBean by
                                    // matching JSON field names. Fields with no counterpart keep
                                    // their defaults.
                                    groups.get(groups.size() - 1).getList().add(new Gson().fromJson(new Gson().toJson(row), ContactsBean.DataBean.ListBean.class));
                                    // Redraws only the group that just received the row.
                                    mAdapter.notifyItemChanged(groups.size() - 1);
                                }
                                // Aliases the adapter's list, so later additions made through the
                                // adapter also show up in mBeans.
                                mBeans = mAdapter.getData();
                                setEmptyLl();
                            }catch (Exception e){

                            }
                        }
                    }

                    @Override
                    public void onError(String message) {
                        onDialogEnd();
                        // Steps the page back so the next load-more asks for the same page again;
                        // page 1 never drops below 1.
                        if(mPage > 1){
                            mPage--;
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        onDialogEnd();
                        if(mPage > 1){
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
    public void initVars() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_label_sort;
    }

    @OnClick({R.id.sort_ll})
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.sort_ll:
                // With no groups loaded, the click does nothing and the icon stays as it is.
                if(mBeans != null && mBeans.size() > 0){
                    setTimeSort();
                }
                break;
        }
    }

    /**
     * Reversal changes only the order of the groups; the rows inside each group keep their order.
     * For example, groups A, B, C are shown as C, B, A.
     */
    public void setTimeSort(){
        if(mType == 0){//生序
            mType = 1;
            mSortImg.setBackgroundResource(R.mipmap.sort_jiangxu);
            List<ContactsBean.DataBean> jiangxu = new ArrayList<>();
            // The copy keeps mBeans in its stored order, which the other branch puts back.
            jiangxu.addAll(mBeans);
            Collections.reverse(jiangxu);
            mAdapter.setNewData(jiangxu);
        }else{//降序
            mType =0;
            mSortImg.setBackgroundResource(R.mipmap.sort_shengxu);
            mAdapter.setNewData(mBeans);
        }
    }
}
