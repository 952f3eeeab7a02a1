/*
 * Wires SickAvaActivity's back_layout view to its onViewClicked method and removes that click
 * listener on unbind. The two-argument constructor does the lookup; the one-argument form uses the
 * activity's decor view as the root to search.
 */
package com.dalveno.nethosp.doctor.activitys;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalveno.nethosp.doctor.R;

public class SickAvaActivity_ViewBinding implements Unbinder {
  private SickAvaActivity target;

  private View view2131296407;

  public SickAvaActivity_ViewBinding(SickAvaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SickAvaActivity_ViewBinding(final SickAvaActivity target, View source) {
    this.target = target;

    View view;
    // Throws if back_layout is missing from the source view; the description names the bound
    // method in that error.
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'onViewClicked'");
    view2131296407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Unbinding is allowed once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296407.setOnClickListener(null);
    view2131296407 = null;
  }
}
