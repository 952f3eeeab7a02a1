/*
 * Connects the activity's annotated view fields to views in its layout and releases them again.
 * The one-argument constructor searches the window's decor view. Each lookup requires the id to
 * exist and to have the stated type, and puts the quoted field name in its failure message.
 * rightImage is not bound here.
 */
package com.dalveno.nethosp.doctor.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalveno.nethosp.doctor.R;

public class AcountDrugStatisticActivity_ViewBinding implements Unbinder {
  private AcountDrugStatisticActivity target;

  public AcountDrugStatisticActivity_ViewBinding(AcountDrugStatisticActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AcountDrugStatisticActivity_ViewBinding(AcountDrugStatisticActivity target, View source) {
    this.target = target;

    target.mTV_all_Type = Utils.findRequiredViewAsType(source, R.id.tv_all_type, "field 'mTV_all_Type'", TextView.class);
    target.mTV_drug_Type = Utils.findRequiredViewAsType(source, R.id.tv_drug_type, "field 'mTV_drug_Type'", TextView.class);
    target.mTV_owner_Type = Utils.findRequiredViewAsType(source, R.id.tv_owner_type, "field 'mTV_owner_Type'", TextView.class);
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.drugSearch_et, "field 'mSearchEt'", EditText.class);
    target.mSearchTipTv = Utils.findRequiredViewAsType(source, R.id.drugSearch_tip_tv, "field 'mSearchTipTv'", TextView.class);
    target.mTvTimeSel = Utils.findRequiredViewAsType(source, R.id.tv_time_sel, "field 'mTvTimeSel'", TextView.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'mTvTotal'", TextView.class);
    target.mSmartLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'mSmartLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mNotLayout = Utils.findRequiredViewAsType(source, R.id.not_layout, "field 'mNotLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AcountDrugStatisticActivity target = this.target;
    // Unbinding works only once: a second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set to null, so the activity no longer holds references to these views.
    target.mTV_all_Type = null;
    target.mTV_drug_Type = null;
    target.mTV_owner_Type = null;
    target.mSearchEt = null;
    target.mSearchTipTv = null;
    target.mTvTimeSel = null;
    target.mTvTotal = null;
    target.mSmartLayout = null;
    target.mRecyclerView = null;
    target.mNotLayout = null;
  }
}
