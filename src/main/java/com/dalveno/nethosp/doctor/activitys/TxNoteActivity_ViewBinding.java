/*
 * Looks up TxNoteActivity's list, refresh layout, empty-state layout and time-selection text view,
 * and sends clicks on the time view to the activity's onClick. On unbind it nulls those fields and
 * removes the listener, and a second unbind throws.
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

public class TxNoteActivity_ViewBinding implements Unbinder {
  private TxNoteActivity target;

  /**
   * Held apart from the activity's field so unbind can still detach the click listener after
   * target has been cleared.
   */
  private View tvTimeSelView;

  public TxNoteActivity_ViewBinding(TxNoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TxNoteActivity_ViewBinding(final TxNoteActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'mSmartLayout'", SmartRefreshLayout.class);
    target.mNotLayout = Utils.findRequiredViewAsType(source, R.id.not_layout, "field 'mNotLayout'", LinearLayout.class);
    // The view is found once and used both as the typed field and as the click source; a missing
    // id throws here rather than leaving the field null.
    view = Utils.findRequiredView(source, R.id.tv_time_sel, "field 'mTvTimeSel' and method 'onClick'");
    target.mTvTimeSel = Utils.castView(view, R.id.tv_time_sel, "field 'mTvTimeSel'", TextView.class);
    tvTimeSelView = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so a fast double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TxNoteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartLayout = null;
    target.mNotLayout = null;
    target.mTvTimeSel = null;

    // Removing the listener drops the anonymous listener's reference back to the activity.
    tvTimeSelView.setOnClickListener(null);
    tvTimeSelView = null;
  }
}
