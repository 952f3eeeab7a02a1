/*
 * Progress dialog whose bar and percentage label are updated together by setProgress, which clamps
 * the value to 0–100. The constructor fixes the bar's maximum at 100 and starts at 0%.
 */
package com.dalveno.nethosp.doctor.weiget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalveno.nethosp.doctor.R;

/**
 * 安装包下载进度弹框。进度 0-100，可以在 show() 之前或之后设置。
 */
public class DownloadProDialog extends Dialog {
    private ProgressBar mProgressBar;
    private TextView mTvProgress;

    public DownloadProDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_download_pro, null);
        mProgressBar = view.findViewById(R.id.progress_bar);
        mTvProgress = view.findViewById(R.id.tv_progress);
        mProgressBar.setMax(100);
        setContentView(view);
        // The views are found in the constructor, so setProgress works before show() as well as
        // after it.
        setProgress(0);
    }

    public void setProgress(int progress) {
        // Out-of-range values are clamped: 130 shows as 100% and -5 shows as 0%.
        if (progress < 0) {
            progress = 0;
        } else if (progress > 100) {
            progress = 100;
        }
        mProgressBar.setProgress(progress);
        mTvProgress.setText(progress + "%");
    }
}
