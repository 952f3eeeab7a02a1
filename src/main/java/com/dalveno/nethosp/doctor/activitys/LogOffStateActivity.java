/*
 * Last screen of account deletion: it hides the toolbar and offers one button. Both the button and
 * the back key call SystemHelper.clearAll with false. The button then finishes this activity,
 * while the back key is consumed, so the default back handling never runs.
 */
package com.dalveno.nethosp.doctor.activitys;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import butterknife.OnClick;

import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.base.BaseActivity;
import com.dalveno.nethosp.doctor.utils.SystemHelper;

public class LogOffStateActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        setNoContentVisible(false);
        // INVISIBLE hides the toolbar but keeps its space in the layout.
        getActivity_main_toolbar().setVisibility(View.INVISIBLE);
    }

    @Override
    public String setTopTitle() {
        return "注销完成";
    }

    @Override
    public void initVars() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_logoff_state;
    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return null;
    }

    @OnClick({R.id.next_btn})
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.next_btn:
                SystemHelper.clearAll(LogOffStateActivity.this,false);
                finish();
                break;
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            SystemHelper.clearAll(LogOffStateActivity.this,false);
            // Returning true consumes the event, so super.dispatchKeyEvent is skipped and back
            // does not close the activity by default.
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
