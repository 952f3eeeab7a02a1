/*
 * Connects AccountNoteActivity's annotated fields to views under a root view and sends clicks on
 * the type and month headers to the activity's onClick. Every field is filled in the constructor;
 * unbind clears them and detaches both click listeners, and may run only once.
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

public class AccountNoteActivity_ViewBinding implements Unbinder {
  private AccountNoteActivity target;

  private View typeView;

  private View timeSelView;

  public AccountNoteActivity_ViewBinding(AccountNoteActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public AccountNoteActivity_ViewBinding(final AccountNoteActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated type, naming the
    // field in the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mNotLayout = Utils.findRequiredViewAsType(source, R.id.not_layout, "field 'mNotLayout'", LinearLayout.class);
    target.mSmartLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'mSmartLayout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'mTvType' and method 'onClick'");
    target.mTvType = Utils.castView(view, R.id.tv_type, "field 'mTvType'", TextView.class);
    typeView = view;
    // The debouncing listener drops repeated taps that arrive before the previous one has been
    // handled, so a double tap does not open two dialogs or pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_time_sel, "field 'mTvTimeSel' and method 'onClick'");
    target.mTvTimeSel = Utils.castView(view, R.id.tv_time_sel, "field 'mTvTimeSel'", TextView.class);
    timeSelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'mTvTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountNoteActivity target = this.target;
    // Clearing target first makes a second unbind fail with this exception instead of running the
    // cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mNotLayout = null;
    target.mSmartLayout = null;
    target.mTvType = null;
    target.mTvMoney = null;
    target.mTvTimeSel = null;
    target.mTvTotal = null;

    // Detaching the listeners stops these views from keeping the activity alive through the
    // anonymous click listeners.
    typeView.setOnClickListener(null);
    typeView = null;
    timeSelView.setOnClickListener(null);
    timeSelView = null;
  }
}
