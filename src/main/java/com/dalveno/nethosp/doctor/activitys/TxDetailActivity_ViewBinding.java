/*
 * Binds TxDetailActivity's view fields to views found by resource id, and clears them again. The
 * one-argument constructor searches the activity window's decor view. The two-argument constructor
 * looks up each id under the given source view and stores the result in the matching field. unbind
 * nulls the stored target and every field, so one binding can be released only once.
 */
package com.dalveno.nethosp.doctor.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalveno.nethosp.doctor.R;

public class TxDetailActivity_ViewBinding implements Unbinder {
  private TxDetailActivity target;

  public TxDetailActivity_ViewBinding(TxDetailActivity target) {
    // Searching from the decor view needs the activity's content view to be set already, as it is
    // after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public TxDetailActivity_ViewBinding(TxDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class. The description string names the field in that error.
    target.mIvStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'mIvStatus'", ImageView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvGrund = Utils.findRequiredViewAsType(source, R.id.tv_grund, "field 'mTvGrund'", TextView.class);
    target.mTvTxje = Utils.findRequiredViewAsType(source, R.id.tv_txje, "field 'mTvTxje'", TextView.class);
    target.mRlTxje = Utils.findRequiredViewAsType(source, R.id.rl_txje, "field 'mRlTxje'", RelativeLayout.class);
    target.mTvSxf = Utils.findRequiredViewAsType(source, R.id.tv_sxf, "field 'mTvSxf'", TextView.class);
    target.mRlSxf = Utils.findRequiredViewAsType(source, R.id.rl_sxf, "field 'mRlSxf'", RelativeLayout.class);
    target.mTvDzje = Utils.findRequiredViewAsType(source, R.id.tv_dzje, "field 'mTvDzje'", TextView.class);
    target.mRlDzje = Utils.findRequiredViewAsType(source, R.id.rl_dzje, "field 'mRlDzje'", RelativeLayout.class);
    target.mTvSqsj = Utils.findRequiredViewAsType(source, R.id.tv_sqsj, "field 'mTvSqsj'", TextView.class);
    target.mRlSqsj = Utils.findRequiredViewAsType(source, R.id.rl_sqsj, "field 'mRlSqsj'", RelativeLayout.class);
    target.mTvTxfs = Utils.findRequiredViewAsType(source, R.id.tv_txfs, "field 'mTvTxfs'", TextView.class);
    target.mRlTxfs = Utils.findRequiredViewAsType(source, R.id.rl_txfs, "field 'mRlTxfs'", RelativeLayout.class);
    target.mTvYhk = Utils.findRequiredViewAsType(source, R.id.tv_yhk, "field 'mTvYhk'", TextView.class);
    target.mRlYhk = Utils.findRequiredViewAsType(source, R.id.rl_yhk, "field 'mRlYhk'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TxDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, then each view field, so neither the binding nor the
    // activity keeps hold of the views.
    this.target = null;

    target.mIvStatus = null;
    target.mTvStatus = null;
    target.mTvGrund = null;
    target.mTvTxje = null;
    target.mRlTxje = null;
    target.mTvSxf = null;
    target.mRlSxf = null;
    target.mTvDzje = null;
    target.mRlDzje = null;
    target.mTvSqsj = null;
    target.mRlSqsj = null;
    target.mTvTxfs = null;
    target.mRlTxfs = null;
    target.mTvYhk = null;
    target.mRlYhk = null;
  }
}
