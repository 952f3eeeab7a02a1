/*
 * Runs the identity step of doctor sign-up. The user picks an avatar and two ID-card images,
 * enters a name, chooses a gender, and submits everything through LoginActionImpl. On start it
 * restores a draft saved in ShareUtil under "idcard_info" if its timestamp passes
 * SystemHelper.is24Hour; otherwise it loads the current data from the server and drops the draft.
 * Each image goes through ImageLoaderUtils, comes back in onActivityResult and is uploaded by
 * commitPic, which uses mUpImgType and choiceType (set at click time) to pick the field and view
 * to update. Server rejection reasons live in mFailBeanList: initMisView draws them and removeMis
 * clears them as the user edits.
 */
package com.dalveno.nethosp.doctor.loginflow;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.base.BaseActivity;
import com.dalveno.nethosp.doctor.beans.BaseBean;
import com.dalveno.nethosp.doctor.beans.FailBean;
import com.dalveno.nethosp.doctor.beans.IdentityInfoBean;
import com.dalveno.nethosp.doctor.beans.PicTempForAuthBean;
import com.dalveno.nethosp.doctor.beans.UploadLogoBean;
import com.dalveno.nethosp.doctor.httpapi.RequestBean;
import com.dalveno.nethosp.doctor.httpapi.StringRequest;
import com.dalveno.nethosp.doctor.netmvp.action.LoginActionImpl;
import com.dalveno.nethosp.doctor.utils.ShareUtil;
import com.dalveno.nethosp.doctor.utils.SystemHelper;
import com.dalveno.nethosp.doctor.weiget.BaseTextWatcher;
import com.dalveno.nethosp.doctor.weiget.CircleImageView;
import com.dalveno.nethosp.doctor.weiget.GlideWdiget.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 作用:完善信息 -- 基本资料
 */
public class AuthenticationActivity extends BaseActivity {

    @BindView(R.id.iv_avatar)
    CircleImageView mIvAvatar;
    /**
     * The marker pairs mIvAvaterMis/mTvAvaterMis, mMisBgName/mTvNameMis, mMisBgZ/mMisTvZ and
     * mMisBgF/mMisTvF are shown or hidden only by initMisView, based on the rejection reasons.
     */
    @BindView(R.id.iv_avater_mis)
    View mIvAvaterMis;
    @BindView(R.id.tv_avater_mis)
    TextView mTvAvaterMis;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.tv_name_mis)
    TextView mTvNameMis;
    @BindView(R.id.mis_bg_name)
    View mMisBgName;
    @BindView(R.id.ll_mann)
    LinearLayout mLlMann;
    @BindView(R.id.ll_frau)
    LinearLayout mLlFrau;
    @BindView(R.id.tv_next)
    TextView mTvNext;
    @BindView(R.id.iv_z)
    ImageView mIvZ;
    @BindView(R.id.mis_tv_z)
    TextView mMisTvZ;
    @BindView(R.id.mis_bg_z)
    View mMisBgZ;
    @BindView(R.id.iv_f)
    ImageView mIvF;
    @BindView(R.id.mis_tv_f)
    TextView mMisTvF;
    @BindView(R.id.mis_bg_f)
    View mMisBgF;
    @BindView(R.id.tv_mann)
    TextView mTvMann;
    @BindView(R.id.tv_frau)
    TextView mTvFrau;

    /**
     * URL of the image shown in mIvF. It is filled from the draft, the server, or an upload made
     * with choiceType 0, and commitInfo refuses to submit while it is empty.
     */
    private String mImgUrlF;
    private String mImgUrlZ;  //真实存在的图片地址

    private String mImgIconUrl;  //头像路径

    /**
     * Upload category sent by commitPic, either "identity" or "headerpic". It is set on each click
     * before the chooser opens and read again in the upload callback, so both moments must see the
     * same value.
     */
    private String mUpImgType = "identity";

    /**
     * Holds only 1 or 2 once setSexStatus has run, and commitInfo sends it as the string "1" or
     * "2".
     */
    private int mGender = 1;

    /**
     * Draft object that is written as JSON under "idcard_info". It is null when nothing could be
     * parsed, and the back action reuses it if present.
     */
    private PicTempForAuthBean mTmpBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_authentication;
    }

    @Override
    public String setTopTitle() {
        return "身份认证";
    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return loadingAgainListener;
    }
    private LoginActionImpl mLoginAction;
    private ShareUtil mShareUtil;  //缓存信息

    @Override
    public void initVars() {
    }

    @Override
    public void loadData() {
    }

    @Override
    public void init() {
        loadAagin();
        isShowTitleDivide(true);
        // Both helpers must exist before identity_check runs: getInitData needs mLoginAction, and
        // clearing a stale draft needs mShareUtil.
        mLoginAction = new LoginActionImpl(this);
        mShareUtil = new ShareUtil(this);
        // Gives the gender buttons a selected state before any data arrives; initData calls
        // setSexStatus again with the loaded value.
        setSexStatus(1);
        setListenerForView(mEtName);
        identity_check();

        // Saves the current form, including mFailBeanList and the current time as start time, as
        // the draft before finishing. A half-filled form therefore survives leaving the screen and
        // is restored by identity_check on the next open.
        setBackLinstener(new BackLinstener() {
            @Override
            public void back() {
                if (mTmpBean == null) {
                    mTmpBean = new PicTempForAuthBean();
                }
                mTmpBean.setTmpData(mImgUrlF, mImgUrlZ, mFailBeanList, mImgIconUrl, mEtName.getText().toString().trim(), mGender, new Date().getTime());
                new ShareUtil(AuthenticationActivity.this).
                        SetContent("idcard_info", new Gson().toJson(mTmpBean));
                finish();
            }
        });

    }

    /**
     * Any change to the name, including the setText in initData, clears the "baseinfo_name"
     * rejection reason, so its marker disappears once the text changes.
     */
    private void setListenerForView(EditText et) {
        et.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                removeMis("baseinfo_name");
            }
        });
    }

    /**
     * Three paths. A parsed draft with a positive start time that passes is24Hour fills the form
     * with no server call. A parsed draft that fails either test triggers a server load and is
     * removed. No draft, or a parse exception, goes straight to the server load.
     */
    private void identity_check() {
        String info = new ShareUtil(this).GetContent("idcard_info");
        try {
            mTmpBean = StringRequest.getBean(info, new TypeToken<PicTempForAuthBean>() {
            }); //缓存信息
        } catch (Exception e) {
            mTmpBean = null;
        }
        if (mTmpBean != null) {
            if (mTmpBean.getStartTime() > 0 && SystemHelper.is24Hour(mTmpBean.getStartTime(), new Date().getTime())) {
                initData(mTmpBean.getBack(), mTmpBean.getFront(), mTmpBean.getFailBeanList(), mTmpBean.getDocHeadpicUrl(), mTmpBean.getDoctorName(), mTmpBean.getGender());
            } else {
                getInitData();
                mShareUtil.SetContent("idcard_info", null);
            }
        } else {
            getInitData();
        }
    }

    /**
     * Only a response whose string code is "0" and that carries non-null data fills the form. Any
     * other code, an error or a failure just closes the dialog and leaves the form unchanged.
     */
    private void getInitData() {
        onDialogStart();
        mLoginAction.identity_check().setiRequestListener(new RequestBean.IRequestListener<IdentityInfoBean>() {
            @Override
            public void onSuccess(String Tag, IdentityInfoBean data) {
                onDialogEnd();
                if (data != null && !TextUtils.isEmpty(data.getCode()) && data.getCode().equals("0")) {
                    IdentityInfoBean.DataBean mDataBean = data.getData();
                    if (mDataBean != null) {
                        initData(mDataBean.getBack(), mDataBean.getFront(),mDataBean.getFailColumes(), mDataBean.getDocHeadpicUrl(), mDataBean.getDoctorName(), mDataBean.getGender());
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
     * Does nothing once the activity is destroyed. Empty image URLs leave the current field and
     * picture untouched, while the name is always replaced, with "" when it is empty.
     */
    private void initData(String back, String front,List<FailBean> failBeanList, String headPudUrl, String name, int sex) {
        if (!isDestroy(this)) {
            if (!TextUtils.isEmpty(back)) {
                Glide.with(this).load(back).into(mIvF);
                mImgUrlF = back;
            }
            if (!TextUtils.isEmpty(front)) {
                Glide.with(this).load(front).into(mIvZ);
                mImgUrlZ = front;
            }
            if (!TextUtils.isEmpty(headPudUrl)) {
                Glide.with(this).load(headPudUrl).into(mIvAvatar);
                mImgIconUrl = headPudUrl;
            }
            mEtName.setText(TextUtils.isEmpty(name) ? "" : name);
            setSexStatus(sex);

            // The list is stored only after the setText above, whose watcher calls removeMis.
            // Storing it earlier would blank a loaded "baseinfo_name" reason before it is drawn. A
            // null or empty list keeps the previous mFailBeanList.
            if (failBeanList != null && failBeanList.size() > 0) {
                mFailBeanList = failBeanList;
            }
            initMisView(failBeanList);
        }
    }

    private int choiceType = 0;  //前后身份证选择

    /**
     * The double-click guard only stops the chooser from opening twice. The type and choiceType
     * are still set, and the avatar click leaves choiceType as it was, which the "headerpic"
     * branch in commitPic never reads.
     */
    @OnClick({R.id.iv_z, R.id.iv_f, R.id.ll_mann, R.id.ll_frau, R.id.tv_next, R.id.rl_avatar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_f:
                mUpImgType = "identity";
                if (!SystemHelper.isDoubleClick()) {
                    choiceType = 0;
                    new ImageLoaderUtils(this).openImageChooserActivity();
                }
                break;
            case R.id.iv_z:
                mUpImgType = "identity";
                if (!SystemHelper.isDoubleClick()) {
                    choiceType = 1;
                    new ImageLoaderUtils(this).openImageChooserActivity();
                }
                break;
            case R.id.ll_mann:
                setSexStatus(1);
                break;
            case R.id.ll_frau:
                setSexStatus(2);
                break;
            case R.id.tv_next:
                commitInfo();
                break;
            case R.id.rl_avatar:
                mUpImgType = "headerpic";
                if (!SystemHelper.isDoubleClick()) {
                    new ImageLoaderUtils(this, true).openImageChooserActivity();
                }
                break;
        }
    }

    /**
     * Checks run in a fixed order: avatar, mImgUrlF, mImgUrlZ, then the trimmed name. Only the
     * first missing item's toast is shown; for example, with the avatar set and mImgUrlF empty,
     * only the second toast appears. The returned flag is not used by onViewClicked.
     */
    private boolean commitInfo() {
        if (!SystemHelper.isDoubleClick()) {
            if (TextUtils.isEmpty(mImgIconUrl)) {
                showToast(this, "请先选择头像");
                return false;
            }
            if (TextUtils.isEmpty(mImgUrlF)) {
                showToast(this, "请先选择身份证人像面");
                return false;
            }
            if (TextUtils.isEmpty(mImgUrlZ)) {
                showToast(this, "请先选择身份证国徽面");
                return false;
            }
            String name = mEtName.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                showToast(this, "请先填写姓名");
                return false;
            }
            identity_submit(mImgUrlF, mImgUrlZ, mImgIconUrl, name, mGender + "");
            return true;
        }
        return false;
    }

    //提交信息
    private void identity_submit(String back, String front, String medicalLicenseUrl, String name, String sex) {
        onDialogStart();
        mLoginAction.identity_submit(back, front, medicalLicenseUrl, name, sex).setiRequestListener(new RequestBean.IRequestListener<BaseBean>() {
            @Override
            public void onSuccess(String Tag, BaseBean data) {
                onDialogEnd();
                if (data != null) {
                    if (!TextUtils.isEmpty(data.getMsg())) {
                        showToast(AuthenticationActivity.this, data.getMsg());
                    }
                    // Only integer code 0 counts as success here. The draft is cleared so the next
                    // visit loads from the server, and QualificationActivity opens after a 1200 ms
                    // delay posted on mTvNext.
                    if (data.getCode() == 0) {
                        mShareUtil.SetContent("idcard_info", null);
                        mTvNext.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                openActivity(QualificationActivity.class);
                                finish();
                            }
                        }, 1200);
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

    //提交信息 --获取身份证信息
    private void identity_getinfo(String back) {
        onDialogStart();
        mLoginAction.identity_submit(back, "", "", "", "").setiRequestListener(new RequestBean.IRequestListener<BaseBean>() {
            @Override
            public void onSuccess(String Tag, BaseBean data) {
                onDialogEnd();
                if (data != null) {
                    if (!TextUtils.isEmpty(data.getMsg())) {
                        showToast(AuthenticationActivity.this, data.getMsg());
                    }
                    if (data.getCode() == 0) {
                        //刷新界面
                        getInitData();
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 188 || requestCode == 909) {
            if (data != null) {
                // 图片、视频、音频选择结果回调
                ArrayList<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                if (selectList != null && selectList.size() == 1) {
                    if (selectList.get(0).getCompressPath() != null) {
                        commitPic(selectList.get(0).getCompressPath());
                    } else if (selectList.get(0).getSandboxPath() != null) {
                        commitPic(selectList.get(0).getSandboxPath());
                    }
                }
            }
        }
    }

    //上传图片
    private void commitPic(String list) {
        onDialogStart();
        mLoginAction.perfecrt_avatar_upload(mUpImgType, list).setiRequestListener(new RequestBean.IRequestListener<UploadLogoBean>() {
            @Override
            public void onSuccess(String Tag, UploadLogoBean data) {
                onDialogEnd();
                if (data != null && !TextUtils.isEmpty(data.getCode())) {
                    if (data.getCode().equals("0")) {
                        if (data.getData() != null && !TextUtils.isEmpty(data.getData().getUrl())) {
                            if (mUpImgType.equals("identity")) {
                                // choiceType 0 fills mImgUrlF, clears "identity_back" and then
                                // calls identity_getinfo. choiceType 1 fills mImgUrlZ and clears
                                // "identity_just" without a server round trip.
                                if (choiceType == 0) {
                                    mImgUrlF = data.getData().getUrl();
                                    if (!isDestroy(AuthenticationActivity.this))
                                        Glide.with(AuthenticationActivity.this).load(mImgUrlF).into(mIvF);
                                    removeMis("identity_back");
                                    identity_getinfo(mImgUrlF);
                                } else if (choiceType == 1) {
                                    mImgUrlZ = data.getData().getUrl();
                                    if (!isDestroy(AuthenticationActivity.this))
                                        Glide.with(AuthenticationActivity.this).load(mImgUrlZ).into(mIvZ);
                                    removeMis("identity_just");
                                }
                            } else if (mUpImgType.equals("headerpic")) {
                                // The avatar URL is stored only when the response also carries a
                                // non-empty realm; otherwise the upload has no visible effect.
                                if (!TextUtils.isEmpty(data.getData().getRealm())) {
                                    mImgIconUrl = data.getData().getUrl();
                                    if (!isDestroy(AuthenticationActivity.this))
                                        Glide.with(AuthenticationActivity.this).load(mImgIconUrl).into(mIvAvatar);
                                    removeMis("identity_header");
                                }
                            }
                        }
                    } else {
                        showToast(AuthenticationActivity.this, "图片上传失败");
                    }
                } else {
                    showToast(AuthenticationActivity.this, "网络错误");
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
     * Starts empty and is replaced by a non-empty list from initData. removeMis edits these same
     * objects, and the back action saves them into the draft, so cleared reasons stay cleared
     * after a restore.
     */
    private List<FailBean> mFailBeanList = new ArrayList<>();

    //初始化失败信息
    private void initMisView(List<FailBean> failBeanList) {
        if (failBeanList != null && failBeanList.size() > 0) {
            for (FailBean failBean : failBeanList) {
                if (failBean.getExamineColumn().equals("identity_header")) {
                    if (!TextUtils.isEmpty(failBean.getReason())) {
                        mIvAvaterMis.setVisibility(View.VISIBLE);
                        mTvAvaterMis.setVisibility(View.VISIBLE);
                        mTvAvaterMis.setText(failBean.getReason());
                    } else {
                        mIvAvaterMis.setVisibility(View.GONE);
                        mTvAvaterMis.setVisibility(View.GONE);
                    }
                } else if (failBean.getExamineColumn().equals("baseinfo_name")) {
                    if (!TextUtils.isEmpty(failBean.getReason())) {
                        mMisBgName.setVisibility(View.VISIBLE);
                        mTvNameMis.setVisibility(View.VISIBLE);
                        mTvNameMis.setText(failBean.getReason());
                    } else {
                        mMisBgName.setVisibility(View.GONE);
                        mTvNameMis.setVisibility(View.GONE);
                    }
                } else if (failBean.getExamineColumn().equals("baseinfo_sex")) {
                } else if (failBean.getExamineColumn().equals("identity_just")) {
                    if (!TextUtils.isEmpty(failBean.getReason())) {
                        mMisBgZ.setVisibility(View.VISIBLE);
                        mMisTvZ.setVisibility(View.VISIBLE);
                        mMisTvZ.setText(failBean.getReason());
                    } else {
                        mMisBgZ.setVisibility(View.GONE);
                        mMisTvZ.setVisibility(View.INVISIBLE);
                    }
                } else if (failBean.getExamineColumn().equals("identity_back")) {
                    if (!TextUtils.isEmpty(failBean.getReason())) {
                        mMisBgF.setVisibility(View.VISIBLE);
                        mMisTvF.setVisibility(View.VISIBLE);
                        mMisTvF.setText(failBean.getReason());
                    } else {
                        mMisBgF.setVisibility(View.GONE);
                        mMisTvF.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
    }

    //删除部分异常信息
    private void removeMis(String type) {
        if (mFailBeanList != null && mFailBeanList.size() > 0) {
            for (FailBean failBean : mFailBeanList) {
                if (failBean.getExamineColumn().equals(type)) {
                    failBean.setReason("");
                }
            }
            initMisView(mFailBeanList);
        }
    }

    //0、1、3为男性，其余为女性
    private void setSexStatus(int status) {
        if (status == 0 || status == 1 || status == 3) {
            mGender = 1;
            mLlMann.setBackgroundResource(R.drawable.shape_btn_stroke);
            mTvMann.setTextColor(ContextCompat.getColor(this, R.color.color_main));
            mLlFrau.setBackgroundResource(R.drawable.shape_btn_stroke_noselect);
            mTvFrau.setTextColor(ContextCompat.getColor(this, R.color.color_d5d5d5));
        } else {
            mGender = 2;
            mLlMann.setBackgroundResource(R.drawable.shape_btn_stroke_noselect);
            mTvMann.setTextColor(ContextCompat.getColor(this, R.color.color_d5d5d5));
            mLlFrau.setBackgroundResource(R.drawable.shape_btn_stroke);
            mTvFrau.setTextColor(ContextCompat.getColor(this, R.color.color_main));
        }
    }
}
