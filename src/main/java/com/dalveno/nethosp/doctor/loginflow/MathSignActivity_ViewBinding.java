/*
 * Binds MathSignActivity's signature view and save label. Debounced taps on save and clear both go
 * to onViewClicked, which must tell them apart by view id. unbind() works once, nulling the fields
 * and removing both listeners.
 */
package com.dalveno.nethosp.doctor.loginflow;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.f1reking.signatureview.SignatureView;
import com.dalveno.nethosp.doctor.R;

public class MathSignActivity_ViewBinding implements Unbinder {
  private MathSignActivity target;

  private View tvSaveView;

  private View tvClearView;

  public MathSignActivity_ViewBinding(MathSignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MathSignActivity_ViewBinding(final MathSignActivity target, View source) {
    this.target = target;

    View view;
    target.mSignature = Utils.findRequiredViewAsType(source, R.id.signature, "field 'mSignature'", SignatureView.class);
    // Save is both a field and a click target, so one lookup feeds the TextView cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Clear has no field; tvClearView exists only so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_clear, "method 'onViewClicked'");
    tvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MathSignActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind throws instead of running again.
    this.target = null;

    target.mSignature = null;
    target.mTvSave = null;

    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvClearView.setOnClickListener(null);
    tvClearView = null;
  }
}
