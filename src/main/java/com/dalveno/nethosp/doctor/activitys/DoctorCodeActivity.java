/*
 * Shows the doctor's code image, loaded from a URL the server returns, with the stored avatar
 * drawn over it, and lets the user share or save a snapshot of that layout. The request goes
 * through mLoginAction, which init creates, so init must run before the first onResume calls
 * getPerInfo. A successful reply stores the URL in mCodeUrl, and both the share and the save
 * buttons check it. Each of them renders mCodeLl to a bitmap, so what is shared or saved is
 * exactly what is on screen.
 */
package com.dalveno.nethosp.doctor.activitys;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;

import com.bumptech.glide.Glide;
import com.hjq.permissions.XXPermissions;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.base.BaseActivity;
import com.dalveno.nethosp.doctor.beans.ResultDataBean;
import com.dalveno.nethosp.doctor.httpapi.ContactUtil;
import com.dalveno.nethosp.doctor.httpapi.RequestBean;
import com.dalveno.nethosp.doctor.netmvp.action.LoginActionImpl;
import com.dalveno.nethosp.doctor.utils.AppConfig;
import com.dalveno.nethosp.doctor.utils.SystemHelper;
import com.dalveno.nethosp.doctor.utils.ToastUtil;
import com.dalveno.nethosp.doctor.weiget.CircleImageView;

import java.util.HashMap;

public class DoctorCodeActivity extends BaseActivity {
    @BindView(R.id.code_img)
    ImageView mCodeImg;
    @BindView(R.id.code_ll)
    LinearLayout mCodeLl;
    @BindView(R.id.ava_img)
    CircleImageView mAvaImg;

    /**
     * Stays empty until a reply with code 0 and non-empty data arrives, so showShare and save
     * refuse to act before the image URL is known.
     */
    private String mCodeUrl = "";
    private LoginActionImpl mLoginAction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initVars() {

    }

    @Override
    public void init() {
        loadAagin();
        mLoginAction = new LoginActionImpl(activity);
        // This loading state is closed by onDialogEnd in each of the three request callbacks,
        // whether the request succeeds, errors or fails.
        onDialogStart();

    }

    private void getPerInfo() {
        mLoginAction.get_doctor_code().setiRequestListener(new RequestBean.IRequestListener<ResultDataBean>() {
            @Override
            public void onSuccess(String Tag, ResultDataBean data) {
                onDialogEnd();
                // A code of 0 means success; otherwise the server message is shown, or a generic
                // error text when the message is empty.
                if (data != null && data.getCode() ==0) {
                    try {
                        if (!TextUtils.isEmpty(data.getData())) {
                            mCodeUrl = data.getData();
                            Glide.with(DoctorCodeActivity.this).load(data.getData()).into(mCodeImg);
                            // The avatar view is made visible only when an avatar is stored;
                            // otherwise it keeps the visibility set in the layout.
                            if (!TextUtils.isEmpty(AppConfig.getDocAva(DoctorCodeActivity.this))) {
                                mAvaImg.setVisibility(View.VISIBLE);
                                Glide.with(DoctorCodeActivity.this).load(AppConfig.getDocAva(DoctorCodeActivity.this)).into(mAvaImg);
                            }
                        }
                    } catch (Exception e) {

                    }
                } else if (data != null && !TextUtils.isEmpty(data.getMsg())) {
                    showToast(DoctorCodeActivity.this, data.getMsg());
                } else {
                    showToast(DoctorCodeActivity.this, "出错了");
                }
            }

            @Override
            public void onError(String message) {
                onDialogEnd();
            }

            @Override
            public void onFailure(int Code, String message) {
                onDialogEnd();
            }
        });
    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return loadingAgainListener;
    }
    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so coming back to the screen fetches the code again and reloads
        // both images.
        getPerInfo();
    }

    @Override
    public String setTopTitle() {
        return "小程序二维码";
    }

    @Override
    public int setLayout() {
        return R.layout.activity_doctor_code;
    }

    @Override
    public void loadData() {

    }

    @Override
    @OnClick({R.id.save_ll, R.id.share_ll})
    public void onClick(View view) {
        // Drops a tap that comes too soon after the previous one, so one press cannot share or
        // save twice.
        if (SystemHelper.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.share_ll:
                showShare();
                break;
            case R.id.save_ll:
                // Saving needs the storage permission in AppConfig.SavePer; without it the user
                // gets the explanation prompt and nothing is saved, so they must tap again after
                // granting it.
                if (!XXPermissions.isGranted(this, AppConfig.SavePer)) {
                    SystemHelper.disagreeClick(this, AppConfig.SavePer, "为了保存相关文件，我们需要申请您设备的存储权限。");
                    return;
                }
                save();
                break;
        }

    }

    private void showShare() {

        //loadBitmapFromViewBySystem
        Bitmap bitmap = SystemHelper.loadBitmapFromViewBySystem(mCodeLl);
        // The snapshot covers the whole mCodeLl layout, with the code and the avatar on top of it,
        // not just the downloaded image.
        if (TextUtils.isEmpty(mCodeUrl) || bitmap == null) {
            ToastUtil.showToast(this, "无分享内容");
        } else {
            HashMap<String, Object> map = new HashMap<>();
            map.put("AppId", "YOUR_WECHAT_APP_ID");
            map.put("AppSecret", "YOUR_WECHAT_APP_SECRET");
            map.put("Enable", true);
            // The platform's developer info is registered with ShareSDK again before each share,
            // ahead of building the OnekeyShare.
            ShareSDK.setPlatformDevInfo(Wechat.NAME, map);
            OnekeyShare oks = new OnekeyShare();
            //关闭sso授权
            oks.disableSSOWhenAuthorize();
            if (bitmap != null) {
                // The rendered bitmap is sent as image data, so no URL has to be fetched by the
                // share target.
                oks.setImageData(bitmap);
            } else {
                oks.setImageUrl(ContactUtil.BASE_URL);
            }
            oks.setText("");
            oks.setSilent(true);
            oks.setSite(getString(R.string.app_names));
            oks.show(this);
        }
    }

    public void save() {
        Bitmap bitmap = SystemHelper.loadBitmapFromViewBySystem(mCodeLl);
        // Checking the URL as well as the bitmap stops an empty layout from being saved before the
        // code has loaded.
        if (TextUtils.isEmpty(mCodeUrl) || bitmap == null) {
            ToastUtil.showToast(this, "图片不能为空，保存失败");
        } else {
            if (bitmap != null) {
                SystemHelper.saveImageToGallery(this, bitmap);
            } else {
                ToastUtil.showToast(this, "保存失败");
            }
        }

    }
}
