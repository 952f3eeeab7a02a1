// Stand-in for MobTech SecVerify (com.mob.secverify): base of an app class that customises the
// one-click login page, with the page's lifecycle and its parts. This stand-in never opens the page
// (one-click login is unsupported here), so no adapter is ever made and
// there are no parts: the getters return null.
package com.mob.secverify.ui.component;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class LoginAdapter {

    public void onCreate() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }

    public Activity getActivity() {
        return null;
    }

    public ViewGroup getBodyView() {
        return null;
    }

    public View getContainerView() {
        return null;
    }

    public RelativeLayout getTitlelayout() {
        return null;
    }

    public Button getLoginBtn() {
        return null;
    }

    public CheckBox getAgreementCheckbox() {
        return null;
    }

    public TextView getSecurityPhoneText() {
        return null;
    }
}
