/*
 * Lists the doctor's tags, adds new tags and opens LabelInputActivity to edit a tapped one. init
 * registers with EventBus, shows the loading dialog and starts two requests: home_mine, which
 * supplies the doctor id, and tag_list, which fills the adapter. The add button calls save_tag,
 * and a success reloads the whole list. Adding and editing both depend on the doctor id from
 * home_mine: add returns silently while the id is empty, and the edit screen receives the id as an
 * extra. A "remarks" ThreeEvent, posted after an edit or delete, reloads the list.
 */
package com.dalveno.nethosp.doctor.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.adapter.LabelItemAdapter;
import com.dalveno.nethosp.doctor.base.BaseActivity;
import com.dalveno.nethosp.doctor.beans.LabelAddBean;
import com.dalveno.nethosp.doctor.beans.LabelItemBean;
import com.dalveno.nethosp.doctor.beans.LabelListBean;
import com.dalveno.nethosp.doctor.beans.MineBean;
import com.dalveno.nethosp.doctor.beans.ThreeEvent;
import com.dalveno.nethosp.doctor.httpapi.RequestBean;
import com.dalveno.nethosp.doctor.netmvp.action.LoginActionImpl;
import com.dalveno.nethosp.doctor.utils.SystemHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LabelManagerActivity extends BaseActivity {
    @BindView(R.id.input_label_tv)
    EditText mInputLabelTv;
    @BindView(R.id.label_recycle)
    RecyclerView mLabelRecycle;
    @BindView(R.id.has_ll)
    LinearLayout mHasLl;
    @BindView(R.id.not_layout)
    LinearLayout mNotLayout;
    @BindView(R.id.add_num_tv)
    TextView mAddNumTv;
    private LoginActionImpl mLoginAction;
    private LabelItemAdapter mLabelAdapter;
    private String mDoctorID = "";
    /**
     * Starts as the adapter's empty data. Later reloads pass new lists through setNewData, and
     * items are read through the adapter's getData.
     */
    private List<LabelItemBean> mBeans = new ArrayList<>();

    @Override
    public void init() {
        // Registering lets setNumber receive the refresh event that LabelInputActivity posts.
        EventBus.getDefault().register(this);
        loadAagin();
        mLoginAction = new LoginActionImpl(activity);
        isShowTitleDivide(true);
        // The dialog is started before both requests, and each of their listeners calls
        // onDialogEnd.
        onDialogStart();
        initView();
        // getDoctorInfo and getTagList are started one after the other without waiting for each
        // other, so either reply may arrive first.
        getDoctorInfo();
        getTagList();
    }
    private void initView() {
        mLabelAdapter = new LabelItemAdapter(mBeans);
        mLabelAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_item:
                        // Ignores a position that is beyond the current data, such as a tap that
                        // lands while the list is being replaced.
                        if (mLabelAdapter == null || mLabelAdapter.getData().size() <= position){
                            return;
                        }
                        String id = mLabelAdapter.getData().get(position).getTagId();
                        String name = mLabelAdapter.getData().get(position).getName();
                        String count = mLabelAdapter.getData().get(position).getCount();
                        // Items without a tag id are not opened. Name and count are passed as they
                        // are, possibly null.
                        if (!TextUtils.isEmpty(id)) {
                            Intent intent = new Intent(LabelManagerActivity.this, LabelInputActivity.class);
                            intent.putExtra("id", id);
                            intent.putExtra("doctorId", mDoctorID);
                            intent.putExtra("name", name);
                            intent.putExtra("count", count);
                            startActivity(intent);
                        }
                        break;
                }
            }
        });
        mLabelRecycle.setLayoutManager(new LinearLayoutManager(this));
        mLabelRecycle.setNestedScrollingEnabled(false);
        mLabelRecycle.setAdapter(mLabelAdapter);
    }

    private void getTagList() {
        mLoginAction.tag_list().setiRequestListener(new RequestBean.IRequestListener<LabelListBean>() {
            @Override
            public void onSuccess(String Tag, LabelListBean data) {
                onDialogEnd();
                if (data != null) {
                    try {
                        // When the reply holds a list, it replaces the adapter data and the count
                        // label shows its size; for example, three tags make the label show 3.
                        if (data.getData() != null && data.getData() != null) {
                            mLabelAdapter.setNewData(data.getData());
                            mAddNumTv.setText("共" + mLabelAdapter.getData().size() + "个标签");
                        }
                        // setEmptyLL runs even when no list came back, so it reflects whatever
                        // data the adapter already holds.
                        setEmptyLL();
                    } catch (Exception e) {
                    }
                } else {
                    showToast(LabelManagerActivity.this, "出错了");
                }
            }

            @Override
            public void onError(String message) {
                onDialogEnd();
            }

            @Override
            public void onFailure(int i, String s) {
                onDialogEnd();
            }
        });
    }
    /**
     * Shows the count and the list section when the adapter has at least one item. Zero items hide
     * both and show only the empty placeholder.
     */
    public void setEmptyLL() {
        if (mLabelAdapter != null && mLabelAdapter.getData().size() > 0) {
            mAddNumTv.setVisibility(View.VISIBLE);
            mHasLl.setVisibility(View.VISIBLE);
            mNotLayout.setVisibility(View.GONE);
        } else {
            mAddNumTv.setVisibility(View.GONE);
            mHasLl.setVisibility(View.GONE);
            mNotLayout.setVisibility(View.VISIBLE);
        }
    }
    /**
     * The add button passes an empty tag id. Code 0 clears the input and reloads the full list,
     * any other code toasts the server message, and a null reply toasts a generic error.
     */
    private void saveTag(String doctor_id, String tag_id, String tag_name) {
        mLoginAction.save_tag(doctor_id, tag_id, tag_name)
                .setiRequestListener(new RequestBean.IRequestListener<LabelAddBean>() {
                    @Override
                    public void onSuccess(String Tag, LabelAddBean data) {
                        onDialogEnd();
                        if (data != null && data.getCode() == 0) {
                            try {
                                mInputLabelTv.setText("");
                                getTagList();
                            } catch (Exception e) {
                            }
                        } else if (data != null) {
                            showToast(LabelManagerActivity.this,  "" + data.getMsg());
                        } else {
                            showToast(LabelManagerActivity.this, "出错了");
                        }
                    }

                    @Override
                    public void onError(String message) {
                        onDialogEnd();
                    }

                    @Override
                    public void onFailure(int i, String s) {
                        onDialogEnd();
                    }
                });
    }
    /**
     * Code 0 stores doctorId from the payload, if the payload is present. Otherwise a non-empty
     * server message is toasted, falling back to a generic error. Until this succeeds, mDoctorID
     * stays empty and adding does nothing.
     */
    public void getDoctorInfo() {
        mLoginAction.home_mine().setiRequestListener(new RequestBean.IRequestListener<MineBean>() {
            @Override
            public void onSuccess(String Tag, MineBean data) {
                onDialogEnd();
                if (data != null && data.getCode() == 0) {
                    if (data.getData() != null) {
                        mDoctorID = data.getData().getDoctorId();
                    }
                } else if (data != null && !TextUtils.isEmpty(data.getMsg())) {
                    showToast(LabelManagerActivity.this, data.getMsg());
                } else {
                    showToast(LabelManagerActivity.this, "出错了");
                }
            }

            @Override
            public void onError(String message) {
                onDialogEnd();
            }

            @Override
            public void onFailure(int i, String s) {
                onDialogEnd();
            }
        });
    }

    @Override
    public int setLayout() {
        return R.layout.activity_manager_label;
    }

    @Override
    public String setTopTitle() {
        return "管理标签";
    }

    @Override
    public void initVars() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return loadingAgainListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Add is ignored on a double click, returns silently until the doctor id is known, and rejects
     * an empty name with a toast.
     */
    @Override
    @OnClick({R.id.add_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_tv:
                if (SystemHelper.isDoubleClick()) {
                    return;
                }
                if (TextUtils.isEmpty(mDoctorID)) {
                    return;
                }
                String tag_name = mInputLabelTv.getText().toString();
                if (TextUtils.isEmpty(tag_name)) {
                    showToast(this, "请输入标签名");
                    return;
                }
                saveTag(mDoctorID, "", tag_name);
                break;
        }
    }

    /**
     * Delivered on the main thread. Only a message equal to "remarks" triggers a reload, and other
     * ThreeEvents are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setNumber(ThreeEvent msg) {
        if (msg != null && !TextUtils.isEmpty(msg.getMessgae())) {
            if (msg.getMessgae().equals("remarks")){
                getTagList();
            }
        }
    }
}
