/*
 * Connects the wallet order detail screen's layout views to the fields of
 * WalletOrderDetailActivity through ButterKnife, and disconnects them again. The constructor looks
 * up each required view by id under the source view and stores it in the matching activity field.
 * unbind nulls those fields and drops the activity reference, so it can succeed only once per
 * binding.
 */
package com.dalveno.nethosp.doctor.activitys;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalveno.nethosp.doctor.R;

/**
 * Holds the activity while it is bound. It is set to null by unbind, which is how a second unbind
 * is detected.
 */
public class WalletOrderDetailActivity_ViewBinding implements Unbinder {
  private WalletOrderDetailActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs.
   */
  public WalletOrderDetailActivity_ViewBinding(WalletOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WalletOrderDetailActivity_ViewBinding(WalletOrderDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class. The quoted
    // string names the field in that error.
    target.orderNumTvContent = Utils.findRequiredViewAsType(source, R.id.orderNumTvContent, "field 'orderNumTvContent'", TextView.class);
    target.orderCreateContentTv = Utils.findRequiredViewAsType(source, R.id.orderCreateContentTv, "field 'orderCreateContentTv'", TextView.class);
    target.orderTypeContentTv = Utils.findRequiredViewAsType(source, R.id.orderTypeContentTv, "field 'orderTypeContentTv'", TextView.class);
    target.patientNameContentTv = Utils.findRequiredViewAsType(source, R.id.patientNameContentTv, "field 'patientNameContentTv'", TextView.class);
    target.sexContentTv = Utils.findRequiredViewAsType(source, R.id.sexContentTv, "field 'sexContentTv'", TextView.class);
    target.ageContentTv = Utils.findRequiredViewAsType(source, R.id.ageContentTv, "field 'ageContentTv'", TextView.class);
    target.diagnosisContentTv = Utils.findRequiredViewAsType(source, R.id.diagnosisContentTv, "field 'diagnosisContentTv'", TextView.class);
    // scoreLl is the only view bound as a LinearLayout. All the others are TextViews.
    target.scoreLl = Utils.findRequiredViewAsType(source, R.id.scoreLl, "field 'scoreLl'", LinearLayout.class);
    target.scoreContentTv = Utils.findRequiredViewAsType(source, R.id.scoreContentTv, "field 'scoreContentTv'", TextView.class);
    target.payContentTv = Utils.findRequiredViewAsType(source, R.id.payContentTv, "field 'payContentTv'", TextView.class);
  }

  @Override
  public void unbind() {
    WalletOrderDetailActivity target = this.target;
    // A second unbind fails at once instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field removes the activity's references to the layout's views.
    target.orderNumTvContent = null;
    target.orderCreateContentTv = null;
    target.orderTypeContentTv = null;
    target.patientNameContentTv = null;
    target.sexContentTv = null;
    target.ageContentTv = null;
    target.diagnosisContentTv = null;
    target.scoreLl = null;
    target.scoreContentTv = null;
    target.payContentTv = null;
  }
}
