/*
 * Binds HeiListActivity's four view fields to their layout views and clears them again on unbind.
 * The one-argument constructor searches the activity's decor view.
 */
package com.dalveno.nethosp.doctor.activitys;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalveno.nethosp.doctor.R;

public class HeiListActivity_ViewBinding implements Unbinder {
    private HeiListActivity target;

    public HeiListActivity_ViewBinding(HeiListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HeiListActivity_ViewBinding(HeiListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, and the
        // quoted field name goes into the error message.
        target.mSortRecycle = Utils.findRequiredViewAsType(source, R.id.sort_recycle, "field 'mSortRecycle'", RecyclerView.class);
        target.mHasLl = Utils.findRequiredViewAsType(source, R.id.has_ll, "field 'mHasLl'", LinearLayout.class);
        target.mNotLayout = Utils.findRequiredViewAsType(source, R.id.not_layout, "field 'mNotLayout'", LinearLayout.class);
        target.mSmartLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'mSmartLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        HeiListActivity target = this.target;
        // A second unbind fails fast because target is nulled after the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSortRecycle = null;
        target.mHasLl = null;
        target.mNotLayout = null;
        target.mSmartLayout = null;
    }
}
