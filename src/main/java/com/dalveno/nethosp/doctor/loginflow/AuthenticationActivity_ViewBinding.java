/*
 * Wires an AuthenticationActivity's views into its fields and sends clicks on six views to the
 * activity's single onViewClicked handler. The two-argument constructor finds each required view
 * under the given root, casts it to the field's type and stores it on the target. Views that get a
 * click listener are also kept in this object's own fields, so unbind can detach them later.
 * unbind may run only once: it nulls every bound field on the target, removes all six listeners
 * and drops the target reference.
 */
package com.dalveno.nethosp.doctor.loginflow;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.weiget.CircleImageView;

public class AuthenticationActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings are already
   * cleared, so a second unbind throws.
   */
  private AuthenticationActivity target;

  /**
   * Each *ClickView field holds a view that received a click listener, kept only so unbind can
   * remove it.
   */
  private View llMannClickView;

  private View llFrauClickView;

  private View ivZClickView;

  private View ivFClickView;

  private View tvNextClickView;

  private View rlAvatarClickView;

  public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView* throws if the id is missing from the layout or the view has the wrong
    // type, so the layout must contain every id bound here.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mIvAvaterMis = Utils.findRequiredView(source, R.id.iv_avater_mis, "field 'mIvAvaterMis'");
    target.mTvAvaterMis = Utils.findRequiredViewAsType(source, R.id.tv_avater_mis, "field 'mTvAvaterMis'", TextView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mMisBgName = Utils.findRequiredView(source, R.id.mis_bg_name, "field 'mMisBgName'");
    target.mTvNameMis = Utils.findRequiredViewAsType(source, R.id.tv_name_mis, "field 'mTvNameMis'", TextView.class);
    target.mTvMann = Utils.findRequiredViewAsType(source, R.id.tv_mann, "field 'mTvMann'", TextView.class);
    // The view is fetched once as a plain View, so the same reference can be cast for the field
    // and kept for unbinding; the description string names both the field and the handler for the
    // error message.
    view = Utils.findRequiredView(source, R.id.ll_mann, "field 'mLlMann' and method 'onViewClicked'");
    target.mLlMann = Utils.castView(view, R.id.ll_mann, "field 'mLlMann'", LinearLayout.class);
    llMannClickView = view;
    // Butterknife's debouncing listener drops a repeat click that arrives before its re-enable
    // step, posted to the main thread, has run, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners pass the clicked view itself, so onViewClicked must branch on the view
        // id.
        target.onViewClicked(p0);
      }
    });
    target.mTvFrau = Utils.findRequiredViewAsType(source, R.id.tv_frau, "field 'mTvFrau'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_frau, "field 'mLlFrau' and method 'onViewClicked'");
    target.mLlFrau = Utils.castView(view, R.id.ll_frau, "field 'mLlFrau'", LinearLayout.class);
    llFrauClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_z, "field 'mIvZ' and method 'onViewClicked'");
    target.mIvZ = Utils.castView(view, R.id.iv_z, "field 'mIvZ'", ImageView.class);
    ivZClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_f, "field 'mIvF' and method 'onViewClicked'");
    target.mIvF = Utils.castView(view, R.id.iv_f, "field 'mIvF'", ImageView.class);
    ivFClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onViewClicked'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    tvNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMisBgF = Utils.findRequiredView(source, R.id.mis_bg_f, "field 'mMisBgF'");
    target.mMisTvF = Utils.findRequiredViewAsType(source, R.id.mis_tv_f, "field 'mMisTvF'", TextView.class);
    target.mMisBgZ = Utils.findRequiredView(source, R.id.mis_bg_z, "field 'mMisBgZ'");
    target.mMisTvZ = Utils.findRequiredViewAsType(source, R.id.mis_tv_z, "field 'mMisTvZ'", TextView.class);
    // rl_avatar is bound only for its click; no target field receives it.
    view = Utils.findRequiredView(source, R.id.rl_avatar, "method 'onViewClicked'");
    rlAvatarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Kept in a local variable so the fields can still be cleared after this.target is set to
    // null.
    AuthenticationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mIvAvaterMis = null;
    target.mTvAvaterMis = null;
    target.mEtName = null;
    target.mMisBgName = null;
    target.mTvNameMis = null;
    target.mTvMann = null;
    target.mLlMann = null;
    target.mTvFrau = null;
    target.mLlFrau = null;
    target.mIvZ = null;
    target.mIvF = null;
    target.mTvNext = null;
    target.mMisBgF = null;
    target.mMisTvF = null;
    target.mMisBgZ = null;
    target.mMisTvZ = null;

    // Removing each listener stops the views from holding the anonymous listeners, which reference
    // the activity.
    llMannClickView.setOnClickListener(null);
    llMannClickView = null;
    llFrauClickView.setOnClickListener(null);
    llFrauClickView = null;
    ivZClickView.setOnClickListener(null);
    ivZClickView = null;
    ivFClickView.setOnClickListener(null);
    ivFClickView = null;
    tvNextClickView.setOnClickListener(null);
    tvNextClickView = null;
    rlAvatarClickView.setOnClickListener(null);
    rlAvatarClickView = null;
  }
}
