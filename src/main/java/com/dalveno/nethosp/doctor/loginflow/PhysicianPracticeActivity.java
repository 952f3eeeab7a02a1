/*
 * Lets a doctor upload the front (Z) and back (F) photos of a practising certificate, shows a
 * reviewer's rejection hint for each side, and submits both URLs. init() wires the views, then
 * prac_check() fills the page through initData() from a saved draft or from the server. Picking an
 * image runs onActivityResult and then commitPic, which stores the returned URL in mImgUrlZ or
 * mImgUrlF according to choiceType and clears that side's hint. The back button saves both URLs,
 * the failure list and a timestamp as the draft. A successful submit clears the draft and moves to
 * QualificationActivity.
 */
package com.dalveno.nethosp.doctor.loginflow;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.base.BaseActivity;
import com.dalveno.nethosp.doctor.beans.BaseBean;
import com.dalveno.nethosp.doctor.beans.CertInfoBean;
import com.dalveno.nethosp.doctor.beans.FailBean;
import com.dalveno.nethosp.doctor.beans.PicTempBean;
import com.dalveno.nethosp.doctor.beans.UploadLogoBean;
import com.dalveno.nethosp.doctor.httpapi.RequestBean;
import com.dalveno.nethosp.doctor.netmvp.action.LoginActionImpl;
import com.dalveno.nethosp.doctor.utils.ShareUtil;
import com.dalveno.nethosp.doctor.utils.SystemHelper;
import com.dalveno.nethosp.doctor.weiget.GlideWdiget.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 医师执业证书认证：正面(Z)与反面(F)照片。
 * 草稿（两面地址与审核未通过项）存于 ShareUtil "physicianPractice_info"，24 小时内再进入时沿用。
 * 审核未通过项：正面 "practice_just"，反面 "practice_back"。
 */
public class PhysicianPracticeActivity extends BaseActivity {
    //正面
    ImageView mIvZ;
    //反面
    ImageView mIvF;
    TextView mTvNext;
    /**
     * Hint background and text pairs for the front and back rejection reasons, toggled together by
     * showMis.
     */
    View mMisBgZ;
    TextView mMisTvZ;
    View mMisBgF;
    TextView mMisTvF;
    private LoginActionImpl mLoginAction;
    /**
     * Uploaded image URLs, empty until initData or commitPic sets them; commitInfo needs both
     * before submitting.
     */
    private String mImgUrlZ, mImgUrlF;
    private ShareUtil mShareUtil;
    /**
     * Draft restored by prac_check, or null when none was stored; the back handler reuses it or
     * creates one before saving.
     */
    private PicTempBean mTmpBean;
    /**
     * Read when the upload response arrives, not when the image was picked.
     */
    private int choiceType = 0;//选择的类型 0 是 正面 1 反面
    /**
     * Replaced only by a non-empty list from initData and edited in place by removeMis. It may be
     * the same list object that the draft or server bean holds.
     */
    private List<FailBean> mFailBeanList = new ArrayList<>();

    @Override
    public void loadData() {

    }

    @Override
    public void init() {
        loadAagin();
        isShowTitleDivide(true);
        mIvZ = findViewById(R.id.iv_z);
        mIvF = findViewById(R.id.iv_f);
        mTvNext = findViewById(R.id.tv_next);
        mMisBgZ = findViewById(R.id.mis_bg_z);
        mMisTvZ = findViewById(R.id.mis_tv_z);
        mMisBgF = findViewById(R.id.mis_bg_f);
        mMisTvF = findViewById(R.id.mis_tv_f);
        // All three clicks go to onViewClicked, which branches on view id.
        mIvZ.setOnClickListener(this::onViewClicked);
        mIvF.setOnClickListener(this::onViewClicked);
        mTvNext.setOnClickListener(this::onViewClicked);
        mLoginAction = new LoginActionImpl(this);
        mShareUtil = new ShareUtil(this);
        // Runs after mShareUtil exists and the views are found, because it reads the draft and may
        // load images at once.
        prac_check();
        setBackLinstener(new BackLinstener() {
            @Override
            public void back() {
                if (mTmpBean == null) {
                    mTmpBean = new PicTempBean();
                }
                // Arguments go back first, then front, matching getBack()/getFront() in
                // prac_check. The timestamp is taken on leaving, so each exit with a photo
                // restarts the draft's age.
                mTmpBean.setTmpData(mImgUrlF, mImgUrlZ, mFailBeanList, new Date().getTime());
                // With neither photo nothing is written, so any older stored draft stays as it
                // was.
                if (!TextUtils.isEmpty(mImgUrlF) || !TextUtils.isEmpty(mImgUrlZ))
                    mShareUtil.SetContent("physicianPractice_info", new Gson().toJson(mTmpBean));
                finish();
            }
        });
    }

    /**
     * 页面基础信息：24 小时内的草稿优先，否则向服务器取
     */
    private void prac_check() {
        // Gson returns null for a null or empty stored string, which sends control to getInitData.
        PicTempBean picTempBean = new Gson().fromJson(mShareUtil.GetContent("physicianPractice_info"), PicTempBean.class);
        mTmpBean = picTempBean;
        if (picTempBean != null) {
            // A draft with startTime of 0 or less, or one that is24Hour rejects, is dropped:
            // server data is requested and the stored draft cleared.
            if (picTempBean.getStartTime() > 0 && SystemHelper.is24Hour(picTempBean.getStartTime(), new Date().getTime())) {
                initData(mTmpBean.getBack(), mTmpBean.getFront(), mTmpBean.getFailBeanList());
            } else {
                getInitData();
                mShareUtil.SetContent("physicianPractice_info", null);
            }
        } else {
            getInitData();
        }
    }

    private void getInitData() {
        onDialogStart();
        // Only a response with code "0" and a data body fills the page; errors and failures just
        // close the loading dialog.
        mLoginAction.prac_check().setiRequestListener(new RequestBean.IRequestListener<CertInfoBean>() {
            @Override
            public void onSuccess(String Tag, CertInfoBean data) {
                onDialogEnd();
                if (data != null && "0".equals(data.getCode()) && data.getData() != null) {
                    CertInfoBean.DataBean dataBean = data.getData();
                    initData(dataBean.getBack(), dataBean.getFront(), dataBean.getFailColumes());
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

    private void initData(String back, String front, List<FailBean> failColumes) {
        // Skips all work once the activity is destroyed, since Glide.with rejects a destroyed
        // activity.
        if (isDestroy(this)) {
            return;
        }
        // Empty values leave the current image and URL untouched, so a draft with one side keeps
        // the other as shown.
        if (!TextUtils.isEmpty(back)) {
            Glide.with(this).load(back).into(mIvF);
            mImgUrlF = back;
        }
        if (!TextUtils.isEmpty(front)) {
            Glide.with(this).load(front).into(mIvZ);
            mImgUrlZ = front;
        }
        // A null or empty list keeps the current mFailBeanList. Hints are still drawn from the
        // argument, which initMisView ignores when null.
        if (failColumes != null && failColumes.size() > 0) {
            mFailBeanList = failColumes;
        }
        initMisView(failColumes);
    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return loadingAgainListener;
    }

    @Override
    public String setTopTitle() {
        return "医师执业认证";
    }

    @Override
    public void initVars() {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_physician_practice;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_z:
                // isDoubleClick drops a quick second tap. choiceType is set before the chooser
                // opens so the upload result is applied to the right side.
                if (!SystemHelper.isDoubleClick()) {
                    choiceType = 0;
                    new ImageLoaderUtils(this).openImageChooserActivity();
                }
                break;
            case R.id.iv_f:
                if (!SystemHelper.isDoubleClick()) {
                    choiceType = 1;
                    new ImageLoaderUtils(this).openImageChooserActivity();
                }
                break;
            case R.id.tv_next:
                commitInfo();
                break;
        }
    }

    private void commitInfo() {
        if (SystemHelper.isDoubleClick()) {
            return;
        }
        // Front is checked first, so with both missing only the front prompt appears.
        if (TextUtils.isEmpty(mImgUrlZ)) {
            showToast(this, "请先选择医师执业证书正面");
            return;
        }
        if (TextUtils.isEmpty(mImgUrlF)) {
            showToast(this, "请先选择医师执业证书反面");
            return;
        }
        // prac_submit takes back before front.
        prac_submit(mImgUrlF, mImgUrlZ);
    }

    private void prac_submit(String backImg, String frontImg) {
        onDialogStart();
        mLoginAction.prac_submit(backImg, frontImg).setiRequestListener(new RequestBean.IRequestListener<BaseBean>() {
            @Override
            public void onSuccess(String Tag, BaseBean data) {
                onDialogEnd();
                if (data != null) {
                    // The server message is shown whatever the code.
                    if (!TextUtils.isEmpty(data.getMsg())) {
                        showToast(PhysicianPracticeActivity.this, data.getMsg());
                    }
                    // Only code 0 clears the draft and, 1200 ms later through mTvNext's handler,
                    // opens QualificationActivity and closes this page. Other codes leave both the
                    // page and the draft as they are.
                    if (data.getCode() == 0) {
                        mShareUtil.SetContent("physicianPractice_info", null);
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

    /**
     * 图片选择结果回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts either of these two request codes when a result intent is present; other results
        // are left to the base class call above.
        if ((requestCode == 188 || requestCode == 909) && data != null) {
            ArrayList<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
            // Exactly one picked item is required. Its compressed path is preferred with the
            // sandbox path as fallback; with neither, nothing is uploaded.
            if (selectList != null && selectList.size() == 1) {
                if (selectList.get(0).getCompressPath() != null) {
                    commitPic(selectList.get(0).getCompressPath());
                } else if (selectList.get(0).getSandboxPath() != null) {
                    commitPic(selectList.get(0).getSandboxPath());
                }
            }
        }
    }

    private void commitPic(String filePath) {
        onDialogStart();
        // Uploads under the "practice" type; the URL the server returns, not the local path,
        // becomes the stored image address.
        mLoginAction.perfecrt_avatar_upload("practice", filePath).setiRequestListener(new RequestBean.IRequestListener<UploadLogoBean>() {
            @Override
            public void onSuccess(String Tag, UploadLogoBean data) {
                onDialogEnd();
                if (data != null && !TextUtils.isEmpty(data.getCode())) {
                    if (data.getCode().equals("0")) {
                        // A success without a URL changes nothing and shows no message.
                        if (data.getData() != null && !TextUtils.isEmpty(data.getData().getUrl())) {
                            // choiceType 0 maps to the front and hint key practice_just; any other
                            // value maps to the back and practice_back.
                            if (choiceType == 0) {
                                mImgUrlZ = data.getData().getUrl();
                                if (!isDestroy(PhysicianPracticeActivity.this)) {
                                    Glide.with(PhysicianPracticeActivity.this).load(mImgUrlZ).into(mIvZ);
                                }
                                removeMis("practice_just");
                            } else {
                                mImgUrlF = data.getData().getUrl();
                                if (!isDestroy(PhysicianPracticeActivity.this)) {
                                    Glide.with(PhysicianPracticeActivity.this).load(mImgUrlF).into(mIvF);
                                }
                                removeMis("practice_back");
                            }
                        }
                    } else {
                        // A code other than "0" reports an upload failure; a null body or empty
                        // code falls to the network-error toast below.
                        showToast(PhysicianPracticeActivity.this, "图片上传失败");
                    }
                } else {
                    showToast(PhysicianPracticeActivity.this, "网络错误");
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
     * 审核未通过提示
     */
    private void initMisView(List<FailBean> failColumes) {
        // A null list leaves every hint as it is. Entries with other column names are ignored, and
        // a later entry for the same column overrides an earlier one.
        if (failColumes == null) {
            return;
        }
        for (FailBean bean : failColumes) {
            if ("practice_just".equals(bean.getExamineColumn())) {
                showMis(mMisBgZ, mMisTvZ, bean.getReason());
            } else if ("practice_back".equals(bean.getExamineColumn())) {
                showMis(mMisBgF, mMisTvF, bean.getReason());
            }
        }
    }

    private void showMis(View bg, TextView tv, String reason) {
        if (!TextUtils.isEmpty(reason)) {
            bg.setVisibility(View.VISIBLE);
            tv.setVisibility(View.VISIBLE);
            tv.setText(reason);
        } else {
            // The text goes INVISIBLE rather than GONE, so it keeps its space while the background
            // collapses.
            bg.setVisibility(View.GONE);
            tv.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 移除消息提醒
     */
    private void removeMis(String examineColumn) {
        // Blanks the reason in place, then redraws the whole list, so only this column's hint
        // hides. Because the list may be shared with mTmpBean, a draft saved afterwards no longer
        // carries this reason.
        for (FailBean bean : mFailBeanList) {
            if (examineColumn.equals(bean.getExamineColumn())) {
                bean.setReason("");
            }
        }
        initMisView(mFailBeanList);
    }
}
