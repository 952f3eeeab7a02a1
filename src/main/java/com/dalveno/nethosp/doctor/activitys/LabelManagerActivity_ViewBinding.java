/*
 * Binds LabelManagerActivity's input field, recycler view, the two section layouts and the count
 * text from a root view. Clicks on the add button go through a debouncing listener to onClick. The
 * add button has no field, so its view is held only here. unbind clears the fields and the
 * listener, and it works once.
 */
package com.dalveno.nethosp.doctor.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalveno.nethosp.doctor.R;

public class LabelManagerActivity_ViewBinding implements Unbinder {
  private LabelManagerActivity target;

  /**
   * The only reference to the add button, kept so that unbind can remove its listener.
   */
  private View mAddTvView;

  /**
   * Uses the window's decor view as the root, so the activity's layout must be set first.
   */
  public LabelManagerActivity_ViewBinding(LabelManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LabelManagerActivity_ViewBinding(final LabelManagerActivity target, View source) {
    this.target = target;

    target.mInputLabelTv = Utils.findRequiredViewAsType(source, R.id.input_label_tv, "field 'mInputLabelTv'", EditText.class);
    target.mLabelRecycle = Utils.findRequiredViewAsType(source, R.id.label_recycle, "field 'mLabelRecycle'", RecyclerView.class);
    target.mHasLl = Utils.findRequiredViewAsType(source, R.id.has_ll, "field 'mHasLl'", LinearLayout.class);
    target.mNotLayout = Utils.findRequiredViewAsType(source, R.id.not_layout, "field 'mNotLayout'", LinearLayout.class);
    target.mAddNumTv = Utils.findRequiredViewAsType(source, R.id.add_num_tv, "field 'mAddNumTv'", TextView.class);
    // The error label names only the method because the activity keeps no field for this view.
    View view = Utils.findRequiredView(source, R.id.add_tv, "method 'onClick'");
    mAddTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LabelManagerActivity target = this.target;
    // A second unbind throws before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputLabelTv = null;
    target.mLabelRecycle = null;
    target.mHasLl = null;
    target.mNotLayout = null;
    target.mAddNumTv = null;

    mAddTvView.setOnClickListener(null);
    mAddTvView = null;
  }
}
