/*
 * Shows the doctor's message list, which is reloaded through home_message in init, on
 * pull-to-refresh, each time the fragment becomes visible, and on some EventBus events. Deleting
 * an item shows a confirmation dialog, calls delete_msg and then reloads the list. Each successful
 * load swaps in the adapter data, shows either the list or the empty layout, and posts a
 * home_number_tips event. The fragment registers with EventBus in init and unregisters in
 * onDestroy, and those two calls have to stay paired.
 */
package com.dalveno.nethosp.doctor.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.adapter.MessageAdapter;
import com.dalveno.nethosp.doctor.base.BaseApplication;
import com.dalveno.nethosp.doctor.base.BaseFragment;
import com.dalveno.nethosp.doctor.beans.BaseBean;
import com.dalveno.nethosp.doctor.beans.MessageBean;
import com.dalveno.nethosp.doctor.beans.ThreeEvent;
import com.dalveno.nethosp.doctor.httpapi.RequestBean;
import com.dalveno.nethosp.doctor.netmvp.action.LoginActionImpl;
import com.dalveno.nethosp.doctor.utils.LoginUtil;
import com.dalveno.nethosp.doctor.utils.SystemHelper;
import com.dalveno.nethosp.doctor.weiget.TipsTwoDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息
 */
public class MessageFragment extends BaseFragment {


    @BindView(R.id.smart_layout)
    SmartRefreshLayout mSmartLayout;
    @BindView(R.id.fake_status_bar)
    View mFakeStatusBar;
    @BindView(R.id.message_recyclerView)
    RecyclerView mMessageRecyclerView;
    @BindView(R.id.not_layout)
    LinearLayout mNotLayout;

    private MessageAdapter mMessageAdapter;
    private LoginActionImpl mLoginAction;

    @Override
    public int setLayout() {
        return R.layout.fm_message;
    }

    @Override
    public void init() {

        // Registration happens here and the matching unregister is in onDestroy. Without it,
        // refreshView would keep receiving events for a destroyed fragment.
        EventBus.getDefault().register(this);
        mLoginAction = new LoginActionImpl(getActivity());
        SystemHelper.getStatusHeight(getActivity(), mFakeStatusBar);
        // mList is declared further down but is a field initializer, so it is already a non-null
        // empty list when init runs.
        mMessageAdapter = new MessageAdapter(mList);
        mMessageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_cancel_top:
                        // Checks that the position is still in range, because the data can be
                        // replaced by a reload between the bind and the click.
                        if (mMessageAdapter.getData().size() > position) {
                            String ptid = mMessageAdapter.getData().get(position).getPtid();
                            // Items without a ptid cannot be deleted, so no dialog is shown for
                            // them.
                            if(!TextUtils.isEmpty(ptid)) {
                                deleteTips(ptid);
                            }
                        }

                        break;
                }
            }
        });
        mMessageRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mMessageRecyclerView.setNestedScrollingEnabled(false);
        mMessageRecyclerView.setAdapter(mMessageAdapter);
        final ClassicsHeader classicsHeader = new ClassicsHeader(getActivity());
        classicsHeader.setAccentColor(0xff333333);
        mSmartLayout.setRefreshHeader(classicsHeader);
        // Content touches are blocked while a refresh is running, which stops the list being
        // tapped while its data is being replaced.
        mSmartLayout.setDisableContentWhenRefresh(true);
        mSmartLayout.setPrimaryColorsId(R.color.white);
        mSmartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The header closes after 1500 ms whether or not the request has finished. The
                // list updates whenever the response arrives.
                refreshLayout.finishRefresh(1500);
                getDoctorInfo();
            }
        });

        getDoctorInfo();
    }
    /**
     * Reloads each time a hidden fragment is shown again, for example when its tab is switched
     * back to.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden) {
            getDoctorInfo();
        }
    }
    public void deleteTips(final String id) {

        final TipsTwoDialog dialog=new TipsTwoDialog(getActivity());
        dialog.setListener(new TipsTwoDialog.CollectListener() {
            @Override
            public void onClick() {
                dialog.dismiss();
                deleteInfo(id);
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        dialog.show();
        dialog.setTitle("提示");
        dialog.setContent("您是否删除该聊天？");
    }
    /**
     * On success the list is reloaded whatever the message says, with a generic toast when the
     * message is missing. Errors only close the dialog and do not reload.
     */
    public void deleteInfo(String id){
        mLoginAction.delete_msg(id).setiRequestListener(new RequestBean.IRequestListener<BaseBean>() {
            @Override
            public void onSuccess(String Tag, BaseBean data) {
                if (data == null || TextUtils.isEmpty(data.getMsg())) {
                    showToast(getActivity(), "出错了");
                } else {
                    showToast(getActivity(), data.getMsg());
                }
                getDoctorInfo();
            }

            @Override
            public void onError(String error) {
                onDialogEnd();
            }

            @Override
            public void onFailure(int code, String msg) {
                onDialogEnd();
            }
        });
    }
    private List<MessageBean.DataBean> mList=new ArrayList<>();
    /**
     * Despite its name, this loads the message list and refreshes the visible state from it.
     */
    public void getDoctorInfo() {
        mLoginAction.home_message().setiRequestListener(new RequestBean.IRequestListener<MessageBean>() {
            @Override
            public void onSuccess(String Tag, MessageBean data) {

                if (data != null && data.getCode()==0) {
                    if (data.getData() != null) {
                        try {

                            // Replaces the adapter's whole dataset with the new list. The
                            // visibility check that follows decides between the list and the empty
                            // layout.
                            mMessageAdapter.setNewData(data.getData());
                            if (mMessageAdapter != null && mMessageAdapter.getData().size() > 0) {
                                mMessageRecyclerView.setVisibility(View.VISIBLE);
                            } else {
                                mMessageRecyclerView.setVisibility(View.GONE);
                            }
                            // refreshView below does not react to this event string, so posting it
                            // from here does not cause a reload loop.
                            EventBus.getDefault().post(new ThreeEvent("home_number_tips"));
                            // Has to run after the list visibility is set, because the empty
                            // layout simply mirrors it.
                            setNotLayout();

                        } catch (Exception e) {
                        }

                    }
                } else {
                    if (data == null || TextUtils.isEmpty(data.getMsg())) {
                        showToast(getActivity(), "出错了");
                    } else {
                        showToast(getActivity(), data.getMsg());
                    }
                }
            }

            @Override
            public void onError(String error) {
                onDialogEnd();
            }

            @Override
            public void onFailure(int code, String msg) {
                onDialogEnd();
            }
        });
    }

    /**
     * Shows the empty-state layout exactly when the list is GONE, and hides it otherwise.
     */
    public void setNotLayout() {
        if (mMessageRecyclerView.getVisibility() == View.GONE) {
            mNotLayout.setVisibility(View.VISIBLE);
        } else {
            mNotLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadData() {

    }

    /**
     * Runs on the main thread. The strings refresh, login and send_message each trigger a reload,
     * but only while a user is logged in. Null events and empty messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshView(ThreeEvent event) {
        if (event == null || TextUtils.isEmpty(event.getMessgae())) {
            return;
        }
        if (event.getMessgae().equals("refresh") || event.getMessgae().equals("login")) {
            if (LoginUtil.isLogin(BaseApplication.getInstance())) {
                getDoctorInfo();
            }
        }
        if (event.getMessgae().equals("send_message")) {
            if (LoginUtil.isLogin(BaseApplication.getInstance())) {
                getDoctorInfo();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
