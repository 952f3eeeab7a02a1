/*
 * Event name strings for refreshing or resetting order list and order status.
 */
package com.dalveno.nethosp.doctor.utils;

public class EventString {
    public static String O_M_S = "O_M_S";//订单列表刷新
    public static String O_M_S_RESET = "O_M_S_RESET";//重置订单信息
    public static String O_V_S = "O_V_S";//订单状态改变
    public static String O_V_S_RESET = "O_V_S_RESET";//重置订单状态
}
