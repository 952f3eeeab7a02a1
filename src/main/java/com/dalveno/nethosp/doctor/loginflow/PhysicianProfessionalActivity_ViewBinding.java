/*
 * Binds the activity's fields to views by id and routes clicks on the image and next-button views
 * to onViewClicked through debounced listeners. It keeps those two views so that unbind can remove
 * their listeners and null every bound field.
 */
package com.dalveno.nethosp.doctor.loginflow;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalveno.nethosp.doctor.R;

public class PhysicianProfessionalActivity_ViewBinding implements Unbinder {
  private PhysicianProfessionalActivity target;

  private View ivZView;

  private View tvNextView;

  public PhysicianProfessionalActivity_ViewBinding(PhysicianProfessionalActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public PhysicianProfessionalActivity_ViewBinding(final PhysicianProfessionalActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, with a message naming the field and method that
    // needed it.
    view = Utils.findRequiredView(source, R.id.iv_z, "field 'mIvZ' and method 'onViewClicked'");
    target.mIvZ = Utils.castView(view, R.id.iv_z, "field 'mIvZ'", ImageView.class);
    ivZView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onViewClicked'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMisBg = Utils.findRequiredView(source, R.id.mis_bg, "field 'mMisBg'");
    target.mMisTv = Utils.findRequiredViewAsType(source, R.id.mis_tv, "field 'mMisTv'", TextView.class);
  }

  @Override
  public void unbind() {
    PhysicianProfessionalActivity target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvZ = null;
    target.mTvNext = null;
    target.mMisBg = null;
    target.mMisTv = null;

    // Removing the listeners stops the views from calling back into a released activity.
    ivZView.setOnClickListener(null);
    ivZView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
