/*
 * Shows the welcome layout without a title bar, runs the app initialisation, then after 1500 ms
 * opens MainActivity and closes itself.
 */
package com.dalveno.nethosp.doctor.activitys;

import android.widget.TextView;

import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.base.BaseActivity;
import com.dalveno.nethosp.doctor.utils.SystemHelper;

/**
 * 欢迎页,停留片刻后进入主页面
 */
public class WelcomeAct extends BaseActivity {

    @Override
    public int setLayout() {
        return R.layout.activity_welcome;
    }

    @Override
    public void initVars() {

    }

    @Override
    public void init() {
        setNoTitleBar();
        // 已同意隐私协议后才会进入欢迎页：此后每次启动都初始化聊天、推送等 SDK
        SystemHelper.initAPP(getApplicationContext());
        TextView mTvWelcome = findViewById(R.id.tv_welcome);
        // The delayed task is posted through the text view, so it runs on the main thread, and
        // finish keeps back from returning to this screen.
        mTvWelcome.postDelayed(() -> {
            openActivity(MainActivity.class);
            finish();
        }, 1500);
    }

    @Override
    public void loadData() {

    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return null;
    }

    @Override
    public String setTopTitle() {
        return null;
    }
}
