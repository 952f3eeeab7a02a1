/*
 * Connects UnderChildFragment's five view fields to views found in an inflated layout and clears
 * them again on unbind.
 */
package com.dalveno.nethosp.doctor.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.weiget.AttachButton;

public class UnderChildFragment_ViewBinding implements Unbinder {
  private UnderChildFragment target;

  public UnderChildFragment_ViewBinding(UnderChildFragment target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field description when the id is absent from the layout or
    // the view has a different type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mNotLayout = Utils.findRequiredViewAsType(source, R.id.not_layout, "field 'mNotLayout'", LinearLayout.class);
    target.mSmartLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'mSmartLayout'", SmartRefreshLayout.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    target.mIvDialog = Utils.findRequiredViewAsType(source, R.id.iv_dialog, "field 'mIvDialog'", AttachButton.class);
  }

  @Override
  public void unbind() {
    UnderChildFragment target = this.target;
    // Unbinding is allowed once: target is cleared first, so a second call throws instead of
    // nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mNotLayout = null;
    target.mSmartLayout = null;
    target.mTvConfirm = null;
    target.mIvDialog = null;
  }
}
