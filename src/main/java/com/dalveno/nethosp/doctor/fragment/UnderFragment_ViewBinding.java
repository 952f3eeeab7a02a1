/*
 * Binds UnderFragment's ViewPager and MagicIndicator from the fragment's root view in the
 * constructor and nulls both in unbind; after the first unbind the target is gone, so a second
 * unbind throws IllegalStateException.
 */
package com.dalveno.nethosp.doctor.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import com.dalveno.nethosp.doctor.R;

public class UnderFragment_ViewBinding implements Unbinder {
  private UnderFragment target;

  public UnderFragment_ViewBinding(UnderFragment target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    UnderFragment target = this.target;
    // Clearing target before nulling the fields makes the binding single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mMagicIndicator = null;
  }
}
