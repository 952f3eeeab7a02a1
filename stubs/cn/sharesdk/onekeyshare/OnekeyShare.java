// Stand-in for MobTech ShareSDK's one-tap share (cn.sharesdk.onekeyshare). Sharing needs a client app
// of an enabled platform (WeChat) on the device. When none is installed (always, on this host) show()
// reports it the way the original does without a callback: a toast saying no client is installed.
// With WeChat installed it hands the text to WeChat with a plain ACTION_SEND.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class OnekeyShare {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    private String mText;
    private String mSite;

    public void disableSSOWhenAuthorize() {
    }

    public void setImageData(Bitmap bitmap) {
    }

    public void setImageUrl(String url) {
    }

    public void setText(String text) {
        mText = text;
    }

    public void setSilent(boolean silent) {
    }

    public void setSite(String site) {
        mSite = site;
    }

    /**
     * Unlike the real OnekeyShare, which opens a platform picker, this stub goes straight to
     * WeChat and never sends the image set earlier.
     */
    public void show(Context context) {
        boolean wechatEnabled = ShareSDK.isPlatformEnabled(Wechat.NAME) || ShareSDK.isPlatformEnabled(WechatMoments.NAME);
        if (!wechatEnabled || !isInstalled(context, WECHAT_PACKAGE)) {
            Toast.makeText(context, "分享失败：未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .setPackage(WECHAT_PACKAGE)
                .putExtra(Intent.EXTRA_SUBJECT, mSite)
                .putExtra(Intent.EXTRA_TEXT, mText == null ? "" : mText);
        if (!(context instanceof android.app.Activity)) {
            send.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(send);
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
