/*
 * Lets a user list, add and delete diagnosis entries for the record whose id arrives as the "data"
 * intent extra. init reads that id, shows a loading dialog, sets up the RecyclerView adapter and
 * fetches the record with get_user_detail; the returned diagnosis list replaces the adapter data,
 * and setEmptyLL then switches between the list and the empty-state layout. Adding an entry (from
 * the add_zd_tv click) and deleting one (after a confirm dialog) both post a "refresh_detail"
 * ThreeEvent on a code-0 response and then fetch the record again. The list is therefore reloaded
 * from the server and is never edited locally. mID, mLoginAction and mZDAdapter are shared by all
 * these requests.
 */
package com.dalveno.nethosp.doctor.activitys;

import android.content.Context;
import android.os.Bundle;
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
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.adapter.AddZDAdapter;
import com.dalveno.nethosp.doctor.base.BaseActivity;
import com.dalveno.nethosp.doctor.beans.AddZdBean;
import com.dalveno.nethosp.doctor.beans.BaseBean;
import com.dalveno.nethosp.doctor.beans.DiagnosisBean;
import com.dalveno.nethosp.doctor.beans.FriendDetailBean;
import com.dalveno.nethosp.doctor.beans.ThreeEvent;
import com.dalveno.nethosp.doctor.httpapi.RequestBean;
import com.dalveno.nethosp.doctor.netmvp.action.LoginActionImpl;
import com.dalveno.nethosp.doctor.utils.SystemHelper;
import com.dalveno.nethosp.doctor.weiget.CollectDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：添加诊断信息
 */
public class AddZDActivity extends BaseActivity {

    @BindView(R.id.input_zd_tv)
    EditText mInputZdTv;
    @BindView(R.id.zd_recycle)
    RecyclerView mZdRecycle;
    @BindView(R.id.has_ll)
    LinearLayout mHasLl;
    @BindView(R.id.not_layout)
    LinearLayout mNotLayout;

    private LoginActionImpl mLoginAction;
    /**
     * Starts empty so the add click can stop when no id was passed. getStringExtra can return
     * null, and TextUtils.isEmpty treats null as empty too.
     */
    private String mID = "";
    private AddZDAdapter mZDAdapter;
    /**
     * Only the adapter's first (empty) data; each refresh hands the server's list to setNewData
     * instead.
     */
    private List<DiagnosisBean> mBeans = new ArrayList<>();

    @Override
    public void initVars() {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_add_zd;
    }

    @Override
    public void init() {
        loadAagin();
        // mLoginAction and the adapter (built in initView) must exist before getDetailInfo runs,
        // because its request and callback use both.
        mLoginAction = new LoginActionImpl(activity);
        mID = getIntent().getStringExtra("data");
        isShowTitleDivide(true);
        // The loading dialog shown here is dismissed by whichever getDetailInfo callback fires.
        onDialogStart();
        initView();
        getDetailInfo(mID);
    }

    private void initView() {
        mZDAdapter = new AddZDAdapter(mBeans);
        mZDAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:

                        // Checks the tapped position against the adapter's current data, because a
                        // refresh may have shrunk the list since the row was drawn. Rows with an
                        // empty id are ignored, since the delete request needs that id.
                        if (mZDAdapter != null && mZDAdapter.getData().size() > position) {
                            String id = mZDAdapter.getData().get(position).getId();
                            if (!TextUtils.isEmpty(id)) {
                                showDeleteDialog(AddZDActivity.this, id);
                            }
                        }

                        break;
                }
            }
        });
        mZdRecycle.setLayoutManager(new LinearLayoutManager(this));
        mZdRecycle.setNestedScrollingEnabled(false);
        mZdRecycle.setAdapter(mZDAdapter);
    }

    /**
     * 删除dialog
     */
    public void showDeleteDialog(Context context, final String id) {

        // Confirming sends the delete request for the captured id. Cancelling does nothing more.
        CollectDialog dialog = new CollectDialog(context);
        dialog.setListener(new CollectDialog.CollectListener() {
            @Override
            public void onClick() {
                deleteZdInfo(id);
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
        dialog.setMsg("确定删除该诊断？");
    }

    /**
     * Shows the list container when the adapter holds at least one entry. Otherwise it shows the
     * empty-state layout; for example, 0 entries shows mNotLayout.
     */
    public void setEmptyLL() {
        if (mZDAdapter != null && mZDAdapter.getData().size() > 0) {
            mHasLl.setVisibility(View.VISIBLE);
            mNotLayout.setVisibility(View.GONE);
        } else {
            mHasLl.setVisibility(View.GONE);
            mNotLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadData() {

    }

    /**
     * If the response has no diagnosis list, the old adapter data stays, but the empty/non-empty
     * layout is still recomputed. Exceptions in the callback are swallowed. A null response shows
     * a generic error toast. Error and failure only dismiss the dialog and leave the current list
     * as it is.
     */
    private void getDetailInfo(String Id) {
        mLoginAction.get_user_detail(Id).setiRequestListener(new RequestBean.IRequestListener<FriendDetailBean>() {
            @Override
            public void onSuccess(String Tag, FriendDetailBean data) {
                onDialogEnd();
                if (data != null) {
                    try {
                        if (data.getData() != null && data.getData().getDiagnosis() != null) {
                            mZDAdapter.setNewData(data.getData().getDiagnosis());
                        }
                        setEmptyLL();
                    } catch (Exception e) {
                    }
                } else {
                    showToast(AddZDActivity.this, "出错了");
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

    private void deleteZdInfo(String id) {
        onDialogStart();
        mLoginAction.delete_zd(id).setiRequestListener(new RequestBean.IRequestListener<BaseBean>() {
            @Override
            public void onSuccess(String Tag, BaseBean data) {
                onDialogEnd();
                if (data != null) {
                    try {
                        // On code 0, other screens are told to refresh and this list is fetched
                        // again. The server's message is shown as a toast whatever the code is.
                        if (data.getCode() == 0) {
                            //刷新详情页面
                            EventBus.getDefault().post(new ThreeEvent("refresh_detail"));
                            getDetailInfo(mID);
                        }

                        showToast(AddZDActivity.this, "" + data.getMsg());
                    } catch (Exception e) {
                    }
                } else {
                    showToast(AddZDActivity.this, "出错了");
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

    private void addZdInfo(String content) {
        onDialogStart();
        // The single input text is sent as a one-element list together with the record id.
        mLoginAction.add_zd(Collections.singletonList(content), mID).setiRequestListener(new RequestBean.IRequestListener<AddZdBean>() {
            @Override
            public void onSuccess(String Tag, AddZdBean data) {
                onDialogEnd();
                if (data != null) {
                    try {
                        if (data.getCode() == 0) {
                            //刷新详情页面
                            EventBus.getDefault().post(new ThreeEvent("refresh_detail"));
                            // The input is cleared only after the server accepts the entry, so a
                            // rejected entry stays editable.
                            mInputZdTv.setText("");
                            getDetailInfo(mID);
                        }
                        showToast(AddZDActivity.this, "" + data.getMsg());
                    } catch (Exception e) {
                    }
                } else {
                    showToast(AddZDActivity.this, "出错了");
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
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return loadingAgainListener;
    }

    @Override
    public String setTopTitle() {
        return "诊断";
    }

    @OnClick({R.id.add_zd_tv})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_zd_tv:
                // Ignores rapid repeat taps, so one entry cannot be sent twice.
                if (SystemHelper.isDoubleClick())
                    return;
                // Without a record id there is nothing to attach the diagnosis to, so the click is
                // silently ignored.
                if (TextUtils.isEmpty(mID)) {
                    return;
                }
                String zd = mInputZdTv.getText().toString();
                // Only a truly empty field is rejected here; whitespace-only text is still sent.
                if (TextUtils.isEmpty(zd)) {
                    showToast(AddZDActivity.this, "请输入诊断");
                    return;
                }
                addZdInfo(zd);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills the @BindView fields and attaches the @OnClick handler through the matching
        // AddZDActivity_ViewBinding.
        ButterKnife.bind(this);
    }
}
