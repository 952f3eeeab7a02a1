/*
 * Sets up the PictureSelector image picker: helpers that launch it, sandbox output directories,
 * and engine and listener classes that the selector calls back. The crop engine copies the source
 * image to the destination on a background thread and reports back on the main thread through the
 * fragment's onActivityResult. The compress engine runs the files through Luban. The sandbox
 * engine copies a file into app storage. The camera listener starts the system camera. The
 * remaining listeners show limit tips, a permission description, and a dialog when permission is
 * denied.
 */
package com.dalveno.nethosp.doctor.weiget.GlideWdiget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dalveno.nethosp.doctor.utils.ToastUtil;
import com.dalveno.nethosp.doctor.weiget.CollectDialog;
import com.luck.picture.lib.basic.PictureSelectionCameraModel;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.SelectLimitType;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnCallbackListener;
import com.luck.picture.lib.interfaces.OnCameraInterceptListener;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnPermissionDeniedListener;
import com.luck.picture.lib.interfaces.OnPermissionDescriptionListener;
import com.luck.picture.lib.interfaces.OnSelectLimitTipsListener;
import com.luck.picture.lib.permissions.PermissionUtil;
import com.luck.picture.lib.utils.MediaStoreUtils;
import com.luck.picture.lib.utils.SandboxTransformUtils;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

/**
 * PictureSelector（相册/拍照）的配置：裁剪、压缩、沙盒转存引擎，拍照、选择数量提示、权限说明与拒绝的监听，
 * 以及启动选择器的方法。结果都通过 onActivityResult 回到调用的 Activity
 * （相册 PictureConfig.CHOOSE_REQUEST=188，拍照 PictureConfig.REQUEST_CAMERA=909）。
 */
public class GlideOptions {

    /**
     * 打开相册，结果以 requestCode 188 回到 onActivityResult
     */
    public static void forSelectResult(PictureSelectionModel model) {
        model.forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 直接拍照，结果以 requestCode 909 回到 onActivityResult
     */
    public static void forOnlyCameraResult(PictureSelectionCameraModel model) {
        model.forResultActivity(PictureConfig.REQUEST_CAMERA);
    }

    /**
     * 拍照输出目录（应用私有目录下的 Sandbox/）
     */
    public static String getSandboxCameraOutputPath(Context context) {
        // The returned path ends with a separator, so callers can append a file name directly.
        return getSandboxDir(context, "Sandbox");
    }

    /**
     * 录音输出目录（应用私有目录下的 Sound/）
     */
    public static String getSandboxAudioOutputPath(Context context) {
        return getSandboxDir(context, "Sound");
    }

    private static String getSandboxDir(Context context, String name) {
        // getExternalFilesDir can return null when external storage is unavailable; the app's
        // internal files directory is then used instead.
        File root = context.getExternalFilesDir("");
        if (root == null) {
            root = context.getFilesDir();
        }
        File dir = new File(root, name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Example: a root of /data/app-files gives "/data/app-files/Sandbox/".
        return dir.getAbsolutePath() + File.separator;
    }

    /**
     * 裁剪引擎。没有裁剪界面可用，图片原样作为"裁剪结果"：把原图复制到选择器给出的输出位置，
     * 再按裁剪完成把结果交回选择器。
     */
    public static class ImageFileCropEngine implements CropFileEngine {
        /**
         * The application context is used for the content resolver, so the engine holds no
         * reference to an activity.
         */
        private final Context mContext;

        public ImageFileCropEngine(Context context) {
            mContext = context.getApplicationContext();
        }

        @Override
        public void onStartCrop(final Fragment fragment, final Uri srcUri, final Uri destinationUri,
                                ArrayList<String> dataSource, final int requestCode) {
            // The handler is bound to the main looper, so the result is delivered on the UI thread
            // even though the copy runs on a worker thread.
            final Handler handler = new Handler(Looper.getMainLooper());
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The copy runs on a new thread to keep file I/O off the UI thread.
                    boolean copied = copy(srcUri, destinationUri);
                    final Intent data = new Intent();
                    // If the copy fails, the source URI is reported as the output, so the selector
                    // still receives an image.
                    data.putExtra(MediaStore.EXTRA_OUTPUT, copied ? destinationUri : srcUri);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // If the fragment was removed while copying, the result is dropped
                            // instead of being delivered to a detached fragment.
                            if (fragment.isAdded()) {
                                fragment.onActivityResult(requestCode, Activity.RESULT_OK, data);
                            }
                        }
                    });
                }
            }).start();
        }

        private boolean copy(Uri from, Uri to) {
            // try-with-resources closes both streams. Any exception while opening, reading or
            // writing makes the copy report false.
            try (InputStream in = open(from); OutputStream out = mContext.getContentResolver().openOutputStream(to)) {
                // Either stream can be null when the resolver cannot provide one for the URI,
                // which counts as a failed copy.
                if (in == null || out == null) {
                    return false;
                }
                byte[] buffer = new byte[8192];
                int n;
                // Copies in 8 KB chunks until read returns -1 at the end of the input.
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                return true;
            } catch (Exception e) {
                return false;
            }
        }

        private InputStream open(Uri uri) throws Exception {
            // A URI without a scheme, such as a bare "/storage/.../a.jpg", is read as a plain file
            // path. Other URIs go through the content resolver.
            if (uri.getScheme() == null) {
                return new java.io.FileInputStream(uri.getPath());
            }
            return mContext.getContentResolver().openInputStream(uri);
        }
    }

    /**
     * 压缩引擎（Luban），100KB 以下不压缩；失败时该图片没有压缩路径。
     */
    public static class ImageFileCompressEngine implements CompressFileEngine {

        @Override
        public void onStartCompress(Context context, ArrayList<Uri> source, final OnKeyValueResultCallbackListener call) {
            Luban.with(context).load(source).ignoreBy(100)
                    .setCompressListener(new OnNewCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(String source, File compressFile) {
                            // Each result is reported separately, keyed by its source string, so
                            // the selector can match compressed paths to its items.
                            if (call != null) {
                                call.onCallback(source, compressFile.getAbsolutePath());
                            }
                        }

                        @Override
                        public void onError(String source, Throwable e) {
                            if (call != null) {
                                call.onCallback(source, null);
                            }
                        }
                    }).launch();
        }
    }

    /**
     * 把相册里的文件复制到应用沙盒，得到可直接读取的文件路径（Android Q 以上）。
     */
    public static class MeSandboxFileEngine implements UriToFileTransformEngine {

        @Override
        public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener call) {
            if (call != null) {
                // The copy runs synchronously on the calling thread, and the result is reported
                // under srcPath. With a null callback, nothing is copied.
                call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType));
            }
        }
    }

    /**
     * 拍照：调用系统相机，照片写到选择器生成的输出地址，结果回到选择器。
     */
    public static class MeOnCameraInterceptListener implements OnCameraInterceptListener {

        @Override
        public void openCamera(Fragment fragment, int cameraMode, int requestCode) {
            // The output URI is built from the selector's global configuration.
            SelectorConfig config = SelectorProviders.getInstance().getSelectorConfig();
            Uri outUri = MediaStoreUtils.createCameraOutImageUri(fragment.requireContext(), config);
            // If no output URI can be created, a toast is shown and the camera is not started.
            if (outUri == null) {
                ToastUtil.showToast(fragment.getContext(), "无法创建图片文件");
                return;
            }
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outUri);
            // The grant flags let the camera app read and write the output URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            try {
                // Starting from the fragment sends the result back to the selector with its
                // requestCode. An exception, for example when no activity handles the capture
                // intent, only shows a toast.
                fragment.startActivityForResult(intent, requestCode);
            } catch (Exception e) {
                ToastUtil.showToast(fragment.getContext(), "没有可用的相机");
            }
        }
    }

    /**
     * 超过最多可选数量时的提示；其它限制用选择器自带的提示。
     */
    public static class MeOnSelectLimitTipsListener implements OnSelectLimitTipsListener {

        @Override
        public boolean onSelectLimitTips(Context context, LocalMedia media, SelectorConfig config, int limitType) {
            if (limitType == SelectLimitType.SELECT_MAX_SELECT_LIMIT) {
                // Example: with maxSelectNum 9 the toast reads "最多只能选择9张图片". Returning true here
                // suppresses the selector's own tip.
                ToastUtil.showToast(context, "最多只能选择" + config.maxSelectNum + "张图片");
                return true;
            }
            return false;
        }
    }

    /**
     * 申请权限时在页面顶部显示用途说明，权限结果出来后移除。
     */
    public static class MeOnPermissionDescriptionListener implements OnPermissionDescriptionListener {
        /**
         * The tag marks the description view, so onDismiss can find and remove it and a second
         * request does not add a duplicate.
         */
        private static final String TAG_DESCRIPTION = "permission_description";

        @Override
        public void onPermissionDescription(Fragment fragment, String[] permissionArray) {
            View root = fragment.requireView();
            // Nothing is added when the root view cannot hold children or a description is already
            // showing.
            if (!(root instanceof ViewGroup) || root.findViewWithTag(TAG_DESCRIPTION) != null) {
                return;
            }
            // The camera text is chosen when the requested permissions include CAMERA; any other
            // request gets the storage text.
            boolean camera = Arrays.asList(permissionArray).contains(android.Manifest.permission.CAMERA);
            TextView tv = new TextView(fragment.requireContext());
            tv.setTag(TAG_DESCRIPTION);
            tv.setTextSize(14);
            tv.setTextColor(0xFF333333);
            tv.setBackgroundColor(0xFFFFFFFF);
            // 12 dp converted to pixels: at density 3 the padding is 36 px.
            int padding = (int) (fragment.getResources().getDisplayMetrics().density * 12);
            tv.setPadding(padding, padding, padding, padding);
            tv.setText(camera ? "相机权限使用说明：用于拍摄照片并上传" : "存储权限使用说明：用于从相册选择图片并上传");
            ViewGroup.LayoutParams lp;
            // In a FrameLayout the text is pinned to the top. Other containers get plain layout
            // params, and they decide where the text goes.
            if (root instanceof FrameLayout) {
                lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
            } else {
                lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            ((ViewGroup) root).addView(tv, lp);
        }

        @Override
        public void onDismiss(Fragment fragment) {
            // getView may return null after the view is destroyed; instanceof is then false and
            // nothing is removed.
            View root = fragment.getView();
            if (root instanceof ViewGroup) {
                View tv = root.findViewWithTag(TAG_DESCRIPTION);
                if (tv != null) {
                    ((ViewGroup) root).removeView(tv);
                }
            }
        }
    }

    /**
     * 权限被拒绝：提示去系统设置里打开，去设置回调 true，取消回调 false。
     */
    public static class MeOnPermissionDeniedListener implements OnPermissionDeniedListener {

        @Override
        public void onDenied(final Fragment fragment, String[] permissionArray, final int requestCode,
                             final OnCallbackListener<Boolean> call) {
            boolean camera = Arrays.asList(permissionArray).contains(android.Manifest.permission.CAMERA);
            CollectDialog dialog = new CollectDialog(fragment.requireContext());
            dialog.setListener(new CollectDialog.CollectListener() {
                @Override
                public void onClick() {
                    // Opens the app's system settings with the selector's requestCode, then tells
                    // the selector that the user chose to go there.
                    PermissionUtil.goIntentSetting(fragment, requestCode);
                    // call is used without a null check, so the selector must always pass one.
                    call.onCall(true);
                }

                @Override
                public void onCancel() {
                    call.onCall(false);
                }
            });
            dialog.setTitle("权限提示");
            dialog.setMsg(camera ? "缺少相机权限，无法拍照，请在设置中打开相机权限" : "缺少存储权限，无法选择图片，请在设置中打开存储权限");
            dialog.setConfirmText("去设置");
            dialog.setCancelText("取消");
            // 必须经过按钮回调选择器，不允许点外部或返回键关闭
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            // Shown after all texts are set; the selector learns the outcome only through one of
            // the two buttons.
            dialog.show();
        }
    }
}
