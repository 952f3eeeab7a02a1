package com.hyphenate.easecallkit.base;

/* Stand-in for EaseCallKit's EaseCallUserInfo: name and avatar shown for a call member. */
public class EaseCallUserInfo {
    private String nickName;
    private String headImage;

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }
}
