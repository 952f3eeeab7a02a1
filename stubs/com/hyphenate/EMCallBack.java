package com.hyphenate;

/* Stand-in for the Hyphenate chat SDK's com.hyphenate.EMCallBack: result callback of a chat operation. */
public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    default void onProgress(int progress, String status) {
    }
}
