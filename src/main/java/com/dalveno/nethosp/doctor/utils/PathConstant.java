/*
 * Route path strings, each a slash-separated group plus activity name, held as compile-time
 * constants.
 */
package com.dalveno.nethosp.doctor.utils;

public class PathConstant {
    /**
     * 主页面
     */
    public static final String MAIN_PATH = "/activitys/MainActivity";

    /**
     * 登陆
     */
    public static final String LOGIN_PATH = "/activitys/LoginActivity";

    /**
     * 聊天
     */
    public static final String CHATS_PATH = "/hx/ChatsActivity";
}
