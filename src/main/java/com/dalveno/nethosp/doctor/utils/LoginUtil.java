/*
 * Keeps the login flag and user id in ShareUtil storage and exposes static listener hooks shared
 * across the process.
 */
package com.dalveno.nethosp.doctor.utils;

import android.content.Context;

public class LoginUtil {

    public static onLoginListener onLoginLisetener;
    public interface onLoginListener {
        void login(String userId);
    }
    public static void setOnLoginLisetener(onLoginListener onLoginListener) {
        onLoginLisetener = onLoginListener;
    }

    //登录之后做事
    public static onLoginAfterToDoListener onLoginAfterToDoListener;
    public interface onLoginAfterToDoListener {
        void login();
    }

    /**
     * Reads the stored "Login" flag through a new ShareUtil built on the given context.
     */
    public static Boolean isLogin(Context context){
        ShareUtil share = new ShareUtil(context);

        return share.GetStatus("Login");
    }

    /**
     * Stores the flag and id before running the after-login hook, so the hook already sees the
     * logged-in state.
     */
    public static void LoginOK(Context context,String userId){
        ShareUtil share = new ShareUtil(context);
        share.SetStatus("Login",true);
        share.SetContent("userid", userId);

        if(onLoginAfterToDoListener != null){
            onLoginAfterToDoListener.login();
        }
    }
    public static void Logout(Context context){
        ShareUtil share = new ShareUtil(context);

        share.SetContent("user_id","");
        share.SetStatus("Login",false);
    }
}
