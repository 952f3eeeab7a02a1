/*
 * Connects LoginForgetPwdActivity's fields and onViewClicked to the views under a given root.
 * Three input fields are bound by type alone, three views get both a field and a click listener,
 * and ll_clear gets only a listener. unbind undoes all of these and may be called only once.
 */
package com.dalveno.nethosp.doctor.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalveno.nethosp.doctor.R;

public class LoginForgetPwdActivity_ViewBinding implements Unbinder {
  private LoginForgetPwdActivity target;

  private View tvGetValidateCodeView;

  private View llPwdSetView;

  private View tvRegisterConfirmView;

  private View llClearView;

  /**
   * Searches from the activity window's decor view, which holds the content only after the layout
   * has been set.
   */
  public LoginForgetPwdActivity_ViewBinding(LoginForgetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginForgetPwdActivity_ViewBinding(final LoginForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an IllegalStateException mentioning the quoted field or method when the
    // id is absent or the view is not the expected class.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEt_registerYzm = Utils.findRequiredViewAsType(source, R.id.et_registerYzm, "field 'mEt_registerYzm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getValidateCode, "field 'mTv_getValidateCode' and method 'onViewClicked'");
    target.mTv_getValidateCode = Utils.castView(view, R.id.tv_getValidateCode, "field 'mTv_getValidateCode'", TextView.class);
    // Kept so unbind can remove this listener later.
    tvGetValidateCodeView = view;
    // All four listeners forward to the same onViewClicked, which switches on the view id; the
    // shared debouncing flag drops a second click on any of them until it is reset on the main
    // thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEt_newPwd = Utils.findRequiredViewAsType(source, R.id.et_newPwd, "field 'mEt_newPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_pwdSet, "field 'mll_pwdSet' and method 'onViewClicked'");
    target.mll_pwdSet = Utils.castView(view, R.id.ll_pwdSet, "field 'mll_pwdSet'", LinearLayout.class);
    llPwdSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_confirm, "field 'mTv_register_confirm' and method 'onViewClicked'");
    target.mTv_register_confirm = Utils.castView(view, R.id.tv_register_confirm, "field 'mTv_register_confirm'", TextView.class);
    tvRegisterConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The activity declares no field for ll_clear, so the found view is held only here for unbind.
    view = Utils.findRequiredView(source, R.id.ll_clear, "method 'onViewClicked'");
    llClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginForgetPwdActivity target = this.target;
    // target doubles as the bound flag: it is non-null only between construction and the first
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mEt_registerYzm = null;
    target.mTv_getValidateCode = null;
    target.mEt_newPwd = null;
    target.mll_pwdSet = null;
    target.mTv_register_confirm = null;

    // Detaching the listeners stops these views from calling onViewClicked on the released
    // activity.
    tvGetValidateCodeView.setOnClickListener(null);
    tvGetValidateCodeView = null;
    llPwdSetView.setOnClickListener(null);
    llPwdSetView = null;
    tvRegisterConfirmView.setOnClickListener(null);
    tvRegisterConfirmView = null;
    llClearView.setOnClickListener(null);
    llClearView = null;
  }
}
