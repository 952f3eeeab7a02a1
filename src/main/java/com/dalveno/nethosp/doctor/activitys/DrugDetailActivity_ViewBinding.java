/*
 * Connects DrugDetailActivity's annotated fields to views found in a root view, and routes clicks
 * on tv_stop and tv_fix to onViewClicked through ButterKnife's debouncing listener. unbind undoes
 * this by nulling the fields, detaching both click listeners and refusing a second call.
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

public class DrugDetailActivity_ViewBinding implements Unbinder {
  private DrugDetailActivity target;

  /**
   * The two clickable views are kept here so that unbind can remove their listeners.
   */
  private View view7f0905f0;

  private View view7f090589;

  public DrugDetailActivity_ViewBinding(DrugDetailActivity target) {
    // Searches from the activity window's decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public DrugDetailActivity_ViewBinding(final DrugDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and its
    // message names the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mNotLayout = Utils.findRequiredViewAsType(source, R.id.not_layout, "field 'mNotLayout'", LinearLayout.class);
    target.mSmartLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'mSmartLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_stop, "field 'mTvStop' and method 'onViewClicked'");
    target.mTvStop = Utils.castView(view, R.id.tv_stop, "field 'mTvStop'", TextView.class);
    view7f0905f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fix, "field 'mTvFix' and method 'onViewClicked'");
    target.mTvFix = Utils.castView(view, R.id.tv_fix, "field 'mTvFix'", TextView.class);
    view7f090589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    target.mVPadding = Utils.findRequiredView(source, R.id.v_padding, "field 'mVPadding'");
  }

  @Override
  public void unbind() {
    DrugDetailActivity target = this.target;
    // Clearing target first makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mNotLayout = null;
    target.mSmartLayout = null;
    target.mTvStop = null;
    target.mTvFix = null;
    target.mLlBottom = null;
    target.mVPadding = null;

    // Detaching the listeners keeps the views from calling back into the activity after unbinding.
    view7f0905f0.setOnClickListener(null);
    view7f0905f0 = null;
    view7f090589.setOnClickListener(null);
    view7f090589 = null;
  }
}
