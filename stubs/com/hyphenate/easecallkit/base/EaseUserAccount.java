package com.hyphenate.easecallkit.base;

/* Stand-in for EaseCallKit's EaseUserAccount: a media uid and the chat account behind it. */
public class EaseUserAccount {
    private final int uid;
    private final String userName;

    public EaseUserAccount(int uid, String userName) {
        this.uid = uid;
        this.userName = userName;
    }
}
