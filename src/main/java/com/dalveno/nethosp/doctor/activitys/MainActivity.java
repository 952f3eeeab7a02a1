/*
 * Hosts three tab fragments in one frame, indexed 0 home, 1 message and 2 mine. Each fragment is
 * created the first time its tab is chosen; after that it is hidden and shown rather than
 * recreated. The activity registers with EventBus in init and unregisters in onDestroy, and in
 * between it opens the login page on one event message. A version check starts once the first tab
 * is shown.
 */
package com.dalveno.nethosp.doctor.activitys;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.base.BaseActivity;
import com.dalveno.nethosp.doctor.beans.ThreeEvent;
import com.dalveno.nethosp.doctor.fragment.HomeFragment;
import com.dalveno.nethosp.doctor.fragment.MessageFragment;
import com.dalveno.nethosp.doctor.fragment.MineFragment;
import com.dalveno.nethosp.doctor.utils.DownLoadApkUtils;
import com.dalveno.nethosp.doctor.utils.PathConstant;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页面:患者、消息、我的三个标签
 * 推送打开时带"message",直接显示消息标签
 */
@Route(path = PathConstant.MAIN_PATH)
public class MainActivity extends BaseActivity {

    /**
     * There is one slot per tab index, and it stays null until that tab is first shown. The order
     * must match mTabs.
     */
    private Fragment[] mFragments = new Fragment[3];
    private TextView[] mTabs;

    @Override
    public int setLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initVars() {
        setFake(true);
    }

    @Override
    public void init() {
        setNoTitleBar();
        EventBus.getDefault().register(this);
        // The order of these views matches the fragment indexes, so the loop in showTab colours
        // the right tab.
        mTabs = new TextView[]{findViewById(R.id.tab_home), findViewById(R.id.tab_message), findViewById(R.id.tab_mine)};
        for (TextView tab : mTabs) {
            tab.setOnClickListener(this::onViewClicked);
        }
        // Any non-empty "message" extra, for example "x", opens tab 1; otherwise tab 0 opens.
        showTab(TextUtils.isEmpty(getIntent().getStringExtra("message")) ? 0 : 1);
        new DownLoadApkUtils(this).getVersion(false);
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

    /**
     * Any id other than the three tab ids is ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tab_home:
                showTab(0);
                break;
            case R.id.tab_message:
                showTab(1);
                break;
            case R.id.tab_mine:
                showTab(2);
                break;
        }
    }

    /**
     * Hides every fragment, then either adds the chosen one, if it is new, or shows the existing
     * instance. The chosen tab's text gets color_main and the other tabs get color_999999.
     */
    private void showTab(int index) {
        hideAllFragment(mFragments);
        if (mFragments[index] == null) {
            mFragments[index] = index == 0 ? new HomeFragment() : index == 1 ? new MessageFragment() : new MineFragment();
            addFragment(R.id.main_frame, mFragments[index]);
        } else {
            // commitAllowingStateLoss does not throw if the activity state has already been saved,
            // but this show is then not restored.
            getSupportFragmentManager().beginTransaction().show(mFragments[index]).commitAllowingStateLoss();
        }
        for (int i = 0; i < mTabs.length; i++) {
            mTabs[i].setTextColor(ContextCompat.getColor(this, i == index ? R.color.color_main : R.color.color_999999));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ThreeEvent event) {
        // 账号在其它设备登录或被删除:回到登录页
        if ("home_exit_account".equals(event.getMessgae())) {
            // Only this exact message is acted on; other ThreeEvent messages are ignored here.
            openActivity(LoginActivity.class);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
