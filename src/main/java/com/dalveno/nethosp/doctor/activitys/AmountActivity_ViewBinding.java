/*
 * Binds AmountActivity's balance TextView and sends clicks on three rows (withdraw, withdrawal
 * history, add bank card) to its single onClick through debouncing listeners. Each clicked view is
 * kept so that unbind can detach its listener. unbind clears the TextView field and all three
 * listeners, and throws if it is called a second time.
 */
package com.dalveno.nethosp.doctor.activitys;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalveno.nethosp.doctor.R;

public class AmountActivity_ViewBinding implements Unbinder {
  private AmountActivity target;

  private View txView;

  private View txmxView;

  private View addBankcardView;

  public AmountActivity_ViewBinding(AmountActivity target) {
    // With no explicit root, the window's decor view is searched, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public AmountActivity_ViewBinding(final AmountActivity target, View source) {
    this.target = target;

    // One local variable is reused for each lookup, so each found view is saved to its own field
    // before the next lookup overwrites it.
    View view;
    // A missing id or a view of the wrong type fails here with an exception naming the field.
    target.mTvAcount = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvAcount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_tx, "method 'onClick'");
    txView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_txmx, "method 'onClick'");
    txmxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_bankcard, "method 'onClick'");
    addBankcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AmountActivity target = this.target;
    // Guards against unbinding twice, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAcount = null;

    txView.setOnClickListener(null);
    txView = null;
    txmxView.setOnClickListener(null);
    txmxView = null;
    addBankcardView.setOnClickListener(null);
    addBankcardView = null;
  }
}
