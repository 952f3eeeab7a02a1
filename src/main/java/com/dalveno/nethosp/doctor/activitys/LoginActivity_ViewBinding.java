/*
 * Connects LoginActivity's annotated fields and its onViewClicked handler to the views of the
 * inflated layout. The constructor finds each id under the source view and stores it in the
 * activity's field. It gives the four clickable views a debouncing listener that forwards to
 * onViewClicked. unbind later nulls those fields and detaches the listeners, and it may run only
 * once.
 */
package com.dalveno.nethosp.doctor.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalveno.nethosp.doctor.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View tvYzmView;

  private View selectLlView;

  private View llClearView;

  private View tvOtherLoginView;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be set
   * when this runs.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // These lookups throw an IllegalStateException naming the quoted field or method when the id
    // is absent or, for typed lookups, when the view is not the expected class.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_yzm, "field 'mTvYzm' and method 'onViewClicked'");
    target.mTvYzm = Utils.castView(view, R.id.tv_yzm, "field 'mTvYzm'", TextView.class);
    // The clickable views are also kept in their own fields so unbind can remove their listeners.
    tvYzmView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances, so after one
    // click any other bound click is ignored until the reset is posted back on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSelectIm = Utils.findRequiredViewAsType(source, R.id.select_im, "field 'mSelectIm'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.select_ll, "field 'mSelectLl' and method 'onViewClicked'");
    target.mSelectLl = Utils.castView(view, R.id.select_ll, "field 'mSelectLl'", LinearLayout.class);
    selectLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'mTvProtocol'", TextView.class);
    target.mIvWx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'mIvWx'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_clear, "field 'mLlClear' and method 'onViewClicked'");
    target.mLlClear = Utils.castView(view, R.id.ll_clear, "field 'mLlClear'", LinearLayout.class);
    llClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_other_login has no field in the activity, only the click handler, so it is looked up just
    // to attach the listener.
    view = Utils.findRequiredView(source, R.id.tv_other_login, "method 'onViewClicked'");
    tvOtherLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mTvYzm = null;
    target.mSelectIm = null;
    target.mSelectLl = null;
    target.mTvProtocol = null;
    target.mIvWx = null;
    target.mLlClear = null;

    tvYzmView.setOnClickListener(null);
    tvYzmView = null;
    selectLlView.setOnClickListener(null);
    selectLlView = null;
    llClearView.setOnClickListener(null);
    llClearView = null;
    tvOtherLoginView.setOnClickListener(null);
    tvOtherLoginView = null;
  }
}
