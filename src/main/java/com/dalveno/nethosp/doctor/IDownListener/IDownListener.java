/*
 * Three callbacks the caller implements, one each for the dismiss, download and exit outcomes.
 */
package com.dalveno.nethosp.doctor.IDownListener;

/**
 * 版本更新弹窗回调：关闭、下载、强制更新时退出应用。
 */
public interface IDownListener {
    void onDismiss();

    void onDownload();

    void onExit();
}
