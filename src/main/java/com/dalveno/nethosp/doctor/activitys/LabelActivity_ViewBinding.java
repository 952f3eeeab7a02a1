/*
 * Binds LabelActivity's two text views and three TagFlowLayout containers from a root view. Clicks
 * on the sort text go through a debouncing listener to the activity's onClick. unbind releases
 * these references and the listener, and it may run only once for each binding.
 */
package com.dalveno.nethosp.doctor.activitys;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.weiget.flow.TagFlowLayout;

public class LabelActivity_ViewBinding implements Unbinder {
  private LabelActivity target;

  /**
   * The sort view is kept here so that unbind can detach its click listener after the activity's
   * field has been cleared.
   */
  private View mSortTvView;

  /**
   * The window's decor view is the search root, so the activity's content view must be set before
   * this constructor runs.
   */
  public LabelActivity_ViewBinding(LabelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LabelActivity_ViewBinding(final LabelActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.mSelectLabelTv = Utils.findRequiredViewAsType(source, R.id.select_label_tv, "field 'mSelectLabelTv'", TextView.class);
    target.mSelectNumberTv = Utils.findRequiredViewAsType(source, R.id.select_number_tv, "field 'mSelectNumberTv'", TextView.class);
    target.mSelectTagLl = Utils.findRequiredViewAsType(source, R.id.select_tag_ll, "field 'mSelectTagLl'", TagFlowLayout.class);
    target.mSysTagLl = Utils.findRequiredViewAsType(source, R.id.sys_tag_ll, "field 'mSysTagLl'", TagFlowLayout.class);
    target.mAllTagLl = Utils.findRequiredViewAsType(source, R.id.cus_tag_ll, "field 'mAllTagLl'", TagFlowLayout.class);
    // A single lookup serves both the mSortTv field and the onClick handler for the sort id.
    View view = Utils.findRequiredView(source, R.id.sort_tv, "field 'mSortTv' and method 'onClick'");
    target.mSortTv = Utils.castView(view, R.id.sort_tv, "field 'mSortTv'", TextView.class);
    mSortTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LabelActivity target = this.target;
    // A second call fails at once, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectLabelTv = null;
    target.mSelectNumberTv = null;
    target.mSelectTagLl = null;
    target.mSysTagLl = null;
    target.mAllTagLl = null;
    target.mSortTv = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    mSortTvView.setOnClickListener(null);
    mSortTvView = null;
  }
}
