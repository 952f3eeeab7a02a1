/*
 * Binds the views of a fragment's inflated layout to the fragment's fields and sends clicks on
 * five of those views to the fragment's onClick. The constructor looks up each view by id in
 * source and casts it to the field's type; a missing id or wrong type fails right there. Views
 * that take a click are also kept in this object's own fields, so unbind can detach their
 * listeners later. The expected order is one construction with the inflated view, then one unbind
 * when the view goes away.
 */
package com.dalveno.nethosp.doctor.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalveno.nethosp.doctor.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the binding has already been released.
   */
  private MineFragment target;

  /**
   * Views with a click listener are held here apart from the fragment's fields so unbind can
   * remove the listeners; doctor_code_img and sick_ll have no fragment field, so these fields are
   * the only references this class keeps to them.
   */
  private View renzhenLlView;
  private View zheLlView;
  private View llAmountView;
  private View doctorCodeImgView;
  private View sickLlView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // findRequiredView throws if source has no view with this id; the quoted text names the field
    // in that error.
    target.mFakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
    target.mUserImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'mUserImg'", ImageView.class);
    target.mUserSex = Utils.findRequiredViewAsType(source, R.id.user_sex, "field 'mUserSex'", ImageView.class);
    target.mDoctorNameTv = Utils.findRequiredViewAsType(source, R.id.doctor_name_tv, "field 'mDoctorNameTv'", TextView.class);
    target.mProfessionalTv = Utils.findRequiredViewAsType(source, R.id.professional_tv, "field 'mProfessionalTv'", TextView.class);
    target.mHospitalTv = Utils.findRequiredViewAsType(source, R.id.hospital_tv, "field 'mHospitalTv'", TextView.class);
    View view;
    // A view that both fills a field and takes a click is looked up once as a plain View and then
    // cast, so the error text can name both the field and the method.
    view = Utils.findRequiredView(source, R.id.renzhen_ll, "field 'mRenzhenLl' and method 'onClick'");
    target.mRenzhenLl = Utils.castView(view, R.id.renzhen_ll, "field 'mRenzhenLl'", LinearLayout.class);
    renzhenLlView = view;
    // The debouncing listener filters rapid repeat taps before doClick, so a quick double tap does
    // not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTcTv = Utils.findRequiredViewAsType(source, R.id.tc_tv, "field 'mTcTv'", TextView.class);
    target.mIntroTv = Utils.findRequiredViewAsType(source, R.id.intro_tv, "field 'mIntroTv'", TextView.class);
    target.mIntroLl = Utils.findRequiredViewAsType(source, R.id.intro_ll, "field 'mIntroLl'", LinearLayout.class);
    target.mZheTv = Utils.findRequiredViewAsType(source, R.id.zhe_tv, "field 'mZheTv'", TextView.class);
    target.mZheImg = Utils.findRequiredViewAsType(source, R.id.zhe_img, "field 'mZheImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.zhe_ll, "field 'mZheLl' and method 'onClick'");
    target.mZheLl = Utils.castView(view, R.id.zhe_ll, "field 'mZheLl'", LinearLayout.class);
    zheLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvAcount = Utils.findRequiredViewAsType(source, R.id.tv_acount, "field 'mTvAcount'", TextView.class);
    target.mTvSick = Utils.findRequiredViewAsType(source, R.id.tv_sick, "field 'mTvSick'", TextView.class);
    target.mSwipeRefreshLl = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_ll, "field 'mSwipeRefreshLl'", SwipeRefreshLayout.class);
    target.mTvRz = Utils.findRequiredViewAsType(source, R.id.tv_rz, "field 'mTvRz'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_amount, "field 'mLlAmount' and method 'onClick'");
    target.mLlAmount = Utils.castView(view, R.id.ll_amount, "field 'mLlAmount'", LinearLayout.class);
    llAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPageGridview = Utils.findRequiredViewAsType(source, R.id.page_gridview, "field 'mPageGridview'", RecyclerView.class);
    target.mHonorImg = Utils.findRequiredViewAsType(source, R.id.honor_img, "field 'mHonorImg'", ImageView.class);
    target.mHonorHengImg = Utils.findRequiredViewAsType(source, R.id.honor_heng_img, "field 'mHonorHengImg'", ImageView.class);
    // This view fills no fragment field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.doctor_code_img, "method 'onClick'");
    doctorCodeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sick_ll, "method 'onClick'");
    sickLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // The first unbind nulls target, so a second call throws here instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFakeStatusBar = null;
    target.mUserImg = null;
    target.mUserSex = null;
    target.mDoctorNameTv = null;
    target.mProfessionalTv = null;
    target.mHospitalTv = null;
    target.mRenzhenLl = null;
    target.mTcTv = null;
    target.mIntroTv = null;
    target.mIntroLl = null;
    target.mZheTv = null;
    target.mZheImg = null;
    target.mZheLl = null;
    target.mTvAcount = null;
    target.mTvSick = null;
    target.mSwipeRefreshLl = null;
    target.mTvRz = null;
    target.mLlAmount = null;
    target.mPageGridview = null;
    target.mHonorImg = null;
    target.mHonorHengImg = null;

    // Removing the listeners drops the anonymous classes, which hold a reference to the fragment.
    renzhenLlView.setOnClickListener(null);
    renzhenLlView = null;
    zheLlView.setOnClickListener(null);
    zheLlView = null;
    llAmountView.setOnClickListener(null);
    llAmountView = null;
    doctorCodeImgView.setOnClickListener(null);
    doctorCodeImgView = null;
    sickLlView.setOnClickListener(null);
    sickLlView = null;
  }
}
