/*
 * Runs the physician title certificate step, in which the user picks the front image of the
 * certificate, uploads it, and submits the returned URL before moving on to QualificationActivity.
 * On start, init restores a draft saved under the "physicianProfess_info" preference key if it is
 * less than 24 hours old, and otherwise fetches the current image and review failures from the
 * server. Both of these paths end in initData. The shared state is mImgUrlZ and mFailBeanList: an
 * upload sets the URL, the back handler saves both as a draft, and a successful submit clears that
 * draft. A review rejection for the "title_certification" column is shown in a banner until a new
 * image is uploaded.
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
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.base.BaseActivity;
import com.dalveno.nethosp.doctor.beans.BaseBean;
import com.dalveno.nethosp.doctor.beans.FailBean;
import com.dalveno.nethosp.doctor.beans.PicTempBean;
import com.dalveno.nethosp.doctor.beans.PositionalInfoBean;
import com.dalveno.nethosp.doctor.beans.UploadLogoBean;
import com.dalveno.nethosp.doctor.httpapi.RequestBean;
import com.dalveno.nethosp.doctor.netmvp.action.LoginActionImpl;
import com.dalveno.nethosp.doctor.utils.ShareUtil;
import com.dalveno.nethosp.doctor.utils.SystemHelper;
import com.dalveno.nethosp.doctor.weiget.GlideWdiget.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PhysicianProfessionalActivity extends BaseActivity {
    @BindView(R.id.iv_z)
    ImageView mIvZ;
    @BindView(R.id.tv_next)
    TextView mTvNext;
    @BindView(R.id.mis_bg)
    View mMisBg;
    @BindView(R.id.mis_tv)
    TextView mMisTv;

    /**
     * URL of the uploaded front image. While it is empty the next button refuses to submit and the
     * back handler saves no draft.
     */
    private String mImgUrlZ;
    /**
     * Review failures for this step. initData replaces the list only with a non-empty one, so an
     * empty server list keeps the previous entries.
     */
    private List<FailBean> mFailBeanList = new ArrayList<>();
    private LoginActionImpl mLoginAction;

    /**
     * Draft deserialized from preferences. The back handler reuses it when present and overwrites
     * its fields instead of building a new one.
     */
    private PicTempBean mTmpBean;
    private ShareUtil mShareUtil;


    @Override
    public void initVars() {

    }

    @Override
    public void init() {
        loadAagin();
        isShowTitleDivide(true);
        mLoginAction = new LoginActionImpl(this);
        mShareUtil = new ShareUtil(this);
        // This call must come after mLoginAction and mShareUtil are created, because its server
        // and clearing paths use both.
        positional_check();
        setBackLinstener(new BackLinstener() {
            @Override
            public void back() {
                // A draft is written only when an image URL exists; otherwise any stored draft is
                // left untouched. The current time stored here restarts its 24-hour window.
                if (!TextUtils.isEmpty(mImgUrlZ)) {
                    if (mTmpBean == null)
                        mTmpBean = new PicTempBean();
                    mTmpBean.setTmpData(null, mImgUrlZ, mFailBeanList, new Date().getTime());
                    ShareUtil shareUtil = new ShareUtil(PhysicianProfessionalActivity.this);
                    shareUtil.SetContent("physicianProfess_info", new Gson().toJson(mTmpBean));
                }
                finish();
            }
        });
    }

    // Reuse the locally cached draft while it is within 24 hours, otherwise reload from the server
    private void positional_check() {
        ShareUtil shareUtil = new ShareUtil(this);
        String userTmpInfo = shareUtil.GetContent("physicianProfess_info");
        // Gson returns null for null or empty JSON, so a missing key falls through to the server
        // load below.
        mTmpBean = new Gson().fromJson(userTmpInfo, PicTempBean.class);
        if (mTmpBean != null) {
            long startTime = mTmpBean.getStartTime();
            // A start time of zero or less counts as no valid draft. Such drafts, like expired
            // ones, are replaced by a server load and the stored key is cleared.
            if (startTime > 0) {
                boolean b = SystemHelper.is24Hour(startTime, new Date().getTime());
                if (b) {
                    if (mTmpBean != null) {
                        initData(mTmpBean.getFront(), mTmpBean.getFailBeanList());
                    }
                } else {
                    getInitData();
                    mShareUtil.SetContent("physicianProfess_info", null);
                }
            } else {
                getInitData();
                mShareUtil.SetContent("physicianProfess_info", null);
            }
        } else {
            getInitData();
        }
    }

    private void getInitData() {
        onDialogStart();
        // The response is applied only when its code string is "0" and it carries data. Errors and
        // failures just close the dialog and leave the screen unfilled.
        mLoginAction.positional_check().setiRequestListener(new RequestBean.IRequestListener<PositionalInfoBean>() {
            @Override
            public void onSuccess(String Tag, PositionalInfoBean data) {
                onDialogEnd();
                if (data != null) {
                    if (data != null && !TextUtils.isEmpty(data.getCode())) {
                        if (data.getCode().equals("0")) {
                            PositionalInfoBean.DataBean bean = data.getData();
                            if (bean != null) {
                                initData(bean.getFront(), bean.getFailColumes());
                            }
                        }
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

    private void initData(String zImg, List<FailBean> data) {
        // Callbacks can arrive after the activity is gone, and Glide rejects a destroyed activity.
        if (isDestroy(PhysicianProfessionalActivity.this)) return;
        if (!TextUtils.isEmpty(zImg)) {
            Glide.with(PhysicianProfessionalActivity.this).load(zImg).into(mIvZ);
            mImgUrlZ = zImg;
        }
        // For null or empty data the old list is kept, but the banner is still refreshed from
        // data, so an empty list hides it.
        if (data != null && data.size() > 0) {
            mFailBeanList = data;
        }
        initMisView(data);
    }

    @Override
    public void loadData() {

    }

    @Override
    public String setTopTitle() {
        return "医师职称认证";
    }

    @Override
    public int setLayout() {
        return R.layout.activity_physician_professional;
    }

    @Override
    public BaseActivity.OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return loadingAgainListener;
    }

    @OnClick({R.id.iv_z, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_z:
                if (!SystemHelper.isDoubleClick()) {
                    //正面
                    new ImageLoaderUtils(this).openImageChooserActivity();
                }
                break;
            case R.id.tv_next:
                if (!SystemHelper.isDoubleClick()) {
                    // Submission needs a server URL, not only a picked file; mImgUrlZ is set only
                    // after commitPic succeeds or a draft or server load supplies it.
                    if (!TextUtils.isEmpty(mImgUrlZ)) {
                        //下一步
                        positional_submit(mImgUrlZ);
                    } else {
                        showToast(this, "请先选择医生职称证书正面");
                    }
                }
                break;
        }
    }

    private void positional_submit(String urlZ) {
        onDialogStart();
        mLoginAction.positional_submit(urlZ).setiRequestListener(new RequestBean.IRequestListener<BaseBean>() {
            @Override
            public void onSuccess(String Tag, BaseBean data) {
                onDialogEnd();
                if (data != null) {
                    // This response code is compared as the number 0, unlike the string "0"
                    // checked by the other responses here.
                    if (data.getCode() == 0) {
                        // Clearing the draft makes a later visit load from the server instead of
                        // the local copy.
                        mShareUtil.SetContent("physicianProfess_info", null);
                        if (!TextUtils.isEmpty(data.getMsg())) {
                            showToast(PhysicianProfessionalActivity.this, data.getMsg());
                        }
                        // Navigation is delayed by 1200 ms, so the toast appears on this screen
                        // before it closes.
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


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles both gallery and camera results. Only a result with exactly one item is used;
        // the compressed path is preferred, the sandbox path is the fallback, and nothing happens
        // if both are null.
        if ((requestCode == PictureConfig.CHOOSE_REQUEST || requestCode == PictureConfig.REQUEST_CAMERA) && data != null) {
            List<LocalMedia> result = PictureSelector.obtainSelectorList(data);
            if (result != null && result.size() == 1) {
                if (result.get(0).getCompressPath() != null) {
                    commitPic(result.get(0).getCompressPath());
                } else if (result.get(0).getSandboxPath() != null) {
                    commitPic(result.get(0).getSandboxPath());
                }
            }
        }
    }


    private void commitPic(String Zpath) {
        onDialogStart();
        // Uploads under the "positional" type. On success the returned URL replaces mImgUrlZ, the
        // preview reloads and the certificate rejection is cleared. A code other than "0" shows an
        // upload-failure toast, and a null response or empty code shows a network-error toast.
        mLoginAction.perfecrt_avatar_upload("positional", Zpath).setiRequestListener(new RequestBean.IRequestListener<UploadLogoBean>() {
            @Override
            public void onSuccess(String Tag, UploadLogoBean data) {
                onDialogEnd();
                if (data != null && !TextUtils.isEmpty(data.getCode())) {
                    if (data.getCode().equals("0")) {
                        if (data.getData() != null && !TextUtils.isEmpty(data.getData().getUrl())) {
                            mImgUrlZ = data.getData().getUrl();
                            // The new URL is kept even if the activity is destroyed; only the
                            // image load is skipped.
                            if (!isDestroy(PhysicianProfessionalActivity.this))
                                Glide.with(PhysicianProfessionalActivity.this).load(mImgUrlZ).into(mIvZ);

                            removeMis("title_certification");
                        }
                    } else {
                        showToast(PhysicianProfessionalActivity.this, "图片上传失败");
                    }
                } else {
                    showToast(PhysicianProfessionalActivity.this, "网络错误");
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
     * Uses the first entry whose column is "title_certification": a non-empty reason shows the
     * banner, and an empty reason hides it. A non-empty list with no matching entry leaves
     * visibility unchanged.
     */
    private void initMisView(List<FailBean> data) {
        if (data != null && data.size() > 0) {
            for (FailBean bean : data) {
                if (bean.getExamineColumn().equals("title_certification")) {
                    if (!TextUtils.isEmpty(bean.getReason())) {
                        mMisBg.setVisibility(View.VISIBLE);
                        mMisTv.setVisibility(View.VISIBLE);
                        mMisTv.setText(bean.getReason());
                    } else {
                        mMisBg.setVisibility(View.GONE);
                        mMisTv.setVisibility(View.INVISIBLE);
                    }
                    return;
                }
            }
        } else {
            mMisBg.setVisibility(View.GONE);
            mMisTv.setVisibility(View.GONE);
        }
    }


    /**
     * Matching entries are blanked rather than removed, then the banner is redrawn. For example,
     * an entry ("title_certification", "blurry") becomes ("title_certification", ""), so
     * initMisView hides the banner. With an empty list nothing changes.
     */
    private void removeMis(String row) {
        if (mFailBeanList != null && mFailBeanList.size() > 0) {
            for (FailBean bean : mFailBeanList) {
                if (bean.getExamineColumn().equals(row)) {
                    bean.setReason("");
                }
            }
            initMisView(mFailBeanList);
        }
    }
}
