/*
 * Lets a physician supply front and back photos of a qualification certificate, upload each one,
 * and submit both returned URLs. On start, cert_check either restores a draft stored under
 * "physicianPualification_info", if SystemHelper.is24Hour accepts its save time, or asks the
 * server through cert_check; both paths feed initData, which loads the images and shows rejection
 * reasons. Tapping an image sets choiceType and opens the picker; onActivityResult uploads the
 * chosen file, and the upload reply uses choiceType to decide which side it fills. Going back
 * saves a draft when at least one URL exists, and a successful submit clears the draft and opens
 * QualificationActivity after 1200 ms.
 */
package com.dalveno.nethosp.doctor.loginflow;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

public class PhysicianQualificationActivity extends BaseActivity {
    //正面
    @BindView(R.id.iv_z)
    ImageView mIvZ;
    //反面
    @BindView(R.id.iv_f)
    ImageView mIvF;
    @BindView(R.id.tv_next)
    TextView mTvNext;
    private LoginActionImpl mLoginAction;
    /**
     * Front (Z) and back (F) certificate URLs, filled by initData or by upload replies; commitInfo
     * requires both to be non-empty.
     */
    private String mImgUrlZ, mImgUrlF;
    private ShareUtil mShareUtil;
    /**
     * Draft holder; null until a draft is restored or the back handler creates one.
     */
    private PicTempBean mTmpBean;
    /**
     * Set on each tap and read again when the upload reply arrives in commitPic, to pick the side
     * the returned URL fills.
     */
    private int choiceType = 0;//选择的类型 0 是 正面 1 反面
    /**
     * Replaced only by a non-empty list in initData; removeMis edits it in place, and the back
     * handler saves it into the draft.
     */
    private List<FailBean> mFailBeanList=new ArrayList<>();
    @Override
    public void loadData() {

    }

    @Override
    public void init() {
        // mLoginAction and mShareUtil must exist before cert_check runs, because it may call
        // getInitData and mShareUtil.SetContent.
        loadAagin();
        isShowTitleDivide(true);
        mLoginAction = new LoginActionImpl(this);
        mShareUtil = new ShareUtil(this);
        cert_check();
        setBackLinstener(new BackLinstener() {
            @Override
            public void back() {
                if(mTmpBean==null){
                    mTmpBean=new PicTempBean();
                }
                // The argument order (back, front, list, time) matches the getters cert_check
                // later passes to initData; the timestamp is what is24Hour checks on restore.
                mTmpBean.setTmpData(mImgUrlF,mImgUrlZ,mFailBeanList,new Date().getTime());
                // With both URLs empty nothing is written, so any earlier stored draft stays as it
                // was.
                if (!TextUtils.isEmpty(mImgUrlF) || !TextUtils.isEmpty(mImgUrlZ))
                    new ShareUtil(PhysicianQualificationActivity.this).SetContent("physicianPualification_info",new Gson().toJson(mTmpBean));
                finish();
            }
        });

    }

    /**
     * 页面基础信息
     */
    private void cert_check() {
        String stringTmp = new ShareUtil(this).GetContent("physicianPualification_info");
        PicTempBean picTempBean = new Gson().fromJson(stringTmp, PicTempBean.class);
        mTmpBean=picTempBean;
        if (picTempBean != null) {
            // A draft with a start time of zero or less, or one rejected by is24Hour, is dropped
            // and the server state is loaded instead.
            if (picTempBean.getStartTime() > 0 &&  SystemHelper.is24Hour(picTempBean.getStartTime(), new Date().getTime())) {
                initData(mTmpBean.getBack(),mTmpBean.getFront(),mTmpBean.getFailBeanList());
            } else {
                getInitData();
                // Passing null clears the stored draft so it is not considered again.
                mShareUtil.SetContent("physicianPualification_info", null);
            }
        } else {
            getInitData();
        }
    }

    private void getInitData() {
        onDialogStart();
        // Only a reply whose string code equals "0" with non-null data fills the screen; errors
        // and failures just close the dialog and leave the views empty.
        mLoginAction.cert_check().setiRequestListener(new RequestBean.IRequestListener<CertInfoBean>() {
            @Override
            public void onSuccess(String Tag, CertInfoBean data) {
                onDialogEnd();
                if (data!= null&& !TextUtils.isEmpty(data.getCode()) && data.getCode().equals("0")) {
                    CertInfoBean.DataBean dataBean = data.getData();
                    if(dataBean!=null){
                        initData(dataBean.getBack(),dataBean.getFront(),dataBean.getFailColumes());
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

    private void initData(String back, String front,List<FailBean> failColumes) {
        // initData can run from a network callback after the activity is gone, and Glide refuses
        // loads for a destroyed activity.
        if(isDestroy(this)){
           return;
        }

        // An empty URL leaves that side's image and stored URL unchanged.
        if(!TextUtils.isEmpty(back)){
            Glide.with(this).load(back).into(mIvF);
            mImgUrlF = back;
        }
        if(!TextUtils.isEmpty(front)){
            Glide.with(this).load(front).into(mIvZ);
            mImgUrlZ = front;
        }
        if((failColumes!=null)&&(failColumes.size()>0)){
            mFailBeanList=failColumes;
        }
        // Uses the argument, not mFailBeanList, so a null or empty list leaves the warning views
        // as they are.
        initMisView(failColumes);
    }


    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return loadingAgainListener;
    }

    @Override
    public String setTopTitle() {
        return "医师资格认证";
    }

    @Override
    public void initVars() {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_physical_quali;
    }


    @OnClick({R.id.iv_z, R.id.iv_f, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_z:
                // A second guard on top of the binding's debouncing; a tap judged a double click
                // does not change choiceType or open the picker.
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

    /**
     * Returns true only when a submit request was started; the front is checked before the back,
     * so only one missing-side toast is shown per tap.
     */
    private boolean commitInfo() {
        if (!SystemHelper.isDoubleClick()) {
            if (TextUtils.isEmpty(mImgUrlZ)) {
                showToast(this, "请先选择医师资格证书正面");
                return false;
            }

            if (TextUtils.isEmpty(mImgUrlF)) {
                showToast(this, "请先选择医师资格证书反面");
                return false;
            }
            // Argument order is back first, then front.
            cert_submit(mImgUrlF, mImgUrlZ);

            return true;
        } else {
            return false;
        }
    }

    private void cert_submit(String backImg, String frontImg) {
        onDialogStart();
        mLoginAction.cert_submit(backImg, frontImg).setiRequestListener(new RequestBean.IRequestListener<BaseBean>() {
            @Override
            public void onSuccess(String Tag, BaseBean data) {
                onDialogEnd();
                if (data != null) {
                    // The server message is shown whether or not the submit succeeded.
                    if (!TextUtils.isEmpty(data.getMsg())) {
                        showToast(PhysicianQualificationActivity.this, data.getMsg());
                    }
                    // This reply's code is compared as the int 0, while the other replies compare
                    // the string "0".
                    if (data.getCode() == 0) {
                        mShareUtil.SetContent("physicianPualification_info", null);
                        // Runs on the UI thread after 1200 ms; finish removes this screen, so
                        // going back from QualificationActivity does not return here.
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


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 图片选择结果回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for the two request codes are handled, and only when exactly one item was
        // selected.
        if (requestCode == 188 || requestCode == 909) {
            if (data != null) {
                ArrayList<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                if (selectList != null && selectList.size() == 1) {
                    // The compressed path is preferred, then the sandbox path; if both are null
                    // nothing is uploaded.
                    if (selectList.get(0).getCompressPath() != null) {
                        commitPic(selectList.get(0).getCompressPath());
                    } else if (selectList.get(0).getSandboxPath() != null) {
                        commitPic(selectList.get(0).getSandboxPath());
                    }
                }
            }
        }
    }

    private void commitPic(String filePath) {
        onDialogStart();
        // Uploads under the category "doccert"; success needs string code "0" and a non-empty URL,
        // and a "0" reply without a URL changes nothing and shows no toast.
        mLoginAction.perfecrt_avatar_upload("doccert", filePath).setiRequestListener(new RequestBean.IRequestListener<UploadLogoBean>() {
            @Override
            public void onSuccess(String Tag, UploadLogoBean data) {
                onDialogEnd();
                if (data != null && !TextUtils.isEmpty(data.getCode())) {
                    if (data.getCode().equals("0")) {
                        if (data.getData() != null && !TextUtils.isEmpty(data.getData().getUrl())) {
                            if (choiceType == 0) {
                                mImgUrlZ = data.getData().getUrl();
                                if (!isDestroy(PhysicianQualificationActivity.this)) {
                                    Glide.with(PhysicianQualificationActivity.this).load(mImgUrlZ).into(mIvZ);
                                }
                                // Once a new front image is accepted, its rejection reason is
                                // cleared and the warning is hidden.
                                removeMis("certification_just");
                            } else if (choiceType == 1) {
                                mImgUrlF = data.getData().getUrl();
                                if (!isDestroy(PhysicianQualificationActivity.this)) {
                                    Glide.with(PhysicianQualificationActivity.this).load(mImgUrlF).into(mIvF);
                                }
                                removeMis("certification_back");
                            }
                        }
                    } else {
                        showToast(PhysicianQualificationActivity.this, "图片上传失败");
                    }
                } else {
                    showToast(PhysicianQualificationActivity.this, "网络错误");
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
     * Warning background and text for each side, shown or hidden by initMisView.
     */
    @BindView(R.id.mis_bg_z)
    View mMisBgZ;
    @BindView(R.id.mis_tv_z)
    TextView mMisTvZ;
    @BindView(R.id.mis_bg_f)
    View mMisBgF;
    @BindView(R.id.mis_tv_f)
    TextView mMisTvF;
    /**
     * 提醒消息提示框
     */
    private void initMisView(List<FailBean> failColumes) {
        // Column "certification_just" drives the front warning and "certification_back" drives the
        // back one; other columns are ignored. A non-empty reason shows the background and the
        // text; an empty reason hides the background (GONE) and hides the text (INVISIBLE). A
        // later entry for the same column overrides an earlier one.
        if (failColumes != null && failColumes.size() > 0) {

            for (FailBean bean : failColumes) {
                if (bean.getExamineColumn().equals("certification_just")) {
                    if (!TextUtils.isEmpty(bean.getReason())) {
                        mMisBgZ.setVisibility(View.VISIBLE);
                        mMisTvZ.setVisibility(View.VISIBLE);
                        mMisTvZ.setText(bean.getReason());
                        continue;
                    } else {
                        mMisBgZ.setVisibility(View.GONE);
                        mMisTvZ.setVisibility(View.INVISIBLE);
                    }
                }
                if (bean.getExamineColumn().equals("certification_back")) {
                    if (!TextUtils.isEmpty(bean.getReason())) {
                        mMisBgF.setVisibility(View.VISIBLE);
                        mMisTvF.setVisibility(View.VISIBLE);
                        mMisTvF.setText(bean.getReason());
                        continue;
                    } else {
                        mMisBgF.setVisibility(View.GONE);
                        mMisTvF.setVisibility(View.INVISIBLE);
                    }
                }


            }
        }
    }

    /**
     * 移除消息提醒
     */
    private void removeMis(String examineColumn) {
        // Blanks matching reasons in place and redraws. For example, [{certification_just,
        // "blurry"}] becomes [{certification_just, ""}] after a front upload, so the front warning
        // hides. Because this is the same list the back handler saves, the cleared reason also
        // carries into the draft.
        if(mFailBeanList!=null&&mFailBeanList.size()>0) {
            for (FailBean bean : mFailBeanList) {
                if (bean.getExamineColumn().equals(examineColumn)) {
                    bean.setReason("");
                }
            }
            initMisView(mFailBeanList);


            }
    }
}
