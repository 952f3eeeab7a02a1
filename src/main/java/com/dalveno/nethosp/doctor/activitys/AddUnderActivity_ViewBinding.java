/*
 * Binds AddUnderActivity's list, empty-state layout, refresh layout and tag flow layout by id
 * under a root view. It also routes clicks on the send-advice and add-drug views to target.onClick
 * through debouncing listeners. unbind nulls every bound field and detaches both listeners, and a
 * second call throws.
 */
package com.dalveno.nethosp.doctor.activitys;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.weiget.flow.TagFlowLayout;

public class AddUnderActivity_ViewBinding implements Unbinder {
  private AddUnderActivity target;

  /**
   * Kept only so unbind can remove the click listeners from these two views.
   */
  private View tvSendAdviceView;

  private View tvAddDurgView;

  public AddUnderActivity_ViewBinding(AddUnderActivity target) {
    // With no root given, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AddUnderActivity_ViewBinding(final AddUnderActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mNotLayout = Utils.findRequiredViewAsType(source, R.id.not_layout, "field 'mNotLayout'", LinearLayout.class);
    target.mSmartLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'mSmartLayout'", SmartRefreshLayout.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.show_tag_ll, "field 'mFlowLayout'", TagFlowLayout.class);
    // This view is both stored in a field and wired for clicks, so the same lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_send_advice, "field 'mTvSendAdvice' and method 'onClick'");
    target.mTvSendAdvice = Utils.castView(view, R.id.tv_send_advice, "field 'mTvSendAdvice'", TextView.class);
    tvSendAdviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_durg, "field 'mTvAddDurg' and method 'onClick'");
    target.mTvAddDurg = Utils.castView(view, R.id.tv_add_durg, "field 'mTvAddDurg'", TextView.class);
    tvAddDurgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddUnderActivity target = this.target;
    // A null target shows the bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mNotLayout = null;
    target.mSmartLayout = null;
    target.mFlowLayout = null;
    target.mTvSendAdvice = null;
    target.mTvAddDurg = null;

    tvSendAdviceView.setOnClickListener(null);
    tvSendAdviceView = null;
    tvAddDurgView.setOnClickListener(null);
    tvAddDurgView = null;
  }
}
