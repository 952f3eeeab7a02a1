/*
 * Binds BaseSickActivity's view fields and click handling in the ButterKnife style. The
 * constructor finds each view under the source view, casts it and stores it in the activity's
 * fields. The four clickable views are wired to target.onClick through debouncing listeners.
 * unbind clears those fields and listeners, and it may run only once.
 */
package com.dalveno.nethosp.doctor.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalveno.nethosp.doctor.R;

public class BaseSickActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind throw.
   */
  private BaseSickActivity target;

  /**
   * Kept so that unbind can remove the click listeners later.
   */
  private View openPhotoView;
  private View openCameraView;
  private View openTwoView;
  private View saveTvView;

  public BaseSickActivity_ViewBinding(BaseSickActivity target) {
    // Searches the window's decor view when no source view is given.
    this(target, target.getWindow().getDecorView());
  }

  public BaseSickActivity_ViewBinding(final BaseSickActivity target, View source) {
    this.target = target;

    // If the view is absent, the description string names the field in the error that is raised.
    target.mBaseInputEt = Utils.findRequiredViewAsType(source, R.id.base_input_et, "field 'mBaseInputEt'", EditText.class);
    target.mBaseRecycle = Utils.findRequiredViewAsType(source, R.id.base_recycle, "field 'mBaseRecycle'", RecyclerView.class);
    target.mHasLl = Utils.findRequiredViewAsType(source, R.id.has_ll, "field 'mHasLl'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.open_photo, "field 'mOpenPhoto' and method 'onClick'");
    target.mOpenPhoto = Utils.castView(view, R.id.open_photo, "field 'mOpenPhoto'", ImageView.class);
    openPhotoView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession before
    // forwarding one to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_camera, "field 'mOpenCamera' and method 'onClick'");
    target.mOpenCamera = Utils.castView(view, R.id.open_camera, "field 'mOpenCamera'", ImageView.class);
    openCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_two, "field 'mOpenTwo' and method 'onClick'");
    target.mOpenTwo = Utils.castView(view, R.id.open_two, "field 'mOpenTwo'", ImageView.class);
    openTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_tv, "field 'mSaveTv' and method 'onClick'");
    target.mSaveTv = Utils.castView(view, R.id.save_tv, "field 'mSaveTv'", TextView.class);
    saveTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvMarkTextNum = Utils.findRequiredViewAsType(source, R.id.tv_mark_text_num, "field 'mTvMarkTextNum'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseSickActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBaseInputEt = null;
    target.mBaseRecycle = null;
    target.mHasLl = null;
    target.mOpenPhoto = null;
    target.mOpenCamera = null;
    target.mOpenTwo = null;
    target.mSaveTv = null;
    target.mTvMarkTextNum = null;

    // Removing the listeners means the views no longer hold the anonymous classes that reference
    // the activity.
    openPhotoView.setOnClickListener(null);
    openPhotoView = null;
    openCameraView.setOnClickListener(null);
    openCameraView = null;
    openTwoView.setOnClickListener(null);
    openTwoView = null;
    saveTvView.setOnClickListener(null);
    saveTvView = null;
  }
}
