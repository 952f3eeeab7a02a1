/*
 * Routes next_btn clicks in the LogOffStateActivity layout to its onClick through a debouncing
 * listener, and binds no view fields. unbind detaches the listener and may run only once; a second
 * call throws IllegalStateException.
 */
package com.dalveno.nethosp.doctor.activitys;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalveno.nethosp.doctor.R;

public class LogOffStateActivity_ViewBinding implements Unbinder {
  private LogOffStateActivity target;

  /**
   * Keeps next_btn so unbind can remove its listener.
   */
  private View view2131297118;

  public LogOffStateActivity_ViewBinding(LogOffStateActivity target) {
    // Uses the activity's decor view as the root for the view lookup.
    this(target, target.getWindow().getDecorView());
  }

  public LogOffStateActivity_ViewBinding(final LogOffStateActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.next_btn, "method 'onClick'");
    view2131297118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LogOffStateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131297118.setOnClickListener(null);
    view2131297118 = null;
  }
}
