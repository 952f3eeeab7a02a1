// Stand-in for MobTech ShareSDK (cn.sharesdk): the WeChat Moments platform, by name.
package cn.sharesdk.wechat.moments;

public final class WechatMoments {
    /**
     * This stub keeps only the name, while the real ShareSDK class is a working Platform.
     */
    public static final String NAME = "WechatMoments";

    private WechatMoments() {
    }
}
