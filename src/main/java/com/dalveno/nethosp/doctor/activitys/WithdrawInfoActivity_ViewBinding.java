/*
 * Binds the ten view fields of WithdrawInfoActivity to their layout ids: one ImageView, six
 * TextViews and three RelativeLayouts. unbind clears them again. Lookups start either from the
 * activity's decor view or from a root the caller supplies.
 */
package com.dalveno.nethosp.doctor.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalveno.nethosp.doctor.R;

public class WithdrawInfoActivity_ViewBinding implements Unbinder {
  private WithdrawInfoActivity target;

  public WithdrawInfoActivity_ViewBinding(WithdrawInfoActivity target) {
    // Uses the window's decor view as the search root, so the content view has to be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawInfoActivity_ViewBinding(WithdrawInfoActivity target, View source) {
    this.target = target;

    // Each call finds the id under source and casts it to the declared type. ButterKnife throws
    // when the view is missing and names the field in the message, so a layout lacking any of
    // these ids fails here.
    target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
    target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
    target.mTvTipBank = Utils.findRequiredViewAsType(source, R.id.tv_tip_bank, "field 'mTvTipBank'", TextView.class);
    target.mTvTxje = Utils.findRequiredViewAsType(source, R.id.tv_txje, "field 'mTvTxje'", TextView.class);
    target.mRlTxje = Utils.findRequiredViewAsType(source, R.id.rl_txje, "field 'mRlTxje'", RelativeLayout.class);
    target.mTvYhk = Utils.findRequiredViewAsType(source, R.id.tv_yhk, "field 'mTvYhk'", TextView.class);
    target.mRlYhk = Utils.findRequiredViewAsType(source, R.id.rl_yhk, "field 'mRlYhk'", RelativeLayout.class);
    target.mTvFwf = Utils.findRequiredViewAsType(source, R.id.tv_fwf, "field 'mTvFwf'", TextView.class);
    target.mRlFwf = Utils.findRequiredViewAsType(source, R.id.rl_fwf, "field 'mRlFwf'", RelativeLayout.class);
    target.mTvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'mTvFinish'", TextView.class);
  }

  @Override
  public void unbind() {
    WithdrawInfoActivity target = this.target;
    // Nulling target first means a second unbind throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference leaves the target holding none of the bound views after unbind.
    target.mIv = null;
    target.mTv = null;
    target.mTvTipBank = null;
    target.mTvTxje = null;
    target.mRlTxje = null;
    target.mTvYhk = null;
    target.mRlYhk = null;
    target.mTvFwf = null;
    target.mRlFwf = null;
    target.mTvFinish = null;
  }
}
