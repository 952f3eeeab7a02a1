// Stand-in for the ARouter library (com.alibaba.android.arouter): the outcome of a navigation.
package com.alibaba.android.arouter.facade.callback;

import com.alibaba.android.arouter.facade.Postcard;

public interface NavigationCallback {
    /** A route for the path was found. */
    void onFound(Postcard postcard);

    /** No activity in the manifest carries a @Route with the path. */
    void onLost(Postcard postcard);

    /** The activity has been started. */
    void onArrival(Postcard postcard);

    /** An interceptor stopped the navigation (this stand-in has none). */
    void onInterrupt(Postcard postcard);
}
