/*
 * Binds LabelInputActivity's tip text, input field, delete row and commit button from a root view.
 * Clicks on the delete row and the commit button go through debouncing listeners to the same
 * onClick, which tells them apart by view id. unbind clears all four fields and both listeners,
 * and it throws if called a second time.
 */
package com.dalveno.nethosp.doctor.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalveno.nethosp.doctor.R;

public class LabelInputActivity_ViewBinding implements Unbinder {
  private LabelInputActivity target;

  /**
   * The clicked views are kept here so that unbind can remove their listeners after the activity's
   * fields are nulled.
   */
  private View mRlDelView;

  private View mTvCommitView;

  /**
   * Searches the window's decor view, so the activity's layout must already be set.
   */
  public LabelInputActivity_ViewBinding(LabelInputActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LabelInputActivity_ViewBinding(final LabelInputActivity target, View source) {
    this.target = target;

    // Required lookups throw if the id is missing or the view's type does not match.
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", EditText.class);
    // The delete row is stored as a field and also wired to onClick.
    View view = Utils.findRequiredView(source, R.id.rl_del, "field 'mRlDel' and method 'onClick'");
    target.mRlDel = Utils.castView(view, R.id.rl_del, "field 'mRlDel'", RelativeLayout.class);
    mRlDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The same local variable is reused for the commit button, which is bound in the same way.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onClick'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    mTvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LabelInputActivity target = this.target;
    // Fails fast on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTip = null;
    target.mEtInput = null;
    target.mRlDel = null;
    target.mTvCommit = null;

    mRlDelView.setOnClickListener(null);
    mRlDelView = null;
    mTvCommitView.setOnClickListener(null);
    mTvCommitView = null;
  }
}
