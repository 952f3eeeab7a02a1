package com.dalveno.nethosp.doctor.activitys;

import android.widget.TextView;

import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.base.BaseActivity;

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
        TextView mTvWelcome = findViewById(R.id.tv_welcome);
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
