/*
 * Connects DrugSearchListActivity to its layout. The constructor looks up each view by id under a
 * root view, stores it in the activity's fields, and routes clicks on ll_clear, ll_confirm,
 * back_layout and tv_search to target.onViewClicked. unbind reverses this by nulling the
 * activity's fields and removing the four click listeners, and it may run only once.
 */
package com.dalveno.nethosp.doctor.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.weiget.CartView;

public class DrugSearchListActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only while bound. unbind uses null here to detect a second call.
     */
    private DrugSearchListActivity target;

    /**
     * These four fields keep the clickable views so unbind can remove their listeners.
     */
    private View view7f0902bd;
    private View view7f0902c1;
    private View view7f090097;
    private View view7f0905e3;

    /**
     * Uses the window's decor view as the root, so ids are searched across the whole activity
     * window.
     */
    public DrugSearchListActivity_ViewBinding(DrugSearchListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws if its id is missing or has the wrong type, naming the field or
     * method in the message, so binding fails at once instead of leaving a null field.
     */
    public DrugSearchListActivity_ViewBinding(final DrugSearchListActivity target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mNotLayout = Utils.findRequiredViewAsType(source, R.id.not_layout, "field 'mNotLayout'", LinearLayout.class);
        target.mSmartLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'mSmartLayout'", SmartRefreshLayout.class);
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
        // ll_clear is both a field and a click target, so it is looked up once and then cast to
        // LinearLayout.
        view = Utils.findRequiredView(source, R.id.ll_clear, "field 'mLlClear' and method 'onViewClicked'");
        target.mLlClear = Utils.castView(view, R.id.ll_clear, "field 'mLlClear'", LinearLayout.class);
        view7f0902bd = view;
        // The debouncing listener drops a repeat click that arrives before the previous one is
        // released, so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTipRecycle = Utils.findRequiredViewAsType(source, R.id.tip_recycle, "field 'mTipRecycle'", RecyclerView.class);
        target.mCartView = Utils.findRequiredViewAsType(source, R.id.cart_view, "field 'mCartView'", CartView.class);
        view = Utils.findRequiredView(source, R.id.ll_confirm, "field 'mLlConfirm' and method 'onViewClicked'");
        target.mLlConfirm = Utils.castView(view, R.id.ll_confirm, "field 'mLlConfirm'", LinearLayout.class);
        view7f0902c1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // back_layout and tv_search only get click listeners; no activity field holds them.
        view = Utils.findRequiredView(source, R.id.back_layout, "method 'onViewClicked'");
        view7f090097 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
        view7f0905e3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DrugSearchListActivity target = this.target;
        // A second unbind fails here instead of clearing fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so the guard above catches any later call.
        this.target = null;

        target.mRecyclerView = null;
        target.mNotLayout = null;
        target.mSmartLayout = null;
        target.mEtSearch = null;
        target.mLlClear = null;
        target.mTipRecycle = null;
        target.mCartView = null;
        target.mLlConfirm = null;

        // The anonymous listeners capture target. Removing them stops the views from keeping the
        // unbound activity reachable.
        view7f0902bd.setOnClickListener(null);
        view7f0902bd = null;
        view7f0902c1.setOnClickListener(null);
        view7f0902c1 = null;
        view7f090097.setOnClickListener(null);
        view7f090097 = null;
        view7f0905e3.setOnClickListener(null);
        view7f0905e3 = null;
    }
}
