/*
 * Binds the activity's ByRecyclerView field to the recyclerView view in its layout and clears it
 * on unbind. A binding can be unbound only once.
 */
package com.dalveno.nethosp.doctor.activitys;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.jingbin.library.ByRecyclerView;
import com.dalveno.nethosp.doctor.R;

public class SickListActivity_ViewBinding implements Unbinder {
  private SickListActivity target;

  /**
   * Uses the window's decor view as the root, so the content view must already be set when this
   * runs, or the required lookup throws.
   */
  public SickListActivity_ViewBinding(SickListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SickListActivity_ViewBinding(SickListActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", ByRecyclerView.class);
  }

  @Override
  public void unbind() {
    SickListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
