/*
 * Fills the four text-view fields of WithdrawSuccActivity from a view tree and clears them again
 * on unbind. An instance holds the activity only between construction and unbind.
 */
package com.dalveno.nethosp.doctor.activitys;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalveno.nethosp.doctor.R;

public class WithdrawSuccActivity_ViewBinding implements Unbinder {
  private WithdrawSuccActivity target;

  public WithdrawSuccActivity_ViewBinding(WithdrawSuccActivity target) {
    // With only the activity given, lookups search the window's decor view, which holds the whole
    // content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawSuccActivity_ViewBinding(WithdrawSuccActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent or the view
    // is of another type. The layout must therefore contain all four ids as TextViews.
    target.mTvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'mTvTime1'", TextView.class);
    target.mTvMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_money1, "field 'mTvMoney1'", TextView.class);
    target.mTvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'mTvTime2'", TextView.class);
    target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'mTvMsg'", TextView.class);
  }

  @Override
  public void unbind() {
    WithdrawSuccActivity target = this.target;
    // A second unbind throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime1 = null;
    target.mTvMoney1 = null;
    target.mTvTime2 = null;
    target.mTvMsg = null;
  }
}
