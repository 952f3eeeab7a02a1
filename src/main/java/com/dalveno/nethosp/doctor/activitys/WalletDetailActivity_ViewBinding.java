/*
 * Connects WalletDetailActivity's income-type and time-type selectors, refresh layout, income and
 * total labels, list and empty-state layout to views under the given root. Both selectors route
 * clicks to the same onClick, which has to tell them apart by view id. Unbind nulls every field
 * and detaches both listeners, and throws if called again.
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

public class WalletDetailActivity_ViewBinding implements Unbinder {
  private WalletDetailActivity target;

  /**
   * The two click-source views are held here so unbind can still reach them after target has been
   * cleared.
   */
  private View tvIncomeTypeView;

  private View tvTimeTypeView;

  public WalletDetailActivity_ViewBinding(WalletDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WalletDetailActivity_ViewBinding(final WalletDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws at once, so the activity never sees a null field here after binding
    // succeeds.
    view = Utils.findRequiredView(source, R.id.tv_income_type, "field 'mTvIncomeType' and method 'onClick'");
    target.mTvIncomeType = Utils.castView(view, R.id.tv_income_type, "field 'mTvIncomeType'", TextView.class);
    tvIncomeTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_type, "field 'mTvTimeType' and method 'onClick'");
    target.mTvTimeType = Utils.castView(view, R.id.tv_time_type, "field 'mTvTimeType'", TextView.class);
    tvTimeTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSmartLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'mSmartLayout'", SmartRefreshLayout.class);
    target.mTvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'mTvIncome'", TextView.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mNotLayout = Utils.findRequiredViewAsType(source, R.id.not_layout, "field 'mNotLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WalletDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields so a repeated unbind hits the exception above instead of
    // touching already cleared state.
    this.target = null;

    target.mTvIncomeType = null;
    target.mTvTimeType = null;
    target.mSmartLayout = null;
    target.mTvIncome = null;
    target.mTvTotal = null;
    target.mRecyclerView = null;
    target.mNotLayout = null;

    // Detaching each listener removes the reference from the view back to the activity held by its
    // anonymous class.
    tvIncomeTypeView.setOnClickListener(null);
    tvIncomeTypeView = null;
    tvTimeTypeView.setOnClickListener(null);
    tvTimeTypeView = null;
  }
}
