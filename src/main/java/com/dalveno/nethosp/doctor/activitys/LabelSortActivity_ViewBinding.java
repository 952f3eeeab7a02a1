/*
 * Connects LabelSortActivity's view fields and its sort_ll click to the views of a layout tree,
 * and releases them later. The one-argument constructor searches the activity's decor view. The
 * two-argument one looks up each ID under source, fails if a view is missing or of the wrong type,
 * and routes sort_ll clicks to onClick. unbind clears the fields and the listener, and it may run
 * only once.
 */
package com.dalveno.nethosp.doctor.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalveno.nethosp.doctor.R;

public class LabelSortActivity_ViewBinding implements Unbinder {
  private LabelSortActivity target;

  /**
   * Keeps the sort_ll view so unbind can detach its listener after the target's field has been
   * cleared.
   */
  private View view2131297431;

  public LabelSortActivity_ViewBinding(LabelSortActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LabelSortActivity_ViewBinding(final LabelSortActivity target, View source) {
    this.target = target;

    target.mSelectLabelTv = Utils.findRequiredViewAsType(source, R.id.select_label_tv, "field 'mSelectLabelTv'", TextView.class);
    target.mSickNumTv = Utils.findRequiredViewAsType(source, R.id.sick_num_tv, "field 'mSickNumTv'", TextView.class);
    target.mSortImg = Utils.findRequiredViewAsType(source, R.id.sort_img, "field 'mSortImg'", ImageView.class);
    View view;
    // sort_ll is looked up once and serves both as the field value and as the click source.
    view = Utils.findRequiredView(source, R.id.sort_ll, "field 'mSortLl' and method 'onClick'");
    target.mSortLl = Utils.castView(view, R.id.sort_ll, "field 'mSortLl'", LinearLayout.class);
    view2131297431 = view;
    // Butter Knife's debouncing listener drops a click that arrives while a previous one is still
    // pending, and only then calls target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSortRecycle = Utils.findRequiredViewAsType(source, R.id.sort_recycle, "field 'mSortRecycle'", RecyclerView.class);
    target.mHasLl = Utils.findRequiredViewAsType(source, R.id.has_ll, "field 'mHasLl'", LinearLayout.class);
    target.mNotLayout = Utils.findRequiredViewAsType(source, R.id.not_layout, "field 'mNotLayout'", LinearLayout.class);
    target.mSmartLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'mSmartLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LabelSortActivity target = this.target;
    // The null target marks an unbind that has already run, so a second call throws instead of
    // touching the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectLabelTv = null;
    target.mSickNumTv = null;
    target.mSortImg = null;
    target.mSortLl = null;
    target.mSortRecycle = null;
    target.mHasLl = null;
    target.mNotLayout = null;
    target.mSmartLayout = null;

    // Removing the listener stops the view from calling back into the released activity.
    view2131297431.setOnClickListener(null);
    view2131297431 = null;
  }
}
