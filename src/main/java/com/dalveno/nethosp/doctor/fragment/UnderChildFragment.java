/*
 * Shows one status-filtered list of a patient's records, fetched by advice_list, as a
 * pull-to-refresh list in which each row holds its own nested list. The arguments supply the
 * patient id and a status, and status "1" reveals the confirm button and the floating chat button.
 * On first visibility three requests start: the list itself, a diagnosis-list check, and the
 * patient's profile. The profile's chat handle, certification status, display name and avatar are
 * cached in fields that both button handlers read. The list reloads on pull-to-refresh and on an
 * EventBus "refresh_drug" message; registration starts in init and ends in onDestroy.
 */
package com.dalveno.nethosp.doctor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.activitys.AddUnderActivity;
import com.dalveno.nethosp.doctor.adapter.MyChildAdapter;
import com.dalveno.nethosp.doctor.base.BaseFragment;
import com.dalveno.nethosp.doctor.beans.FriendDetailBean;
import com.dalveno.nethosp.doctor.beans.ThreeEvent;
import com.dalveno.nethosp.doctor.beans.UnderBean;
import com.dalveno.nethosp.doctor.beans.ZhenDuanListBean;
import com.dalveno.nethosp.doctor.httpapi.RequestBean;
import com.dalveno.nethosp.doctor.netmvp.action.LoginActionImpl;
import com.dalveno.nethosp.doctor.utils.SystemHelper;
import com.dalveno.nethosp.doctor.weiget.AttachButton;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UnderChildFragment extends BaseFragment implements OnRefreshListener {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.not_layout)
    LinearLayout mNotLayout;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout mSmartLayout;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.iv_dialog)
    AttachButton mIvDialog;
    private MyAdapter mAdapter;
    /**
     * Both default to the empty string, so the equals calls on mStatus and the request parameters
     * never see null even when no arguments are set.
     */
    private String mPatientId = "", mStatus = "";
    /**
     * Backs the adapter at first, but getListInfo clears the adapter's list and then swaps in each
     * response's list.
     */
    private List<UnderBean.DataBean> mBeans = new ArrayList<>();
    private LoginActionImpl mLoginAction;
    /**
     * All four stay null until getPerInfo succeeds, and neither click handler opens a screen while
     * mHxId is still empty.
     */
    private String mHxId, mPtName, mPtImg, mCertificationStatus;
    /**
     * Set by get_is_add: true when the diagnosis list has at least one entry, false when it is
     * empty or missing.
     */
    private boolean mIsAddZD = false;

    @Override
    public int setLayout() {
        return R.layout.fragment_under_child;
    }

    @Override
    public void init() {
        EventBus.getDefault().register(this);
        mLoginAction = new LoginActionImpl(getActivity());
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The id is copied only when it is non-empty, so a missing id leaves mPatientId as ""
            // rather than null.
            if (!TextUtils.isEmpty(bundle.getString("patientId"))) {
                mPatientId = bundle.getString("patientId");
            }
            mStatus = bundle.getString("status", "");
            // Only the status "1" tab, the first page built by UnderFragment, shows the confirm
            // button; the else branch hides just the floating button and leaves mTvConfirm at its
            // layout visibility.
            if (mStatus.equals("1")) {
                mTvConfirm.setVisibility(View.VISIBLE);
                mIvDialog.setVisibility(View.VISIBLE);
            } else {
                mIvDialog.setVisibility(View.GONE);
            }
        }
        initView();
    }

    @Override
    public void loadData() {
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // Network work starts here rather than in init; the three requests are independent and
        // their callbacks may arrive in any order.
        getListInfo();
        get_is_add(mPatientId);
        getPerInfo(mPatientId);
    }

    private void initView() {
        mSmartLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mSmartLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        mSmartLayout.setOnRefreshListener(this);
        // Load-more is switched off both automatically and manually, because each request replaces
        // the whole list and nothing is paged.
        mSmartLayout.setEnableAutoLoadMore(false);
        mSmartLayout.setEnableLoadMore(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The inner list scrolls with its parent instead of on its own.
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter = new MyAdapter(mBeans);
        mRecyclerView.setAdapter(mAdapter);
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The certification check runs before the id checks, so an unverified patient is
                // handled by SystemHelper even while the ids are still empty.
                if (SystemHelper.isPatientCertificationStatus(getActivity(), mCertificationStatus)) {
                    if (TextUtils.isEmpty(mPatientId) || TextUtils.isEmpty(mHxId))
                        return;
                    //开医嘱
                    Intent intent = new Intent(getActivity(), AddUnderActivity.class);
                    intent.putExtra("patientId", mPatientId);
                    intent.putExtra("hxId", mHxId);
                    startActivity(intent);
                }
            }
        });
        mIvDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here the id checks come first, so nothing happens until getPerInfo has filled
                // the chat handle.
                if (TextUtils.isEmpty(mHxId) || TextUtils.isEmpty(mPatientId))
                    return;
                if (SystemHelper.isPatientCertificationStatus(getActivity(), mCertificationStatus))
                    SystemHelper.openChatActivity(getActivity(), mHxId, mPatientId, mPtName, mPtImg, "", "");
            }
        });
    }

    /**
     * Delivered on the main thread, so the handler may touch views; only the "refresh_drug"
     * message reloads the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setNumber(ThreeEvent threeEvent) {
        if (threeEvent != null && !TextUtils.isEmpty(threeEvent.getMessgae())) {
            if (threeEvent.getMessgae().equals("refresh_drug")) {
                getListInfo();
            } else if (threeEvent.getMessgae().equals("zhen_duan")) {
                if (!TextUtils.isEmpty(mPatientId)) {
                    if (mStatus.equals("1")) {

                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void getListInfo() {
        // The status goes to the server unchanged, and it is "" for the all tab, which sets no
        // status argument.
        mLoginAction.advice_list(mPatientId, mStatus).setiRequestListener(new RequestBean.IRequestListener<UnderBean>() {
            @Override
            public void onSuccess(String Tag, UnderBean data) {
                // Code "0" means success: the rows are cleared first, then replaced. For example,
                // three items give three rows with the empty view hidden, and zero items leave the
                // list empty with not_layout shown. On any other code, the old rows stay and the
                // server message is toasted, or "出错了" when there is none.
                if (data != null && !TextUtils.isEmpty(data.getCode()) && data.getCode().equals("0")) {
                    mAdapter.getData().clear();
                    mAdapter.notifyDataSetChanged();
                    if (data.getData() != null && data.getData().size() > 0) {
                        mAdapter.setNewData(data.getData());
                        mNotLayout.setVisibility(View.GONE);
                    } else {
                        mNotLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (data != null && !TextUtils.isEmpty(data.getMsg())) {
                        showToast(getActivity(), data.getMsg());
                    } else {
                        showToast(getActivity(), "出错了");
                    }
                }
            }

            @Override
            public void onError(String message) {
                // Network errors only close the dialog; the list and the empty view keep their
                // previous state.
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
        // The header animation ends after a fixed 1500 ms, whenever the reload actually returns.
        mSmartLayout.finishRefresh(1500);
        getListInfo();
    }

    /**
     * An inner, non-static class, so each bind can pass the fragment's current patient id and
     * status on to the nested adapter.
     */
    public class MyAdapter extends BaseQuickAdapter<UnderBean.DataBean, BaseViewHolder> {

        public MyAdapter(List<UnderBean.DataBean> data) {
            super(R.layout.item_under_child, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, UnderBean.DataBean item) {
            // The time is written only when the item has one.
            if (!TextUtils.isEmpty(item.getTime())) {
                helper.setText(R.id.tv_time, item.getTime());
            }
            // The stop flag is hidden on every row, whatever the tab's status.
            helper.getView(R.id.v_stop_flag).setVisibility(View.GONE);
            RecyclerView recyclerView = helper.getView(R.id.recycle_child);
            // A new layout manager and a new MyChildAdapter are built on each bind, fed with the
            // item's inner list.
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setNestedScrollingEnabled(false);
            MyChildAdapter childAdapter = new MyChildAdapter(item.getList(), mPatientId, mStatus);
            recyclerView.setAdapter(childAdapter);
        }
    }

    /**
     * Prefers the remark avatar and the remark name over the account's own: a remark name of ""
     * and a name "X" give mPtName "X". An exception while reading the bean is caught and leaves
     * the fields not yet assigned at their earlier values.
     */
    private void getPerInfo(String Id) {
        mLoginAction.get_user_detail(Id).setiRequestListener(new RequestBean.IRequestListener<FriendDetailBean>() {
            @Override
            public void onSuccess(String Tag, FriendDetailBean data) {
                onDialogEnd();
                if (data != null) {
                    try {
                        if (data.getData() != null) {
                            if (data.getData().getBaseInfo() != null) {
                                FriendDetailBean.DataBean.BaseInfoBean bean = data.getData().getBaseInfo();
                                mHxId = bean.getHxUsername();
                                mCertificationStatus = bean.getCertificationStatus();
                                try {
                                    if (!TextUtils.isEmpty(bean.getRemarkHeadpic())) {
                                        mPtImg = bean.getRemarkHeadpic();
                                    } else {
                                        mPtImg = bean.getHeadpic();
                                    }
                                } catch (Exception e) {
                                }
                                if (!TextUtils.isEmpty(bean.getRemarkName())) {
                                    mPtName = bean.getRemarkName();
                                } else {
                                    mPtName = bean.getName();
                                }
                            }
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
            public void onFailure(int code, String message) {
                onDialogEnd();
            }

        });
    }

    /**
     * On error or failure mIsAddZD keeps its previous value, false until a first success.
     */
    private void get_is_add(String id) {
        mLoginAction.zhenduan_list(id).setiRequestListener(new RequestBean.IRequestListener<ZhenDuanListBean>() {
            @Override
            public void onSuccess(String Tag, ZhenDuanListBean data) {
                if (data != null && data.getData() != null && data.getData().size() > 0) {
                    mIsAddZD = true;
                } else {
                    mIsAddZD = false;
                }
            }

            @Override
            public void onError(String message) {

            }

            @Override
            public void onFailure(int code, String message) {

            }
        });
    }
}
