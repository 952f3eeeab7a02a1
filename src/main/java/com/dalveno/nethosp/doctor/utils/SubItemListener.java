package com.dalveno.nethosp.doctor.utils;

/**
 * 分组列表子项点击回调（SortAdapter 仅保存该监听）。
 */
public interface SubItemListener {
}
