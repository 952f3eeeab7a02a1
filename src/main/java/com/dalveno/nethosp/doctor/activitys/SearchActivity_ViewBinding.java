/*
 * Connects SearchActivity's view fields and click handling to a view tree, and unbind later undoes
 * both. The constructor looks up each required view by id, stores it in the activity's fields, and
 * wires four views to the activity's onViewClicked. Lookups go through ButterKnife's Utils, which
 * throws if a required view is missing or of the wrong type, so the layout must contain every id
 * used here. The four view fields exist so unbind can detach the listeners it attached.
 */
package com.dalveno.nethosp.doctor.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.weiget.flow.TagFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null here marks the bindings as already
     * released.
     */
    private SearchActivity target;

    /**
     * Views that carry click listeners, kept so unbind can remove those listeners again.
     */
    private View view7f0902bd;
    private View view7f090097;
    private View view7f0905e3;
    private View view7f0902bf;

    public SearchActivity_ViewBinding(SearchActivity target) {
        // Uses the window's decor view as the root, so the activity's content must already be set
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        View view;
        target.mEtKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'mEtKeyword'", EditText.class);
        target.mLlHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'mLlHistory'", LinearLayout.class);
        target.mFlow_history = Utils.findRequiredViewAsType(source, R.id.flow_search_history, "field 'mFlow_history'", TagFlowLayout.class);
        // The clear row both fills mLlClear and gets a click listener, so it is looked up once as
        // a plain View and then cast; the description string names both uses for the error
        // message.
        view = Utils.findRequiredView(source, R.id.ll_clear, "field 'mLlClear' and method 'onViewClicked'");
        target.mLlClear = Utils.castView(view, R.id.ll_clear, "field 'mLlClear'", LinearLayout.class);
        view7f0902bd = view;
        // The debouncing listener drops a second click delivered before the first is handled.
        // Every click in this class reaches the same onViewClicked, which must tell the views
        // apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTipRecycle = Utils.findRequiredViewAsType(source, R.id.tip_recycle, "field 'mTipRecycle'", RecyclerView.class);
        // Views bound only for clicks are not stored on the activity, just in the local view
        // fields here.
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
        view = Utils.findRequiredView(source, R.id.ll_clear_search_history, "method 'onViewClicked'");
        view7f0902bf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    @Override
    public void unbind() {
        SearchActivity target = this.target;
        // A second unbind fails fast instead of working on fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtKeyword = null;
        target.mLlHistory = null;
        target.mFlow_history = null;
        target.mLlClear = null;
        target.mTipRecycle = null;

        // Listeners are removed so the views no longer reach the activity through the anonymous
        // click classes.
        view7f0902bd.setOnClickListener(null);
        view7f0902bd = null;
        view7f090097.setOnClickListener(null);
        view7f090097 = null;
        view7f0905e3.setOnClickListener(null);
        view7f0905e3 = null;
        view7f0902bf.setOnClickListener(null);
        view7f0902bf = null;
    }
}
