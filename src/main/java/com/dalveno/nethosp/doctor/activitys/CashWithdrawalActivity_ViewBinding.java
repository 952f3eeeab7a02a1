/*
 * Connects CashWithdrawalActivity to its layout for ButterKnife: the constructor finds six
 * required views and assigns them to the activity's fields, and it routes clicks on the
 * all-balance text, the add-card row and the confirm button to the activity's single onClick.
 * unbind reverses this by nulling the fields and removing the three click listeners, and it may be
 * called only once.
 */
package com.dalveno.nethosp.doctor.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalveno.nethosp.doctor.R;

public class CashWithdrawalActivity_ViewBinding implements Unbinder {
  private CashWithdrawalActivity target;

  private View tvAllTxView;

  private View llAddBankcardView;

  private View tvConfirmView;

  public CashWithdrawalActivity_ViewBinding(CashWithdrawalActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public CashWithdrawalActivity_ViewBinding(final CashWithdrawalActivity target, View source) {
    this.target = target;

    target.mTvAcount = Utils.findRequiredViewAsType(source, R.id.tv_current_money, "field 'mTvAcount'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_all_tx, "field 'mTvAllTx' and method 'onClick'");
    target.mTvAllTx = Utils.castView(view, R.id.tv_all_tx, "field 'mTvAllTx'", TextView.class);
    tvAllTxView = view;
    // Each clickable view forwards to the activity's onClick, which switches on the view id; the
    // debouncing listener drops a click that arrives right after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'mEtMoney'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_bankcard, "field 'mLlAddBankcard' and method 'onClick'");
    target.mLlAddBankcard = Utils.castView(view, R.id.ll_add_bankcard, "field 'mLlAddBankcard'", LinearLayout.class);
    llAddBankcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvMoneyTip = Utils.findRequiredViewAsType(source, R.id.tv_money_tip, "field 'mTvMoneyTip'", TextView.class);
    // tv_confirm gets only a click handler and has no field on the activity.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CashWithdrawalActivity target = this.target;
    // Calling unbind a second time throws instead of passing silently, because target was nulled
    // on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAcount = null;
    target.mTvAllTx = null;
    target.mEtMoney = null;
    target.mRecyclerView = null;
    target.mLlAddBankcard = null;
    target.mTvMoneyTip = null;

    tvAllTxView.setOnClickListener(null);
    tvAllTxView = null;
    llAddBankcardView.setOnClickListener(null);
    llAddBankcardView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
