/*
 * Binds the fragment's view fields to views found in an inflated root and routes clicks on six of
 * those views to the fragment's single onViewClicked handler. The constructor does every lookup
 * and listener setup in one pass. It keeps the clickable views in its own fields so that unbind
 * can later detach their listeners. After unbind, the fragment's view fields are null, so the
 * fragment must not touch them.
 */
package com.dalveno.nethosp.doctor.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalveno.nethosp.doctor.R;

public class UserNamePwdLoginFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses null here to detect a second unbind call.
   */
  private UserNamePwdLoginFragment target;

  /**
   * Each of these six fields holds a clicked view, kept so that unbind can remove its listener
   * even though the fragment's own references are gone.
   */
  private View userNameLoginView;

  private View selectLlView;

  private View forgetPwdView;

  private View registerView;

  private View pwdSetView;

  private View clearView;

  public UserNamePwdLoginFragment_ViewBinding(final UserNamePwdLoginFragment target,
      View source) {
    this.target = target;

    target.et_userName = Utils.findRequiredViewAsType(source, R.id.et_userName, "field 'et_userName'", EditText.class);
    target.et_userPwd = Utils.findRequiredViewAsType(source, R.id.et_userPwd, "field 'et_userPwd'", EditText.class);
    // The lookup throws if the id is absent from source, so a layout missing any of these views
    // fails here rather than later with a null field.
    View userNameLoginView = Utils.findRequiredView(source, R.id.tv_userNameLogin, "field 'tv_userNameLogin' and method 'onViewClicked'");
    target.tv_userNameLogin = Utils.castView(userNameLoginView, R.id.tv_userNameLogin, "field 'tv_userNameLogin'", TextView.class);
    this.userNameLoginView = userNameLoginView;
    // All six listeners call the same onViewClicked, so that method must tell the views apart by
    // the View argument, for example by its id; the debouncing base class collapses rapid repeat
    // taps into one call.
    userNameLoginView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View selectLlView = Utils.findRequiredView(source, R.id.select_ll, "field 'mSelectLl' and method 'onViewClicked'");
    target.mSelectLl = Utils.castView(selectLlView, R.id.select_ll, "field 'mSelectLl'", LinearLayout.class);
    this.selectLlView = selectLlView;
    selectLlView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View forgetPwdView = Utils.findRequiredView(source, R.id.tv_forgetPwd, "field 'mTv_forgetPwd' and method 'onViewClicked'");
    target.mTv_forgetPwd = Utils.castView(forgetPwdView, R.id.tv_forgetPwd, "field 'mTv_forgetPwd'", TextView.class);
    this.forgetPwdView = forgetPwdView;
    forgetPwdView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View registerView = Utils.findRequiredView(source, R.id.tv_register, "field 'mTv_register' and method 'onViewClicked'");
    target.mTv_register = Utils.castView(registerView, R.id.tv_register, "field 'mTv_register'", TextView.class);
    this.registerView = registerView;
    registerView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View pwdSetView = Utils.findRequiredView(source, R.id.ll_pwdSet, "field 'mll_pwdSet' and method 'onViewClicked'");
    target.mll_pwdSet = Utils.castView(pwdSetView, R.id.ll_pwdSet, "field 'mll_pwdSet'", LinearLayout.class);
    this.pwdSetView = pwdSetView;
    pwdSetView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views are only assigned and get no click listener, so unbind nulls them without
    // detaching anything.
    target.mSelectIm = Utils.findRequiredViewAsType(source, R.id.select_im, "field 'mSelectIm'", ImageView.class);
    target.mTvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'mTvProtocol'", TextView.class);
    View view;
    // ll_clear has no matching field on the fragment; only this binding keeps a reference, solely
    // to detach its listener.
    view = Utils.findRequiredView(source, R.id.ll_clear, "method 'onViewClicked'");
    this.clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserNamePwdLoginFragment target = this.target;
    // A second unbind throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_userName = null;
    target.et_userPwd = null;
    target.tv_userNameLogin = null;
    target.mSelectLl = null;
    target.mTv_forgetPwd = null;
    target.mTv_register = null;
    target.mll_pwdSet = null;
    target.mSelectIm = null;
    target.mTvProtocol = null;

    // Removing each listener drops the anonymous class's captured reference to the fragment, so
    // the views no longer keep it reachable.
    userNameLoginView.setOnClickListener(null);
    userNameLoginView = null;
    selectLlView.setOnClickListener(null);
    selectLlView = null;
    forgetPwdView.setOnClickListener(null);
    forgetPwdView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    pwdSetView.setOnClickListener(null);
    pwdSetView = null;
    clearView.setOnClickListener(null);
    clearView = null;
  }
}
