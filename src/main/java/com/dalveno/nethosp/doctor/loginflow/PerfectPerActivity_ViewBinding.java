/*
 * Binds PerfectPerActivity's avatar image, name box and next label. Debounced taps on next and on
 * the avatar row go to onViewClicked, which tells them apart by id. unbind() is single-use: it
 * nulls the three fields and removes both click listeners.
 */
package com.dalveno.nethosp.doctor.loginflow;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.weiget.CircleImageView;

public class PerfectPerActivity_ViewBinding implements Unbinder {
  private PerfectPerActivity target;

  private View rlAvatarView;

  private View tvNextView;

  public PerfectPerActivity_ViewBinding(PerfectPerActivity target) {
    // Roots the lookup at the window decor view; the two-argument form accepts any root that
    // contains these ids.
    this(target, target.getWindow().getDecorView());
  }

  public PerfectPerActivity_ViewBinding(final PerfectPerActivity target, View source) {
    this.target = target;

    View view;
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    // One lookup serves both the mTvNext field and its click listener.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onViewClicked'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The avatar row only takes clicks; rlAvatarView keeps it so unbind can drop the listener.
    view = Utils.findRequiredView(source, R.id.rl_avatar, "method 'onViewClicked'");
    rlAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PerfectPerActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mEtName = null;
    target.mTvNext = null;

    rlAvatarView.setOnClickListener(null);
    rlAvatarView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
