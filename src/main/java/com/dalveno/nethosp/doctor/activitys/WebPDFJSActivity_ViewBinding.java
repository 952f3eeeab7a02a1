/*
 * Binds WebPDFJSActivity's web view and progress bar fields, and routes clicks on the toolbar and
 * save views to its onClick. The clickable views are kept in fields so that unbind can detach
 * their listeners after clearing the activity's fields.
 */
package com.dalveno.nethosp.doctor.activitys;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalveno.nethosp.doctor.R;
import com.tencent.smtt.sdk.WebView;

public class WebPDFJSActivity_ViewBinding implements Unbinder {
  private WebPDFJSActivity target;

  /**
   * Kept so that unbind can remove the listener set on it.
   */
  private View activityMainToolbarView;

  private View saveTvView;

  public WebPDFJSActivity_ViewBinding(WebPDFJSActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebPDFJSActivity_ViewBinding(final WebPDFJSActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is of the wrong type.
    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
    target.myProgressBar = Utils.findRequiredViewAsType(source, R.id.myProgressBar, "field 'myProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.activity_main_toolbar, "method 'onClick'");
    activityMainToolbarView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive in the same main-loop pass as
    // an accepted click. This happens before the activity's own double-click check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_tv, "method 'onClick'");
    saveTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WebPDFJSActivity target = this.target;
    // A second unbind throws rather than passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web_view = null;
    target.myProgressBar = null;

    // Removing the listeners drops the references they hold to the activity.
    activityMainToolbarView.setOnClickListener(null);
    activityMainToolbarView = null;
    saveTvView.setOnClickListener(null);
    saveTvView = null;
  }
}
