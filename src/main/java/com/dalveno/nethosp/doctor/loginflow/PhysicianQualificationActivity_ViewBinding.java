/*
 * Connects PhysicianQualificationActivity's annotated view fields and click handler to views found
 * under a root view, and undoes this in unbind. Each of the three clickable views gets a
 * DebouncingOnClickListener that forwards to onViewClicked, while the four warning views are only
 * looked up and cast. The clickable views are also kept in fields so that unbind can remove their
 * listeners.
 */
package com.dalveno.nethosp.doctor.loginflow;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalveno.nethosp.doctor.R;

public class PhysicianQualificationActivity_ViewBinding implements Unbinder {
  private PhysicianQualificationActivity target;

  private View viewIvZ;

  private View viewIvF;

  private View viewTvNext;

  public PhysicianQualificationActivity_ViewBinding(PhysicianQualificationActivity target) {
    // With no root given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public PhysicianQualificationActivity_ViewBinding(final PhysicianQualificationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and uses the description string in the error
    // message.
    view = Utils.findRequiredView(source, R.id.iv_z, "field 'mIvZ' and method 'onViewClicked'");
    target.mIvZ = Utils.castView(view, R.id.iv_z, "field 'mIvZ'", ImageView.class);
    viewIvZ = view;
    // The debouncing listener ignores rapid repeat clicks before calling onViewClicked with the
    // tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_f, "field 'mIvF' and method 'onViewClicked'");
    target.mIvF = Utils.castView(view, R.id.iv_f, "field 'mIvF'", ImageView.class);
    viewIvF = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onViewClicked'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views have no click binding, so they are not kept for listener removal.
    target.mMisBgZ = Utils.findRequiredView(source, R.id.mis_bg_z, "field 'mMisBgZ'");
    target.mMisTvZ = Utils.findRequiredViewAsType(source, R.id.mis_tv_z, "field 'mMisTvZ'", TextView.class);
    target.mMisBgF = Utils.findRequiredView(source, R.id.mis_bg_f, "field 'mMisBgF'");
    target.mMisTvF = Utils.findRequiredViewAsType(source, R.id.mis_tv_f, "field 'mMisTvF'", TextView.class);
  }

  @Override
  public void unbind() {
    PhysicianQualificationActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvZ = null;
    target.mIvF = null;
    target.mTvNext = null;
    target.mMisBgZ = null;
    target.mMisTvZ = null;
    target.mMisBgF = null;
    target.mMisTvF = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // click classes.
    viewIvZ.setOnClickListener(null);
    viewIvZ = null;
    viewIvF.setOnClickListener(null);
    viewIvF = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
  }
}
