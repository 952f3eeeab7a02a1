/*
 * Binds LogOffActivity's views to it. The phone tip text view goes into mPhoneTipsTv, and taps on
 * the next button reach the activity's onClick through a debouncing listener. The button is kept
 * in nextBtnView so that unbind can detach that listener again.
 */
package com.dalveno.nethosp.doctor.activitys;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalveno.nethosp.doctor.R;

public class LogOffActivity_ViewBinding implements Unbinder {
  private LogOffActivity target;

  private View nextBtnView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set, or
   * the required lookups below throw.
   */
  public LogOffActivity_ViewBinding(LogOffActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LogOffActivity_ViewBinding(final LogOffActivity target, View source) {
    this.target = target;

    View view;
    target.mPhoneTipsTv = Utils.findRequiredViewAsType(source, R.id.phone_tip_tv, "field 'mPhoneTipsTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next_btn, "method 'onClick'");
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LogOffActivity target = this.target;
    // unbind works only once: the first call sets target to null, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneTipsTv = null;

    // Removing the listener stops later taps from calling into an activity that is no longer
    // bound.
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
  }
}
