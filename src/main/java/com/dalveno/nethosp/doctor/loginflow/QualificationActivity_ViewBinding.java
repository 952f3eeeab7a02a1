/*
 * Connects the credential activity to its layout: it looks up each required view by id, stores it
 * in the activity's fields, and routes clicks on eight views to the single onViewClicked handler.
 * The click-only views (the five section rows) are kept here only so unbind can detach their
 * listeners. unbind reverses all of this once and then refuses to run again.
 */
package com.dalveno.nethosp.doctor.loginflow;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalveno.nethosp.doctor.R;

public class QualificationActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind so listener removal and field clearing can reach the activity; null
   * afterwards marks the binding as cleared.
   */
  private QualificationActivity target;

  private View tvPassView;

  private View tvNextView;

  private View rlBackView;

  private View llPersonView;

  private View llIdcardView;

  private View llQualifiView;

  private View llPracticeView;

  private View llProfessView;

  /**
   * Uses the window's decor view as the root, so every id is searched in the whole activity
   * content.
   */
  public QualificationActivity_ViewBinding(QualificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QualificationActivity_ViewBinding(final QualificationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and castView checks the type,
    // so a layout change fails at bind time rather than at first use.
    view = Utils.findRequiredView(source, R.id.tv_pass, "field 'mTvPass' and method 'onViewClicked'");
    target.mTvPass = Utils.castView(view, R.id.tv_pass, "field 'mTvPass'", TextView.class);
    tvPassView = view;
    // The debouncing listener filters rapid repeated clicks before forwarding to onViewClicked,
    // which switches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'mTvPerson'", TextView.class);
    target.mIvPerson = Utils.findRequiredViewAsType(source, R.id.iv_person, "field 'mIvPerson'", ImageView.class);
    target.mTvIdcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'mTvIdcard'", TextView.class);
    target.mIvIdcard = Utils.findRequiredViewAsType(source, R.id.iv_idcard, "field 'mIvIdcard'", ImageView.class);
    target.mTvQualifi = Utils.findRequiredViewAsType(source, R.id.tv_qualifi, "field 'mTvQualifi'", TextView.class);
    target.mIvQualifi = Utils.findRequiredViewAsType(source, R.id.iv_qualifi, "field 'mIvQualifi'", ImageView.class);
    target.mTvPractice = Utils.findRequiredViewAsType(source, R.id.tv_practice, "field 'mTvPractice'", TextView.class);
    target.mIvPractice = Utils.findRequiredViewAsType(source, R.id.iv_practice, "field 'mIvPractice'", ImageView.class);
    target.mTvProfess = Utils.findRequiredViewAsType(source, R.id.tv_profess, "field 'mTvProfess'", TextView.class);
    target.mIvProfess = Utils.findRequiredViewAsType(source, R.id.iv_profess, "field 'mIvProfess'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onViewClicked'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onViewClicked'");
    target.mRlBack = Utils.castView(view, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These rows have no field in the activity; only the click is wired, and the view is
    // remembered here for unbind.
    view = Utils.findRequiredView(source, R.id.ll_person, "method 'onViewClicked'");
    llPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_idcard, "method 'onViewClicked'");
    llIdcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qualifi, "method 'onViewClicked'");
    llQualifiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_practice, "method 'onViewClicked'");
    llPracticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_profess, "method 'onViewClicked'");
    llProfessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every bound field and listener; calling it a second time throws because target is
   * already null.
   */
  @Override
  public void unbind() {
    QualificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first means a failure partway through cannot leave the binding looking
    // active.
    this.target = null;

    target.mTvPass = null;
    target.mTvPerson = null;
    target.mIvPerson = null;
    target.mTvIdcard = null;
    target.mIvIdcard = null;
    target.mTvQualifi = null;
    target.mIvQualifi = null;
    target.mTvPractice = null;
    target.mIvPractice = null;
    target.mTvProfess = null;
    target.mIvProfess = null;
    target.mTvNext = null;
    target.mRlBack = null;

    // Removing each listener breaks the reference from the view back to the activity through the
    // anonymous listener classes.
    tvPassView.setOnClickListener(null);
    tvPassView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    llPersonView.setOnClickListener(null);
    llPersonView = null;
    llIdcardView.setOnClickListener(null);
    llIdcardView = null;
    llQualifiView.setOnClickListener(null);
    llQualifiView = null;
    llPracticeView.setOnClickListener(null);
    llPracticeView = null;
    llProfessView.setOnClickListener(null);
    llProfessView = null;
  }
}
