/*
 * Shows patient orders in tabs by status. Each tab, chosen by position, swaps in a new
 * PatientOrderFragment whose "type" argument is the matching status code. Pressing the keyboard's
 * search action or the search button posts the trimmed box text as a "tran_data_search" event. A
 * "tran_data" event sets the search box text. The activity registers with EventBus in init and
 * unregisters in onDestroy.
 */
package com.dalveno.nethosp.doctor.activitys;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.base.BaseActivity;
import com.dalveno.nethosp.doctor.beans.ThreeEvent;
import com.dalveno.nethosp.doctor.fragment.PatientOrderFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 患者订单：按订单状态分页签（PatientOrderFragment 的 "type" 参数即订单状态，空为全部），
 * 搜索框的关键字通过 "tran_data_search" 事件交给列表；列表下拉刷新时发 "tran_data" 清空搜索框。
 */
public class PatientOrderActivity extends BaseActivity {
    EditText mEtSearch;
    TabLayout mTabLayout;

    /**
     * These arrays run in parallel: tab i shows mTitles[i] and loads mTypes[i]. They must stay the
     * same length, because the tab position indexes mTypes.
     */
    private final String[] mTitles = {"全部", "待支付", "已支付", "已发货", "已签收", "已完成"};
    private final String[] mTypes = {"", "10", "20", "30", "40", "50"};

    @Override
    public void init() {
        isShowTitleDivide(true);
        EventBus.getDefault().register(this);
        mEtSearch = findViewById(R.id.et_search);
        mTabLayout = findViewById(R.id.tab_layout);
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed (true); any other action returns false and
                // keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        // The tabs are added before the listener is attached, so auto-selecting the first tab does
        // not reach showOrders. The first list is loaded explicitly at the end of init.
        for (String title : mTitles) {
            mTabLayout.addTab(mTabLayout.newTab().setText(title));
        }
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showOrders(mTypes[tab.getPosition()]);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        showOrders(mTypes[0]);
    }

    /**
     * 换一个状态的订单列表；新列表从无关键字开始，搜索框一并清空
     */
    private void showOrders(String type) {
        // The box is cleared so that it matches the new list, which starts without a keyword.
        mEtSearch.setText("");
        PatientOrderFragment fragment = new PatientOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        // replace drops the previous fragment, so a tab switch loses that list's state and loads
        // it again from scratch.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, fragment).commitAllowingStateLoss();
    }

    private void search() {
        closeKeyBoard();
        // The text is trimmed, so "  abc " is sent as "abc". An empty box still posts "" as the
        // keyword.
        EventBus.getDefault().post(new ThreeEvent("tran_data_search", mEtSearch.getText().toString().trim()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshView(ThreeEvent event) {
        // A null event and other messages are ignored; a null or empty str clears the box.
        if (event != null && "tran_data".equals(event.getMessgae())) {
            mEtSearch.setText(TextUtils.isEmpty(event.getStr()) ? "" : event.getStr());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void loadData() {

    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return loadingAgainListener;
    }

    @Override
    public String setTopTitle() {
        return "患者订单";
    }

    @Override
    public int setLayout() {
        return R.layout.activity_patient_order;
    }

    @Override
    public void initVars() {

    }
}
