/*
 * Captures a handwritten signature, saves it as a PNG in the app's external files directory,
 * rotates it by -90 degrees and uploads it, returning the uploaded image URL to the caller. The
 * save button drives the chain: permission check, save, rotationBitMap, then commitPic after a
 * 2000 ms delay. The loading dialog opens at the start and is closed by commitPic's callbacks or
 * by the IOException handler. After a successful upload the URL goes back under "signPicUrl" with
 * result code 1112, and the activity finishes 1500 ms later.
 */
package com.dalveno.nethosp.doctor.loginflow;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.f1reking.signatureview.SignatureView;
import com.hjq.permissions.XXPermissions;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.base.BaseActivity;
import com.dalveno.nethosp.doctor.beans.UploadLogoBean;
import com.dalveno.nethosp.doctor.httpapi.RequestBean;
import com.dalveno.nethosp.doctor.netmvp.action.LoginActionImpl;
import com.dalveno.nethosp.doctor.utils.AppConfig;
import com.dalveno.nethosp.doctor.utils.SystemHelper;
import com.dalveno.nethosp.doctor.utils.ToastUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class MathSignActivity extends BaseActivity {
    @BindView(R.id.signature)
    SignatureView mSignature;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    /**
     * Path of the saved signature file; every save writes to the same sign.png and overwrites it.
     */
    private String mPicPath;
    private LoginActionImpl mLoginAction;

    @Override
    public void initVars() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_math_sign;
    }

    @Override
    public void init() {
        loadAagin();
        mLoginAction = new LoginActionImpl(this);
    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return loadingAgainListener;
    }

    @Override
    public String setTopTitle() {
        return "电子签名";
    }

    @OnClick({R.id.tv_save, R.id.tv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_clear:
                if (!SystemHelper.isDoubleClick()) {
                    mSignature.clear();
                }
                break;
            case R.id.tv_save:
                if (!SystemHelper.isDoubleClick()) {
                    // Without the storage permission nothing is saved; SystemHelper.disagreeClick
                    // is called with the permission and an explanatory message instead.
                    if (XXPermissions.isGranted(MathSignActivity.this, AppConfig.SavePer)) {
                        try {
                            onDialogStart();
                            // getElectSignPath ends with a separator, so the file name is appended
                            // directly.
                            mPicPath = getElectSignPath(MathSignActivity.this) + "sign.png";
                            mSignature.save(mPicPath, true, 0);
                            rotationBitMap(mPicPath);
                            // The upload starts 2000 ms after the rotated file is written, and the
                            // dialog stays open until commitPic's callback closes it.
                            mTvSave.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    commitPic(mPicPath);
                                }
                            }, 2000);
                        } catch (IOException e) {
                            onDialogEnd();
                            ToastUtil.showToast(MathSignActivity.this, "保存失败！");
                            // The failure is reported by the toast and the upload is skipped.
                        }
                    } else {
                        SystemHelper.disagreeClick(MathSignActivity.this, AppConfig.SavePer, "为了保存相关文件，我们需要申请您设备的存储权限。");
                    }
                }
                break;
        }
    }

    /**
     * Returns the HospitalElectSign folder under the app's external files directory, creating it
     * if missing, with a trailing separator, for example ".../HospitalElectSign/" to which
     * "sign.png" is appended.
     */
    public static String getElectSignPath(Context context) {
        File file = context.getExternalFilesDir("");
        File file1 = new File(file.getAbsolutePath(), "HospitalElectSign");
        if (!file1.exists()) {
            file1.mkdirs();
        }
        return file1.getAbsolutePath() + File.separator;
    }

    /**
     * Rewrites the PNG at path in place: decodes it, rotates it by -90 degrees through a Matrix
     * into a new bitmap, re-encodes it as PNG and replaces the file.
     */
    private void rotationBitMap(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        Matrix matrix = new Matrix();
        matrix.postRotate(-90);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        //把位图压缩为PNG字节
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] buffer = baos.toByteArray();
        if (buffer != null) {//先删除以前的
            // The old file is deleted before the rotated bytes are written under the same name.
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }

            try {
                FileOutputStream outputStream = new FileOutputStream(file);
                outputStream.write(buffer);
                outputStream.close();
                baos.close();
            } catch (Exception e) {
                // Write failures are rethrown wrapped in a RuntimeException, not as an
                // IOException.
                throw new RuntimeException(e);
            }
        }
    }


    private void commitPic(String paths) {
        // Sends the file with the type label "digitalSign"; only the response decides success.
        mLoginAction.perfecrt_avatar_upload("digitalSign", paths).setiRequestListener(new RequestBean.IRequestListener<UploadLogoBean>() {
            @Override
            public void onSuccess(String Tag, UploadLogoBean data) {
                onDialogEnd();
                if (data != null && !TextUtils.isEmpty(data.getCode())) {
                    if (data.getCode().equals("0")) {
                        // A zero code without a URL closes the dialog and leaves the activity open
                        // without a toast.
                        if (data.getData() != null && !TextUtils.isEmpty(data.getData().getUrl())) {
                            ToastUtil.showToast(MathSignActivity.this, "保存上传成功！");
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putString("signPicUrl", data.getData().getUrl());
                            intent.putExtras(bundle);
                            setResult(1112, intent);
                            // The result is set first, and the activity closes 1500 ms later.
                            mTvSave.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 1500);
                        }
                    } else {
                        // A non-zero code keeps the activity open so the user can save again.
                        showToast(MathSignActivity.this, "图片上传失败");
                    }
                } else {
                    // A null response or an empty code is reported as a network error.
                    showToast(MathSignActivity.this, "网络错误");
                }
            }

            @Override
            public void onError(String message) {
                // Only the dialog is closed; the user can tap save again.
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

}
