/*
 * Checks a server-reported app version against the local one and, when the server's is newer, runs
 * the update flow. The flow shows an update dialog, checks storage permission, downloads through
 * DownManagerApkUtil behind a progress dialog, and then sends an install intent for the saved
 * file. getVersion starts it, and showEditionDialog, showDownloadDialog, down and installApp
 * follow in that order. Download progress arrives in a callback, is stored in curProgress and
 * passed to the Handler, which pushes it into the shared downDialog. compareVersion relies on
 * getNum to turn each dotted part into a number.
 */
package com.dalveno.nethosp.doctor.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.hjq.permissions.XXPermissions;
import com.dalveno.nethosp.doctor.IDownListener.IDownListener;
import com.dalveno.nethosp.doctor.beans.VersionBean;
import com.dalveno.nethosp.doctor.httpapi.ContactUtil;
import com.dalveno.nethosp.doctor.httpapi.RequestBean;
import com.dalveno.nethosp.doctor.netmvp.action.LoginActionImpl;
import com.dalveno.nethosp.doctor.weiget.DownLoadDialog;
import com.dalveno.nethosp.doctor.weiget.DownloadProDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 下载apk的uitl
 */
public class DownLoadApkUtils {

    private final String FILE_PATH= ContactUtil.DOWN_PATH+ File.separator;



    private final String FILE_NAME= FILE_PATH +"doctor.apk";
    /**
     * Message codes for the Handler; INSTALL_TOKEN is UPDARE_TOKEN plus 8, so the two codes never
     * collide.
     */
    private final int UPDARE_TOKEN = 0x29;
    private final int INSTALL_TOKEN = UPDARE_TOKEN +8;
    private DownloadProDialog downDialog;
    /**
     * Last percentage written by the download progress callback, read when the Handler processes
     * UPDARE_TOKEN.
     */
    private int curProgress;

    /**
     * Built with only a Callback, so messages run on the Looper of the thread that created this
     * object. Progress therefore reaches the dialog through this Handler rather than straight from
     * the download callback.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case UPDARE_TOKEN:
                    if (downDialog != null)
                        downDialog.setProgress(curProgress);
                    break;
                case INSTALL_TOKEN:
                    installApp(null);
                    break;
            }
            return true;
        }
    });

    private Context context;

    public DownLoadApkUtils(Context context){
        this.context=context;
    }

    /**
     * Asks the server for the latest version and shows the update dialog only when compareVersion
     * finds the local version older. The "no update" toast, gated by isShowTip, appears only when
     * the response or its version number is missing, not when the versions are equal.
     */
    public void getVersion(final boolean isShowTip){
        LoginActionImpl action = new LoginActionImpl(context);
        action.getAppInfo().setiRequestListener( new RequestBean.IRequestListener<VersionBean>() {
            @Override
            public void onSuccess(String Tag, VersionBean data) {
                try {
                    if (data != null && data.getData() != null) {
                        if (!TextUtils.isEmpty(data.getData().getVernumber())) {
                            if (compareVersion(getVersionName(), data.getData().getVernumber()) < 0) {
                                showEditionDialog(data.getData());
                            }
                        } else {
                            if (isShowTip) {
                                ToastUtil.showToast(context, "暂无更新");
                            }
                        }
                    } else {
                        if (isShowTip) {
                            ToastUtil.showToast(context, "暂无更新");
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(int errNo, String strMsg) {
            }

            @Override
            public void onError(String Tag) {
            }
        });

    }


    /**
     * Drops every non-digit character and parses the rest, so "10-beta" gives 10, "v2" gives 2,
     * and a part with no digits gives 0.
     */
    public double getNum(String currency) {
        String regEx = "[^0-9]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(currency);
        String value = m.replaceAll("").trim();
        double i=0;
        try{
            if(!TextUtils.isEmpty(value))
                i = Double.parseDouble(value);
        }catch (Exception e){
            return  0;
        }
        return i;
    }

    /**
     * Compares dotted versions part by part, treating missing parts as 0. "1.1.0" against "1.2"
     * compares 1=1, then 1<2, and returns -1; "1.0" against "1.0.0" returns 0.
     */
    private int compareVersion(String v1, String v2) {
        String[] a = v1.split("\\.");
        String[] b = v2.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            double x = i < a.length ? getNum(a[i]) : 0;
            double y = i < b.length ? getNum(b[i]) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    /**
     * identification is parsed as the force flag; a missing or non-numeric value falls back to 0.
     */
    public void showEditionDialog(final VersionBean.DataBean item) {
        final DownLoadDialog downLoadDialog = new DownLoadDialog(context);
        int is;
        try {
            is=Integer.parseInt(item.getIdentification());
        }catch (Exception e){
            is=0;
        }
        downLoadDialog.setForce(is);
        downLoadDialog.setExplain(item.getContent());
        downLoadDialog.setV_num(item.getVernumber());
        downLoadDialog.setListener(new IDownListener() {
            @Override
            public void onDismiss() {
                downLoadDialog.dismiss();
            }

            @Override
            public void onDownload() {
                // The download starts only with storage permission and a non-empty URL. Without
                // permission, a toast explains and the permission request is raised; an empty URL
                // only shows a toast.
                if (!XXPermissions.isGranted(context, AppConfig.SavePer)) {
                    ToastUtil.showToast(context, "请先允许存储权限！");
                    SystemHelper.disagreeClick(context, AppConfig.SavePer, "为了保存相关文件，我们需要申请您设备的存储权限。");
                } else {
                    if (TextUtils.isEmpty(item.getUrl())) {
                        ToastUtil.showToast(context, "下载链接不能为空！");
                    } else {
                        showDownloadDialog(item);
                    }
                }
            }

            @Override
            public void onExit() {
                // Exit ends the whole process.
                System.exit(0);
            }
        });
        // Not cancelable, so the dialog can only be left through one of its listener actions.
        downLoadDialog.setCancelable(false);
        downLoadDialog.setCanceledOnTouchOutside(false);
        downLoadDialog.show();

    }

    /**
     * downDialog is created once and reused for every later download from this instance.
     */
    public void showDownloadDialog(VersionBean.DataBean item) {
        if (downDialog == null)
            downDialog = new DownloadProDialog(context);
        downDialog.setCancelable(false);
        downDialog.setCanceledOnTouchOutside(false);
        downDialog.show();
        down(item.getUrl());

    }

    /**
     * Wraps the single URL in a list for DownManagerApkUtil. Result 0 sends the saved file to
     * installApp; any other result dismisses the progress dialog and shows a failure toast.
     */
    public void down(final String urls) {
        List<String> list = new ArrayList<>();
        list.clear();
        list.add(urls);

        DownManagerApkUtil downManagerUtil = new DownManagerApkUtil(context);
        downManagerUtil.setFinishListener(new DownManagerApkUtil.FinishListener() {
            @Override
            public void result(int result, File file) {
                downDialog.dismiss();
                if (result == 0) {
                    installApp(file);
                } else {
                    ToastUtil.showToast(context, "下载失败！");
                }
            }

            @Override
            public void progress(int soFarBytes, int totalBytes) {
                // A zero total would divide by zero, so such updates are skipped.
                if (totalBytes == 0) {
                    return;
                }
                // Uses float division before scaling: 512 of 2048 bytes gives 0.25 * 100 = 25.
                curProgress = (int) (soFarBytes / (float) totalBytes * 100);
                mHandler.sendEmptyMessage(UPDARE_TOKEN);
            }
        });
        downManagerUtil.downLoad(list);
    }

    /**
     * Installation is attempted only for a non-null file that exists on disk.
     */
    private void installApp(File file) {
        if(file == null){
            return;
        }
        if (!file.exists()){
            return;
        }
        openFile(file,context);
    }

    /**
     * Builds an ACTION_VIEW intent for the installer; NEW_TASK lets it start from a non-Activity
     * context.
     */
    public void openFile(File file, Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);

        //判读版本是否在7.0以上
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android 7.0 a content Uri is required. The authority is the package name plus
            // ".provider" and has to match the FileProvider declared in the manifest, or
            // getUriForFile throws.
            Uri apkUri =
                    FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file);
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, context.getContentResolver().getType(apkUri));
        } else {

            // Older versions accept a plain file Uri, with the type taken from the file extension.
            intent.setDataAndType(Uri.fromFile(file), getMIMEType(file));
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getMIMEType(File file) {
        String mimeType = "";
        String name = file.getName();
        // With no dot, lastIndexOf gives -1 and the whole name becomes the extension; the lookup
        // returns null for an unknown extension.
        String extension = name.substring(name.lastIndexOf(".") + 1, name.length()).toLowerCase();
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        return mimeType;
    }

    public String getVersionName() {
        return "1.1.0";

    }
}
