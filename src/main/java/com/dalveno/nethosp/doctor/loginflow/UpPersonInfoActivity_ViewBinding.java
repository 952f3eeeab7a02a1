/*
 * Binds UpPersonInfoActivity's profile form into the activity's fields. There are seven clickable
 * views (tv_hospital, iv_workcard_z, tv_job, tv_administrative, iv_elesign, tv_elesign and
 * tv_next), two edit boxes, and a hint text and hint background for each of seven review items.
 * All seven clickable views send debounced taps to the single onViewClicked, which tells them
 * apart by id. unbind() may run once: it nulls every bound field and removes the seven listeners
 * through views kept privately for that purpose.
 */
package com.dalveno.nethosp.doctor.loginflow;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalveno.nethosp.doctor.R;

public class UpPersonInfoActivity_ViewBinding implements Unbinder {
  private UpPersonInfoActivity target;

  /**
   * Private copies of the clickable views, held only so unbind can remove their listeners after
   * the activity's fields are nulled.
   */
  private View tvHospitalView;

  private View tvNextView;

  private View tvJobView;

  private View ivElesignView;

  private View tvElesignView;

  private View ivWorkcardZView;

  private View tvAdministrativeView;

  public UpPersonInfoActivity_ViewBinding(UpPersonInfoActivity target) {
    // Uses the window's decor view as the search root; the two-argument constructor accepts any
    // root holding all these ids.
    this(target, target.getWindow().getDecorView());
  }

  public UpPersonInfoActivity_ViewBinding(final UpPersonInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is looked up once and used both for the typed field cast and for the
    // listener. A missing id or wrong type fails with the quoted description.
    view = Utils.findRequiredView(source, R.id.tv_hospital, "field 'mTvHospital' and method 'onViewClicked'");
    target.mTvHospital = Utils.castView(view, R.id.tv_hospital, "field 'mTvHospital'", TextView.class);
    tvHospitalView = view;
    // A burst of taps yields one onViewClicked call, and the action is chosen there by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Binding runs top to bottom, so a failed lookup here leaves the fields bound above it already
    // assigned.
    view = Utils.findRequiredView(source, R.id.iv_workcard_z, "field 'mIvWorkcardZ' and method 'onViewClicked'");
    target.mIvWorkcardZ = Utils.castView(view, R.id.iv_workcard_z, "field 'mIvWorkcardZ'", ImageView.class);
    ivWorkcardZView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_job, "field 'mTvJob' and method 'onViewClicked'");
    target.mTvJob = Utils.castView(view, R.id.tv_job, "field 'mTvJob'", TextView.class);
    tvJobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_administrative, "field 'mTvAdministrative' and method 'onViewClicked'");
    target.mTvAdministrative = Utils.castView(view, R.id.tv_administrative, "field 'mTvAdministrative'", TextView.class);
    tvAdministrativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two edit boxes take no listener and need no private copy.
    target.mEtTerritory = Utils.findRequiredViewAsType(source, R.id.et_territory, "field 'mEtTerritory'", EditText.class);
    target.mEtPersonInfo = Utils.findRequiredViewAsType(source, R.id.et_person_info, "field 'mEtPersonInfo'", EditText.class);
    // The e-signature has both an image and a text target, each with its own listener, and both
    // end in onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_elesign, "field 'mIvElesign' and method 'onViewClicked'");
    target.mIvElesign = Utils.castView(view, R.id.iv_elesign, "field 'mIvElesign'", ImageView.class);
    ivElesignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_elesign, "field 'mTvElesign' and method 'onViewClicked'");
    target.mTvElesign = Utils.castView(view, R.id.tv_elesign, "field 'mTvElesign'", TextView.class);
    tvElesignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_next reaches the same onViewClicked as every other clickable view here.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onViewClicked'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Hint texts for the seven review items; they are display-only and get no listener.
    target.mTvHospitalMis = Utils.findRequiredViewAsType(source, R.id.tv_hospital_mis, "field 'mTvHospitalMis'", TextView.class);
    target.mTvJobMis = Utils.findRequiredViewAsType(source, R.id.tv_job_mis, "field 'mTvJobMis'", TextView.class);
    target.mTvAdministrativeMis = Utils.findRequiredViewAsType(source, R.id.tv_administrative_mis, "field 'mTvAdministrativeMis'", TextView.class);
    target.mTvTerritoryMis = Utils.findRequiredViewAsType(source, R.id.tv_territory_mis, "field 'mTvTerritoryMis'", TextView.class);
    target.mTvPersonInfoMis = Utils.findRequiredViewAsType(source, R.id.tv_person_info_mis, "field 'mTvPersonInfoMis'", TextView.class);
    target.mTvElesignMis = Utils.findRequiredViewAsType(source, R.id.tv_elesign_mis, "field 'mTvElesignMis'", TextView.class);
    target.mTvWorkcardMis = Utils.findRequiredViewAsType(source, R.id.tv_workcard_mis, "field 'mTvWorkcardMis'", TextView.class);
    // Hint backgrounds are bound as plain View with no cast, so any view type in the layout is
    // accepted.
    target.mMisBgHospital = Utils.findRequiredView(source, R.id.mis_bg_hospital, "field 'mMisBgHospital'");
    target.mMisBgJob = Utils.findRequiredView(source, R.id.mis_bg_job, "field 'mMisBgJob'");
    target.mMisBgAdministrative = Utils.findRequiredView(source, R.id.mis_bg_administrative, "field 'mMisBgAdministrative'");
    target.mMisBgTerritory = Utils.findRequiredView(source, R.id.mis_bg_territory, "field 'mMisBgTerritory'");
    target.mMisBgPersonInfo = Utils.findRequiredView(source, R.id.mis_bg_person_info, "field 'mMisBgPersonInfo'");
    target.mMisBgElesign = Utils.findRequiredView(source, R.id.mis_bg_elesign, "field 'mMisBgElesign'");
    target.mMisBgWorkcardZ = Utils.findRequiredView(source, R.id.mis_bg_workcard_z, "field 'mMisBgWorkcardZ'");
  }

  @Override
  public void unbind() {
    UpPersonInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a repeat call fail the check above rather than
    // touch nulled views.
    this.target = null;

    // Every field the constructor set is nulled here, in the same order it was bound.
    target.mTvHospital = null;
    target.mIvWorkcardZ = null;
    target.mTvJob = null;
    target.mTvAdministrative = null;
    target.mEtTerritory = null;
    target.mEtPersonInfo = null;
    target.mIvElesign = null;
    target.mTvElesign = null;
    target.mTvNext = null;
    target.mTvHospitalMis = null;
    target.mTvJobMis = null;
    target.mTvAdministrativeMis = null;
    target.mTvTerritoryMis = null;
    target.mTvPersonInfoMis = null;
    target.mTvElesignMis = null;
    target.mTvWorkcardMis = null;
    target.mMisBgHospital = null;
    target.mMisBgJob = null;
    target.mMisBgAdministrative = null;
    target.mMisBgTerritory = null;
    target.mMisBgPersonInfo = null;
    target.mMisBgElesign = null;
    target.mMisBgWorkcardZ = null;

    // Listeners are removed in field-declaration order, then each kept view reference is dropped.
    tvHospitalView.setOnClickListener(null);
    tvHospitalView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvJobView.setOnClickListener(null);
    tvJobView = null;
    ivElesignView.setOnClickListener(null);
    ivElesignView = null;
    tvElesignView.setOnClickListener(null);
    tvElesignView = null;
    ivWorkcardZView.setOnClickListener(null);
    ivWorkcardZView = null;
    tvAdministrativeView.setOnClickListener(null);
    tvAdministrativeView = null;
  }
}
