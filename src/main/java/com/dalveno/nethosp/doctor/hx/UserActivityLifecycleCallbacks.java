/*
 * Tracks activities as the lifecycle callbacks report them: mActivityList keeps every activity not
 * yet destroyed, with the one most recently created or resumed first, and mResumedList keeps those
 * currently resumed. count, current and isFront just read these lists.
 */
package com.dalveno.nethosp.doctor.hx;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录应用内打开的 Activity：数量、是否在前台、当前（最上层）的 Activity。
 */
public class UserActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks, ActivityState {

    private final List<Activity> mActivityList = new ArrayList<>();
    private final List<Activity> mResumedList = new ArrayList<>();

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // Inserted at the front, so a just-created activity is current() even before it resumes.
        mActivityList.add(0, activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // The contains check keeps duplicates out if resume is reported twice without a pause in
        // between.
        if (!mResumedList.contains(activity)) {
            mResumedList.add(activity);
        }
        // 恢复的页面移到最前
        mActivityList.remove(activity);
        mActivityList.add(0, activity);
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        mResumedList.remove(activity);
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        mActivityList.remove(activity);
        mResumedList.remove(activity);
    }

    @Override
    public int count() {
        return mActivityList.size();
    }

    @Override
    public boolean isFront() {
        return !mResumedList.isEmpty();
    }

    @Override
    public Activity current() {
        return mActivityList.isEmpty() ? null : mActivityList.get(0);
    }

    @Override
    public List<Activity> getActivityList() {
        // Returns the live list itself, so callers see later changes and any edit they make alters
        // the tracking.
        return mActivityList;
    }
}
