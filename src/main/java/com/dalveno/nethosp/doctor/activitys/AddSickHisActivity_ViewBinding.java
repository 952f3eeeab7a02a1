/*
 * Connects AddSickHisActivity's annotated view fields to views found by id under a root view, and
 * routes clicks on the photo, camera, save and time views to target.onClick through debouncing
 * listeners. The one-argument constructor uses the activity window's decor view as that root.
 * unbind nulls the fields and detaches the listeners, and calling it twice throws.
 */
package com.dalveno.nethosp.doctor.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalveno.nethosp.doctor.R;

public class AddSickHisActivity_ViewBinding implements Unbinder {
  private AddSickHisActivity target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners.
   */
  private View openPhotoView;

  private View openCameraView;

  private View saveTvView;

  private View timeTvView;

  public AddSickHisActivity_ViewBinding(AddSickHisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddSickHisActivity_ViewBinding(final AddSickHisActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the exception message if the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.open_photo, "field 'mOpenPhoto' and method 'onClick'");
    target.mOpenPhoto = Utils.castView(view, R.id.open_photo, "field 'mOpenPhoto'", ImageView.class);
    openPhotoView = view;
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
    // open_two is bound as a field only, with no click routing.
    target.mOpenTwo = Utils.findRequiredViewAsType(source, R.id.open_two, "field 'mOpenTwo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.save_tv, "field 'mSaveTv' and method 'onClick'");
    target.mSaveTv = Utils.castView(view, R.id.save_tv, "field 'mSaveTv'", TextView.class);
    saveTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_tv, "field 'mTimeTv' and method 'onClick'");
    target.mTimeTv = Utils.castView(view, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    timeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSickInputEt = Utils.findRequiredViewAsType(source, R.id.sick_input_et, "field 'mSickInputEt'", EditText.class);
    target.mSickRecycle = Utils.findRequiredViewAsType(source, R.id.sick_recycle, "field 'mSickRecycle'", RecyclerView.class);
    target.mTvMarkTextNum = Utils.findRequiredViewAsType(source, R.id.tv_mark_text_num, "field 'mTvMarkTextNum'", TextView.class);
  }

  @Override
  public void unbind() {
    AddSickHisActivity target = this.target;
    // A null target means unbind already ran, so a second call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOpenPhoto = null;
    target.mOpenCamera = null;
    target.mOpenTwo = null;
    target.mSaveTv = null;
    target.mTimeTv = null;
    target.mSickInputEt = null;
    target.mSickRecycle = null;
    target.mTvMarkTextNum = null;

    // Listeners are cleared so the views no longer call back into the released activity.
    openPhotoView.setOnClickListener(null);
    openPhotoView = null;
    openCameraView.setOnClickListener(null);
    openCameraView = null;
    saveTvView.setOnClickListener(null);
    saveTvView = null;
    timeTvView.setOnClickListener(null);
    timeTvView = null;
  }
}
