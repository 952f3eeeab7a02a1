package com.dalveno.nethosp.doctor.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalveno.nethosp.doctor.R;

/**
 * Connects the four view fields of a MessageFragment by resolving each id under the root view.
 * This binding attaches no click listeners. unbind nulls those fields, and it throws
 * IllegalStateException on a second call because the target is cleared first.
 */
public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    target.mSmartLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'mSmartLayout'", SmartRefreshLayout.class);
    target.mFakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
    target.mMessageRecyclerView = Utils.findRequiredViewAsType(source, R.id.message_recyclerView, "field 'mMessageRecyclerView'", RecyclerView.class);
    target.mNotLayout = Utils.findRequiredViewAsType(source, R.id.not_layout, "field 'mNotLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the target before the fields is what makes the check above reject a second unbind.
    this.target = null;

    target.mSmartLayout = null;
    target.mFakeStatusBar = null;
    target.mMessageRecyclerView = null;
    target.mNotLayout = null;
  }
}
