/*
 * Second step of profile completion: the user picks a gender, picks a birthday on a wheel date
 * picker and may type a code, and these are submitted with the name and photo URL from the
 * launching Intent. A TextWatcher on the birthday text calls setBtnStatus, so the Next button is
 * enabled only while a birthday is shown. A successful submit posts a ThreeEvent("refresh") on
 * EventBus and then calls getDoctorInfo. Based on the returned review status, that call may open
 * QualificationActivity before this screen closes.
 */
package com.dalveno.nethosp.doctor.loginflow;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.base.BaseActivity;
import com.dalveno.nethosp.doctor.beans.BaseBean;
import com.dalveno.nethosp.doctor.beans.MineBean;
import com.dalveno.nethosp.doctor.beans.ThreeEvent;
import com.dalveno.nethosp.doctor.httpapi.RequestBean;
import com.dalveno.nethosp.doctor.netmvp.action.LoginActionImpl;
import com.dalveno.nethosp.doctor.utils.SystemHelper;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * 完善个人信息2
 */
public class PerfectPer2Activity extends BaseActivity {

    /**
     * Optional code entered by the user. It is trimmed and passed as the last argument of
     * perfectInfo, and an empty value is sent as-is.
     */
    @BindView(R.id.et_yqm)
    EditText mEtYqm;
    @BindView(R.id.tv_next)
    TextView mTvNext;
    @BindView(R.id.v_mann)
    View mVMann;
    @BindView(R.id.tv_mann)
    TextView mTvMann;
    @BindView(R.id.ll_mann)
    LinearLayout mLlMann;
    @BindView(R.id.v_frau)
    View mVFrau;
    @BindView(R.id.tv_frau)
    TextView mTvFrau;
    @BindView(R.id.ll_frau)
    LinearLayout mLlFrau;
    @BindView(R.id.tv_birthday)
    TextView mTvBirthday;
    private LoginActionImpl mLoginAction;
    /**
     * Either 1 or 2, written only by setSexStatus. It starts at 1, and init calls setSexStatus(1)
     * so the highlighted option matches this default.
     */
    private int mGender = 1;
    /**
     * mTimes holds the picker's current selection as text until confirm copies it to the birthday
     * view. mName and mPhotoUrl come from the "name" and "photoUrl" extras that PerfectPerActivity
     * puts on its Intent, and are null if the screen is started without them.
     */
    private String mTimes, mName, mPhotoUrl;
    /**
     * A new picker is built on every birthday tap, and its confirm and cancel handlers dismiss
     * whichever picker this field holds at that moment.
     */
    private TimePickerView pvCustomTime;

    @Override
    public void init() {
        loadAagin();
        isShowTitleDivide(true);
        mPhotoUrl = getIntent().getStringExtra("photoUrl");
        mName = getIntent().getStringExtra("name");
        mLoginAction = new LoginActionImpl(this);
        // Every change to the birthday text re-evaluates the Next button, including the setText
        // done by the picker's confirm button.
        mTvBirthday.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                setBtnStatus();
            }
        });
        // Applies the default selection to the views so the highlighting matches mGender's
        // starting value of 1.
        setSexStatus(1);
    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {

        return loadingAgainListener;
    }

    @Override
    public String setTopTitle() {
        return " ";
    }

    @Override
    public int setLayout() {
        return R.layout.activity_perfect_pro2;
    }

    /**
     * One handler serves all four bound click targets. The binding class wires each of them
     * through a DebouncingOnClickListener.
     */
    @OnClick({R.id.ll_frau, R.id.ll_mann, R.id.tv_birthday, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_frau:
                setSexStatus(2);
                break;
            case R.id.ll_mann:
                setSexStatus(1);
                break;
            case R.id.tv_birthday:
                initCustomTimePicker();
                break;
            case R.id.tv_next:
                // When SystemHelper.isDoubleClick() reports true, the tap does nothing.
                if (!SystemHelper.isDoubleClick()) {
                    // The birthday is checked again here, so commit is never reached with an empty
                    // birthday, whatever the button's enabled state.
                    if (TextUtils.isEmpty(mTvBirthday.getText().toString().trim())) {
                        showToast(this, "请先选择生日");
                        return;
                    }
                    commit();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void commit() {
        // The progress dialog opened here is closed by onDialogEnd in each of onSuccess, onError
        // and onFailure.
        onDialogStart();
        String birthday = mTvBirthday.getText().toString().trim();
        String yqm = mEtYqm.getText().toString().trim(); //邀请码
        // The gender is turned into a string by concatenation, so 2 is sent as "2".
        mLoginAction.perfectInfo("" + mGender, birthday, mPhotoUrl, mName, yqm)
                .setiRequestListener(new RequestBean.IRequestListener<BaseBean>() {
                    @Override
                    public void onSuccess(String Tag, BaseBean data) {
                        onDialogEnd();
                        if (data != null) {
                            // Code 0 is the only success path: it posts the refresh event, shows
                            // the server message and fetches the doctor info. Any other code shows
                            // the server message, or service_error when that message is empty, and
                            // leaves the screen open so the user can submit again.
                            if (data.getCode() == 0) {
                                EventBus.getDefault().post(new ThreeEvent("refresh"));
                                showToast(PerfectPer2Activity.this, data.getMsg());
                                getDoctorInfo();
                            } else {
                                if (!TextUtils.isEmpty(data.getMsg())) {
                                    showToast(PerfectPer2Activity.this, data.getMsg());
                                } else {
                                    showToast(PerfectPer2Activity.this, getString(R.string.service_error));
                                }

                            }
                        } else {
                            showToast(PerfectPer2Activity.this, getString(R.string.service_error));
                        }
                    }

                    @Override
                    public void onError(String e) {
                        onDialogEnd();
                    }

                    @Override
                    public void onFailure(int t, String e) {
                        onDialogEnd();
                    }
                });
    }

    /**
     * Requests home_mine. On code 0 it may open QualificationActivity and then finishes at once.
     * On any other result it shows a message and finishes 1200 ms later. onError and onFailure
     * only close the dialog and leave the screen open.
     */
    public void getDoctorInfo() {
        mLoginAction.home_mine().setiRequestListener(new RequestBean.IRequestListener<MineBean>() {
            @Override
            public void onSuccess(String Tag, MineBean data) {
                onDialogEnd();
                if (data != null && data.getCode() == 0) {
                    if (data.getData() != null && !TextUtils.isEmpty(data.getData().getExamineStatus())) {
                        // Only the status strings "0" and "3" open QualificationActivity. Any
                        // other status, or missing data or status, just finishes.
                        if (data.getData().getExamineStatus().equals("0") || data.getData().getExamineStatus().equals("3")) {
                            openActivity(QualificationActivity.class);
                        }
                    }
                    finish();
                } else {
                    if (data != null && !TextUtils.isEmpty(data.getMsg())) {
                        showToast(PerfectPer2Activity.this, data.getMsg());
                    } else {
                        showToast(PerfectPer2Activity.this, "出错了");
                    }
                    // The delayed finish is posted through the birthday view, so it runs on the
                    // main thread about 1200 ms after the toast.
                    mTvBirthday.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 1200);
                }
            }

            @Override
            public void onError(String e) {
                onDialogEnd();
            }

            @Override
            public void onFailure(int t, String e) {
                onDialogEnd();
            }
        });
    }

    /**
     * A type of 1 selects the first option; any other value selects the second and stores 2. For
     * example, setSexStatus(5) sets mGender to 2. Each branch restyles both the container, the
     * icon and the label of both options, so exactly one option looks selected.
     */
    private void setSexStatus(int type) {
        if (type == 1) {
            mGender = 1;
            mLlMann.setBackgroundResource(R.drawable.shape_btn_stroke);
            mVMann.setBackgroundResource(R.mipmap.icon_mann_select);
            mTvMann.setTextColor(ContextCompat.getColor(this, R.color.color_main));
            mLlFrau.setBackgroundResource(R.drawable.shape_btn_stroke_noselect);
            mVFrau.setBackgroundResource(R.mipmap.icon_frau_select_no);
            mTvFrau.setTextColor(ContextCompat.getColor(this, R.color.color_d5d5d5));
        } else {
            mGender = 2;
            mLlMann.setBackgroundResource(R.drawable.shape_btn_stroke_noselect);
            mVMann.setBackgroundResource(R.mipmap.icon_mann_select_no);
            mTvMann.setTextColor(ContextCompat.getColor(this, R.color.color_d5d5d5));
            mLlFrau.setBackgroundResource(R.drawable.shape_btn_stroke);
            mVFrau.setBackgroundResource(R.mipmap.icon_frau_select);
            mTvFrau.setTextColor(ContextCompat.getColor(this, R.color.color_main));
        }
    }

    /**
     * A birthday that is empty after trimming greys the button and disables it; otherwise it takes
     * the main colour. Clickable and enabled are always set together. The tint uses SRC_IN on the
     * existing background drawable.
     */
    private void setBtnStatus() {
        if (TextUtils.isEmpty(mTvBirthday.getText().toString().trim())) {
            mTvNext.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.color_c9d9ff), PorterDuff.Mode.SRC_IN);
            mTvNext.setClickable(false);
            mTvNext.setEnabled(false);
        } else {
            mTvNext.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.color_main), PorterDuff.Mode.SRC_IN);
            mTvNext.setClickable(true);
            mTvNext.setEnabled(true);
        }
    }

    /**
     * mTimes is seeded from SystemHelper.getToday(1), so confirming without scrolling uses that
     * value. Each wheel change overwrites mTimes through SystemHelper.getTime(date, 0). Confirm
     * then writes it into the birthday view, which fires the TextWatcher.
     */
    private void initCustomTimePicker() {
        mTimes = SystemHelper.getToday(1);
        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

            }
        })
                .setLayoutRes(R.layout.date_time_one_layout, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView confirmView = (TextView) v.findViewById(R.id.confirm_btn);
                        TextView cancelView = (TextView) v.findViewById(R.id.cancel_btn);
                        confirmView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mTvBirthday != null) {
                                    // Only the first 10 characters are kept. A 19-character value
                                    // becomes its first 10 characters, and a value of 10
                                    // characters or fewer is left unchanged.
                                    if (mTimes.length() > 10) {
                                        mTimes = mTimes.substring(0, 10);
                                    }
                                    mTvBirthday.setText(mTimes);
                                }

                                pvCustomTime.dismiss();
                            }
                        });
                        cancelView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(17)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "月", "", "", "", "")
                .setLineSpacingMultiplier(2.6f)
                .isCenterLabel(false)
                .setTextColorCenter(ContextCompat.getColor(this, R.color.color_main))
                .setDividerColor(ContextCompat.getColor(this, R.color.color_e7ebf0))
                .setBgColor(Color.WHITE)
                .setItemVisibleCount(8)
                .setOutSideCancelable(false)
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        mTimes = SystemHelper.getTime(date, 0);
                    }
                })
                .build();
        pvCustomTime.show();
    }

    @Override
    public void initVars() {

    }

    @Override
    public void loadData() {

    }


}
