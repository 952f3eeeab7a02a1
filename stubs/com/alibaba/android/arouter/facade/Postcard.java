// Stand-in for the ARouter library (com.alibaba.android.arouter): one navigation request to a path.
package com.alibaba.android.arouter.facade;

import android.content.Context;

import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;

public class Postcard {

    private final String mPath;
    private Context mContext;

    public Postcard(String path) {
        mPath = path;
    }

    public String getPath() {
        return mPath;
    }

    /** The context the navigation was started from (set by navigation). */
    public Context getContext() {
        return mContext;
    }

    public void setContext(Context context) {
        mContext = context;
    }

    public Object navigation(Context context, NavigationCallback callback) {
        return ARouter.getInstance().navigation(context, this, callback);
    }
}
