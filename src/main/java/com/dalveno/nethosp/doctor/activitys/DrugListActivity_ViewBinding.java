/*
 * Butter Knife view binding for the activity: the constructor finds a result list, an empty-state
 * layout, a refresh layout, a search box, a clear button and a second list under the given root
 * and stores them in the activity. It also sends clicks on the clear, search and confirm views to
 * onViewClicked. unbind nulls all six fields, detaches the three listeners, and throws if called a
 * second time.
 */
package com.dalveno.nethosp.doctor.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalveno.nethosp.doctor.R;

public class DrugListActivity_ViewBinding implements Unbinder {
  private DrugListActivity target;

  /**
   * Clickable views are held here, whether or not they also have a field, so unbind can still
   * reach them after nulling the activity's fields.
   */
  private View tvSearchView;

  private View tvConfirmView;

  private View llClearView;

  public DrugListActivity_ViewBinding(DrugListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DrugListActivity_ViewBinding(final DrugListActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mNotLayout = Utils.findRequiredViewAsType(source, R.id.not_layout, "field 'mNotLayout'", LinearLayout.class);
    target.mSmartLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'mSmartLayout'", SmartRefreshLayout.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    // The clear view is both stored in a field and given a click listener, so it is found once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.ll_clear, "field 'mLlClear' and method 'onViewClicked'");
    target.mLlClear = Utils.castView(view, R.id.ll_clear, "field 'mLlClear'", LinearLayout.class);
    llClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTipRecycle = Utils.findRequiredViewAsType(source, R.id.tip_recycle, "field 'mTipRecycle'", RecyclerView.class);
    // The search and confirm views have no fields in the activity; only their listeners are
    // attached.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    DrugListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mNotLayout = null;
    target.mSmartLayout = null;
    target.mEtSearch = null;
    target.mLlClear = null;
    target.mTipRecycle = null;

    // Detaching the listeners drops each view's reference to the anonymous listener, which holds
    // the activity.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    llClearView.setOnClickListener(null);
    llClearView = null;
  }
}
