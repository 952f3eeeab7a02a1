/*
 * Binds SetPwdVertifyActivity's views to it: the code input, the phone text, the send-code text
 * and two SplitEditTextView2 inputs. Taps on send-code and on commit both go to the activity's
 * single onClick through debouncing listeners. Both clickable views are kept so that unbind can
 * detach their listeners, and unbind also nulls the five fields; it may run only once.
 */
package com.dalveno.nethosp.doctor.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.weiget.SplitEditTextView2;

public class SetPwdVertifyActivity_ViewBinding implements Unbinder {
  private SetPwdVertifyActivity target;

  private View tvCommitView;

  private View tvSendcodeView;

  /**
   * The root is the window's decor view, so the content view must already be set, or the required
   * lookups throw.
   */
  public SetPwdVertifyActivity_ViewBinding(SetPwdVertifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetPwdVertifyActivity_ViewBinding(final SetPwdVertifyActivity target, View source) {
    this.target = target;

    View view;
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    // One lookup serves both the field and the click handler; castView then checks that the view
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_sendcode, "field 'mTvSendcode' and method 'onClick'");
    target.mTvSendcode = Utils.castView(view, R.id.tv_sendcode, "field 'mTvSendcode'", TextView.class);
    tvSendcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick receives the tapped view, which is how the activity can tell the two buttons
        // apart.
        target.onClick(p0);
      }
    });
    target.mEtYzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'mEtYzm'", SplitEditTextView2.class);
    target.mEtYzmConfirm = Utils.findRequiredViewAsType(source, R.id.et_yzm_confirm, "field 'mEtYzmConfirm'", SplitEditTextView2.class);
    // The commit view gets only a click handler and no field, so it is reachable only through
    // tvCommitView.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetPwdVertifyActivity target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtCode = null;
    target.mTvPhone = null;
    target.mTvSendcode = null;
    target.mEtYzm = null;
    target.mEtYzmConfirm = null;

    // Detaching the listeners stops later taps from calling into the unbound activity.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    tvSendcodeView.setOnClickListener(null);
    tvSendcodeView = null;
  }
}
