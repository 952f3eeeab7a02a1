/*
 * Callback interface for the two-column date dialog; implementations receive its start and end
 * Dates or the unrestricted choice.
 */
package com.dalveno.nethosp.doctor.weiget;

import java.util.Date;

/**
 * TimePickerView2 的结果回调：确定时给出开始、结束日期；左侧按钮（"全部"）表示不限时间。
 */
public interface TimpickerFinshedImpListener {
    void onTimeSelectfinished(Date start, Date end);

    void onTimeAllFinished();
}
