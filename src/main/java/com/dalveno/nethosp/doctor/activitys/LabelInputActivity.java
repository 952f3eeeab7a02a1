/*
 * Lets the user rename or delete one tag, which arrives as intent extras for the tag id, doctor
 * id, name and linked-patient count. init reads the extras, shows the count in the tip and puts
 * the current name in the input. The commit button sends an update request. The toolbar menu has
 * one entry, which opens a confirmation dialog that sends a delete request. When either request
 * returns code 0, a "remarks" ThreeEvent is posted so that subscribed screens reload their tag
 * lists, and this screen then closes after a short delay.
 */
package com.dalveno.nethosp.doctor.activitys;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.base.BaseActivity;
import com.dalveno.nethosp.doctor.beans.BaseBean;
import com.dalveno.nethosp.doctor.beans.PopItemBean;
import com.dalveno.nethosp.doctor.beans.ThreeEvent;
import com.dalveno.nethosp.doctor.httpapi.RequestBean;
import com.dalveno.nethosp.doctor.netmvp.action.LoginActionImpl;
import com.dalveno.nethosp.doctor.utils.SystemHelper;
import com.dalveno.nethosp.doctor.weiget.CollectDialog;
import com.dalveno.nethosp.doctor.weiget.HomePopwin;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LabelInputActivity extends BaseActivity {

    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.et_input)
    EditText mEtInput;
    @BindView(R.id.rl_del)
    RelativeLayout mRlDel;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;

    /**
     * Tag id from the "id" extra. Commit and delete both do nothing while it is empty.
     */
    private String mID;
    /**
     * init overwrites this default with the extra, which is null when the extra is absent.
     * TextUtils.isEmpty treats null and "" alike.
     */
    private String mDoctorID = "";
    private String mName = "";
    private String mCount;
    private LoginActionImpl mLoginAction;

    @Override
    public void init() {
        loadAagin();
        // mLoginAction must exist before any click can start a request.
        mLoginAction = new LoginActionImpl(activity);
        initView();
        mID = getIntent().getStringExtra("id");
        mDoctorID = getIntent().getStringExtra("doctorId");
        mName = getIntent().getStringExtra("name");
        mCount = getIntent().getStringExtra("count");
        // Without a count extra, the tip keeps the text from its layout.
        if (!TextUtils.isEmpty(mCount)) {
            mTvTip.setText("共有" + mCount + "个患者与该标签关联");
        }
        mEtInput.setText(mName);
    }

    private void initView() {
        getRight_img().setVisibility(View.VISIBLE);
        getRight_img().setImageResource(R.mipmap.caidan);
        getRight_img().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPop();
            }
        });
    }

    /**
     * Builds a menu with a single item, so position 0 in clickItem is that delete entry.
     */
    public void openPop() {
        List<PopItemBean> eventBenas = new ArrayList<>();
        PopItemBean bean = new PopItemBean();
        bean.setId("0");
        bean.setName("删除");
        bean.setUrl(null);
        eventBenas.add(bean);

        HomePopwin popwin = new HomePopwin(this, eventBenas, 80);
        popwin.setBg(R.mipmap.kuang_x);
        popwin.setClickItem(new HomePopwin.ClickItem() {
            @Override
            public void clickItem(int pos) {
                if (pos == 0) {
                    showDeleteDialog();
                }
            }
        });
        popwin.showAsDropDown(getRight_img());
    }

    /**
     * Confirming calls del_tag only when a tag id is present, and cancelling does nothing.
     */
    public void showDeleteDialog() {
        CollectDialog mDeleteDialog = new CollectDialog(this);
        mDeleteDialog.setListener(new CollectDialog.CollectListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onClick() {
                if (!TextUtils.isEmpty(mID)) {
                    del_tag(mID);
                }
            }
        });
        mDeleteDialog.show();
        mDeleteDialog.setConfirmText("删除");
        mDeleteDialog.setMsg("确认删除该标签？");
    }

    @Override
    public int setLayout() {
        return R.layout.activity_label_input;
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
     * Clicks arrive through the binding's debouncing listener. Commit also checks
     * SystemHelper.isDoubleClick.
     */
    @Override
    @OnClick({R.id.tv_commit, R.id.rl_del})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_commit:
                if (SystemHelper.isDoubleClick()) {
                    return;
                }
                // Without both ids the commit is ignored and no toast is shown.
                if (TextUtils.isEmpty(mDoctorID) || TextUtils.isEmpty(mID)) {
                    return;
                }
                // The raw text is sent unchanged. Only a fully empty field is rejected.
                String tag_name = mEtInput.getText().toString();
                if (TextUtils.isEmpty(tag_name)) {
                    showToast(this, "请输入标签名");
                    return;
                }
                updateTag(mDoctorID, mID, tag_name);
                break;
            case R.id.rl_del:
                // This only clears the field and sends nothing.
                mEtInput.setText("");
                break;
        }
    }


    //删除标签
    private void del_tag(String Tag_id) {
        // Every outcome calls onDialogEnd. For a non-null reply, a non-empty server message is
        // toasted if the activity is still alive, and code 0 leads to refresh_tag. A null reply
        // shows a generic server-error toast. onError and onFailure only end the dialog, with no
        // message.
        mLoginAction.del_tag(Tag_id)
                .setiRequestListener(new RequestBean.IRequestListener<BaseBean>() {
                    @Override
                    public void onSuccess(String Tag, BaseBean data) {
                        onDialogEnd();
                        if (data != null) {
                            // Any exception while handling the reply is swallowed, so the screen
                            // stays open.
                            try {
                                if (!TextUtils.isEmpty(data.getMsg()) && !isDestroy(LabelInputActivity.this))
                                     showToast(LabelInputActivity.this,  data.getMsg() + "");
                                if (data.getCode() == 0) {
                                    refresh_tag();
                                }
                            } catch (Exception e) {
                            }
                        } else {
                            showToast(LabelInputActivity.this,  "服务器出错");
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

    //编辑标签
    private void updateTag(String doctor_id, String tag_id, String tag_name) {
        // The reply is handled exactly as in del_tag. Success likewise refreshes the list
        // elsewhere and closes this screen.
        mLoginAction.update_tag(doctor_id, tag_id, tag_name)
                .setiRequestListener(new RequestBean.IRequestListener<BaseBean>() {
                    @Override
                    public void onSuccess(String Tag, BaseBean data) {
                        onDialogEnd();
                        if (data != null) {
                            try {
                                if (!TextUtils.isEmpty(data.getMsg()) && !isDestroy(LabelInputActivity.this))
                                    showToast(LabelInputActivity.this,  data.getMsg() + "");
                                if (data.getCode() == 0) {
                                    refresh_tag();
                                }
                            } catch (Exception e) {
                            }
                        } else {
                            showToast(LabelInputActivity.this,  "服务器出错");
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

    //通知刷新标签列表并关闭页面
    private void refresh_tag() {
        // LabelManagerActivity's setNumber subscriber reloads its list when it receives this
        // "remarks" message.
        EventBus.getDefault().post(new ThreeEvent("remarks"));//我的页面处理完把外面label列表刷新了
        // finish is posted 500 ms later through the commit view's message queue instead of running
        // immediately.
        mTvCommit.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 500);
    }
}
