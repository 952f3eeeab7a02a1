/*
 * Holds permission groups and a request code as constants. It also saves the doctor's avatar URL
 * and name through ShareUtil under fixed keys, so other screens can read them back.
 */
package com.dalveno.nethosp.doctor.utils;

import android.Manifest;
import android.content.Context;

/**
 * 应用常量：各功能所需的权限组、页面回传码，以及本地缓存的医生头像/姓名（聊天与通话中显示）。
 */
public class AppConfig {
    /** 存储 */
    public static final String[] SavePer = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /** 相机 + 存储（拍照、扫码、上传图片） */
    public static final String[] CameraSavePer = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /** 麦克风（语音消息） */
    public static final String[] AudioPer = {
            Manifest.permission.RECORD_AUDIO};
    /** 相机 + 麦克风 + 存储（音视频通话） */
    public static final String[] CallPer = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** 选择地区页面的回传码 */
    public static final int RequestCode_ChooseArea = 1001;

    /**
     * Each setter and getter pair uses the same key; renaming one leaves values saved under the
     * old key unread.
     */
    private static final String KEY_DOC_AVA = "doc_avatar";
    private static final String KEY_DOC_NAME = "doc_name";

    public static void setDocAva(Context context, String url) {
        // A new ShareUtil is created per call; getDocAva reads the value back from the same key.
        new ShareUtil(context).SetContent(KEY_DOC_AVA, url);
    }

    public static String getDocAva(Context context) {
        return new ShareUtil(context).GetContent(KEY_DOC_AVA);
    }

    public static void setDocName(Context context, String name) {
        new ShareUtil(context).SetContent(KEY_DOC_NAME, name);
    }

    public static String getDocName(Context context) {
        // What an unset key returns is decided by ShareUtil.
        return new ShareUtil(context).GetContent(KEY_DOC_NAME);
    }
}
