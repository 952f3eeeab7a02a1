/*
 * Connects AddFriendActivity's annotated view fields to views found by id, and sends clicks on
 * add_sick_tv to the activity's onClick. unbind reverses this once by clearing every field and the
 * click listener.
 */
package com.dalveno.nethosp.doctor.activitys;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.weiget.CircleImageView;

public class AddFriendActivity_ViewBinding implements Unbinder {
  private AddFriendActivity target;

  private View addSickTvView;

  public AddFriendActivity_ViewBinding(AddFriendActivity target) {
    // With no source given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AddFriendActivity_ViewBinding(final AddFriendActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view is of another type, so each
    // field is non-null after construction.
    target.mUserImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'mUserImg'", CircleImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
    target.mUserSex = Utils.findRequiredViewAsType(source, R.id.user_sex, "field 'mUserSex'", TextView.class);
    target.mUserAge = Utils.findRequiredViewAsType(source, R.id.user_age, "field 'mUserAge'", TextView.class);
    target.mUserPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'mUserPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_sick_tv, "field 'mAddSickTv' and method 'onClick'");
    target.mAddSickTv = Utils.castView(view, R.id.add_sick_tv, "field 'mAddSickTv'", TextView.class);
    // The view is kept so unbind can remove its click listener after the target's field has been
    // cleared.
    addSickTvView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, and then
    // forwards to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddFriendActivity target = this.target;
    // target is set to null below, so a second unbind call throws here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserImg = null;
    target.mUserName = null;
    target.mUserSex = null;
    target.mUserAge = null;
    target.mUserPhone = null;
    target.mAddSickTv = null;

    addSickTvView.setOnClickListener(null);
    addSickTvView = null;
  }
}
