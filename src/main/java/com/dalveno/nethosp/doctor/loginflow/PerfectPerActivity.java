/*
 * First step of profile completion: the user uploads an avatar and enters a name. Tapping the
 * avatar opens an image chooser through ImageLoaderUtils. The chosen image arrives in
 * onActivityResult, and commitPic uploads it. A successful upload stores the returned URL in
 * mImgUrl and shows it. Next is enabled only when both the URL and a trimmed name exist, and it
 * starts PerfectPer2Activity with the "photoUrl" and "name" extras before finishing.
 */
package com.dalveno.nethosp.doctor.loginflow;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.base.BaseActivity;
import com.dalveno.nethosp.doctor.beans.UploadLogoBean;
import com.dalveno.nethosp.doctor.httpapi.RequestBean;
import com.dalveno.nethosp.doctor.netmvp.action.LoginActionImpl;
import com.dalveno.nethosp.doctor.utils.SystemHelper;
import com.dalveno.nethosp.doctor.weiget.CircleImageView;
import com.dalveno.nethosp.doctor.weiget.GlideWdiget.ImageLoaderUtils;

import java.util.ArrayList;

/**
 * 完善个人信息
 */
public class PerfectPerActivity extends BaseActivity {

    @BindView(R.id.iv_avatar)
    CircleImageView mIvAvatar;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.tv_next)
    TextView mTvNext;
    /**
     * Set only by a successful upload that returns a non-empty URL. Until then it stays null,
     * which keeps Next disabled and blocks the submit path.
     */
    private String mImgUrl;
    private LoginActionImpl mLoginAction;

    @Override
    public void init() {
        loadAagin();
        isShowTitleDivide(true);
        mLoginAction = new LoginActionImpl(this);
        // Typing re-evaluates the button. An upload does not change this text, so commitPic calls
        // setBtnStatus itself.
        mEtName.addTextChangedListener(new TextWatcher() {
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
        return R.layout.activity_perfect_pro;
    }

    @OnClick({R.id.rl_avatar, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_avatar:
                // The chooser opens only when SystemHelper.isDoubleClick() reports false.
                if (!SystemHelper.isDoubleClick()) {
                    ImageLoaderUtils utils = new ImageLoaderUtils(this, true);
                    utils.openImageChooserActivity();
                }
                break;
            case R.id.tv_next:
                // A fast second tap is ignored; every other tap is validated before going on.
                if (SystemHelper.isDoubleClick()) {
                    break;
                }
                // The avatar is checked before the name, so when both are missing only the avatar
                // toast appears.
                if (TextUtils.isEmpty(mImgUrl)) {
                    showToast(this, "请先选择头像");
                    return;
                } else if (TextUtils.isEmpty(mEtName.getText().toString().trim())) {
                    showToast(this, "请先填写姓名");
                    return;
                }
                // The trimmed name is passed. finish() removes this screen from the back stack, so
                // going back from the next step does not return here.
                Intent intent = new Intent(this, PerfectPer2Activity.class);
                intent.putExtra("photoUrl", mImgUrl);
                intent.putExtra("name", mEtName.getText().toString().trim());
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // picture selector result codes
        if (requestCode == 188 || requestCode == 909) {
            // Nothing happens without data, and also unless exactly one item was selected. The
            // compressed path is preferred, then the sandbox path. If both are null, no upload
            // starts and no message is shown.
            if (data != null) {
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

    /**
     * Uploads the file at the given local path under the name "headerpic". Here the response code
     * is a string and is compared with "0", not with an int.
     */
    private void commitPic(String images) {
        onDialogStart();
        mLoginAction.perfecrt_avatar_upload("headerpic", images)
                .setiRequestListener(new RequestBean.IRequestListener<UploadLogoBean>() {
                    @Override
                    public void onSuccess(String Tag, UploadLogoBean data) {
                        onDialogEnd();
                        // Three outcomes: a null response or empty code shows a network-error
                        // toast; a code other than "0" shows an upload-failed toast; "0" without a
                        // URL changes nothing and leaves mImgUrl as it was.
                        if (data != null && !TextUtils.isEmpty(data.getCode())) {
                            if (data.getCode().equals("0")) {
                                if (data.getData() != null && !TextUtils.isEmpty(data.getData().getUrl())) {
                                    mImgUrl = data.getData().getUrl();
                                    // Loads the uploaded image from its returned URL into the
                                    // avatar view, circle-cropped, with the default avatar as
                                    // placeholder while it loads.
                                    Glide.with(PerfectPerActivity.this).load(mImgUrl)
                                            .apply(new RequestOptions()
                                                    .placeholder(R.mipmap.icon_touxiang)
                                                    .optionalCircleCrop())
                                            .into(mIvAvatar);
                                    setBtnStatus();
                                }
                            } else {
                                showToast(PerfectPerActivity.this, "图片上传失败");
                            }
                        } else {
                            showToast(PerfectPerActivity.this, "网络错误");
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
     * Both the name and mImgUrl must be non-empty. For example, typing a name before any upload
     * still leaves the button greyed and disabled.
     */
    private void setBtnStatus() {
        if (TextUtils.isEmpty(mEtName.getText().toString().trim()) || TextUtils.isEmpty(mImgUrl)) {
            mTvNext.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.color_c9d9ff), PorterDuff.Mode.SRC_IN);
            mTvNext.setClickable(false);
            mTvNext.setEnabled(false);
        } else {
            mTvNext.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.color_main), PorterDuff.Mode.SRC_IN);
            mTvNext.setClickable(true);
            mTvNext.setEnabled(true);
        }
    }

    @Override
    public void initVars() {

    }

    @Override
    public void loadData() {

    }

}
