/*
 * Connects the activity's fields and click handler to views looked up by id and disconnects them
 * on unbind. The one-argument constructor uses the window's decor view as the root to search.
 * Clicks on share_ll and save_ll both go to target.onClick through a DebouncingOnClickListener.
 * The two views are kept in fields so that unbind can clear their listeners.
 */
package com.dalveno.nethosp.doctor.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.weiget.CircleImageView;

public class DoctorCodeActivity_ViewBinding implements Unbinder {
  private DoctorCodeActivity target;

  private View view2131297395;

  private View view2131297322;

  public DoctorCodeActivity_ViewBinding(DoctorCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DoctorCodeActivity_ViewBinding(final DoctorCodeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not in the layout or the view has a different
    // type, so a layout change shows up right at binding.
    target.mCodeImg = Utils.findRequiredViewAsType(source, R.id.code_img, "field 'mCodeImg'", ImageView.class);
    target.mCodeLl = Utils.findRequiredViewAsType(source, R.id.code_ll, "field 'mCodeLl'", LinearLayout.class);
    target.mAvaImg = Utils.findRequiredViewAsType(source, R.id.ava_img, "field 'mAvaImg'", CircleImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.share_ll, "method 'onClick'");
    view2131297395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_ll, "method 'onClick'");
    view2131297322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DoctorCodeActivity target = this.target;
    // unbind works once: it sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCodeImg = null;
    target.mCodeLl = null;
    target.mAvaImg = null;

    // Clearing the listeners drops the anonymous classes' reference to the activity held by these
    // views.
    view2131297395.setOnClickListener(null);
    view2131297395 = null;
    view2131297322.setOnClickListener(null);
    view2131297322 = null;
  }
}
