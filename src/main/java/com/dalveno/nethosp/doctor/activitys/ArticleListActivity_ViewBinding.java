/*
 * Binds ArticleListActivity's four view fields by id and clears them again in unbind. Each lookup
 * uses findRequiredViewAsType, which fails naming the quoted field if the view is missing or of
 * another type.
 */
package com.dalveno.nethosp.doctor.activitys;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalveno.nethosp.doctor.R;

public class ArticleListActivity_ViewBinding implements Unbinder {
    private ArticleListActivity target;

    @UiThread
    public ArticleListActivity_ViewBinding(ArticleListActivity target) {
        // Uses the activity's decor view as the root in which the views are searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ArticleListActivity_ViewBinding(ArticleListActivity target, View source) {
        this.target = target;

        target.mSettingRecycle = Utils.findRequiredViewAsType(source, R.id.setting_recycle, "field 'mSettingRecycle'", RecyclerView.class);
        target.mHasLl = Utils.findRequiredViewAsType(source, R.id.has_ll, "field 'mHasLl'", LinearLayout.class);
        target.mNotLayout = Utils.findRequiredViewAsType(source, R.id.not_layout, "field 'mNotLayout'", LinearLayout.class);
        target.mSmartLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'mSmartLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ArticleListActivity target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSettingRecycle = null;
        target.mHasLl = null;
        target.mNotLayout = null;
        target.mSmartLayout = null;
    }
}
