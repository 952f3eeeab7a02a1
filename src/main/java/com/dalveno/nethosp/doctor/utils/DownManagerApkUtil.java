/*
 * Downloads one or more URLs with FileDownloader into the app's download directory and reports
 * progress and a final result through a FinishListener. downLoad checks the list and storage
 * permission, builds a path for each URL, enqueues each task with the shared queueTarget listener,
 * and starts the queue. queueTarget forwards progress, reports completion as result 0 with the
 * saved file, and reports a pause or error as result -1 with no file. setFinishListener must be
 * called before downLoad, or these reports are dropped.
 */
package com.dalveno.nethosp.doctor.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.hjq.permissions.XXPermissions;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.dalveno.nethosp.doctor.httpapi.ContactUtil;

import java.io.File;
import java.util.List;

public class DownManagerApkUtil {
    private final String TAG = "DownManagerUtil";

    private final Context mContext;
    private FinishListener finishListener;
    public void setFinishListener(FinishListener listener){
        finishListener = listener;
    }

    public DownManagerApkUtil(Context context){
        mContext = context;
    }

    /*开启下载，urls里面可装入多个文件地址
 */
    public void downLoad(List<String> urls){

        if (urls == null || urls.size() == 0) {
            ToastUtil.showToast(mContext,"没有可下载的文件");
            return;
        }

        if (!XXPermissions.isGranted(mContext, AppConfig.SavePer)) {
            ToastUtil.showToast(mContext,"下载失败，无存储空间读写权限。");
            // The permission prompt is skipped when the context is null or is an Activity that is
            // already destroyed.
            if(mContext != null && (!(mContext instanceof Activity) || !((Activity)mContext).isDestroyed())) {
                SystemHelper.disagreeClick(mContext, AppConfig.SavePer,"为了保存相关文件，我们需要申请您设备的存储权限。");
            }
            return;
        }

        Log.i(TAG, "已获取权限");

        // All files from one call share this millisecond prefix, and the loop index then keeps
        // their names apart.
        String path = ContactUtil.DOWN_PATH + File.separator+System.currentTimeMillis();

        for (int i = 0; i < urls.size(); i++) {
            String houzhui =".apk" ;
            try {
                // Takes the suffix from the last path segment after dropping any query or
                // fragment: "a/b/app.zip?t=1" gives "app.zip" and so ".zip". A segment without a
                // dot keeps ".apk".
                String name = urls.get(i).split("[?#]")[0];
                name = name.substring(name.lastIndexOf("/") + 1);
                if (name.contains(".")) {
                    houzhui = name.substring(name.lastIndexOf("."));
                }
            }catch (Exception e){

            }

            // Index and suffix are appended straight onto the prefix, so the first file is
            // "<prefix>0.apk".
            String filePath = path + i+houzhui;
            Log.d(TAG, "save to:" + filePath);
            FileDownloader.getImpl().create(urls.get(i))
                    .setPath(filePath)
                    .setListener(queueTarget).asInQueueTask().enqueue();
        }
        // Starts every queued task bound to queueTarget; true runs them one after another.
        FileDownloader.getImpl().start(queueTarget, true);

    }
    /**
     * One listener serves every task, so with several URLs the FinishListener gets progress and a
     * result for each file in turn.
     */
    final FileDownloadListener queueTarget = new FileDownloadListener() {
        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            //等待下载
        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            // 下载进度回调
            if(finishListener != null)
                finishListener.progress(soFarBytes,totalBytes);
        }

        @Override
        protected void blockComplete(BaseDownloadTask task) {
            // 完整下载完成,整个文件下载完成
        }

        @Override
        protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
            //已连接

        }


        @Override
        protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {
            //重连

        }

        @Override
        protected void completed(BaseDownloadTask task) {
            //完成整个下载过程
            Log.i("--------------------","--"+task.getPath());
            File file = new File(task.getPath());
            if(finishListener != null)
                finishListener.result(0,file);

        }

        // A pause is reported as failure, the same as an error.
        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            //暂停下载
            if(finishListener != null)
                finishListener.result(-1,null);

        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            //下载发生错误
            Log.e(TAG,String.valueOf(e.getMessage()));
            if(finishListener != null)
                finishListener.result(-1,null);
        }

        @Override
        protected void warn(BaseDownloadTask task) {
            //在下载队列中(正在等待/正在下载)已经存在相同下载链接与下载目录的任务
        }
    };

    public interface FinishListener {
        void progress(int soFarBytes, int totalBytes);
        void result(int result, File file);
    }
}
