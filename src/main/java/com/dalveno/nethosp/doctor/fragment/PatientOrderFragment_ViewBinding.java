/*
 * Butter Knife-style binding for PatientOrderFragment: the constructor looks up the RecyclerView,
 * the SmartRefreshLayout and the not_layout LinearLayout in the given root view and stores them in
 * the fragment's fields, and unbind clears them again. Because unbind drops its target first, a
 * second unbind throws instead of running twice.
 */
package com.dalveno.nethosp.doctor.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalveno.nethosp.doctor.R;

public class PatientOrderFragment_ViewBinding implements Unbinder {
  private PatientOrderFragment target;

  /**
   * Each lookup throws if the id is missing or the view has another type, and the quoted field
   * name goes into that error message.
   */
  public PatientOrderFragment_ViewBinding(PatientOrderFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'mSmartLayout'", SmartRefreshLayout.class);
    target.mNotLayout = Utils.findRequiredViewAsType(source, R.id.not_layout, "field 'mNotLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PatientOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartLayout = null;
    target.mNotLayout = null;
  }
}
