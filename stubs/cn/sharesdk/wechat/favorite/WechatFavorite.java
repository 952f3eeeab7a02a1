// Stand-in for MobTech ShareSDK (cn.sharesdk): the WeChat Favorites platform, by name.
package cn.sharesdk.wechat.favorite;

public final class WechatFavorite {
    /**
     * This stub keeps only the name, while the real ShareSDK class is a working Platform.
     */
    public static final String NAME = "WechatFavorite";

    private WechatFavorite() {
    }
}
