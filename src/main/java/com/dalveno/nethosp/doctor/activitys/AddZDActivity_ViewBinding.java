/*
 * Connects AddZDActivity's annotated view fields to views found under a root view. It sends clicks
 * on add_zd_tv to the activity's onClick through a debouncing listener. unbind releases those
 * references and the listener, and works only once.
 */
package com.dalveno.nethosp.doctor.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalveno.nethosp.doctor.R;

public class AddZDActivity_ViewBinding implements Unbinder {
  private AddZDActivity target;

  private View addZdView;

  public AddZDActivity_ViewBinding(AddZDActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AddZDActivity_ViewBinding(final AddZDActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is missing or has a different
    // type.
    target.mInputZdTv = Utils.findRequiredViewAsType(source, R.id.input_zd_tv, "field 'mInputZdTv'", EditText.class);
    target.mZdRecycle = Utils.findRequiredViewAsType(source, R.id.zd_recycle, "field 'mZdRecycle'", RecyclerView.class);
    target.mHasLl = Utils.findRequiredViewAsType(source, R.id.has_ll, "field 'mHasLl'", LinearLayout.class);
    target.mNotLayout = Utils.findRequiredViewAsType(source, R.id.not_layout, "field 'mNotLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_zd_tv, "method 'onClick'");
    // The clicked view is kept so unbind can remove its listener later.
    addZdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddZDActivity target = this.target;
    // A second unbind throws, because the target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputZdTv = null;
    target.mZdRecycle = null;
    target.mHasLl = null;
    target.mNotLayout = null;

    addZdView.setOnClickListener(null);
    addZdView = null;
  }
}
