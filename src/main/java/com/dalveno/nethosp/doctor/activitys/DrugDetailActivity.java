/*
 * Shows one medical order's drug list and lets the doctor stop or edit that order. init reads ids
 * from the launching intent, builds the adapter over mBeans, asks for the patient's details to
 * fill mHxId, and then calls getList through load_data. Pull-to-refresh and a
 * "refresh_drug_detail" EventBus event run that load again. Each successful load stores its
 * payload in mData, which the edit action later serializes, and hideNullLayout sets whether the
 * empty view and the bottom bar are visible. Stopping goes through a confirm dialog into
 * advice_stop, which posts "refresh_drug" and closes the screen once the server returns code 0.
 */
package com.dalveno.nethosp.doctor.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.adapter.DrugDetailAdapter;
import com.dalveno.nethosp.doctor.base.BaseActivity;
import com.dalveno.nethosp.doctor.beans.BaseBean;
import com.dalveno.nethosp.doctor.beans.DrugDetailBean;
import com.dalveno.nethosp.doctor.beans.DrugTmpBean;
import com.dalveno.nethosp.doctor.beans.FriendDetailBean;
import com.dalveno.nethosp.doctor.beans.ThreeEvent;
import com.dalveno.nethosp.doctor.httpapi.RequestBean;
import com.dalveno.nethosp.doctor.netmvp.action.LoginActionImpl;
import com.dalveno.nethosp.doctor.utils.SystemHelper;
import com.dalveno.nethosp.doctor.weiget.IOSDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 医嘱详情
 */
public class DrugDetailActivity extends BaseActivity implements OnRefreshListener {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.not_layout)
    LinearLayout mNotLayout;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout mSmartLayout;
    @BindView(R.id.tv_stop)
    TextView mTvStop;
    @BindView(R.id.tv_fix)
    TextView mTvFix;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;

    /**
     * Backing list handed to DrugDetailAdapter when the adapter is built in init.
     */
    private List<DrugTmpBean> mBeans = new ArrayList<>();
    private DrugDetailAdapter mAdapter;
    private LoginActionImpl mLoginAction;
    /**
     * Makes getList open the loading dialog only on its first call, so later loads from
     * pull-to-refresh or the refresh event run without it.
     */
    private boolean mIsFirst = true;
    /**
     * mId is the advice-drug id passed to drug_detail and advice_stop. getList may overwrite it
     * from the first returned drug, and setNumber replaces it. mHxId stays empty until getPerInfo
     * succeeds, and until then the fix button does nothing.
     */
    private String mId = "", mAdviceId = "", mDrugId = "", mHxId = "";
    private String mPatientId, mDiagnosis;
    /**
     * Latest payload from a successful load, or null before one arrives. The fix action reads it
     * for dataJson and for the diagnosis text.
     */
    private DrugDetailBean.DataBean mData;
    @BindView(R.id.v_padding)
    View mVPadding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler through
        // DrugDetailActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_drug_detail;
    }

    @Override
    public String setTopTitle() {
        return "医嘱详情";
    }

    @Override
    public void initVars() {

    }

    @Override
    public void init() {
        // Registration is needed for setNumber to receive events. onDestroy removes it.
        EventBus.getDefault().register(this);
        loadAagin();
        // getPerInfo and getList both call mLoginAction, so it must be created before they run at
        // the end of this method.
        mLoginAction = new LoginActionImpl(this);
        mSmartLayout.setRefreshHeader(new ClassicsHeader(this));
        mSmartLayout.setRefreshFooter(new ClassicsFooter(this));
        mSmartLayout.setOnRefreshListener(this);
        // Only pull-down refresh is used, because the whole order arrives in one response and
        // there is nothing to page.
        mSmartLayout.setEnableAutoLoadMore(false);  //自动加载更多
        mSmartLayout.setEnableLoadMore(false);     //禁止上拉加载
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter = new DrugDetailAdapter(mBeans);
        mRecyclerView.setAdapter(mAdapter);
        // A missing extra yields null and replaces the "" default. Every later check uses
        // TextUtils.isEmpty, which treats null and "" alike.
        mId = getIntent().getStringExtra("id");
        mAdviceId = getIntent().getStringExtra("adviceId");
        mPatientId = getIntent().getStringExtra("patientId");
        mDrugId = getIntent().getStringExtra("drugId");
        // The patient lookup and the order load run independently, and either may finish first.
        getPerInfo(mPatientId);
        load_data();
    }

    @Override
    public void loadData() {

    }

    @OnClick({R.id.tv_stop, R.id.tv_fix})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_fix:
                //修改医嘱
                if (isDestroy(this)) {
                    return;
                }
                // AddUnderActivity gets both ids. Tapping before getPerInfo has returned a
                // username returns silently.
                if (TextUtils.isEmpty(mPatientId) || TextUtils.isEmpty(mHxId)) {
                    return;
                }
                Intent intent = new Intent(this, AddUnderActivity.class);
                intent.putExtra("patientId", mPatientId);
                intent.putExtra("hxId", mHxId);
                intent.putExtra("adviceId", mAdviceId);
                intent.putExtra("diagnosisListContents", getDiagnosisListContents());
                // A Gson failure is swallowed, so the edit screen still opens, only without
                // dataJson. A null mData serializes as the text "null".
                try {
                    Gson gson = new Gson();
                    intent.putExtra("dataJson", gson.toJson(mData));
                } catch (Exception e) {
                }
                startActivity(intent);
                break;
            case R.id.tv_stop:
                //停用医嘱
                if (!SystemHelper.isDoubleClick()) {
                    showTipDialog();
                }
                break;
        }
    }

    private void showTipDialog() {
        IOSDialog dialog = new IOSDialog(DrugDetailActivity.this);
        dialog.show();
        dialog.setCancelable(false);//取消圈外去掉弹窗
        dialog.setTipAndText("", "是否停用医嘱");
        dialog.setTextColor(ContextCompat.getColor(this, R.color.color_9a9a9a), 40);
        dialog.setmConfirmBtnText("确认");
        dialog.hideTitleDivide();
        dialog.setOnClickListener(new IOSDialog.onClickItemBtnListener() {
            @Override
            public void onClickLeftBtn() {

            }

            // Only the confirm button acts. It stops the order only when an advice-drug id is
            // known, from the intent, from getList or from the refresh event.
            @Override
            public void onClickRightBtn() {
                if (!TextUtils.isEmpty(mId)) {
                    advice_stop(mId);
                }
            }
        });

    }

    /**
     * 停用医嘱
     *
     * @param drugId
     */
    private void advice_stop(String drugId) {
        // Opens the loading dialog, and each of the three callbacks below closes it.
        onDialogStart();
        mLoginAction.advice_stop(drugId)
                .setiRequestListener(new RequestBean.IRequestListener<BaseBean>() {
                    @Override
                    public void onSuccess(String Tag, BaseBean data) {
                        onDialogEnd();

                        if (data != null) {
                            try {
                                if (!isDestroy(DrugDetailActivity.this)) {
                                    showToast(DrugDetailActivity.this, "" + data.getMsg());
                                }
                                // Waits 300 ms so the toast stays visible before the screen
                                // closes. Only code 0 broadcasts "refresh_drug" and finishes,
                                // while any other code leaves the screen open showing just the
                                // server message.
                                mTvStop.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (data.getCode() == 0) {
                                            EventBus.getDefault().post(new ThreeEvent("refresh_drug"));
                                            finish();
                                        }
                                    }
                                }, 300);
                            } catch (Exception e) {
                            }
                        } else {
                            showToast(DrugDetailActivity.this, "出错了");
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
     * 医嘱详情
     */
    private void getList() {
        // The first call opens the loading dialog and clears the flag, so later calls skip it.
        if (mIsFirst) {
            onDialogStart();
            mIsFirst = false;
        }
        // Picks the request from what is known. For example, with extras drugId "5" and adviceId
        // "9" it calls detailByAdvice("9", "5"), and with only id set it calls drug_detail(id).
        // With neither present no request is sent.
        if (!TextUtils.isEmpty(mDrugId) && !TextUtils.isEmpty(mAdviceId)) {
            mLoginAction.detailByAdvice(mAdviceId, mDrugId)
                    .setiRequestListener(new RequestBean.IRequestListener<DrugDetailBean>() {
                        @Override
                        public void onSuccess(String Tag, DrugDetailBean data) {
                            onDialogEnd();
                            try {
                                if (data != null && !TextUtils.isEmpty(data.getCode())) {
                                    // The code arrives as a string here, and "0" means success.
                                    if (data.getCode().equals("0")) {//请求成功
                                        if (data.getData() != null && data.getData().getAdviceDrugList() != null) {
                                            mData = data.getData();
                                            // Clearing before adding makes a refresh replace the
                                            // rows instead of appending to them.
                                            mAdapter.getData().clear();
                                            if (data.getData().getAdviceDrugList().size() > 0) {
                                                mDiagnosis = getDiagnosisId(data.getData().getDiagnosisList());
                                                // Copies the first drug's advice-drug id into mId,
                                                // so stopping works even when the screen was opened
                                                // without an "id" extra.
                                                if (data.getData().getAdviceDrugList().get(0) != null && !TextUtils.isEmpty(data.getData().getAdviceDrugList().get(0).getAdviceDrugId())) {
                                                    mId = data.getData().getAdviceDrugList().get(0).getAdviceDrugId();
                                                }
                                                mAdapter.addData(data.getData().getAdviceDrugList());
                                                mAdapter.notifyDataSetChanged();
                                                // The order status decides the bottom bar, and only
                                                // "1" shows it.
                                                hideNullLayout(true, data.getData().getStatus());
                                            } else {
                                                // The list is empty after this clear, so the size
                                                // check below takes the hideNullLayout(false, null)
                                                // path. That shows the empty view and hides the bar.
                                                mAdapter.getData().clear();
                                                mAdapter.notifyDataSetChanged();

                                                if (mAdapter.getData() != null && mAdapter.getData().size() != 0) {
                                                    hideNullLayout(true, data.getData().getStatus());
                                                } else {
                                                    hideNullLayout(false, null);
                                                }
                                            }
                                        } else {
                                            // A missing payload or drug list keeps any rows
                                            // already shown, but passes a null status, which hides
                                            // the bar.
                                            if (mAdapter.getData() != null && mAdapter.getData().size() != 0) {
                                                hideNullLayout(true, null);
                                            } else {
                                                hideNullLayout(false, null);
                                            }
                                        }
                                    } else {
                                        // On a non-zero code the server message is toasted and the
                                        // empty view shown, while rows from an earlier load stay
                                        // in the adapter.
                                        if (!TextUtils.isEmpty(data.getMsg())) {
                                            if (!isDestroy(DrugDetailActivity.this)) {
                                                showToast(DrugDetailActivity.this, data.getMsg());
                                            }
                                        }
                                        hideNullLayout(false, null);
                                    }
                                } else {
                                    if (mAdapter.getData() != null && mAdapter.getData().size() != 0) {
                                        hideNullLayout(true, null);
                                    } else {
                                        hideNullLayout(false, null);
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
                        public void onFailure(int code, String message) {
                            onDialogEnd();
                        }
                    });

        } else if (!TextUtils.isEmpty(mId)) {
            // Handles the response exactly like the branch above, except that mId is not updated,
            // since it is the id that was just requested.
            mLoginAction.drug_detail(mId)
                    .setiRequestListener(new RequestBean.IRequestListener<DrugDetailBean>() {
                        @Override
                        public void onSuccess(String Tag, DrugDetailBean data) {
                            onDialogEnd();
                            try {
                                if (data != null && !TextUtils.isEmpty(data.getCode())) {
                                    if (data.getCode().equals("0")) {//请求成功
                                        if (data.getData() != null && data.getData().getAdviceDrugList() != null) {
                                            mData = data.getData();
                                            mAdapter.getData().clear();
                                            if (data.getData().getAdviceDrugList().size() > 0) {
                                                mDiagnosis = getDiagnosisId(data.getData().getDiagnosisList());
                                                mAdapter.addData(data.getData().getAdviceDrugList());
                                                mAdapter.notifyDataSetChanged();
                                                hideNullLayout(true, data.getData().getStatus());
                                            } else {
                                                mAdapter.getData().clear();
                                                mAdapter.notifyDataSetChanged();

                                                if (mAdapter.getData() != null && mAdapter.getData().size() != 0) {
                                                    hideNullLayout(true, data.getData().getStatus());
                                                } else {
                                                    hideNullLayout(false, null);
                                                }
                                            }
                                        } else {
                                            if (mAdapter.getData() != null && mAdapter.getData().size() != 0) {
                                                hideNullLayout(true, null);
                                            } else {
                                                hideNullLayout(false, null);
                                            }
                                        }
                                    } else {
                                        if (!TextUtils.isEmpty(data.getMsg())) {
                                            if (!isDestroy(DrugDetailActivity.this)) {
                                                showToast(DrugDetailActivity.this, data.getMsg());
                                            }
                                        }
                                        hideNullLayout(false, null);
                                    }
                                } else {
                                    if (mAdapter.getData() != null && mAdapter.getData().size() != 0) {
                                        hideNullLayout(true, null);
                                    } else {
                                        hideNullLayout(false, null);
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
                        public void onFailure(int code, String message) {
                            onDialogEnd();
                        }
                    });
        }
    }

    /**
     * 拼接诊断
     *
     * @param diagBeanList
     */
    private String getDiagnosisId(List<DrugDetailBean.DataBean.DiagBean> diagBeanList) {
        // Joins the non-empty diagnosis ids with commas. For example, ids "12", "" and "7" build
        // "12,7,", which is trimmed to "12,7". A null or empty list gives "".
        String res = "";
        if (diagBeanList != null && diagBeanList.size() > 0) {
            for (int j = 0; j < diagBeanList.size(); j++) {
                if (!TextUtils.isEmpty(diagBeanList.get(j).getIllness_diagnosis_id())) {
                    res += diagBeanList.get(j).getIllness_diagnosis_id() + ",";
                }
            }
            // Drops the single trailing comma left by the loop.
            if (!TextUtils.isEmpty(res) && res.length() > 0) {
                res = res.substring(0, res.length() - 1);
            }
        }
        return res;
    }

    /**
     * show only toggles the empty-state view, while type alone decides the bottom bar in both
     * branches. For example, (true, "1") shows the bar and hides the empty view, and (false, null)
     * hides the bar and shows the empty view.
     */
    private void hideNullLayout(boolean show, String type) {
        if (show) {//有数据
            if (!TextUtils.isEmpty(type) && type.equals("1")) {
                mLlBottom.setVisibility(View.VISIBLE);
            } else {
                mLlBottom.setVisibility(View.GONE);
            }
            mNotLayout.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(type) && type.equals("1")) {
                mLlBottom.setVisibility(View.VISIBLE);
            } else {
                mLlBottom.setVisibility(View.GONE);
            }
            mNotLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return loadingAgainListener;
    }

    private void load_data() {
        getList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Closes the refresh header after 1500 ms whatever the request's outcome, because the
        // listeners never finish the refresh themselves.
        refreshLayout.finishRefresh(1500);
        load_data();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setNumber(ThreeEvent str) {
        // Reacts only to "refresh_drug_detail". The event's string becomes the new mId before
        // reloading. When drugId and adviceId are both set, getList still goes through
        // detailByAdvice.
        if (str != null && !TextUtils.isEmpty(str.getMessgae()) && str.getMessgae().equals("refresh_drug_detail")) {
            mId = str.getStr();
            load_data();
        }
    }

    /**
     * 拼接诊断
     */
    private String getDiagnosisListContents() {
        // Builds the diagnosis text passed to the edit screen the same way as getDiagnosisId, but
        // from the content field of mData. For example, "A", "" and "B" give "A,B", and a null
        // mData gives "".
        String res = "";
        if (mData != null && mData.getDiagnosisList() != null && mData.getDiagnosisList().size() > 0) {
            for (int j = 0; j < mData.getDiagnosisList().size(); j++) {
                if (!TextUtils.isEmpty(mData.getDiagnosisList().get(j).getContent())) {
                    res += mData.getDiagnosisList().get(j).getContent() + ",";
                }
            }
            if (!TextUtils.isEmpty(res) && res.length() > 0) {
                res = res.substring(0, res.length() - 1);
            }
        }
        return res;
    }

    /**
     * 获取患者个人详情
     */
    private void getPerInfo(String Id) {
        // Keeps only the hxUsername from the patient's base info. An error, a failure or a missing
        // base info leaves mHxId empty.
        mLoginAction.get_user_detail(Id)
                .setiRequestListener(new RequestBean.IRequestListener<FriendDetailBean>() {
                    @Override
                    public void onSuccess(String Tag, FriendDetailBean data) {
                        onDialogEnd();
                        if (data != null) {
                            try {
                                if (data.getData() != null && data.getData().getBaseInfo() != null) {
                                    FriendDetailBean.DataBean.BaseInfoBean baseInfo = data.getData().getBaseInfo();
                                    mHxId = baseInfo.getHxUsername();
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init, so the destroyed activity no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }


}
