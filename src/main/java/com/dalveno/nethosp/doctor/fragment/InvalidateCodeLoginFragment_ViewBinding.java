/*
 * Connects the views of the SMS login layout to the InvalidateCodeLoginFragment fields and sends
 * clicks on four views to onViewClicked. The constructor resolves each id under the root,
 * assigning fields and attaching debounced listeners as it goes. The clear view gets a listener
 * but has no field. unbind nulls the fields, detaches all four listeners, and throws if called
 * twice.
 */
package com.dalveno.nethosp.doctor.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalveno.nethosp.doctor.R;

public class InvalidateCodeLoginFragment_ViewBinding implements Unbinder {
  private InvalidateCodeLoginFragment target;

  private View tvYzmView;
  private View selectLlView;
  private View tvRegisterView;
  /**
   * The clear view has no field in the fragment, so this reference is the only way unbind can
   * reach it to remove its listener.
   */
  private View clearView;

  public InvalidateCodeLoginFragment_ViewBinding(final InvalidateCodeLoginFragment target,
      View source) {
    this.target = target;

    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.tv_yzm, "field 'mTvYzm' and method 'onViewClicked'");
    target.mTvYzm = Utils.castView(view, R.id.tv_yzm, "field 'mTvYzm'", TextView.class);
    tvYzmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSelectIm = Utils.findRequiredViewAsType(source, R.id.select_im, "field 'mSelectIm'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.select_ll, "field 'mSelectLl' and method 'onViewClicked'");
    target.mSelectLl = Utils.castView(view, R.id.select_ll, "field 'mSelectLl'", LinearLayout.class);
    selectLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'mTv_register' and method 'onViewClicked'");
    target.mTv_register = Utils.castView(view, R.id.tv_register, "field 'mTv_register'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'mTvProtocol'", TextView.class);
    // The description mentions only the method because this view is bound for clicks alone.
    view = Utils.findRequiredView(source, R.id.ll_clear, "method 'onViewClicked'");
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The fields are cleared before the listeners. The listeners can still be detached because this
   * class holds its own view references, not the fragment's fields.
   */
  @Override
  public void unbind() {
    InvalidateCodeLoginFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mEtPhone = null;
    target.mTvYzm = null;
    target.mSelectIm = null;
    target.mSelectLl = null;
    target.mTv_register = null;
    target.mTvProtocol = null;

    tvYzmView.setOnClickListener(null);
    tvYzmView = null;
    selectLlView.setOnClickListener(null);
    selectLlView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    clearView.setOnClickListener(null);
    clearView = null;
  }
}
