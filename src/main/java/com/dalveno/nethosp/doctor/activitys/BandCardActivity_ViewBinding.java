/*
 * Ties BandCardActivity's annotated fields to views looked up by id and routes taps on four of
 * them to its onClick. unbind undoes both, so the views stop referring to the activity.
 */
package com.dalveno.nethosp.doctor.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalveno.nethosp.doctor.R;

/**
 * Keeps each clickable view so unbind can remove its listener.
 */
public class BandCardActivity_ViewBinding implements Unbinder {
  private BandCardActivity target;

  private View imBankView;
  private View tvBankNameView;
  private View tvSendCodeView;
  private View saveView;

  /**
   * Lookups start from the window's decor view, so the content layout must already be set when
   * this runs.
   */
  public BandCardActivity_ViewBinding(BandCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a wrong view type makes the Utils helpers throw an IllegalStateException. The
   * description string, such as "field 'mEtName'", is what that message names.
   */
  public BandCardActivity_ViewBinding(final BandCardActivity target, View source) {
    this.target = target;

    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtCardNum = Utils.findRequiredViewAsType(source, R.id.et_card_num, "field 'mEtCardNum'", EditText.class);
    // One lookup serves both the field and the click listener. The view is also kept in imBankView
    // for unbind.
    View view = Utils.findRequiredView(source, R.id.im_bank, "field 'mImBank' and method 'onClick'");
    target.mImBank = Utils.castView(view, R.id.im_bank, "field 'mImBank'", ImageView.class);
    imBankView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been processed on
    // the main thread, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank_name, "field 'mTvBankName' and method 'onClick'");
    target.mTvBankName = Utils.castView(view, R.id.tv_bank_name, "field 'mTvBankName'", TextView.class);
    tvBankNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEdPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'mEdPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'mTvSendCode' and method 'onClick'");
    target.mTvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'mTvSendCode'", TextView.class);
    tvSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.save, "field 'mSave' and method 'onClick'");
    target.mSave = Utils.castView(view, R.id.save, "field 'mSave'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEdAddress = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'mEdAddress'", EditText.class);
    target.mEtIdNum = Utils.findRequiredViewAsType(source, R.id.et_id_num, "field 'mEtIdNum'", EditText.class);
  }

  /**
   * It can be called only once, and a second call throws. It clears every bound field, then
   * detaches the four listeners, which hold references back to the activity.
   */
  @Override
  public void unbind() {
    BandCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mEtCardNum = null;
    target.mImBank = null;
    target.mTvBankName = null;
    target.mEdPhone = null;
    target.mEtCode = null;
    target.mTvSendCode = null;
    target.mEtPhone = null;
    target.mSave = null;
    target.mEdAddress = null;
    target.mEtIdNum = null;

    imBankView.setOnClickListener(null);
    imBankView = null;
    tvBankNameView.setOnClickListener(null);
    tvBankNameView = null;
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
