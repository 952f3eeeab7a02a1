/*
 * Binds HospitalListActivity's refresh layout, search box, list and empty-state layout from a root
 * view into the activity's fields. Debounced taps on the confirm view go to onViewClicked.
 * unbind() undoes this once: it nulls those fields and detaches the listener, and a second call
 * throws.
 */
package com.dalveno.nethosp.doctor.loginflow;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalveno.nethosp.doctor.R;

public class HospitalListActivity_ViewBinding implements Unbinder {
  private HospitalListActivity target;

  private View tvConfirmView;

  /**
   * Uses the window's decor view as the lookup root, so only views already in the window can be
   * found.
   */
  public HospitalListActivity_ViewBinding(HospitalListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HospitalListActivity_ViewBinding(final HospitalListActivity target, View source) {
    this.target = target;

    View view;
    target.mSmartLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'mSmartLayout'", SmartRefreshLayout.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mNotLayout = Utils.findRequiredViewAsType(source, R.id.not_layout, "field 'mNotLayout'", LinearLayout.class);
    // Each required lookup fails with the quoted description if the id is absent. The confirm view
    // is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HospitalListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail the check above.
    this.target = null;

    target.mSmartLayout = null;
    target.mEtSearch = null;
    target.mRecyclerView = null;
    target.mNotLayout = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
