/*
 * Shows a paged list of a doctor's patient orders with pull-to-refresh and pull-up load-more. init
 * registers with EventBus, reads the optional "type" argument and asks for page 1 with the doctor
 * id stored through ShareUtil. Every request goes through getPerInfo, which sends the page,
 * keyword, type and an order-type number from PatientOrderMetaData. setInfo then replaces the list
 * for page 1, appends for later pages, and shows the empty layout when no rows remain. Search
 * keywords arrive as "tran_data_search" events, and onDestroy unregisters from EventBus.
 */
package com.dalveno.nethosp.doctor.fragment;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.dalveno.nethosp.doctor.adapter.PatientListAdapter;
import com.dalveno.nethosp.doctor.base.BaseFragment;
import com.dalveno.nethosp.doctor.beans.PatientBean;
import com.dalveno.nethosp.doctor.beans.PatientOrderMetaData;
import com.dalveno.nethosp.doctor.beans.ThreeEvent;
import com.dalveno.nethosp.doctor.httpapi.RequestBean;
import com.dalveno.nethosp.doctor.netmvp.action.LoginActionImpl;
import com.dalveno.nethosp.doctor.utils.ShareUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PatientOrderFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout mSmartLayout;
    @BindView(R.id.not_layout)
    LinearLayout mNotLayout;

    private PatientListAdapter mAdapter;

    private LoginActionImpl mLoginAction;

    /**
     * One-based page number, sent as a string; refresh and search both reset it to 1.
     */
    private int mPage=1;

    /**
     * Sent as search_value; the empty string is sent when no keyword is set.
     */
    private String mKeyWord="";

    /**
     * Sent as order_state; stays empty when the "type" argument is missing or empty.
     */
    private String mType="";

    @Override
    public void init() {
        EventBus.getDefault().register(this);
        mLoginAction=new LoginActionImpl(getActivity());
        Bundle bundle = getArguments();
        // isEmpty covers both a missing key (null) and an empty string.
        if(bundle != null && !TextUtils.isEmpty(bundle.getString("type"))) {
            mType =  bundle.getString("type");
        }
        initView();
        // Each callback of getPerInfo calls onDialogEnd to close what this opens.
        onDialogStart();
        String doctorid=new ShareUtil(getActivity()).GetContent("FZSD_DoctorID");
        getPerInfo(""+mPage,mKeyWord,mType,doctorid);
    }

    private void initView(){
        mSmartLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mSmartLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        // With auto load-more off, the next page is only requested when the user pulls up.
        mSmartLayout.setEnableAutoLoadMore(false);
        mSmartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The animation ends after the fixed delay, whether or not the request has
                // finished.
                refreshLayout.finishLoadMore(1500);
                // mPage is raised before the request and is lowered again when the request fails,
                // so the next pull-up asks for that page again.
                mPage++;
                String doctorid=new ShareUtil(getActivity()).GetContent("FZSD_DoctorID");
                getPerInfo(""+mPage,mKeyWord,mType,doctorid);
            }
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(1500);
                mPage=1;
                mKeyWord="";
                // This fragment is itself subscribed, so the posted "tran_data_search" event also
                // reaches refreshView, which asks for page 1 with an empty keyword again.
                EventBus.getDefault().post(new ThreeEvent("tran_data",""));
                EventBus.getDefault().post(new ThreeEvent("tran_data_search",""));
                String doctorid=new ShareUtil(getActivity()).GetContent("FZSD_DoctorID");
                getPerInfo(""+mPage,mKeyWord,mType,doctorid);
            }
        });
        // mDataBean is set where it is declared, so it already exists when init runs, even though
        // it is declared lower in the class.
        mAdapter = new PatientListAdapter(mDataBean);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshView(ThreeEvent event) {
        if(event!=null && !TextUtils.isEmpty(event.getMessgae())){
            // Only "tran_data_search" acts here; other messages, such as "tran_data", are ignored.
            if(event.getMessgae().equals("tran_data_search")){
                mPage=1;
                // A null string becomes "", so the keyword is never null.
                mKeyWord=event.getStr()==null?"":event.getStr();
                String doctorid=new ShareUtil(getActivity()).GetContent("FZSD_DoctorID");
                getPerInfo(""+mPage,mKeyWord,mType,doctorid);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private  void getPerInfo(String page,String search_value,String order_state,String doctor_id){
        // The order-type number is read from the shared singleton on each request, so each request
        // uses the current value.
        int state_num= PatientOrderMetaData.getInstance().getOrderType();
        mLoginAction.patient_list(page,search_value,order_state,""+state_num,doctor_id).setiRequestListener(new RequestBean.IRequestListener<PatientBean>() {
            @Override
            public void onSuccess(String Tag, PatientBean data) {
                onDialogEnd();
                if(data!=null){
                    try {
                        // Any exception from setInfo is swallowed, and the list stays as it was.
                        setInfo(data);
                    } catch (Exception e) {

                    }
                }else{
                    showToast(getActivity(),"出错了");
                }
            }

            @Override
            public void onError(String message) {
                onDialogEnd();
                // The page is lowered only if this request's page still equals mPage. For example,
                // if a request for page 3 fails, mPage goes back to 2. If a refresh has reset
                // mPage to 1 in the meantime, nothing changes.
                if(mPage>1 && page.equals(""+mPage)) mPage--;

            }

            @Override
            public void onFailure(int code, String message) {
                onDialogEnd();
                // Same page rollback as onError.
                if(mPage>1 && page.equals(""+mPage)) mPage--;

            }
        });
    }


    private List<PatientBean.DataBean.OrderListNewBean> mDataBean=new ArrayList<>();


    private void setInfo(PatientBean data) {
        try {
            if(data!=null && !TextUtils.isEmpty(data.getCode()))
            {
                // Any code other than "200" only shows msg as a toast, and only while the activity
                // is not destroyed; the list is left unchanged.
                if(data.getCode().equals("200")) {
                    if(data.getData()!=null && data.getData().getOrder_list()!=null) {

                        // Page 1 clears the rows and sets the new list; later pages append to the
                        // rows already shown.
                        if(mPage==1){
                            mAdapter.getData().clear();
                            mAdapter.notifyDataSetChanged();
                            mAdapter.setNewData(data.getData().getOrder_list());
                        }else {
                            mAdapter.addData(data.getData().getOrder_list());
                        }

                        // The empty layout shows only when the adapter holds no rows after the
                        // update.
                        if(mAdapter.getData()!=null && mAdapter.getData().size()!=0){
                            mNotLayout.setVisibility(View.GONE);
                        }else{
                            mNotLayout.setVisibility(View.VISIBLE);
                        }
                    }else{
                        // A "200" reply without order_list clears the rows only on page 1; on
                        // later pages the rows already loaded stay.
                        if(mPage==1) {
                            mAdapter.getData().clear();
                            mAdapter.notifyDataSetChanged();
                        }
                        if(mAdapter.getData()!=null && mAdapter.getData().size()!=0){
                            mNotLayout.setVisibility(View.GONE);
                        }else{
                            mNotLayout.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    if(!TextUtils.isEmpty(data.getMsg()) && !isDestroy(getActivity())) {
                        showToast(getActivity(), data.getMsg());
                    }
                }
            } else{
                // Without a code, the reply is ignored and only the empty layout is synced with
                // the current rows.
                if(mAdapter.getData()!=null && mAdapter.getData().size()!=0){
                    mNotLayout.setVisibility(View.GONE);
                }else{
                    mNotLayout.setVisibility(View.VISIBLE);
                }
            }

        } catch (Exception e) {
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public int setLayout() {
        return R.layout.framgent_patinent;
    }
}
