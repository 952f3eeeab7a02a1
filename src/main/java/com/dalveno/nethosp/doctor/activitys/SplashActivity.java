/*
 * Launch screen with no layout of its own. It logs a timestamp, stores the WebView user agent plus
 * a fixed suffix and an "ANDROID <version>" label through ShareUtil, then opens UserAgreeActivity
 * until the "user_agree" flag is set and WelcomeAct after that. It finishes itself with a fade
 * transition.
 */
package com.dalveno.nethosp.doctor.activitys;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.utils.ShareUtil;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same timestamp is logged again in onDestroy, so the two log lines bound the time
        // spent here.
        Log.e("timeForDown","timeForDown_SplashActivity：" + new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss").format(new Date(System.currentTimeMillis())));
        PackageInfo packageInfo = null;
        try {
            packageInfo = this.getApplicationContext().getPackageManager().getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Prefixing with "" turns versionName into a String for the label stored below.
        String versionName = "" + packageInfo.versionName;
        // The WebView is used here only to read its default user agent string.
        WebView webView = new WebView(SplashActivity.this);
        WebSettings webSettings = webView.getSettings();
        webView.getSettings().setJavaScriptEnabled(true);
        String userAgent = webSettings.getUserAgentString() + " jyfz/sxx.nethosp.doctor1.1.0";
        new ShareUtil(SplashActivity.this).SetContent("userAgent", userAgent);
        new ShareUtil(SplashActivity.this).SetContent("android", "ANDROID " + versionName);

        // When the user has not agreed yet, the agreement screen opens first.
        if (!new ShareUtil(this).GetStatus("user_agree")) {
            startActivity(new Intent(SplashActivity.this, UserAgreeActivity.class));
        } else {
            startActivity(new Intent(SplashActivity.this, WelcomeAct.class));
        }
        // Finishing means Back never returns here. The fade transition is applied right after
        // finish so it is used when leaving this screen.
        finish();
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        Log.e("timeForDown","timeForDown_SplashActivity：" + new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss").format(new Date(System.currentTimeMillis())));
        super.onDestroy();
    }

}
