/*
 * Opens a screen chosen by a type string, passing data as its extra. All calls share a debounce
 * that drops any call arriving within one second of the previous one. click normalizes null input,
 * consults isDoubleClick, and then switches on the type; unknown types and empty data open
 * nothing.
 */
package com.dalveno.nethosp.doctor.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dalveno.nethosp.doctor.activitys.ArticleDetailActivity;
import com.dalveno.nethosp.doctor.activitys.ArticleListActivity;
import com.dalveno.nethosp.doctor.activitys.LoginActivity;
import com.dalveno.nethosp.doctor.activitys.WebActivity;
import com.dalveno.nethosp.doctor.httpapi.ContactUtil;

/**
 * 类说明：跳转
 */

public class JumpClickUtils {
    private static final int SPACE_TIME = 1000;//1秒
    /**
     * Static and shared by every caller, so a tap anywhere counts against the next one.
     */
    private static long lastClickTime;

    /**
     * 防止快速点击
     * 默认1秒内不可重复点击
     * @return true 为快速点击 false 合法点击
     */
    public static boolean isDoubleClick(){
        // The time is stored even when a click is rejected. Taps at 0, 800 and 2000 ms give true
        // at 800 (800 ≤ 1000) and false at 2000 (1200 > 1000).
        long time = System.currentTimeMillis();// 如果此次点击事件和上次的时间差不超过1s，则视为快速点击，反之合法点击，都记录此次时间
        boolean b = time - lastClickTime <= SPACE_TIME;// 可根据项目需求调整时间间隔
        lastClickTime = time;// 记录此次点击事件时间
        return b;
    }




    public static void click(String type,String data,Context mContext,String... name)
    {
        Intent intent = new Intent();
        // A null or empty type becomes "", so the string switch below cannot throw on null.
        if (TextUtils.isEmpty(type))
            type = "";
        if (TextUtils.isEmpty(data)) {
            data = "";
        }
        // The debounce runs before the switch, so calls with unknown types still use up the
        // one-second window.
        if (isDoubleClick()) {
            return;
        }
        switch (type) {
            case "article_info":
                if (!TextUtils.isEmpty(data)) {
                    intent.setClass(mContext, ArticleDetailActivity.class);
                    intent.putExtra("data", data);
                    mContext.startActivity(intent);
                }
                break;
            case "url":
                // A URL on the app's own BASE_URL needs a login; when logged out, the login screen
                // opens instead of the page.
                if (!TextUtils.isEmpty(data) && data.contains(ContactUtil.BASE_URL)&& !LoginUtil.isLogin(mContext) ) {
                    Intent toLogin=new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(toLogin);
                }
                else if (!TextUtils.isEmpty(data)) {
                    intent.setClass(mContext, WebActivity.class);
                    intent.putExtra("url", data);
                    mContext.startActivity(intent);
                }
                break;
            case "article_list":
                if (!TextUtils.isEmpty(data)) {
                    intent.setClass(mContext, ArticleListActivity.class);
                    intent.putExtra("data", data);
                    try {
                        // name is optional; only its first element is passed, as the "name" extra.
                        if (name.length > 0 && !TextUtils.isEmpty(name[0]))
                            intent.putExtra("name", name[0]);
                    }catch (Exception e){

                    }
                    mContext.startActivity(intent);
                }
                break;
        }
    }
}
