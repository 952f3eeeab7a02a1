package com.hyphenate.easecallkit.base;

import java.util.List;

/* Stand-in for EaseCallKit's EaseGetUserAccountCallback: hands media-uid/account pairs to the kit. */
public interface EaseGetUserAccountCallback {
    void onUserAccount(List<EaseUserAccount> userAccounts);

    void onSetUserAccountError(int error, String errorMsg);
}
