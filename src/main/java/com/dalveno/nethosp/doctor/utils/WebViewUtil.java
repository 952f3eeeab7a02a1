package com.dalveno.nethosp.doctor.utils;

/**
 * WebView 辅助类占位（ProductDetailActivity 仅声明字段）。
 */
public class WebViewUtil {
}
