/*
 * Binds SickDetailActivity's magic indicator and view pager to its fields by id. There are no
 * click handlers, so unbind only nulls those two fields, and it may run only once.
 */
package com.dalveno.nethosp.doctor.activitys;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import com.dalveno.nethosp.doctor.R;

public class SickDetailActivity_ViewBinding implements Unbinder {
  private SickDetailActivity target;

  /**
   * Searches from the decor view; both views are required, so the lookup throws if either is
   * missing.
   */
  public SickDetailActivity_ViewBinding(SickDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SickDetailActivity_ViewBinding(SickDetailActivity target, View source) {
    this.target = target;

    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SickDetailActivity target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMagicIndicator = null;
    target.mViewPager = null;
  }
}
