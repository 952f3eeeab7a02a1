/*
 * Loads a patient's profile by the id passed in the "data" intent extra and lets the doctor send
 * that patient a friend request. init starts the dialog and calls getUserInfo, which fills the
 * profile views and sets the button's enabled state, background and text from isAlreadyFriend. A
 * click on the button, filtered for double clicks, calls getPerInfo, which sends an add_user
 * request. On a response with code 0 it posts a ThreeEvent("refresh") on the default EventBus and
 * closes the screen 1.5 s later.
 */
package com.dalveno.nethosp.doctor.activitys;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.base.BaseActivity;
import com.dalveno.nethosp.doctor.beans.BaseBean;
import com.dalveno.nethosp.doctor.beans.SickUserInfoBean;
import com.dalveno.nethosp.doctor.beans.ThreeEvent;
import com.dalveno.nethosp.doctor.httpapi.RequestBean;
import com.dalveno.nethosp.doctor.netmvp.action.LoginActionImpl;
import com.dalveno.nethosp.doctor.utils.SystemHelper;
import com.dalveno.nethosp.doctor.weiget.CircleImageView;

import org.greenrobot.eventbus.EventBus;

public class AddFriendActivity extends BaseActivity {

    @BindView(R.id.user_img)
    CircleImageView mUserImg;
    @BindView(R.id.user_name)
    TextView mUserName;
    @BindView(R.id.user_sex)
    TextView mUserSex;
    @BindView(R.id.user_age)
    TextView mUserAge;
    @BindView(R.id.user_phone)
    TextView mUserPhone;
    @BindView(R.id.add_sick_tv)
    TextView mAddSickTv;

    private LoginActionImpl mLoginAction;
    /**
     * Holds the patient id from the intent; the click handler sends nothing while it is null or
     * empty.
     */
    private String mID = "";

    @Override
    public BaseActivity.OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return loadingAgainListener;
    }

    @Override
    public int setLayout() {
        return R.layout.activity_add_friend;
    }

    @Override
    public String setTopTitle() {
        return "添加好友";
    }

    @Override
    public void initVars() {
    }

    @Override
    public void loadData() {
    }

    @Override
    public void init() {
        loadAagin();

        // Must exist before getUserInfo runs a few lines below.
        mLoginAction = new LoginActionImpl(activity);

        // getStringExtra returns null when the extra is absent; the value is still passed to
        // getUserInfo.
        mID = getIntent().getStringExtra("data");
        // Every callback of getUserInfo calls onDialogEnd, which closes this dialog.
        onDialogStart();
        getUserInfo(mID);
    }

    private void getUserInfo(String Id) {
        mLoginAction.get_user_info(Id).setiRequestListener(new RequestBean.IRequestListener<SickUserInfoBean>() {
            @Override
            public void onSuccess(String Tag, SickUserInfoBean data) {
                onDialogEnd();
                // This request treats code 0 as success; otherwise the server message is shown as
                // a toast, or the fallback text when the message is empty or the response is null.
                if (data != null && data.getCode() == 0) {
                    if (data.getData() != null) {
                        try {
                            // Only "1" counts as already requested: the button is disabled, given
                            // the other background and shows the waiting-for-patient text. Any
                            // other value, including empty, leaves it clickable as "添加患者".
                            if (!TextUtils.isEmpty(data.getData().isAlreadyFriend()) && data.getData().isAlreadyFriend().equals("1")) {
                                mAddSickTv.setEnabled(false);
                                mAddSickTv.setBackgroundResource(R.drawable.demo_zhu_big_tran);
                                mAddSickTv.setText("已发送申请，等待患者确认");
                            } else {
                                mAddSickTv.setEnabled(true);
                                mAddSickTv.setBackgroundResource(R.drawable.demo_zhu_big);
                                mAddSickTv.setText("添加患者");
                            }

                            // Its own try block, so a failure loading the avatar does not skip the
                            // text fields below.
                            try {
                                if (!TextUtils.isEmpty(data.getData().getHeadpic()))
                                    Glide.with(AddFriendActivity.this).load(data.getData().getHeadpic()).into(mUserImg);
                            } catch (Exception e) {

                            }

                            // Each field is set only when it is non-empty, so a missing value
                            // keeps the view's existing text; sex, age and phone get label
                            // prefixes.
                            if (!TextUtils.isEmpty(data.getData().getName()))
                                mUserName.setText(data.getData().getName());

                            if (!TextUtils.isEmpty(data.getData().getSex()))
                                mUserSex.setText("性别：" + data.getData().getSex());

                            if (!TextUtils.isEmpty(data.getData().getAge()))
                                mUserAge.setText("年龄：" + data.getData().getAge());

                            if (!TextUtils.isEmpty(data.getData().getPhoneNum()))
                                mUserPhone.setText("手机：" + data.getData().getPhoneNum());
                        } catch (Exception e) {

                        }

                    }
                } else {
                    if (data != null && !TextUtils.isEmpty(data.getMsg())) {
                        showToast(AddFriendActivity.this, data.getMsg());
                    } else {
                        showToast(AddFriendActivity.this, "出错了");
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
     * Sends the add_user request for this id with an empty second argument, and closes the dialog
     * in every callback.
     */
    private void getPerInfo(String Id) {
        mLoginAction.add_user(Id, "").setiRequestListener(new RequestBean.IRequestListener<BaseBean>() {
            @Override
            public void onSuccess(String Tag, BaseBean data) {
                onDialogEnd();
                if (data != null) {
                    try {
                        // The server message is shown whatever the code, so a refused request
                        // still shows its reason.
                        showToast(AddFriendActivity.this, data.getMsg());
                        if (data.getCode() == 0) {
                            // Subscribers to ThreeEvent receive "refresh" and can reload their
                            // data before this screen closes.
                            EventBus.getDefault().post(new ThreeEvent("refresh"));
                            // The finish is delayed 1500 ms through the button's handler so the
                            // toast is seen before the activity goes away.
                            mAddSickTv.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    AddFriendActivity.this.finish();
                                }
                            }, 1500);
                        }
                    } catch (Exception e) {

                    }
                } else {
                    showToast(AddFriendActivity.this, "出错了");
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
    protected void onResume() {
        super.onResume();
    }

    /**
     * Binding happens after super.onCreate; the required views must already be in the window by
     * then, or the lookups throw.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    @OnClick({R.id.add_sick_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_sick_tv:
                // SystemHelper.isDoubleClick filters rapid repeats on top of the binding's own
                // debouncing listener.
                if (!SystemHelper.isDoubleClick()) {
                    if (!TextUtils.isEmpty(mID)) {
                        getPerInfo(mID);
                    }
                }
                break;
        }
    }
}
