/*
 * Connects PerfectPer2Activity's layout to its fields and sends clicks on four views to
 * onViewClicked through DebouncingOnClickListener. The constructor looks up each required view in
 * source and casts it where the field has a concrete type. It keeps its own references to the
 * clickable views, so unbind can still detach their listeners after clearing the activity's
 * fields.
 */
package com.dalveno.nethosp.doctor.loginflow;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalveno.nethosp.doctor.R;

public class PerfectPer2Activity_ViewBinding implements Unbinder {
  private PerfectPer2Activity target;

  private View viewTvNext;

  private View viewLlMann;

  private View viewLlFrau;

  private View viewTvBirthday;

  /**
   * Uses the activity window's decor view as the root to search for views.
   */
  public PerfectPer2Activity_ViewBinding(PerfectPer2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PerfectPer2Activity_ViewBinding(final PerfectPer2Activity target, View source) {
    this.target = target;

    target.mEtYqm = Utils.findRequiredViewAsType(source, R.id.et_yqm, "field 'mEtYqm'", EditText.class);
    View view;
    // Each clickable view is looked up once and used three ways: assigned to the field, kept in a
    // local reference for unbind, and given the click listener.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onViewClicked'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mVMann = Utils.findRequiredView(source, R.id.v_mann, "field 'mVMann'");
    target.mTvMann = Utils.findRequiredViewAsType(source, R.id.tv_mann, "field 'mTvMann'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mann, "field 'mLlMann' and method 'onViewClicked'");
    target.mLlMann = Utils.castView(view, R.id.ll_mann, "field 'mLlMann'", LinearLayout.class);
    viewLlMann = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mVFrau = Utils.findRequiredView(source, R.id.v_frau, "field 'mVFrau'");
    target.mTvFrau = Utils.findRequiredViewAsType(source, R.id.tv_frau, "field 'mTvFrau'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_frau, "field 'mLlFrau' and method 'onViewClicked'");
    target.mLlFrau = Utils.castView(view, R.id.ll_frau, "field 'mLlFrau'", LinearLayout.class);
    viewLlFrau = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'mTvBirthday' and method 'onViewClicked'");
    target.mTvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
    viewTvBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PerfectPer2Activity target = this.target;
    // A null target marks bindings that are already cleared, so a second unbind call throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtYqm = null;
    target.mTvNext = null;
    target.mVMann = null;
    target.mTvMann = null;
    target.mLlMann = null;
    target.mVFrau = null;
    target.mTvFrau = null;
    target.mLlFrau = null;
    target.mTvBirthday = null;

    // Listeners are removed through the retained references because the activity's fields were
    // nulled just above.
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
    viewLlMann.setOnClickListener(null);
    viewLlMann = null;
    viewLlFrau.setOnClickListener(null);
    viewLlFrau = null;
    viewTvBirthday.setOnClickListener(null);
    viewTvBirthday = null;
  }
}
