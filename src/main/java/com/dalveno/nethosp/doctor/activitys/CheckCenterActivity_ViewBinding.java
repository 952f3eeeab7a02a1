/*
 * Butter Knife view binding for the activity: it fills an account text view, a code button and a
 * password field from the given root, and sends clicks on the code button and on the next button
 * to the activity's onClick. unbind clears the three fields, detaches both listeners and throws if
 * called twice.
 */
package com.dalveno.nethosp.doctor.activitys;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.weiget.EditTextView;

public class CheckCenterActivity_ViewBinding implements Unbinder {
  private CheckCenterActivity target;

  private View tvGetCodeView;

  private View nextBtnView;

  public CheckCenterActivity_ViewBinding(CheckCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckCenterActivity_ViewBinding(final CheckCenterActivity target, View source) {
    this.target = target;

    View view;
    // The account view is cast to TextView, so if the layout holds a different view type the cast
    // fails at bind time.
    target.mEtvAccount = Utils.findRequiredViewAsType(source, R.id.etv_account, "field 'mEtvAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onClick'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtvPassword = Utils.findRequiredViewAsType(source, R.id.etv_password, "field 'mEtvPassword'", EditTextView.class);
    // The next button has no field in the activity, so nextBtnView is the only reference unbind
    // has for removing its listener.
    view = Utils.findRequiredView(source, R.id.next_btn, "method 'onClick'");
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CheckCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtvAccount = null;
    target.mTvGetCode = null;
    target.mEtvPassword = null;

    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
  }
}
