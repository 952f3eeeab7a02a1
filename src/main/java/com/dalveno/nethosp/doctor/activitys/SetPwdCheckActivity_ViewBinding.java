/*
 * Binds SetPwdCheckActivity's single split input field from a view tree and clears it again on
 * unbind. The one-argument constructor searches the activity's decor view, and the lookup throws
 * if the layout has no view of that type with that id.
 */
package com.dalveno.nethosp.doctor.activitys;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.weiget.SplitEditTextView2;

public class SetPwdCheckActivity_ViewBinding implements Unbinder {
    private SetPwdCheckActivity target;

    public SetPwdCheckActivity_ViewBinding(SetPwdCheckActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SetPwdCheckActivity_ViewBinding(SetPwdCheckActivity target, View source) {
        this.target = target;


        target.mEtYzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'mEtYzm'", SplitEditTextView2.class);

    }

    @Override
    public void unbind() {
        SetPwdCheckActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtYzm = null;
    }
}
