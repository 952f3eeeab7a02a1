// Stand-in for MobTech ShareSDK (cn.sharesdk): the WeChat chat platform, by name.
package cn.sharesdk.wechat.friends;

public final class Wechat {
    /**
     * This stub keeps only the name, while the real ShareSDK class is a working Platform.
     */
    public static final String NAME = "Wechat";

    private Wechat() {
    }
}
